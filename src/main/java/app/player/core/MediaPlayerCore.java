/*
 * Wraps one playback backend behind a single object: prepareEngine builds the Android system
 * player or the native engine according to playerType, and can wrap it in PlayerEngineWrapper.
 * Callers register listeners and push settings through the setConfig overloads. They then call
 * setDataSource2 or setP2pDataSource, which turns those settings into native options, calls
 * applyOptions and picks a plain, RTMP, file, byte-buffer or P2P data source. Backend callbacks
 * pass through adapter objects that first update timing, decoder, DRM and retry fields on this
 * instance and then forward to the caller's listeners. On some errors the adapters re-prepare the
 * source on the existing backend or build a new native backend.
 */
package app.player.core;

import android.content.Context;
import android.os.Bundle;
import android.view.SurfaceHolder;
import androidx.annotation.Nullable;
import app.player.dns.HostResolver;
import app.player.core.media.MediaHandler;
import app.report.ReportManager;
import com.rallerel.media.drm.IDrmSession;
import com.rallerel.media.drm.MgtvDrmParams;
import com.rallerel.media.p2p.IP2pTask;
import com.rallerel.media.player.IMgtvRenderView;
import com.rallerel.media.player.MgtvMediaPlayer;
import com.rallerel.media.player.MgtvPlayerDataSource;
import com.rallerel.media.player.MgtvPlayerListener;
import com.rallerel.media.player.libnative.IMGTVMediaDataSource;
import com.rallerel.media.player.libnative.ImgoMediaPlayerLib;
import com.rallerel.media.player.pragma.PlayerConfig;
import com.rallerel.media.player.utils.PreferencesUtil;
import com.rallerel.media.report.ReportParams;
import java.util.List;
import android.app.Application;
import com.rallerel.media.drm.IDrmManager;
import com.rallerel.media.drm.cbcs.CbcsDrmSession;
import com.rallerel.media.drm.cenc.CencDrmSession;
import com.rallerel.media.drm.utils.MgtvDrmUtils;
import com.rallerel.media.drm2.mask.MaskDrmManager;
import com.rallerel.media.drm2.mask.MaskDrmSession;
import com.rallerel.media.player.pragma.DebugLog;
import com.rallerel.media.player.utils.StringUtil;
import com.rallerel.media.player.utils.UrlUtil;
import com.rallerel.media.utils.NumericUtil;
import com.rallerel.media.utils.TimeUtil;
import java.util.Map;
import java.util.UUID;
import android.annotation.TargetApi;
import com.rallerel.media.player.loader.ImgoLibLoader;
import java.io.IOException;
import android.graphics.Bitmap;
import android.media.MediaCrypto;
import android.view.Surface;
import com.rallerel.media.p2p.P2pMgr;
import com.rallerel.media.player.datasource.p2p.MGTVP2pDirectMediaDataSource;
import com.rallerel.media.player.helper.BuildHelper;
import com.rallerel.media.player.helper.MediaCodecHelp;
import com.rallerel.media.player.libnative.ImgoMediaPlayerHelp;
import com.rallerel.media.player.smooth.SmoothMediaSource;
import app.util.DeviceInfo2;
import java.security.InvalidParameterException;
import android.os.Build;
import android.view.SurfaceView;
import android.view.View;
import app.player.core.render.SurfaceRenderView;
import app.player.core.render.TextureRenderView;
import com.rallerel.media.config.NetPlayConfig;
import com.rallerel.media.player.utils.SurfaceViewUtil;
import com.rallerel.media.player.utils.ThreadUtil;
import com.rallerel.media.global.Constants;
import com.rallerel.media.player.MgtvByteBufferPlayerDataSource;
import com.rallerel.media.player.libnative.ImgoVsrApi;
import app.player.io.ByteBufferDataSource;
import app.player.io.FileDataSource;
import app.player.io.RtmpDataSource;


public class MediaPlayerCore extends LoginStateHolder {

    /**
     * Assigned once in the static initializer. getPlayerVersion returns this same value, and the
     * DRM init path passes it to DebugLog as a tag.
     */
    public static final String TAG;

    /**
     * Supplies the play-session UUID that goes into warnings 800021 and 800105. setStatsReporter
     * sets it. When it is null, the adapters send "00" in place of the UUID.
     */
    public ReportManager eventReporter;
    public ReportManager sourceConfig;

    /**
     * Created fresh in every prepareEngine call. The info adapters write false under the
     * prekey_h264_support_* and prekey_h265_support keys when the backend reports an unsupported
     * codec profile. setDataSource2 reads those keys (default true) and switches off the matching
     * MediaCodec profiles, so a rejection is remembered for later sources.
     */
    public PreferencesUtil prefs;
    /**
     * Created in prepareEngine. setDataSource2 gets the user agent from it for decoder type 1 or
     * 2, and setProxyType forwards to it only when it is non-null.
     */
    public PlayerConfig playerConfig;

    public MediaHandler mediaHandler;
    public MgtvMediaPlayer mgtvPlayer;

    /**
     * A decimal string in the unit the native engine expects. setConfig key 201507061 stores the
     * millisecond argument times 1000, so the default "5000000" corresponds to 5000 ms. It is sent
     * as the native open_timeout option, and the P2P direct sources parse it with
     * NumericUtil.parseInt as their connect timeout.
     */
    public String connectTimeout = "5000000";
    /**
     * Same unit as connectTimeout; setConfig key 201507062 multiplies milliseconds by 1000, so the
     * default matches 10000 ms. setDataSource2 sends it as the native "timeout" option, and every
     * P2P direct source built here uses it as its receive timeout.
     */
    public String dataTimeout = "10000000";

    /**
     * Written by setConfig key 2016010201 with a millisecond amount. setDataSource2 also replaces
     * it with the wall-clock time when it is still zero, so only the first source opened with it
     * unset gets a timestamp.
     */
    public long bufferedTime = 0L;
    //bind to native
    public PlayerEngine playerEngine = null;
    /**
     * 视频宽
     */
    /**
     * 视频高
     */
    public int asyncForwardsCapacity;

    /**
     * setConfig key 2017122201 stores the kilobyte argument times 1024, e.g. 64 becomes 65536
     * bytes; key 2017122202 does the same for the forward field above. setDataSource2 passes each
     * one to the native engine only when it is positive, so zero keeps the engine default.
     */
    public int asyncBackwardsCapacity;

    /**
     * setDataSource2 reads the value 1 here as a request for the OpenGL ES overlay format, ahead
     * of the super-resolution and software-OpenGL checks. setConfig key 201507065 sets it.
     */
    public int loopCount = 0;
    public long retryCount = 2L;
    public String sourceUrl;
    public boolean isFirstFrame = false;
    public boolean isBuffering2 = false;


    /**
     * When true, setDataSource2 sends enable-timeout-after-frame as 0, so the engine skips the
     * buffering timeout once the first frame is out. setConfig key 2016060202 sets it with 1 and
     * clears it with any other value.
     */
    public boolean disableBufferingTimeoutAfterFirstFrame = false;
    /**
     * setConfig key 2016081801 sets this only on SDK 23 or newer. On older systems a request of 1
     * still leaves it false, and the log records the SDK version.
     */
    public boolean isReleased2 = false;
    /**
     * The completion-side info adapter sets it on event 2880 with extra 2. getDrmLevel returns 2
     * rather than 1 when this and isMultiThread are both true.
     */
    public boolean isAudioOnly;

    /**
     * setDataSource2 reads it only on the autoSwitchDecoder branch; there it becomes the native
     * keep-alive option, 1 or 0.
     */
    public boolean httpKeepAlive = false;
    /**
     * setDataSource2 stores the opened path here only when downloadSpeed is 0. Its P2P direct
     * branch later requires this value to be an m3u8 URL and opens it through the task, so the
     * plain path must be recorded before a P2P open. resetPlaybackState clears it.
     */
    public String primarySource;
    /**
     * drmHandler's stream-info event 49 stores the dns_abort_time string here in milliseconds;
     * that handler parses the same string into the DNS warning level.
     */
    public String backupSource;
    public String videoInfo;
    public String audioInfo;
    public boolean isPrepared;
    public boolean isSeeking;
    /**
     * setConfig key 2017061201 accepts only 0, 1 and 2 and ignores other values, so the default 1
     * stays until a valid value arrives. setDataSource2 sends it as addrinfo_type.
     */
    public int addrInfoType = 1;
    /**
     * Sent as the native start-on-prepared option for every native open. Live-hook URLs override
     * it with 1 later in the same setDataSource2 call.
     */
    public int decodeState = 0;
    /**
     * When true, setDataSource2 sends play-on-started 0. A DRM session config of type 4, 5 or 6
     * forces the same 0 regardless of this flag.
     */
    public boolean avDecoderStartDisabled = false;
    /**
     * Milliseconds times 1000 as a string, written by setConfig key 2017061202. The default "0" is
     * sent unchanged as addrinfo_timeout.
     */
    public String addrInfoTimeout = "0";

    /**
     * Two writers share this flag: setConfig key 2017080701, and backendInfoListener on info 801,
     * where extra 1 means true. setDataSource2 turns it into enable-seek-keyframe, the
     * sourceNetListener retry rule branches on it, and isLiveStream returns it. Whichever writer
     * ran last decides all three.
     */
    public boolean isLive = false;

    /**
     * The four DNS fields are passed unchanged to the native engine as dns_cache_enable,
     * dns_cache_timeout, dns_cache_clear and dns_async_enable. hasPendingSeek reports
     * dnsCacheEnable > 0, and getTimeoutCount returns dnsAsyncEnable.
     */
    public int dnsCacheEnable = 0;
    public String dnsCacheTimeout = "-1";
    public int dnsCacheClear = 0;
    public int dnsAsyncEnable = 0;

    /**
     * Sent as live_start_index on every native open; setConfig key 2018091302 writes it.
     */
    public int liveStartIndex = 0;
    /**
     * Sent as enable-player-mode. The five-argument constructor stores its argument here.
     * setDataSource2 overwrites it with 1 when low latency (isReleased) is on. Mode 3 adds a
     * resolution-change option chosen from isCompleted2 and isAudioEnabled; mode 2 adds
     * resolution-change 1 and the loop mode.
     */
    public int cacheSize = 0;

    /**
     * Reaches the engine as loop_mode_enable only when cacheSize is 2; setConfig key 2018112701
     * sets it.
     */
    public int loopMode = 0;
    /**
     * With cacheSize 3, setDataSource2 maps the two flags from setPlaybackFlags onto
     * enable-handle-resolution-change: this false gives 1, this true with isAudioEnabled gives 2,
     * and this true without it gives 3.
     */
    public boolean isCompleted2 = false;
    public long pendingSeekMs = -1L;

    /**
     * The last holder passed to either setDisplay overload. checkSurfaceHolder stores it before
     * validating. fallbackToFfmpeg and resetSourceWithType re-attach it to the player they
     * prepare, and it takes precedence over renderSurface.
     */
    public SurfaceHolder surfaceHolder = null;
    /**
     * Through addBytesRead, completionHandler adds the milliseconds between info 701 and 702 here
     * when both carry extra 1. It therefore accumulates stall time until resetPlaybackState zeroes
     * it.
     */
    public long bytesDownloaded = 0L;
    /**
     * Holds the wall-clock start of the current buffering stall, set by setCacheStartTime on info
     * 701 with extra 1. Zero means no stall start is recorded, and info 702 then adds nothing.
     */
    public long bytesSent = 0L;
    /**
     * Start stamp for time-to-first-frame. switchSource sets it to the current time, and
     * completionHandler's event 3 turns the gap into bufferedDuration and zeroes it. stopPlayback,
     * resetPlaybackState and both re-prepare paths also zero it, so an old stamp is never measured
     * against a new first frame.
     */
    public long frameStartMs = 0L;
    /**
     * Milliseconds from the frameStartMs stamp to the first rendered frame, computed by
     * completionHandler on event 3.
     */
    public long bufferedDuration = 0L;
    /**
     * Sent as the native skip_loop_filter option for decoder types 1 and 2. setConfig key
     * 2016021701 sets it; the default is 48.
     */
    public int bufferSizeKb = 48;
    /**
     * Sent as the native skip_frame option. Live-hook URLs on decoder type 1 override it with 8
     * later in the same open.
     */
    public int errorType = 0;
    /**
     * Sent as the native framedrop option; setConfig key 2016021703 writes it.
     */
    public int threadCount = 8;

    /**
     * Sent as the native log_thread_name option on each open. It comes from the string setConfig
     * key 2018042501, so that call must come before setDataSource2 to take effect.
     */
    public String logThreadName = "player_user";
    /**
     * Used as md5r_check_type only for local m3u8 URLs; every other URL gets 0. setConfig key
     * 2019052701 keeps 1 or 2 and stores 0 for anything else.
     */
    public int decodeMode = 0;

    /**
     * Recomputed in every native open from the AAC and audio-format checks, and always true when
     * Constants.FOR_OTT is set. It is then sent as enable_imgoWanosaudio.
     */
    public boolean resumePending = false;
    public boolean isCompleted4 = false;
    public boolean released2 = false;
    public boolean errorHandled = false;


    public boolean isCacheHit = false;
    /**
     * setDataSource2 sets this to true when hardwarePlayback is on and the super-resolution
     * library reports a version other than "none". It then selects the OpenGL ES overlay format
     * and sends enable_mediacodec_sw as 2.
     */
    public boolean isDrmPrepared = false;
    /**
     * Sent as enable_mediacodec_sw_mark, 1 or 0, on every native open.
     */
    public boolean isNetworkOk = false;
    public long prepareStartMs = -1L;
    /**
     * These timing fields use -1 for "not yet reported", and resetPlaybackState puts them back to
     * -1. netHandler writes durationMs, bufferStartMs, bufferEndMs and seekEndMs from events 17 to
     * 20 with the time_consume values in microseconds.
     */
    public long durationMs = -1L;
    public long bufferStartMs = -1L;
    public long bufferEndMs = -1L;
    public long seekEndMs = -1L;
    /**
     * netHandler records the DNS type of the slowest lookup here through setTrackId; getTrackId
     * returns it, and resetPlaybackState restores -1.
     */
    public int lastErrorWhat = -1;
    /**
     * netHandler's will-HTTP-open control stores the failing URL here, cut to its http part,
     * before it decides whether to retry.
     */
    public String errorMessage = null;
    /**
     * netHandler's will-HTTP-open control stores the io_type here through setVolumeLevel;
     * getVolumeLevel reads it back for the retry log.
     */
    public int videoCodecId = 0;
    /**
     * netHandler's will-HTTP-open control stores the nonzero error_code here through
     * setSubtitleIndex.
     */
    public int audioCodecId = 0;
    /**
     * Holds the backend's retry_counter at the last failed HTTP open. netHandler compares it with
     * bufferMode (getBufferSeconds). Where no retry is wanted, it sets this field equal to
     * bufferMode, so the comparison fails.
     */
    public long lastBufferedTime = 0L;
    public boolean isPlaying = false;
    /**
     * completionHandler stores the live flag from info 801 here through setStartPending (extra 1
     * gives true). It is cleared again when event 810 finds a VOD with a positive duration. The
     * retry rule in netHandler reads it through isStartPending.
     */
    public boolean isRecording = false;
    public boolean isPaused = false;
    /**
     * Keeps the P2P direct source created by switchVideoSource2 for the stream being switched to,
     * apart from mediaDataSource, which serves the current source.
     */
    public IMGTVMediaDataSource backupMediaDataSource;
    /**
     * completionHandler's info 2810 stores the rotation extra here through setVideoRotation;
     * getVideoRotation returns it and resetPlaybackState sets it back to 0.
     */
    public int bufferState = 0;
    /**
     * Package names that isUrlAllowed accepts by exact match. prepareEngine passes the host
     * application's package name and puts the result into the native log value. The scan returns
     * at the first match, so repeated entries change nothing.
     */
    public String[] knownPackages = {
            "com.rallerel.imgo.activity", "com.cyvenor", "com.rallerel.imgo.activity.inter",
            "com.starcor.hunan", "com.starcor.mango", "com.rallerel.market",
            "com.rallerel.playertest", "com.starcor.hunan.test", "com.cyvenor.downloader",
            "com.rallerel.imgo.player.demo", "com.rallerel.mgtv.mgtvplayer", "com.teltenix.adsdk",
            "com.cyvenor.noah", "com.rallerel.imgo.player.core.test", "com.cyvenor.vipsdk",
            "com.rallerel.demo.oversea_main", "com.cyvenor.thirdplayer", "com.huawei.himovie.overseas",
            "com.huawei.hwvplayer", "com.huawei.himovie", "com.cyvenor.noah",
            "com.rallerel.imgo.player.core.test", "com.android.VideoPlayer", "com.ct.itv",
            "com.huawei.himovie", "com.huawei.hwvplayer", "com.huawei.himovie.overseas",
            "com.huawei.himovie.mobiletv", "com.hihonor.himovie", "com.huawei.movie.car",
            "com.crgt.ilife", "com.heytap.yoli", "com.coloros.yoli",
            "com.huawei.himovie.car", "com.rallerel.imgo.samsung", "com.mg.ec",
            "com.rallerel.mglive", "com.lion.market", "com.zslm.xishuashua",
            "com.miui.videoplayer"
    };
    public boolean packageVerified = false;
    public int playerId = 0;
    /**
     * Optional bundle from construction. AndroidMediaPlayer in cases 0 and 0-fallback and every
     * native engine receive it; the unknown-type branch builds its system player without it.
     * loadLogTag reads BUNDLE_KEY_LOG_TAG_KEY from it.
     */
    @Nullable
    public Bundle extras;
    /**
     * When true, setDataSource2 opens file: and absolute paths through FileDataSource with the P2P
     * task id, not as a plain path.
     */
    @Nullable
    public boolean isP2pTaskRunning = false;

    /**
     * Holds the current source kind. getPlayerTypeName names 0, 1 and 2 as NORMAL, PROXY and
     * P2PDIRECT for logs, and setDataSource2 handles 3 as a byte-buffer source. Both switchSource
     * and setDataSource2 set 2 back to 0 when no usable P2P task exists. getDownloadSpeed returns
     * it.
     */
    public int downloadSpeed = 0;
    public String p2pFileName = null;
    public String p2pFilePath = null;
    public boolean p2pPreferred = false;
    public HostResolver.ResolveMode resolveMode = HostResolver.ResolveMode.NORMAL;

    /**
     * Volatile because the backend's error callback reads it. switchSource stores its backupType
     * argument here. For error 100003, errorCallback re-prepares through resetSource when this is
     * 2 and rebuilds the backend through fallbackToFfmpeg when it is 3.
     */
    public volatile int playerState = -1;

    /**
     * switchSource sets it at the start of a loop switch. A loop-switch info with event 10 for the
     * current key clears it through setReleased, and resetPlaybackState clears it too.
     */
    public volatile boolean isLoadingSource = false;
    public boolean isSwitching = false;
    public final String instanceTag = Integer.toHexString(System.identityHashCode(this));
    public volatile boolean isReleasing;
    public float speedRatio;

    public MgtvPlayerListener.OnInfoListener onInfoListener;
    public MgtvPlayerListener.OnInfoStringListener onInfoStringListener;
    public MgtvPlayerListener.OnPreparedListener onPreparedListener;
    public MgtvPlayerListener.OnBufferingUpdateListener onBufferingUpdateListener;
    public MgtvPlayerListener.OnVideoSizeChangedListener onVideoSizeChangedListener;
    public MgtvPlayerListener.OnSeekCompleteListener onSeekCompleteListener;
    public MgtvPlayerListener.OnCompletionListener onCompletionListener;
    public MgtvPlayerListener.OnErrorListener onErrorListener;
    public MgtvPlayerListener.OnBufferingTimeoutListener onBufferingTimeoutListener;
    public MgtvPlayerListener.OnSwitchSourceListener onSwitchSourceListener;
    public MgtvPlayerListener.OnRecordVideoListener onRecordVideoListener;
    public MgtvPlayerListener.OnGetFrameImageListener onGetFrameImageListener;
    public MgtvPlayerListener.OnPlayerEventListener onPlayerEventListener;
    public MgtvPlayerListener.OnSourceNetHandledListener onSourceNetHandledListener;
    public MgtvPlayerListener.OnWarningListener onWarningListener;
    public MgtvPlayerListener.OnSourceFlowHandledListener onSourceFlowHandledListener;

    // Callbacks handed to the player engine
    public PlayerEngine.EventCallback eventCallback;
    public PlayerEngine.InfoCallback infoCallback;
    public PlayerEngine.MessageCallback messageCallback;
    public PlayerEngine.FrameCallback frameCallback;
    public PlayerEngine.StateCallback stateCallback;
    public PlayerEngine.StateCallback backupStateCallback;
    public PlayerEngine.ProgressCallback progressCallback;

    { errorCallback = new PlayerBackend.ErrorListener() {
        // The error adapter that setOnErrorListener registers; dispatchSurfaceEvent and
        // loopSwitchListener call it directly. Only error 100003 with playerState 2 or 3 is
        // handled here. State 2 re-prepares the current URL on decoder type 1 through resetSource;
        // state 3 builds a new native player through openSource and fallbackToFfmpeg. Any other
        // error is logged with the TCP download speed and passed to the caller's error listener,
        // whose answer becomes the result.
        @Override
        public boolean onError(PlayerBackend playerBackend, int what, int extra) {
            if (what == 100003 &&
                    (MediaPlayerCore.getPlayerState(MediaPlayerCore.this) == 2 || MediaPlayerCore.getPlayerState(MediaPlayerCore.this) == 3)) {
                if (MediaPlayerCore.getPlayerState(MediaPlayerCore.this) == 2) {
                    return MediaPlayerCore.this.resetSource(MediaPlayerCore.getLocalPath(MediaPlayerCore.this), what, extra);
                } else {
                    return MediaPlayerCore.openSource(MediaPlayerCore.this, MediaPlayerCore.getLocalPath(MediaPlayerCore.this), what, extra);
                }
            } else {
                DebugLog.i(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "------devlog----onError get current speed:" + MediaPlayerCore.this.getTcpDownloadSpeed2());

                if (MediaPlayerCore.getErrorListener(MediaPlayerCore.this) != null) {
                    return MediaPlayerCore.getErrorListener(MediaPlayerCore.this).onError(what, extra);
                } else {
                    // Without a caller listener the error is answered true and nothing else is
                    // done.
                    return true;
                }
            }
        }
    }; }
    public PlayerEngine.NetCallback netCallback;
    public PlayerEngine.FlowCallback flowCallback;
    public PlayerEngine.DataCallback dataCallback;
    public PlayerEngine.ReportCallback reportCallback;

    static {
        TAG = "h";
    }

    /**
     * Delegates with null extras, so the backend gets no bundle and loadLogTag leaves the log
     * prefix unset.
     */
    public MediaPlayerCore(int type, Context context) {
        this(type, context, null);
    }

    /**
     * The caller's network listener. When it is set, the net adapters forward every event to it
     * and let it answer every control callback, which bypasses the built-in retry decision.
     */
    public MgtvPlayerListener.OnSourceNetHandledListener sourceNetHandledListener;
    /**
     * unified abstraction over all supported playback engines
     */
    public int mPlayerType = 1;
    public int mLoopCount = 0;
    public int mStallCount = 0;
    public boolean mAudioOnly = false;
    public boolean mPendingPrepare = false;
    public boolean mHasFirstFrame = false;
    public boolean mBuffering = false;
    public int mResolveId = 0;
    public boolean mDisableBufferingTimeoutAfterFirstFrame = false;
    public boolean mIfCalledPrepared = false;
    public int logSumTime = 1000;
    public boolean mMuted = false;
    public String mRenderOption = "0";
    public boolean mLooping = false;
    public int mVideoWidth = 0;
    public String mStreamId = "-1";
    public int mVideoHeight = 0;
    public int mVideoSarNum = 0;
    public boolean mScreenOnWhilePlaying = false;
    public int mVideoSarDen = 0;
    public int mCropMode = 0;
    public int mAudioSessionId = 0;
    public int mBufferPercent = 0;
    public boolean mPrepared = false;
    public boolean mReleased = false;
    public float mAspectRatio = -1.0F;
    public long mStartPosition = -1L;
    public int mAudioStreamType = 0;
    public SurfaceHolder mSurfaceHolder = null;
    public IMgtvRenderView.ISurfaceHolder mRenderSurfaceHolder = null;
    public Context mContext = null;
    public long mPrepareStartMs = 0L;
    public long mPrepareEndMs = 0L;
    public long mSeekStartMs = 0L;
    public long mSeekEndMs = 0L;
    public int mMaxFrameCount = 48;
    public int mFrameDrop = 0;
    public int mMaxCacheCount = 8;
    public long mTotalDownloadBytes = 0L;
    public int mNetworkType = 0;
    public boolean mHardwareDecode = false;
    public String mDebugUser = "devuser";
    public boolean mDebugEnabled = false;
    public String mExtraInfo = "";
    public boolean mEnableAccurateSeek = false;
    public boolean mEnableSoundTouch = false;
    public boolean mEnableDnsCache = false;
    public int mStartLiveIndex = 0;
    public String mDataSource = null;
    public final String secretKey = "<SECRET_KEY>";

    /**
     * Applies the same recovery rule as errorCallback, keyed on decoderType rather than
     * playerState. backendInfoListener sets decoderType to 1 for a software and 2 for a hardware
     * video decoder. With 2 the URL is re-prepared through resetSource on type 1; with 3 the
     * backend is rebuilt through reopenSource, which ends in fallbackToFfmpeg.
     */
    public PlayerBackend.ErrorListener backendErrorListener = new PlayerBackend.ErrorListener() {
        @Override
        public boolean onError(PlayerBackend backend, int what, int extra) {
            if (what == 100003 && (MediaPlayerCore.this.decoderType == 2 || MediaPlayerCore.this.decoderType == 3)) {
                if (MediaPlayerCore.this.decoderType == 2) {
                    return resetSource(getSource(MediaPlayerCore.this), what, extra);
                }
                return reopenSource(MediaPlayerCore.this, getSource(MediaPlayerCore.this), what, extra);
            }
            DebugLog.i(getLogTag(MediaPlayerCore.this), "------devuser----onError get current speed:" + getTcpDownloadSpeed());
            if (getErrorListener(MediaPlayerCore.this) != null) {
                return getErrorListener(MediaPlayerCore.this).onError(what, extra);
            }
            return true;
        }
    };

    public MgtvPlayerListener.OnInfoListener infoListener;
    /**
     * Info adapter that keeps its own bookkeeping (render cost, first-frame flag, segCounter,
     * isLive, memory-play flags, buffering cost) and then forwards to the caller. The
     * codec-support events are the only ones not forwarded. When no info listener is registered,
     * none of this bookkeeping runs and false is returned.
     */
    public PlayerBackend.InfoListener backendInfoListener = new PlayerBackend.InfoListener() {
        @Override
        public boolean onInfo(PlayerBackend backend, int what, int extra) {
            if (getInfoListener(MediaPlayerCore.this) != null) {
                switch (what) {
                    case 3:
                        // first video frame rendered
                        if (MediaPlayerCore.this.renderStartMs > 0L) {
                            MediaPlayerCore.this.firstRenderCostMs = System.currentTimeMillis() - MediaPlayerCore.this.renderStartMs;
                            DebugLog.e(getLogTag(MediaPlayerCore.this), "-----devuser--first video render--loading video consume time huafei\uff1a" + MediaPlayerCore.this.firstRenderCostMs);
                            MediaPlayerCore.this.renderStartMs = 0L;
                        }
                        MediaPlayerCore.this.firstFrameRendered2 = true;
                        break;
                    case 6:
                        // Extra 0 is logged as a software decoder and stored as decoderType 1;
                        // extra 1 as hardware, stored as 2. Other extras leave decoderType
                        // unchanged, which matters because backendErrorListener picks its recovery
                        // from it.
                        if (extra == 0) {
                            setDecoderType(MediaPlayerCore.this, 1);
                            DebugLog.d(getLogTag(MediaPlayerCore.this), "MEDIA_INFO_VIDEO_DECODER_OPEN:SW");
                        } else if (extra == 1) {
                            setDecoderType(MediaPlayerCore.this, 2);
                            DebugLog.d(getLogTag(MediaPlayerCore.this), "MEDIA_INFO_VIDEO_DECODER_OPEN:HW");
                        }
                        break;
                    case 801:
                        // Extra 1 marks the stream live. Any other extra clears the flag,
                        // including values the backend may add later.
                        if (extra == 1) {
                            MediaPlayerCore.this.isLive = true;
                        } else {
                            MediaPlayerCore.this.isLive = false;
                        }
                        break;
                    case 810:
                        // Every event 810 runs two checks. A VOD that the backend calls live but
                        // that has a positive duration is set back to non-live, and the listener
                        // gets 801/0. Once the first frame is shown, each 810 bumps segCounter. On
                        // the fourth such event, a VOD still live with no duration counts as
                        // finished: playback and loading pause, warning 800021 and completion
                        // 30020/9999 go out, and liveInVodCompleted stops further counting.
                        try {
                            if (getReportParams(MediaPlayerCore.this) != null
                                    && getReportParams(MediaPlayerCore.this).getVideoType() == ReportParams.VideoType.VOD
                                    && MediaPlayerCore.this.isLive && getDuration() > 0) {
                                DebugLog.d(getLogTag(MediaPlayerCore.this), "live in vod change not seekable 0");
                                MediaPlayerCore.this.isLive = false;
                                if (getInfoListener(MediaPlayerCore.this) != null) {
                                    getInfoListener(MediaPlayerCore.this).onInfo(801, 0);
                                }
                            }
                            if (MediaPlayerCore.this.firstFrameRendered2 && !MediaPlayerCore.this.liveInVodCompleted) {
                                incrementSegCounter(MediaPlayerCore.this);
                                if (MediaPlayerCore.this.segCounter > 3) {
                                    DebugLog.d(getLogTag(MediaPlayerCore.this),
                                            "live in vod mSegCounter:" + MediaPlayerCore.this.segCounter + ",mIsLive:"
                                            + MediaPlayerCore.this.isLive + ",getDuration():" + getDuration());
                                    if (getReportParams(MediaPlayerCore.this) != null
                                            && getReportParams(MediaPlayerCore.this).getVideoType() == ReportParams.VideoType.VOD
                                            && MediaPlayerCore.this.isLive && getDuration() <= 0) {
                                        // a live stream played as VOD has ended
                                        DebugLog.e(getLogTag(MediaPlayerCore.this), "live in vod complete in");
                                        MediaPlayerCore.this.liveInVodCompleted = true;
                                        pausePlayback();
                                        pauseLoadData();
                                        if (getWarningListener(MediaPlayerCore.this) != null) {
                                            // The warning's third argument is "psuuid_" followed
                                            // by the reporter's session UUID, or "psuuid_00" when
                                            // no reporter is set.
                                            String playUUID = "psuuid_" + (MediaPlayerCore.this.eventReporter != null
                                                    ? MediaPlayerCore.this.eventReporter.getPlaySessionUuid() : "00");
                                            getWarningListener(MediaPlayerCore.this).onWarning(800021, "0", playUUID, null);
                                        }
                                        if (getCompletionListener(MediaPlayerCore.this) != null) {
                                            getCompletionListener(MediaPlayerCore.this).onCompletion(30020, 9999);
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            // Failures inside the live-in-VOD checks are only printed, so the
                            // event still reaches the caller's listener below.
                            ex.printStackTrace();
                        }
                        break;
                    case 2810:
                        // The rotation from 2810 is kept in bufferState, which getVideoRotation
                        // reports.
                        setVideoRotation(MediaPlayerCore.this, extra);
                        break;
                    case 2880:
                        DebugLog.d(getLogTag(MediaPlayerCore.this), "MEDIA_INFO_MOMERY_PLAY_TYPE:" + extra);
                        // Any positive extra sets memoryPlay; extra 2 also sets fullMemoryPlay. A
                        // later event with extra 0 does not clear either flag.
                        if (extra > 0) {
                            MediaPlayerCore.this.memoryPlay = true;
                            if (extra == 2) {
                                MediaPlayerCore.this.fullMemoryPlay = true;
                            }
                        }
                        break;
                    case 2890:
                        DebugLog.d(getLogTag(MediaPlayerCore.this), "MEDIA_INFO_M3U8_EXIST_DATA:" + extra);
                        break;
                    case 10021:
                        if (extra == 1 && getP2pTask(MediaPlayerCore.this) != null && getP2pTask(MediaPlayerCore.this).getStatus() != 0) {
                            DebugLog.e(getLogTag(MediaPlayerCore.this), "p2p not running before player load data paused");
                        }
                        break;
                    case 701:
                        // Extra 1 on 701 stamps the stall start. A 702 with extra 1 turns the gap
                        // into bufferingCostMs and zeroes the stamp, so a 702 without a stamped
                        // 701 leaves the cost unchanged. isBuffering follows every 701 and 702
                        // whatever the extra.
                        if (extra == 1) {
                            MediaPlayerCore.this.bufferStartTimeMs = System.currentTimeMillis();
                        }
                        MediaPlayerCore.this.isBuffering = true;
                        break;
                    case 702:
                        if (extra == 1 && MediaPlayerCore.this.bufferStartTimeMs != 0L) {
                            MediaPlayerCore.this.bufferingCostMs = System.currentTimeMillis() - MediaPlayerCore.this.bufferStartTimeMs;
                            MediaPlayerCore.this.bufferStartTimeMs = 0L;
                        }
                        MediaPlayerCore.this.isBuffering = false;
                        break;
                    case 10002:
                        DebugLog.i(getLogTag(MediaPlayerCore.this), "devuser info MEDIA_INFO_MEDIACODEC_H264_NOSUPPORT:" + extra);
                        // Persists the unsupported H.264 profile (extra 0 base, 1 main, 2 high) as
                        // false in preferences and returns true without reaching the caller.
                        // setDataSource2 reads these keys on the next mediacodec open and turns
                        // the profile off.
                        if (0 == extra)
                            getPreferences(MediaPlayerCore.this).putBoolean("prekey_h264_support_base", false);
                        else if (1 == extra)
                            getPreferences(MediaPlayerCore.this).putBoolean("prekey_h264_support_main", false);
                        else if (2 == extra)
                            getPreferences(MediaPlayerCore.this).putBoolean("prekey_h264_support_high", false);
                        return true;
                    case 10003:
                        DebugLog.i(getLogTag(MediaPlayerCore.this), "devuser MEDIA_INFO_MEDIACODEC_H265_NOSUPPORT:" + extra);
                        getPreferences(MediaPlayerCore.this).putBoolean("prekey_h265_support", false);
                        return true;
                    default:
                        break;
                }
                // Every other event, including codes not listed, is forwarded after the
                // bookkeeping, and the caller's return value is passed back to the backend.
                return getInfoListener(MediaPlayerCore.this).onInfo(what, extra);
            }
            // Without a caller listener, none of the bookkeeping above runs.
            return false;
        }
    };

    public MgtvPlayerListener.OnInfoStringListener infoStringListener;
    public PlayerBackend.InfoStringListener backendInfoStringListener = new PlayerBackend.InfoStringListener() {
        @Override
        public boolean onInfoString(PlayerBackend backend, int what, String extra) {
            if (getInfoStringListener(MediaPlayerCore.this) != null) {
                return getInfoStringListener(MediaPlayerCore.this).onInfo(what, extra);
            }
            return false;
        }
    };
    /**
     * Handles loop-switch notices. It acts only when the notice's key equals currentLoopSourceKey,
     * so notices for a superseded switch are ignored. Keys below zero never match, and
     * currentLoopSourceKey starts at -1.
     */
    public PlayerBackend.LoopSwitchListener loopSwitchListener = new PlayerBackend.LoopSwitchListener() {
        @Override
        public void onLoopSwitchSourceComplete(PlayerBackend mp, String url, int event, int key) {
        }

        @Override
        public void onLoopSwitchSourceFail(PlayerBackend mp, String url, int event, int key) {
            DebugLog.e(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onLoopSwitchSourceFail (event:" + event + ",key:" + key + ",mCurrentLoopSourceKey:" + MediaPlayerCore.this.currentLoopSourceKey + ",url:" + url + ")");
            if (key >= 0 && key == MediaPlayerCore.this.currentLoopSourceKey) {
                // A failure for the current key becomes error 200100 with extra 400100 plus the
                // absolute event, e.g. event -5 gives 400105. It goes through errorCallback, so it
                // reaches the caller the same way as other errors.
                MediaPlayerCore.getErrorCallback(MediaPlayerCore.this).onError(MediaPlayerCore.getPlayer(MediaPlayerCore.this), 200100, Math.abs(event) + 400100);
            }
        }

        @Override
        public void onLoopSwitchSourceInfo(PlayerBackend mp, String url, int event, int key) {
            DebugLog.d(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onLoopSwitchSourceInfo (event:" + event + ",key:" + key + ",mCurrentLoopSourceKey:" + MediaPlayerCore.this.currentLoopSourceKey + ",url:" + url + ")");
            if (key >= 0 && key == MediaPlayerCore.this.currentLoopSourceKey) {
                // For the current key, event 10 clears isLoadingSource (setReleased writes that
                // field), and event 5 reports prepared to the caller. Event 9 replays info 3
                // through completionHandler so the first-frame bookkeeping runs as it does for a
                // normal start.
                if (event == 10) {
                    MediaPlayerCore.setReleased(MediaPlayerCore.this, false);
                }
                if (event == 5) {
                    MediaPlayerCore.getPreparedListener(MediaPlayerCore.this).onPrepared();
                }
                if (event == 9) {
                    MediaPlayerCore.getControlCallback(MediaPlayerCore.this).onInfo(MediaPlayerCore.getPlayer(MediaPlayerCore.this), 3, 0);
                }
            }
        }
    };
    /**
     * Passes smooth-switch results to the listener given to setSmoothSwitchListener. With none set
     * they are dropped, so switchSmoothSource callers only learn the outcome through that
     * listener.
     */
    public PlayerBackend.SmoothSwitchListener smoothSwitchListener = new PlayerBackend.SmoothSwitchListener() {

        @Override
        public void onSmoothSwitchSourceComplete(PlayerBackend playerBackend, int msg, int arg, String url) {

            if (MediaPlayerCore.getStreamCallback(MediaPlayerCore.this) != null) {
                MediaPlayerCore.getStreamCallback(MediaPlayerCore.this).onSmoothSwitchSourceComplete(playerBackend, msg, arg, url);
            }
        }

        @Override
        public void onSmoothSwitchSourceFailed(PlayerBackend playerBackend, int msg, int arg, String url) {

            if (MediaPlayerCore.getStreamCallback(MediaPlayerCore.this) != null) {
                MediaPlayerCore.getStreamCallback(MediaPlayerCore.this).onSmoothSwitchSourceFailed(playerBackend, msg, arg, url);
            }
        }

        @Override
        public void onSmoothSwitchSourceInfo(PlayerBackend playerBackend, int msg, int arg, String info) {

            if (MediaPlayerCore.getStreamCallback(MediaPlayerCore.this) != null) {
                MediaPlayerCore.getStreamCallback(MediaPlayerCore.this).onSmoothSwitchSourceInfo(playerBackend, msg, arg, info);
            }
        }
    };

    public MgtvPlayerListener.OnGetFrameImageListener frameImageListener;
    public PlayerBackend.FrameImageListener backendFrameImageListener = new PlayerBackend.FrameImageListener() {
        @Override
        public void onFrameImageStatus(PlayerBackend mp, int status, int error) {
            DebugLog.ifmt(getLogTag(MediaPlayerCore.this), "onGetFrameImageStatus:%d-%d", status, error);
            if (getExternalFrameImageListener(MediaPlayerCore.this) != null)
                getExternalFrameImageListener(MediaPlayerCore.this).onGetFrameImageStatus(status, error);
        }

        @Override
        public void onFrameImageInfo(PlayerBackend mp, int what, int extra, String uri) {
            DebugLog.ifmt(getLogTag(MediaPlayerCore.this), "onGetFrameImageInfo:%d-%d-%s", what, extra, uri);
            if (getExternalFrameImageListener(MediaPlayerCore.this) != null)
                getExternalFrameImageListener(MediaPlayerCore.this).onGetFrameImageInfo(what, extra, uri);
        }
    };

    /**
     * Receives DRM init data from the backend while it prepares. A key id leads to an inner mask
     * DRM session being created and provisioned; a PSSH map is given to an already bound CENC or
     * CBCS session. Every failure goes through dispatchSurfaceEvent, which posts it to
     * errorCallback on the UI thread as error 400802 with a specific extra.
     */
    public PlayerBackend.DrmListener drmListener = new PlayerBackend.DrmListener() {

        @Override
        public void onMaskDrmInit(byte[] keyid) {
            // A missing or empty key id cannot start provisioning, so 400802/400271 is reported
            // and nothing else happens.
            if (keyid == null || keyid.length <= 0) {
                DebugLog.i(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onMaskDrmInit keyid is null");
                // 入参错误,keyid无效
                MediaPlayerCore.this.dispatchSurfaceEvent(400802, 400271);
                return;
            }
            DebugLog.i(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onDrmKeyId success.keyid size=" + keyid.length);
            // Any session already present is closed and dropped, so each key id starts from a
            // fresh session.
            if (MediaPlayerCore.getDrmSession(MediaPlayerCore.this) != null) {
                MediaPlayerCore.getDrmSession(MediaPlayerCore.this).close();
                MediaPlayerCore.setDrmSession(MediaPlayerCore.this, null);
            }
            if (MediaPlayerCore.getDrmSession(MediaPlayerCore.this) != null) {
                if (MediaPlayerCore.isSwitchingSource(MediaPlayerCore.this)) {
                    MaskDrmSession maskDrmSession = (MaskDrmSession) MediaPlayerCore.getDrmSession(MediaPlayerCore.this);
                    maskDrmSession.realProvision(keyid);
                } else {
                    MediaPlayerCore.this.dispatchSurfaceEvent(400802, 400272);
                }
                return;
            } else {
                // The mask DRM manager is a shared singleton, initialised once with the
                // application context. A nonzero init result reports 400275, and the session is
                // only built when isInited holds afterwards.
                if (!MaskDrmManager.getInstance().isInited()) {
                    int retV = MaskDrmManager.getInstance().init((Application) MediaPlayerCore.getContext(MediaPlayerCore.this).getApplicationContext(), null);
                    if (retV != 0) {
                        // mask drm库初始化失败
                        DebugLog.i(MediaPlayerCore.getPlayerVersion(), "MaskDrmManager init error ret=" + retV);
                        MediaPlayerCore.this.dispatchSurfaceEvent(400802, 400275);
                    }
                }
                // 初始化mask库失败
                if (!MaskDrmManager.getInstance().isInited()) {
                    MediaPlayerCore.this.dispatchSurfaceEvent(400802, 400273);
                    return;
                } else {
                    // 初始化mask库成功,判空drm列表
                    if (MediaPlayerCore.getDrmInfoList(MediaPlayerCore.this) == null || MediaPlayerCore.getDrmInfoList(MediaPlayerCore.this).size() <= 0) {
                        // drm列表为空
                        MediaPlayerCore.this.dispatchSurfaceEvent(400802, 400276);
                        return;
                    }

                    // mask创建会话
                    int drmType = MediaPlayerCore.getDrmInfoList(MediaPlayerCore.this).get(0).drmType;
                    // The session type comes from the first DrmInfo in the list set by
                    // setDrmInfos, and the whole list goes into the session config. An empty or
                    // missing list was rejected above with 400276.
                    IDrmManager.SessionConfig sessionConfig = new IDrmManager.SessionConfig(null, null, drmType, MediaPlayerCore.getDrmInfoList(MediaPlayerCore.this));
                    MediaPlayerCore.setDrmSession(MediaPlayerCore.this, MaskDrmManager.getInstance().genDrmSession(sessionConfig));
                    // The session is marked as inner. Provisioning success tells the native engine
                    // the license is ready through prepareDrmLicense. Failure reports the
                    // session's own error code as what (400802 when the callback gives no session)
                    // and the callback's what as extra.
                    MediaPlayerCore.getDrmSession(MediaPlayerCore.this).setIsInnerSession(true);
                    MediaPlayerCore.getDrmSession(MediaPlayerCore.this).addOnProvisionSuccessListener(new IDrmSession.OnProvisionSuccessListener() {
                        @Override
                        public void onSuccess(IDrmSession session) {
                            MediaPlayerCore.this.prepareDrmLicense();
                        }
                    });

                    MediaPlayerCore.getDrmSession(MediaPlayerCore.this).addOnProvisionErrorListener(new IDrmSession.OnProvisionErrorListener() {
                        @Override
                        public void onError(IDrmSession session, int what, String extra) {
                            int captureWhat = 400802;
                            if (session != null) {
                                captureWhat = session.getErrorWhat();
                            }
                            MediaPlayerCore.this.dispatchSurfaceEvent(captureWhat, what);

                        }
                    });
                    // The listeners are attached before bind and realProvision, so the
                    // provisioning result reaches them.
                    MediaPlayerCore.getDrmSession(MediaPlayerCore.this).bind(MediaPlayerCore.this);
                    MaskDrmSession maskDrmSession = (MaskDrmSession) MediaPlayerCore.getDrmSession(MediaPlayerCore.this);
                    maskDrmSession.realProvision(keyid);
                }
            }


        }

        @Override
        public void onDrmPsshMap(Map<UUID, MgtvDrmUtils.PSSH> psshMap) {
            // A null map reports 400278. Otherwise the map goes to the bound session according to
            // its type; with neither a CENC nor a CBCS session bound, 400272 is reported.
            if (psshMap == null) {
                DebugLog.i(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onDrmPsshMap null");
                MediaPlayerCore.this.dispatchSurfaceEvent(400802, 400278);
                return;
            }
            DebugLog.i(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onDrmPsshMap success");
            if (MediaPlayerCore.isCencDrmSession(MediaPlayerCore.this)) {
                ((CencDrmSession) MediaPlayerCore.getDrmSession(MediaPlayerCore.this)).realProvision(psshMap);
            } else if (MediaPlayerCore.isCbcsDrmSession(MediaPlayerCore.this)) {
                ((CbcsDrmSession) MediaPlayerCore.getDrmSession(MediaPlayerCore.this)).realProvision(psshMap);
            } else {
                MediaPlayerCore.this.dispatchSurfaceEvent(400802, 400272);
            }
        }

    };

    public PlayerBackend.PlayerEventListener mediaEventListener = new PlayerBackend.PlayerEventListener() {
        @Override
        public void onPlayerEvent(PlayerBackend mp, int what, Bundle bundle) {
            if (what == 131152 && bundle != null && getEventInfoListener(MediaPlayerCore.this) != null) {
                getEventInfoListener(MediaPlayerCore.this).onInfo(bundle.getInt("event_type"), bundle.getInt("event_arg1"));
            }
        }
    };

    /**
     * Holds the drm_method string from stream-info event 41, which drmHandler writes through
     * setMediaId. It starts as "NONE" and becomes null after resetPlaybackState.
     */
    public String cachedUrl = "NONE";

    /**
     * Stream-info adapter that records decoder names, the DRM method, HLS segment info and the DNS
     * abort time in its own fields. It also raises the one-time 800105 and the DNS 800102
     * warnings, and turns frame-arrival strings into FrameClock objects for the player's inner
     * frame listener.
     */
    public PlayerBackend.MediaInfoListener mediaInfoListener = new PlayerBackend.MediaInfoListener() {
        @Override
        public void onStreamInfoEvent(PlayerBackend mp, int what, Bundle extra) {
            switch (what) {
                case 32:
                    if (extra == null)
                        return;
                    MediaPlayerCore.this.videoDecoderName = extra.getString("codec_name");
                    DebugLog.i(getLogTag(MediaPlayerCore.this), "update mCurrentVideoDecoderName :" + getVideoDecoderName(MediaPlayerCore.this));
                    break;
                case 33:
                    if (extra == null)
                        return;
                    MediaPlayerCore.this.audioDecoderName = extra.getString("codec_name");
                    DebugLog.i(getLogTag(MediaPlayerCore.this), "update mCurrentAudioDecoderName :" + MediaPlayerCore.this.audioDecoderName);
                    break;
                case 41:
                    if (extra == null)
                        return;
                    MediaPlayerCore.this.drmMethodName = extra.getString("drm_method");
                    DebugLog.i(getLogTag(MediaPlayerCore.this), "update mCurrentDrmMetodName :" + getDrmMethodName(MediaPlayerCore.this));
                    break;
                case 64:
                    if (MediaPlayerCore.this.reportMode == 1 && !MediaPlayerCore.this.processCountReported
                            && getWarningListener(MediaPlayerCore.this) != null) {
                        String playUUID = MediaPlayerCore.this.eventReporter != null
                                ? MediaPlayerCore.this.eventReporter.getPlaySessionUuid() : "00";
                        getWarningListener(MediaPlayerCore.this).onWarning(800105, playUUID, "", null);
                        MediaPlayerCore.this.processCountReported = true;
                    }
                    break;
                case 74244:
                    if (getInfoStringListener(MediaPlayerCore.this) != null && extra != null) {
                        getInfoStringListener(MediaPlayerCore.this).onInfo(8,
                                extra.getInt("update_dl_bytes") + "-" + extra.getInt("av_cached_time_ms"));
                    }
                    break;
                case 48: {
                    if (extra == null)
                        return;
                    MediaPlayerCore.this.hlsSegSizeInfo = extra.getString("seg_size_info");
                    DebugLog.i(getLogTag(MediaPlayerCore.this), "update mCurrentHLSSegSizeInfo :" + MediaPlayerCore.this.hlsSegSizeInfo);
                    if (MediaPlayerCore.this.hlsSegSizeInfo == null)
                        return;
                    // seg_size_info is a slash-separated record. When it has at least five fields
                    // and the first is "4", segInfoError is set and the fifth field is kept as the
                    // failing file name; e.g. "4/a/b/c/seg12.ts" stores "seg12.ts".
                    String[] parts = MediaPlayerCore.this.hlsSegSizeInfo.split("/");
                    if (parts == null || parts.length < 5 || !"4".equalsIgnoreCase(parts[0]))
                        return;
                    MediaPlayerCore.this.segInfoError = true;
                    MediaPlayerCore.this.lastSegInfoErrFileName = parts[4];
                    DebugLog.i(getLogTag(MediaPlayerCore.this), "update mCurrentHLSSegSizeInfo error mLastSegInfoErrFileName:" + MediaPlayerCore.this.lastSegInfoErrFileName);
                    break;
                }
                case 49: {
                    if (extra == null)
                        return;
                    MediaPlayerCore.this.dnsAbortTime = extra.getString("dns_abort_time");
                    // report the abort time in 5 second steps, capped at 30 seconds
                    int level = -1;
                    try {
                        // E.g. "12500" ms gives 12 s and level 2, and anything from 30000 ms up
                        // gives level 6. A value that does not parse leaves the level at -1 and
                        // still sends the warning.
                        int seconds = Integer.parseInt(MediaPlayerCore.this.dnsAbortTime) / 1000;
                        level = (seconds > 30 ? 30 : seconds) / 5;
                    } catch (Exception ignored) {
                    }
                    if (getWarningListener(MediaPlayerCore.this) != null) {
                        getWarningListener(MediaPlayerCore.this).onWarning(800102, "" + level,
                                "cost:" + MediaPlayerCore.this.dnsAbortTime + ",url:" + MediaPlayerCore.this.currentUrl, null);
                    }
                    DebugLog.i(getLogTag(MediaPlayerCore.this), "update mCurrentDnsAbortTime(ms):" + MediaPlayerCore.this.dnsAbortTime);
                    break;
                }
                case 80:
                case 81: {
                    String str;
                    // The frame string is dash-separated with the clock type first and needs at
                    // least four fields. Type 1 fills the three ms timings, 0 and 6 fill packet
                    // pts and frame time, 2, 4 and 5 fill pts with a start and end, and 3 adds the
                    // seek serial. Unparsable numbers become -1, and checkValid decides whether
                    // the listener is called; e.g. "0-4000-120-0" gives pkt_pts 4000 and
                    // vframe_time 120.
                    if (what == 81) {
                        str = extra.getString("afame_coming_info");
                    } else {
                        str = extra.getString("vfame_coming_info");
                        extra.getString("vfame_coming_info");
                    }
                    if (getMediaPlayer(MediaPlayerCore.this) != null) {
                        MgtvPlayerListener.OnFrameListener onFrameListener = getMediaPlayer(MediaPlayerCore.this).getInnerFrameListener();
                        if (onFrameListener == null || StringUtil.isEmpty(str))
                            return;
                        String[] sspt = str.split("-");
                        if (sspt == null || sspt.length < 4)
                            return;
                        MgtvPlayerListener.FrameClock frameClock = new MgtvPlayerListener.FrameClock();
                        frameClock.clock_type = NumericUtil.parseInt(sspt[0], -1);
                        if (frameClock.clock_type == 1) {
                            frameClock.tTimeMs = NumericUtil.parseLong(sspt[1], -1L);
                            frameClock.ptsMs = NumericUtil.parseLong(sspt[2], -1L);
                            frameClock.cTimeMs = NumericUtil.parseLong(sspt[3], -1L);
                        } else if (frameClock.clock_type == 0) {
                            frameClock.pkt_pts = NumericUtil.parseLong(sspt[1], -1L);
                            frameClock.vframe_time = NumericUtil.parseLong(sspt[2], -1L);
                        } else if (frameClock.clock_type == 2 || frameClock.clock_type == 4 || frameClock.clock_type == 5) {
                            frameClock.pkt_pts = NumericUtil.parseLong(sspt[1], -1L);
                            frameClock.startPts = NumericUtil.parseLong(sspt[2], -1L);
                            frameClock.endPts = NumericUtil.parseLong(sspt[3], -1L);
                        } else if (frameClock.clock_type == 3) {
                            frameClock.pkt_pts = NumericUtil.parseLong(sspt[1], -1L);
                            frameClock.vframe_time = NumericUtil.parseLong(sspt[2], -1L);
                            frameClock.seekSerial = NumericUtil.parseLong(sspt[3], -1L);
                        } else if (frameClock.clock_type == 6) {
                            frameClock.pkt_pts = NumericUtil.parseLong(sspt[1], -1L);
                            frameClock.vframe_time = NumericUtil.parseLong(sspt[2], -1L);
                        }
                        if (frameClock.checkValid(frameClock.clock_type)) {
                            onFrameListener.onVFrameClockCome(frameClock);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Network adapter that logs progress events, records DNS and connection timings, and forwards
     * every event to the caller's net listener. onSourceNetCtrl lets a caller listener decide
     * every control callback. Only without one does it apply its own retry rule, and the result
     * goes back to the backend.
     */
    public PlayerBackend.SourceNetListener sourceNetListener = new PlayerBackend.SourceNetListener() {
        @Override
        public void onSourceNetEvent(PlayerBackend mp, int what, Bundle bundle) {
            DebugLog.dfmt(getLogTag(MediaPlayerCore.this), "OnSourceNetHandledListener.onSourceNetEvent 0x%5x", what);
            switch (what) {
                case 22: {
                    // Event 22 carries the pause state in time_consume. Exactly 1 is reported to
                    // the player's AV play listener as paused; any other value as playing.
                    long paused = bundle.getLong("time_consume");
                    DebugLog.ifmt(getLogTag(MediaPlayerCore.this), "devuser paused status is_paused:%d ", paused);
                    if (getMediaPlayer(MediaPlayerCore.this) != null) {
                        MgtvPlayerListener.OnAVPlayListener onAVPlayListener = getMediaPlayer(MediaPlayerCore.this).getOnAVPlayListener();
                        if (onAVPlayListener != null) {
                            onAVPlayListener.onAVPauseOrPlay(paused == 1L);
                        }
                    }
                    break;
                }
                case 78337: {
                    int error = bundle.getInt("host_error");
                    int family = bundle.getInt("host_family");
                    String hostname = bundle.getString("host_hostname");
                    String ip = bundle.getString("host_ip");
                    int port = bundle.getInt("host_port");
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent tcp will host address name: hostname:%s, family:%d, error:%d, ip:%s, port:%d",
                            hostname, family, error, ip, port);
                    break;
                }
                case 78338: {
                    int error = bundle.getInt("host_error");
                    int family = bundle.getInt("host_family");
                    String hostname = bundle.getString("host_hostname");
                    String ip = bundle.getString("host_ip");
                    int port = bundle.getInt("host_port");
                    int dnsType = bundle.getInt("host_dns_type");
                    int dnsTime = bundle.getInt("host_dns_time");
                    long dnsTimeMs = dnsTime;
                    // keep the slowest dns lookup
                    if (dnsTimeMs > MediaPlayerCore.this.maxDnsTimeMs) {
                        MediaPlayerCore.this.maxDnsTimeMs = dnsTimeMs;
                        MediaPlayerCore.this.dnsType = dnsType;
                    }
                    DebugLog.i(getLogTag(MediaPlayerCore.this), "loading video data(dns) " + dnsTime + " ms");
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent tcp did host address name: hostname:%s, family:%d, error:%d, ip:%s, port:%d, dns_type:%d, dns_time:%d ms",
                            hostname, family, error, ip, port, dnsType, dnsTime);
                    break;
                }
                case 1: {
                    long offset = bundle.getLong("http_offset");
                    int error = bundle.getInt("http_error");
                    String url = bundle.getString("http_url");
                    bundle.getString("player_hash");
                    bundle.getString("user_msg");
                    bundle.getInt("retry_counter");
                    long switchKey = bundle.getLong("switch_key");
                    MediaPlayerCore.this.httpUrl = url;
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent http will open: url:%s, offset:%d, error:%d, switch_key:%d",
                            url, offset, error, switchKey);
                    break;
                }
                case 2: {
                    long offset = bundle.getLong("http_offset");
                    int error = bundle.getInt("http_error");
                    int httpCode = bundle.getInt("http_code");
                    String url = bundle.getString("http_url");
                    long fileSize = bundle.getLong("http_filesize");
                    long switchKey = bundle.getLong("switch_key");
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent http did open: url:%s, offset:%d, error:%d, http_code:%d, http_filesize:%d, switch_key:%d",
                            url, offset, error, httpCode, fileSize, switchKey);
                    break;
                }
                case 3: {
                    long offset = bundle.getLong("http_offset");
                    int error = bundle.getInt("http_error");
                    String url = bundle.getString("http_url");
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent http will seek: url:%s, offset:%d, error:%d", url, offset, error);
                    break;
                }
                case 4: {
                    long offset = bundle.getLong("http_offset");
                    int error = bundle.getInt("http_error");
                    int httpCode = bundle.getInt("http_code");
                    String url = bundle.getString("http_url");
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent http did seek: url:%s, offset:%d, error:%d, http_code:%d",
                            url, offset, error, httpCode);
                    break;
                }
                case 5: {
                    long offset = bundle.getLong("http_offset");
                    int error = bundle.getInt("http_error");
                    String url = bundle.getString("http_url");
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent http will close: url:%s, offset:%d, error:%d", url, offset, error);
                    break;
                }
                case 6: {
                    long offset = bundle.getLong("http_offset");
                    int error = bundle.getInt("http_error");
                    int httpCode = bundle.getInt("http_code");
                    String url = bundle.getString("http_url");
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent http did close: url:%s, offset:%d, error:%d, http_code:%d",
                            url, offset, error, httpCode);
                    break;
                }
                case 17: {
                    long cost = bundle.getLong("time_consume");
                    // Events 17 to 20 carry time_consume in microseconds, as the us2ms logging
                    // shows. They are kept for TCP connect, HTTP response, stream probing and
                    // first buffer.
                    MediaPlayerCore.this.tcpConnectCostMs = cost;
                    DebugLog.ifmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent loading video data(tcp connect):%d ms", TimeUtil.us2ms(cost));
                    break;
                }
                case 18: {
                    long cost = bundle.getLong("time_consume");
                    MediaPlayerCore.this.httpResponseCostMs = cost;
                    DebugLog.ifmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent loading video data(http response):%d ms", TimeUtil.us2ms(cost));
                    break;
                }
                case 19: {
                    long cost = bundle.getLong("time_consume");
                    MediaPlayerCore.this.findStreamInfoCostMs = cost;
                    DebugLog.ifmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent loading video data(find stream info):%d ms", TimeUtil.us2ms(cost));
                    break;
                }
                case 20: {
                    long cost = bundle.getLong("time_consume");
                    MediaPlayerCore.this.firstBufferCostMs = cost;
                    DebugLog.ifmt(getLogTag(MediaPlayerCore.this),
                            "onSourceNetEvent loading video data(fist buffer):%d ms", TimeUtil.us2ms(cost));
                    break;
                }
                default:
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this), "onSourceNetEvent %5x", what);
                    break;
            }
            if (getSourceNetListener(MediaPlayerCore.this) != null) {
                getSourceNetListener(MediaPlayerCore.this).onSourceNetEvent(what, bundle);
            }
        }

        @Override
        public boolean onSourceNetCtrl(PlayerBackend mp, int what, Bundle bundle) {
            if (getSourceNetListener(MediaPlayerCore.this) != null) {
                return getSourceNetListener(MediaPlayerCore.this).onSourceNetCtrl(what, bundle);
            }
            DebugLog.dfmt(getLogTag(MediaPlayerCore.this), "OnSourceNetHandledListener.onSourceNetCtrl 0x%5x", what);
            switch (what) {
                case 131073: {
                    String ip = bundle.getString("ip");
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this), "OnSourceNetHandledListener will tcp connect ip:%s", ip);
                    break;
                }
                case 131074: {
                    int port = bundle.getInt("error");
                    int family = bundle.getInt("family");
                    int error = bundle.getInt("error");
                    String ip = bundle.getString("ip");
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this),
                            "OnSourceNetHandledListener did tcp connect: ip:%s, port:%d, family:%d, error_code:%d",
                            ip, port, family, error);
                    break;
                }
                // A nonzero error_code before an HTTP open decides whether the backend retries.
                // Error 300005, and 300600 while a P2P task is bound, return true at once.
                // Otherwise true is returned only while maxRetryCount exceeds getRetryCount and
                // the code lies outside 300400-300499 and 300500-300599; false is logged as a
                // skip.
                case 131075: {
                    int errorCode = bundle.getInt("error_code");
                    if (errorCode != 0) {
                        MediaPlayerCore.this.retryUrl = normalizeUrl(MediaPlayerCore.this, bundle.getString("url"));
                        MediaPlayerCore.this.errorCode = errorCode;
                        setRetryCount(MediaPlayerCore.this, bundle.getInt("retry_counter"));
                        MediaPlayerCore.this.ioType = bundle.getInt("io_type");
                        if (errorCode != 300005 && (!isP2pEnabled(MediaPlayerCore.this) || errorCode != 300600)) {
                            // setting the retry count to its maximum stops further retries
                            if (!MediaPlayerCore.this.isLive) {
                                if (MediaPlayerCore.this.fullRetryEnabled || !isP2pEnabled(MediaPlayerCore.this)) {
                                    setRetryCount(MediaPlayerCore.this, MediaPlayerCore.this.maxRetryCount);
                                }
                            } else if ((!MediaPlayerCore.this.fullRetryEnabled || !isSegmentRetryEnabled()
                                    || !UrlUtil.isSegment(MediaPlayerCore.this.retryUrl)) && isP2pEnabled(MediaPlayerCore.this)) {
                                UrlUtil.isM3u8(MediaPlayerCore.this.retryUrl);
                            } else {
                                setRetryCount(MediaPlayerCore.this, MediaPlayerCore.this.maxRetryCount);
                            }
                            DebugLog.ifmt(getLogTag(MediaPlayerCore.this),
                                    "OnSourceNetHandledListener (CTRL_WILL_HTTP_OPEN)  url:%s,iotype:%d, RetryCount:%d,error_code:%d",
                                    MediaPlayerCore.this.retryUrl, MediaPlayerCore.this.ioType, getRetryCount(MediaPlayerCore.this), errorCode);
                            if (MediaPlayerCore.this.maxRetryCount > getRetryCount(MediaPlayerCore.this)
                                    && (errorCode < 300400 || errorCode > 300499)
                                    && (errorCode < 300500 || errorCode > 300599)) {
                                return true;
                            }
                            DebugLog.efmt(getLogTag(MediaPlayerCore.this),
                                    "OnSourceNetHandledListener (CTRL_WILL_HTTP_OPEN) skip,RetryCount:%d,error_code:%d",
                                    getRetryCount(MediaPlayerCore.this), errorCode);
                            return false;
                        }
                        DebugLog.efmt(getLogTag(MediaPlayerCore.this),
                                "OnSourceNetHandledListener (CTRL_WILL_HTTP_OPEN) network broken,RetryCount:%d,error_code:%d",
                                getRetryCount(MediaPlayerCore.this), errorCode);
                        return true;
                    }
                    break;
                }
                case 131076:
                    DebugLog.dfmt(getLogTag(MediaPlayerCore.this), "OnSourceNetHandledListener did tcp close");
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Flow events are only forwarded, and only when a flow listener is set; nothing here records
     * them.
     */
    public PlayerBackend.SourceFlowListener sourceFlowListener = new PlayerBackend.SourceFlowListener() {
        @Override
        public void onSourceFlowInfoEvent(PlayerBackend mp, int what, Bundle bundle) {

            if (null != MediaPlayerCore.getSourceFlowHandledListener(MediaPlayerCore.this)) {
                MediaPlayerCore.getSourceFlowHandledListener(MediaPlayerCore.this).onSourceFlowInfoEvent(what, bundle);
            }
        }
    };

    public float mPlaybackSpeed = 1.0F;
    public boolean mIsDrmEnabled = false;

    /**
     * Fills both the m-prefixed and the plain context and playerType fields, then builds the
     * backend with java false, so no PlayerEngineWrapper is added.
     */
    public MediaPlayerCore(int playerType, Context context, Bundle extras) throws UnsatisfiedLinkError, SecurityException, NullPointerException {
        mContext = context;
        mPlayerType = playerType;
        this.context = context;
        this.playerType = playerType;
        this.extras = extras;
        prepareEngine(context, false);
    }
    public String extraInfo;
    public int loopTime = 0;
    public boolean enableGpuRendering = false;
    public boolean isAudioEnabled = false;
    public long prevPlayTimeMs = -1;
    public long totalDLBytes = 0;
    public boolean disableReportWhenPlaying = false;
    public boolean hwDecPreference = false;
    public String morePreference = null;

    public final String authToken = "YOUR_KEY_HERE";

    /**
     * Unlike the other constructors, this one stores cacheSize, which becomes the native
     * enable-player-mode option, and leaves mContext and mPlayerType unset. Passing true for GPU
     * rendering makes prepareEngine wrap any backend whose playerType is not 1 in
     * PlayerEngineWrapper.
     */
    @TargetApi(14)
    public MediaPlayerCore(
            int playerType,
            Context context,
            boolean enableGpuRendering,
            int cacheSize,
            @Nullable Bundle extras
    ) throws UnsatisfiedLinkError, SecurityException, NullPointerException {

        this.context = context;
        this.playerType = playerType;
        this.extras = extras;
        this.cacheSize = cacheSize;
        this.prepareEngine(context, enableGpuRendering);
    }

    /**
     * The info adapter that setOnInfoListener registers. It mirrors backendInfoListener but writes
     * through the static setters: the first-frame flag goes to buffered, the live flag to
     * isRecording, the decoder kind to playerType and the live-in-VOD end to isCompleted. As with
     * the other adapter, nothing is done and false is returned when no caller listener is set.
     */
    public PlayerBackend.InfoListener completionHandler = new PlayerBackend.InfoListener() {

        @Override
        public boolean onInfo(PlayerBackend playerBackend, int what, int extra) {

            if (MediaPlayerCore.getInfoListener(MediaPlayerCore.this) == null) {
                return false;
            }

            switch (what) {
                case 3:
                    // first video frame rendered
                    if (MediaPlayerCore.getLastPositionValue(MediaPlayerCore.this) > 0) {
                        // The time from frameStartMs, stamped by switchSource, to the first
                        // rendered frame becomes bufferedDuration. frameStartMs is then zeroed so
                        // a repeated event 3 is not measured again.
                        MediaPlayerCore.setBufferedDuration(MediaPlayerCore.this, System.currentTimeMillis() - MediaPlayerCore.getLastPositionValue(MediaPlayerCore.this));
                        DebugLog.e(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "-----devlog--first video render--loading video consume time huafei：" + MediaPlayerCore.getBufferedDuration(MediaPlayerCore.this));
                        MediaPlayerCore.setLastPosition(MediaPlayerCore.this, 0L);
                    }
                    // With buffered true, later seeks stop setting isMultiThread, and
                    // resetSourceWithType carries the current position into a re-prepare.
                    MediaPlayerCore.setSurfaceSet(MediaPlayerCore.this, true);
                    break;

                case 6:
                    if (extra == 0) {
                        // Event 6 overwrites playerType: extra 0 gives 1 and extra 1 gives 2.
                        // isFfmpegDecoder, canUseHardwareDecode and the target type logged by the
                        // re-prepare paths all read playerType, so this report changes them.
                        MediaPlayerCore.setState(MediaPlayerCore.this, 1);
                        DebugLog.d(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "MEDIA_INFO_VIDEO_DECODER_OPEN:SW");
                    } else if (extra == 1) {
                        MediaPlayerCore.setState(MediaPlayerCore.this, 2);
                        DebugLog.d(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "MEDIA_INFO_VIDEO_DECODER_OPEN:HW");
                    }
                    break;
                case 801:
                    if (extra == 1) {
                        MediaPlayerCore.setStartPending(MediaPlayerCore.this, true);
                    }
                    else {
                        MediaPlayerCore.setStartPending(MediaPlayerCore.this, false);
                    }
                    break;
                case 810:
                    try {
                        if (MediaPlayerCore.getReportParams(MediaPlayerCore.this) != null && MediaPlayerCore.getReportParams(MediaPlayerCore.this).getVideoType() == ReportParams.VideoType.VOD
                                && MediaPlayerCore.isStartPending(MediaPlayerCore.this) && MediaPlayerCore.this.getDuration() > 0) {
                                DebugLog.d(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "live in vod change not seekable 0");
                                MediaPlayerCore.setStartPending(MediaPlayerCore.this, false);
                                if (MediaPlayerCore.getInfoListener(MediaPlayerCore.this) != null) {
                                    MediaPlayerCore.getInfoListener(MediaPlayerCore.this).onInfo(801, 0);
                                }
                        }
                        // The live-in-VOD count is kept in blockedAppIndex. incrementEventCounter
                        // returns the old value, but the check reads the field again through
                        // getEventCounter. The fourth 810 after the first frame therefore triggers
                        // the pause, warning 800021 and completion 30020/9999.
                        if (MediaPlayerCore.isSurfaceSet(MediaPlayerCore.this) && !MediaPlayerCore.isSeekInProgress(MediaPlayerCore.this)) {
                            MediaPlayerCore.incrementEventCounter(MediaPlayerCore.this);
                            if (MediaPlayerCore.getEventCounter(MediaPlayerCore.this) > 3) {
                                DebugLog.d(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "live in vod mSegCounter:" + MediaPlayerCore.getEventCounter(MediaPlayerCore.this)
                                        + ",mIsLive:" + MediaPlayerCore.isStartPending(MediaPlayerCore.this)
                                        + ",getDuration():" + MediaPlayerCore.this.getDuration());

                                if (MediaPlayerCore.getReportParams(MediaPlayerCore.this) != null && MediaPlayerCore.getReportParams(MediaPlayerCore.this).getVideoType() == ReportParams.VideoType.VOD
                                        && MediaPlayerCore.isStartPending(MediaPlayerCore.this) && MediaPlayerCore.this.getDuration() <= 0) {
                                    DebugLog.e(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "live in vod complete in");
                                    MediaPlayerCore.setSeekInProgress(MediaPlayerCore.this, true);
                                    MediaPlayerCore.this.pausePlayback();
                                    MediaPlayerCore.this.pauseLoadData();

                                    if (MediaPlayerCore.getWarningListener(MediaPlayerCore.this) != null) {
                                        String puuid = "psuuid_";
                                        if (MediaPlayerCore.getHelper(MediaPlayerCore.this) != null) {
                                            puuid += MediaPlayerCore.getHelper(MediaPlayerCore.this).getPlaySessionUuid();
                                        } else {
                                            puuid += "00";
                                        }
                                        MediaPlayerCore.getWarningListener(MediaPlayerCore.this).onWarning(800021, "0", puuid, null);
                                    }

                                    if (MediaPlayerCore.getCompletionListener(MediaPlayerCore.this) != null) {
                                        MediaPlayerCore.getCompletionListener(MediaPlayerCore.this).onCompletion(30020, 9999);
                                    }
                                }
                            }
                        }
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2810:
                    MediaPlayerCore.setVideoRotation(MediaPlayerCore.this, extra);
                    break;
                case 10002:
                    DebugLog.i(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "devlog info MEDIA_INFO_MEDIACODEC_H264_NOSUPPORT:" + extra);
                    // Extras 0, 1 and 2 turn off the base, main and high H.264 flags. Every extra,
                    // known or not, returns true without forwarding to the caller.
                    if (extra == 1) {
                        MediaPlayerCore.getPreferences(MediaPlayerCore.this).putBoolean("prekey_h264_support_main", false);
                    } else if (extra == 2) {
                        MediaPlayerCore.getPreferences(MediaPlayerCore.this).putBoolean("prekey_h264_support_high", false);
                    } else if (extra == 0) {
                        MediaPlayerCore.getPreferences(MediaPlayerCore.this).putBoolean("prekey_h264_support_base", false);
                    } else {
                        return true;
                    }
                    return  true;
                case 10003:
                    DebugLog.i(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "devlog MEDIA_INFO_MEDIACODEC_H265_NOSUPPORT:" + extra);
                    MediaPlayerCore.getPreferences(MediaPlayerCore.this).putBoolean("prekey_h265_support", false);
                    return  true;
                case 2890:
                    DebugLog.d(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "MEDIA_INFO_M3U8_EXIST_DATA:" + extra);
                    break;
                case 2880:
                    DebugLog.d(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "MEDIA_INFO_MOMERY_PLAY_TYPE:" + extra);
                    // A positive extra sets isMultiThread through setVideoEncrypted, and extra 2
                    // also sets isAudioOnly. getDrmLevel therefore becomes 1 for extra 1 and 2 for
                    // extra 2.
                    if (extra > 0) {
                        MediaPlayerCore.setVideoEncrypted(MediaPlayerCore.this, true);
                        if (extra == 2) {
                            MediaPlayerCore.setAudioOnly(MediaPlayerCore.this, true);
                        }
                    }
                    break;
                case 10021:
                    if (extra == 1 && MediaPlayerCore.getP2pTask(MediaPlayerCore.this) != null) {
                        if (MediaPlayerCore.getP2pTask(MediaPlayerCore.this).getStatus() != 0) {
                            DebugLog.e(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "p2p not running before player load data paused");
                        }
                    }
                    break;
                case 701:
                    // A 702 with extra 1 adds the stall's milliseconds to bytesDownloaded through
                    // addBytesRead, e.g. 701 at t=1000 and 702 at t=1800 add 800.
                    if (extra == 1) {
                        MediaPlayerCore.setCacheStartTime(MediaPlayerCore.this, System.currentTimeMillis());
                    }
                    MediaPlayerCore.this.isBuffering = true;
                    break;
                case 702:
                    if (extra == 1 && MediaPlayerCore.getCacheStartTime(MediaPlayerCore.this) != 0) {
                        MediaPlayerCore.addBytesRead(MediaPlayerCore.this, System.currentTimeMillis() - MediaPlayerCore.getCacheStartTime(MediaPlayerCore.this));
                        MediaPlayerCore.setCacheStartTime(MediaPlayerCore.this, 0L);
                    }
                    MediaPlayerCore.this.isBuffering = false;
                    break;
            }

            // Every event not answered earlier reaches the caller, including codes with no case
            // above.
            return MediaPlayerCore.getInfoListener(MediaPlayerCore.this).onInfo(what, extra);
        }
    };

    public PlayerBackend.InfoStringListener infoStringCallback = new PlayerBackend.InfoStringListener() {

        @Override
        public boolean onInfoString(PlayerBackend playerBackend, int what, String msg) {

            if (MediaPlayerCore.getInfoStringListener(MediaPlayerCore.this) != null) {
                return MediaPlayerCore.getInfoStringListener(MediaPlayerCore.this).onInfo(what, msg);
            } else {
                return false;
            }
        }
    };

    /**
     * Logs and forwards frame-image callbacks. prepareEngine registers it, so
     * setOnGetFrameImageListener only has to store the listener and a listener set later still
     * receives events.
     */
    public PlayerBackend.FrameImageListener frameImageAdapter = new PlayerBackend.FrameImageListener() {

        @Override
        public void onFrameImageStatus(PlayerBackend playerBackend, int status, int err) {

            DebugLog.ifmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onGetFrameImageStatus:%d-%d", status, err);

            if (MediaPlayerCore.getFrameImageListener(MediaPlayerCore.this) != null) {
                MediaPlayerCore.getFrameImageListener(MediaPlayerCore.this).onGetFrameImageStatus(status, err);
            }
        }

        @Override
        public void onFrameImageInfo(PlayerBackend playerBackend, int status, int err, String filepath) {

            DebugLog.ifmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onGetFrameImageInfo:%d-%d-%s", status, err, filepath);

            if (MediaPlayerCore.getFrameImageListener(MediaPlayerCore.this) != null) {
                MediaPlayerCore.getFrameImageListener(MediaPlayerCore.this).onGetFrameImageInfo(status, err, filepath);
            }
        }
    };

    /**
     * Only event 131152 with a non-null bundle is forwarded, unpacked into its event_type and
     * event_arg1 ints; all other events are dropped.
     */
    public PlayerBackend.PlayerEventListener bundleEventCallback = new PlayerBackend.PlayerEventListener() {
        @Override
        public void onPlayerEvent(PlayerBackend player, int priority, Bundle bundle) {

            if (priority == 131152 && bundle != null) {
                if (MediaPlayerCore.getPlayerEventListener(MediaPlayerCore.this) != null) {
                    MediaPlayerCore.getPlayerEventListener(MediaPlayerCore.this).onInfo(bundle.getInt("event_type"), bundle.getInt("event_arg1"));
                }
            }
        }
    };

    /**
     * The stream-info adapter that prepareEngine registers. The video and audio codec names go to
     * primarySource and cookie, the DRM method to cachedUrl, the HLS segment info to mediaId and
     * the DNS abort time to backupSource. It also raises the 800102 and 800105 warnings and turns
     * frame strings into FrameClock objects.
     */
    public PlayerBackend.MediaInfoListener drmHandler = new PlayerBackend.MediaInfoListener() {
        @Override
        public void onStreamInfoEvent(PlayerBackend player, int what, Bundle bundle) {

            switch (what) {
                case 32: {
                    if (bundle == null) {
                        break;
                    }
                    MediaPlayerCore.setPrimarySource(MediaPlayerCore.this, bundle.getString("codec_name"));
                    DebugLog.i(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "update mCurrentVideoDecoderName :" + MediaPlayerCore.getPrimarySource(MediaPlayerCore.this));
                    break;
                }

                case 33: {
                    if (bundle == null) {
                        break;
                    }
                    MediaPlayerCore.setSecondarySource(MediaPlayerCore.this, bundle.getString("codec_name"));
                    DebugLog.i(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "update mCurrentAudioDecoderName :" + MediaPlayerCore.getSecondarySource(MediaPlayerCore.this));
                    break;
                }

                case 41: {
                    if (bundle == null) {
                        break;
                    }
                    MediaPlayerCore.setMediaId(MediaPlayerCore.this, bundle.getString("drm_method"));
                    DebugLog.i(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "update mCurrentDrmMetodName :" + MediaPlayerCore.getDrmMethodName(MediaPlayerCore.this));
                    break;
                }
                case 48: {
                    if (bundle == null) {
                        break;
                    }
                    MediaPlayerCore.setSubtitlePath(MediaPlayerCore.this, bundle.getString("seg_size_info"));
                    DebugLog.i(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "update mCurrentHLSSegSizeInfo :" + MediaPlayerCore.getSubtitlePath(MediaPlayerCore.this));
                    if (MediaPlayerCore.getSubtitlePath(MediaPlayerCore.this) == null) {
                        break;
                    }
                    // A record with at least five slash-separated fields whose first field is "4"
                    // sets startedOnce and keeps the fifth field in dataSourceUrl; shorter records
                    // are only logged.
                    String values[] = MediaPlayerCore.getSubtitlePath(MediaPlayerCore.this).split("/");
                    if (values == null || values.length < 5) {
                        break;
                    }
                    if ("4".equalsIgnoreCase(values[0])) {
                        MediaPlayerCore.setStartedOnce(MediaPlayerCore.this, true);
                        MediaPlayerCore.setDataSourceUrl(MediaPlayerCore.this, values[4]);
                        DebugLog.i(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "update mCurrentHLSSegSizeInfo error mLastSegInfoErrFileName:" + MediaPlayerCore.getDataSourceUrl(MediaPlayerCore.this));
                    }
                    break;
                }
                case 49: {
                    if (bundle == null) {
                        break;
                    }
                    MediaPlayerCore.setBackupSource(MediaPlayerCore.this, bundle.getString("dns_abort_time"));
                    // DNS耗时按秒计, 上限30秒, 每5秒一档
                    int dnsAbort = -1;
                    try {
                        // E.g. "7000" gives 7 s and level 1, and "45000" is capped at 30 s, giving
                        // level 6. A null or non-numeric value lands in the catch and sends -1.
                        dnsAbort = Integer.parseInt(MediaPlayerCore.getBackupSource(MediaPlayerCore.this)) / 1000;
                        if (dnsAbort > 30) {
                            dnsAbort = 30;
                        }
                        dnsAbort /= 5;
                    } catch (Exception e) {
                        dnsAbort = -1;
                    }
                    if (MediaPlayerCore.getWarningListener(MediaPlayerCore.this) != null) {
                        // The detail names lastWarning, the URL netHandler recorded at the most
                        // recent will-open event.
                        MediaPlayerCore.getWarningListener(MediaPlayerCore.this).onWarning(800102, "" + dnsAbort,
                                "cost:" + MediaPlayerCore.getBackupSource(MediaPlayerCore.this) + ",url:" + MediaPlayerCore.getLastWarning(MediaPlayerCore.this), null);
                    }
                    DebugLog.i(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "update mCurrentDnsAbortTime(ms):" + MediaPlayerCore.getBackupSource(MediaPlayerCore.this));
                    break;
                }
                case 64: {
                    // report this warning only once
                    if (MediaPlayerCore.this.reportMode == 1 && !MediaPlayerCore.this.processCountReported
                            && MediaPlayerCore.getWarningListener(MediaPlayerCore.this) != null) {
                        String psuuid = MediaPlayerCore.getHelper(MediaPlayerCore.this) != null ? MediaPlayerCore.getHelper(MediaPlayerCore.this).getPlaySessionUuid() : "00";
                        MediaPlayerCore.getWarningListener(MediaPlayerCore.this).onWarning(800105, psuuid, "", null);
                        // The latch is not cleared by resetPlaybackState, so warning 800105 goes
                        // out at most once per instance; it also requires reportMode 1.
                        MediaPlayerCore.this.processCountReported = true;
                    }
                    break;
                }
                case 80:
                case 81: {
                    String datainfo = null;
                    if (what == 81) {
                        datainfo = bundle.getString("afame_coming_info");
                    } else {
                        datainfo = bundle.getString("vfame_coming_info");
                        bundle.getString("vfame_coming_info");
                    }
                    if (null == MediaPlayerCore.getMediaPlayer(MediaPlayerCore.this)) {
                        break;
                    }
                    MgtvPlayerListener.OnFrameListener f = MediaPlayerCore.getMediaPlayer(MediaPlayerCore.this).getInnerFrameListener();
                    if (null == f || StringUtil.isEmpty(datainfo)) {
                        break;
                    }
                    // Same dash-separated format and per-type field mapping as in
                    // mediaInfoListener. Audio (81) and video (80) strings both reach
                    // onVFrameClockCome.
                    String ss[] = datainfo.split("-");
                    if (null == ss || ss.length < 4) {
                        break;
                    }
                    MgtvPlayerListener.FrameClock fclk = new MgtvPlayerListener.FrameClock();
                    fclk.clock_type = NumericUtil.parseInt(ss[0], -1);
                    if (1 == fclk.clock_type) {
                        fclk.tTimeMs = NumericUtil.parseLong(ss[1], -1);
                        fclk.ptsMs = NumericUtil.parseLong(ss[2], -1);
                        fclk.cTimeMs = NumericUtil.parseLong(ss[3], -1);
                    } else if (0 == fclk.clock_type) {
                        fclk.pkt_pts = NumericUtil.parseLong(ss[1], -1);
                        fclk.vframe_time = NumericUtil.parseLong(ss[2], -1);
                    } else if (2 == fclk.clock_type || 4 == fclk.clock_type || 5 == fclk.clock_type) {
                        fclk.pkt_pts = NumericUtil.parseLong(ss[1], -1);
                        fclk.startPts = NumericUtil.parseLong(ss[2], -1);
                        fclk.endPts = NumericUtil.parseLong(ss[3], -1);
                    } else if (3 == fclk.clock_type) {
                        fclk.pkt_pts = NumericUtil.parseLong(ss[1], -1);
                        fclk.vframe_time = NumericUtil.parseLong(ss[2], -1);
                        fclk.seekSerial = NumericUtil.parseLong(ss[3], -1);
                    } else if (6 == fclk.clock_type) {
                        fclk.pkt_pts = NumericUtil.parseLong(ss[1], -1);
                        fclk.vframe_time = NumericUtil.parseLong(ss[2], -1);
                    }
                    if (fclk.checkValid(fclk.clock_type)) {
                        f.onVFrameClockCome(fclk);
                    }
                    break;
                }

                case 74244: {//更新动态buffering时间
                    if (null != MediaPlayerCore.getInfoStringListener(MediaPlayerCore.this)
                        && null != bundle) {
                        // Info-string code 8 carries "<update_dl_bytes>-<av_cached_time_ms>", e.g.
                        // "20480-1500".
                        MediaPlayerCore.getInfoStringListener(MediaPlayerCore.this).onInfo(8
                                , "" + bundle.getInt("update_dl_bytes")
                                + "-" + bundle.getInt("av_cached_time_ms"));
                    }
                    break;
                }

            }
        }
    };

    /**
     * The network adapter that prepareEngine registers. It mirrors sourceNetListener but stores
     * through the static setters: the slowest DNS lookup in lastSeekMs and lastErrorWhat, the
     * phase timings in durationMs, bufferStartMs, bufferEndMs and seekEndMs, and the URL being
     * opened in lastWarning.
     */
    public PlayerBackend.SourceNetListener netHandler =  new PlayerBackend.SourceNetListener() {
        @Override
        public void onSourceNetEvent(PlayerBackend mp, int what, Bundle bundle) {

            DebugLog.dfmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "OnSourceNetHandledListener.onSourceNetEvent 0x%5x", what);
            switch (what) {
                case 78337:
                    String hostname = bundle.getString("host_hostname");
                    int family = bundle.getInt("host_family");
                    int hostname_error = bundle.getInt("host_error");
                    String host_ip = bundle.getString("host_ip");
                    int host_port = bundle.getInt("host_port");
                    DebugLog.dfmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onSourceNetEvent tcp will host address name: hostname:%s, family:%d, error:%d, ip:%s, port:%d", hostname, family, hostname_error, host_ip, host_port);
                    break;

                case 78338:
                    String hostname2 = bundle.getString("host_hostname");
                    int family2 = bundle.getInt("host_family");
                    int hostname_error2 = bundle.getInt("host_error");
                    String host_ip2 = bundle.getString("host_ip");
                    int host_port2 = bundle.getInt("host_port");
                    int dns_type = bundle.getInt("host_dns_type");
                    int dns_time = bundle.getInt("host_dns_time");
                    // keep the longest DNS time and its type
                    if (dns_time > MediaPlayerCore.getSeekEndMs(MediaPlayerCore.this)) {
                        // E.g. lookups of 40, 120 and 80 ms leave 120 and its DNS type. After
                        // resetPlaybackState lastSeekMs is -1, so the first lookup is kept even at
                        // 0 ms.
                        MediaPlayerCore.setSeekEndMs(MediaPlayerCore.this, (long) dns_time);
                        MediaPlayerCore.setTrackId(MediaPlayerCore.this, dns_type);
                    }
                    DebugLog.i(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "loading video data(dns) " + dns_time + " ms");
                    DebugLog.dfmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onSourceNetEvent tcp did host address name: hostname:%s, family:%d, error:%d, ip:%s, port:%d, dns_type:%d, dns_time:%d ms", hostname2, family2, hostname_error2, host_ip2, host_port2, dns_type, dns_time);
                    break;
                case 1:
                    long http_offset = bundle.getLong("http_offset");
                    int http_error = bundle.getInt("http_error");
                    String http_url = bundle.getString("http_url");
                    bundle.getString("player_hash");
                    bundle.getString("user_msg");
                    bundle.getInt("retry_counter");
                    long http_switch_key = bundle.getLong("switch_key");
                    // The URL about to be opened is kept in lastWarning, and drmHandler quotes it
                    // in the DNS warning 800102.
                    MediaPlayerCore.setLastWarning(MediaPlayerCore.this, http_url);
                    DebugLog.dfmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onSourceNetEvent http will open: url:%s, offset:%d, error:%d, switch_key:%d", http_url, http_offset, http_error, http_switch_key);
                    break;

                case 2:
                    long http_offset2 = bundle.getLong("http_offset");
                    int http_error2 = bundle.getInt("http_error");
                    int http_code2 = bundle.getInt("http_code");
                    String http_url2 = bundle.getString("http_url");
                    long http_filesize = bundle.getLong("http_filesize");
                    long http_switch_key2 = bundle.getLong("switch_key");
                    DebugLog.dfmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onSourceNetEvent http did open: url:%s, offset:%d, error:%d, http_code:%d, http_filesize:%d, switch_key:%d", http_url2, http_offset2, http_error2, http_code2, http_filesize, http_switch_key2);
                    break;

                case 3:
                    long http_offset5 = bundle.getLong("http_offset");
                    int http_error5 = bundle.getInt("http_error");
                    String http_url5 = bundle.getString("http_url");
                    DebugLog.dfmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onSourceNetEvent http will seek: url:%s, offset:%d, error:%d", http_url5, http_offset5, http_error5);
                    break;

                case 4:
                    long http_offset6 = bundle.getLong("http_offset");
                    int http_error6 = bundle.getInt("http_error");
                    int http_code6 = bundle.getInt("http_code");
                    String http_url6 = bundle.getString("http_url");
                    DebugLog.dfmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onSourceNetEvent http did seek: url:%s, offset:%d, error:%d, http_code:%d", http_url6, http_offset6, http_error6, http_code6);
                    break;

                case 5:
                    long http_offset3 = bundle.getLong("http_offset");
                    int http_error3 = bundle.getInt("http_error");
                    String http_url3 = bundle.getString("http_url");
                    DebugLog.dfmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onSourceNetEvent http will close: url:%s, offset:%d, error:%d", http_url3, http_offset3, http_error3);
                    break;

                case 6:
                    long http_offset4 = bundle.getLong("http_offset");
                    int http_error4 = bundle.getInt("http_error");
                    int http_code4 = bundle.getInt("http_code");
                    String http_url4 = bundle.getString("http_url");
                    DebugLog.dfmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onSourceNetEvent http did close: url:%s, offset:%d, error:%d, http_code:%d", http_url4, http_offset4, http_error4, http_code4);
                    break;
                case 17:
                    long loadVideoConnetTime = bundle.getLong("time_consume");
                    // Event 17 (TCP connect) goes to durationMs, 18 (HTTP response) to
                    // bufferStartMs, 19 (stream probing) to bufferEndMs and 20 (first buffer) to
                    // seekEndMs, all in microseconds. All four return to -1 in resetPlaybackState.
                    MediaPlayerCore.setPrepareEndMs(MediaPlayerCore.this, loadVideoConnetTime);
                    DebugLog.ifmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onSourceNetEvent loading video data(tcp connect):%d ms", TimeUtil.us2ms(loadVideoConnetTime));
                    break;
                case 18:
                    long loadVideoDownloadTime = bundle.getLong("time_consume");
                    MediaPlayerCore.setBufferStartMs(MediaPlayerCore.this, loadVideoDownloadTime);
                    DebugLog.ifmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onSourceNetEvent loading video data(http response):%d ms", TimeUtil.us2ms(loadVideoDownloadTime));
                    break;
                case 19:
                    long loadVideoDecodeTime = bundle.getLong("time_consume");
                    MediaPlayerCore.setBufferEndMs(MediaPlayerCore.this, loadVideoDecodeTime);
                    DebugLog.ifmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onSourceNetEvent loading video data(find stream info):%d ms", TimeUtil.us2ms(loadVideoDecodeTime));
                    break;
                case 20:
                    long loadVideoRenderTime = bundle.getLong("time_consume");
                    MediaPlayerCore.setSeekStartMs(MediaPlayerCore.this, loadVideoRenderTime);
                    DebugLog.ifmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onSourceNetEvent loading video data(fist buffer):%d ms", TimeUtil.us2ms(loadVideoRenderTime));
                    break;
                case 22:
                    long paused = bundle.getLong("time_consume");
                    DebugLog.ifmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "devlog paused status is_paused:%d ", paused);
                    if (MediaPlayerCore.getMediaPlayer(MediaPlayerCore.this) != null) {
                        MgtvPlayerListener.OnAVPlayListener l = MediaPlayerCore.getMediaPlayer(MediaPlayerCore.this).getOnAVPlayListener();
                        if (l != null) {
                            l.onAVPauseOrPlay(paused == 1 ? true : false);
                        }
                    }
                    break;
                default:
                    DebugLog.dfmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onSourceNetEvent %5x", what);
                    break;
            }

            // Every event, recorded or not, is also forwarded to the caller's net listener when
            // one is set.
            if (null != MediaPlayerCore.getSourceNetHandledListener(MediaPlayerCore.this)) {
                MediaPlayerCore.getSourceNetHandledListener(MediaPlayerCore.this).onSourceNetEvent(what, bundle);
            }
        }

        @Override
        public boolean onSourceNetCtrl(PlayerBackend mp, int what, Bundle bundle) {

            // A caller listener takes over the decision completely; its answer goes straight back
            // to the backend and the switch below is skipped.
            if (null != MediaPlayerCore.getSourceNetHandledListener(MediaPlayerCore.this)) {
                return MediaPlayerCore.getSourceNetHandledListener(MediaPlayerCore.this).onSourceNetCtrl(what, bundle);
            } else {
                DebugLog.dfmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "OnSourceNetHandledListener.onSourceNetCtrl 0x%5x", what);
            }

            switch (what) {
                case 131076:
                    DebugLog.dfmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "OnSourceNetHandledListener did tcp close");
                    break;

                case 131073:
                    String ip = bundle.getString("ip");
                    DebugLog.dfmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "OnSourceNetHandledListener will tcp connect ip:%s", ip);
                    break;

                case 131074:
                    int port = bundle.getInt("port");
                    int family = bundle.getInt("family");
                    int error_code = bundle.getInt("error");
                    String ip2 = bundle.getString("ip");
                    DebugLog.dfmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "OnSourceNetHandledListener did tcp connect: ip:%s, port:%d, family:%d, error_code:%d", ip2, port, family, error_code);
                    break;

                case 131075:
                    // will http open: decide whether to retry
                    int error_code2 = bundle.getInt("error_code");
                    if (error_code2 != 0) {
                        // The failing URL, error code, retry counter and io type are stored first,
                        // so the log below and later readers see this attempt.
                        String url = MediaPlayerCore.resolveUrl(MediaPlayerCore.this, bundle.getString("url"));
                        MediaPlayerCore.setErrorMessage(MediaPlayerCore.this, url);
                        MediaPlayerCore.setSubtitleIndex(MediaPlayerCore.this, error_code2);
                        MediaPlayerCore.setLastBufferedTime(MediaPlayerCore.this, (long) bundle.getInt("retry_counter"));
                        int mIoType = bundle.getInt("io_type");
                        MediaPlayerCore.setVolumeLevel(MediaPlayerCore.this, mIoType);
                        // Error 300005, and 300600 once the source has been prepared, return true
                        // before any counting.
                        if (error_code2 == 300005 ||
                                (MediaPlayerCore.isPendingPrepare(MediaPlayerCore.this) && error_code2 == 300600)) {
                            DebugLog.efmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "OnSourceNetHandledListener (CTRL_WILL_HTTP_OPEN) network broken,RetryCount:%d,error_code:%d", MediaPlayerCore.getLastBufferedTime(MediaPlayerCore.this), error_code2);
                            return true;
                        }
                        if (MediaPlayerCore.isStartPending(MediaPlayerCore.this)) {
                            if ((!MediaPlayerCore.isPlaying(MediaPlayerCore.this) || !MediaPlayerCore.this.isM3u8Source()
                                    || !UrlUtil.isSegment(MediaPlayerCore.getErrorMessage(MediaPlayerCore.this)))
                                    && MediaPlayerCore.isPendingPrepare(MediaPlayerCore.this)) {
                                UrlUtil.isM3u8(MediaPlayerCore.getErrorMessage(MediaPlayerCore.this));
                            } else {
                                // Making the counter equal to getBufferSeconds makes the check
                                // below fail, so this path does not retry. For a live source this
                                // happens unless the source is not yet prepared, or is prepared
                                // but not playing, not an m3u8, or the URL is not a segment.
                                MediaPlayerCore.setLastBufferedTime(MediaPlayerCore.this, MediaPlayerCore.getBufferSeconds(MediaPlayerCore.this));
                            }
                        } else {
                            if (MediaPlayerCore.isPlaying(MediaPlayerCore.this) || !MediaPlayerCore.isPendingPrepare(MediaPlayerCore.this)) {
                                MediaPlayerCore.setLastBufferedTime(MediaPlayerCore.this, MediaPlayerCore.getBufferSeconds(MediaPlayerCore.this));
                            }
                        }
                        DebugLog.ifmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "OnSourceNetHandledListener (CTRL_WILL_HTTP_OPEN)  url:%s,iotype:%d, RetryCount:%d,error_code:%d", MediaPlayerCore.getErrorMessage(MediaPlayerCore.this), MediaPlayerCore.getVolumeLevel(MediaPlayerCore.this), MediaPlayerCore.getLastBufferedTime(MediaPlayerCore.this), error_code2);
                        // Retry only while the configured cap (setConfig 201507063) exceeds the
                        // counter and the code is outside 300400-300499 and 300500-300599. E.g.
                        // with cap 3, a prepared VOD, retry_counter 1 and error 300100, the result
                        // is true; error 300404 or counter 3 gives false.
                        if (MediaPlayerCore.getBufferSeconds(MediaPlayerCore.this) > MediaPlayerCore.getLastBufferedTime(MediaPlayerCore.this)
                                && (error_code2 < 300400 || error_code2 > 300499)
                                && (error_code2 < 300500 || error_code2 > 300599)) {
                            return true;
                        } else {
                            DebugLog.efmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "OnSourceNetHandledListener (CTRL_WILL_HTTP_OPEN) skip,RetryCount:%d,error_code:%d", MediaPlayerCore.getLastBufferedTime(MediaPlayerCore.this), error_code2);
                        }
                    }
                    break;
                default:
            }
            return false;
        }
    };

    /**
     * Records the last enable passed to setLoopABPlay2, but only when the backend is the native
     * engine; isFlagSet returns it.
     */
    public boolean isDrmEnabled = false;
    public long lastTimeMs = -1L;

    /**
     * Set by setDataSource3. setDataSource2 then gives the native engine the URL with the
     * "mgtvio:" scheme prefix, and a local file source opens in mode 1.
     */
    public boolean isBuffered = false;
    /**
     * The prepared adapter sets it and resetPlaybackState clears it. netHandler's retry rule reads
     * it to tell whether the failing open happened before or after the first prepare.
     */
    public boolean isPendingPrepare = false;
    /**
     * First-frame flag. completionHandler sets it on info 3; switchSource and setDataSource2 clear
     * it for each new source. Seeks and resetSourceWithType branch on it.
     */
    public boolean buffered = false;
    public PlayerBackend.SmoothSwitchListener smoothSourceListener;
    public MgtvPlayerListener.OnBufferingUpdateListener bufferingUpdateListener;
    public MgtvPlayerListener.OnVideoSizeChangedListener videoSizeListener;
    public MgtvPlayerListener.OnPreparedListener preparedListener;
    public MgtvPlayerListener.OnCompletionListener completionListener;
    public MgtvPlayerListener.OnSeekCompleteListener seekCompleteListener;
    public MgtvPlayerListener.OnSourceFlowHandledListener sourceFlowHandledListener;
    /**
     * drmHandler keeps the raw HLS seg_size_info string here; resetPlaybackState clears it.
     */
    public String mediaId;
    /**
     * Set once a segment-size record reports error type "4"; nothing here clears it.
     */
    public boolean startedOnce = false;
    /**
     * URL of the most recent HTTP will-open event, quoted in the DNS warning.
     */
    public String lastWarning;
    public MgtvPlayerListener.OnWarningListener warningListener;
    public MgtvPlayerListener.OnPlayerEventListener playerEventListener;
    /**
     * 播放器内核
     */
    public MgtvPlayerListener.OnBufferingTimeoutListener bufferingTimeoutListener;
    public MgtvPlayerListener.OnSwitchSourceListener switchSourceListener;
    public MgtvPlayerListener.OnRecordVideoListener recordVideoListener;

    public static MgtvPlayerListener.OnSwitchSourceListener getSwitchSourceListener(MediaPlayerCore core)
    {
        return core.switchSourceListener;
    }

    public static MgtvPlayerListener.OnRecordVideoListener getRecordVideoListener(MediaPlayerCore core)
    {
        return core.recordVideoListener;
    }

    public static int getPlayerState(MediaPlayerCore core)
    {
        return core.playerState;
    }

    public static PlayerBackend.ErrorListener getErrorCallback(MediaPlayerCore core)
    {
        return core.errorCallback;
    }

    public static PlayerBackend.InfoListener getControlCallback(MediaPlayerCore core)
    {
        return core.completionHandler;
    }

    public static PlayerBackend.SmoothSwitchListener getStreamCallback(MediaPlayerCore core)
    {
        return core.smoothSourceListener;
    }

    public static MgtvPlayerListener.OnGetFrameImageListener getFrameImageListener(MediaPlayerCore core)
    {
        return core.frameImageListener;
    }

    public static boolean isCencDrmSession(MediaPlayerCore core)
    {
        return core.isCencDrm();
    }

    public static IDrmSession getDrmSession(MediaPlayerCore core)
    {
        return core.drmSession;
    }

    public static boolean isCbcsDrmSession(MediaPlayerCore core)
    {
        return core.isCbcsDrm();
    }

    public static Context getContext(MediaPlayerCore core)
    {
        return core.context;
    }

    // Negative results tell why the native value could not be read.
    public static int getNativeLibPatchNumber()
    {
        // -99 when the native libraries are not all loaded, -1 for a missing native method, -2 for
        // any exception, -3 for any other throwable; otherwise the engine's own number.
        if (ImgoLibLoader.getInstance().isAllPlayerLibLoaded())
        {
            int patchNumber;
            try
            {
                patchNumber = ImgoMediaPlayerLib.getTinkerNumber();
            }
            catch (UnsatisfiedLinkError e)
            {
                return -1;
            }
            catch (Exception e)
            {
                return -2;
            }
            catch (Throwable e)
            {
                return -3;
            }

            return patchNumber;
        }
        else
        {
            return -99;
        }
    }

    public static MgtvPlayerListener.OnErrorListener getErrorListener(MediaPlayerCore core)
    {
        return core.errorListener;
    }

    public static List<MgtvDrmParams.DrmInfo> getDrmInfoList(MediaPlayerCore core)
    {
        return core.drmInfoList;
    }

    /**
     * Answers whether the bound DRM session is a mask session (isMaskDrm). drmListener uses it to
     * decide whether an existing session may provision a new key id.
     */
    public static boolean isSwitchingSource(MediaPlayerCore core)
    {
        return core.isMaskDrm();
    }

    public static MgtvPlayerListener.OnPlayerEventListener getPlayerEventListener(MediaPlayerCore core)
    {
        return core.playerEventListener;
    }

    public static String getPrimarySource(MediaPlayerCore core)
    {
        return core.primarySource;
    }

    /**
     * Reads cookie, which drmHandler fills with the audio decoder name from stream-info event 33.
     */
    public static String getSecondarySource(MediaPlayerCore core)
    {
        return core.cookie;
    }

    public static String getCachedUrl(MediaPlayerCore core)
    {
        return core.cachedUrl;
    }

    /**
     * Reads mediaId, the raw HLS segment-size record.
     */
    public static String getSubtitlePath(MediaPlayerCore core)
    {
        return core.mediaId;
    }

    public static String getDataSourceUrl(MediaPlayerCore core)
    {
        return core.dataSourceUrl;
    }

    public static String getBackupSource(MediaPlayerCore core)
    {
        return core.backupSource;
    }

    public static MgtvPlayerListener.OnInfoListener getInfoListener(MediaPlayerCore core)
    {
        return core.infoListener;
    }

    public static String getLastWarning(MediaPlayerCore core)
    {
        return core.lastWarning;
    }

    /**
     * Returns dnsAsyncEnable as set by setConfig key 2018110701.
     */
    public static int getTimeoutCount(MediaPlayerCore core)
    {
        return core.dnsAsyncEnable;
    }

    /**
     * Reads bufferingEnabled, which setFirstFrame writes.
     */
    public static boolean isFirstFrame(MediaPlayerCore core)
    {
        return core.bufferingEnabled;
    }

    public static MgtvPlayerListener.OnSourceNetHandledListener getSourceNetHandledListener(MediaPlayerCore core)
    {
        return core.sourceNetHandledListener;
    }

    /**
     * Writes bufferState, which getVideoRotation reports.
     */
    public static int setVideoRotation(MediaPlayerCore core, int value)
    {
        core.bufferState = value;
        return core.bufferState;
    }

    /**
     * Writes bytesSent, used as the start stamp of the current buffering stall.
     */
    public static long setCacheStartTime(MediaPlayerCore core, long value)
    {
        core.bytesSent = value;
        return core.bytesSent;
    }

    public static IDrmSession setDrmSession(MediaPlayerCore core, IDrmSession value)
    {
        core.drmSession = value;
        return core.drmSession;
    }

    public static IP2pTask setP2pTask(MediaPlayerCore core, IP2pTask value)
    {
        core.p2pTask = value;
        return core.p2pTask;
    }

    public static MgtvMediaPlayer getMediaPlayer(MediaPlayerCore core)
    {
        return core.mediaPlayer;
    }

    public static String getPlayerVersion()
    {
        return TAG;
    }

    public static String setPrimarySource(MediaPlayerCore core, String value)
    {
        core.primarySource = value;
        return core.primarySource;
    }

    /**
     * Checks the object exactly as passed, without the proxy unwrapping that getBackend does.
     */
    public static boolean isImgoPlayer(PlayerBackend backend)
    {
        boolean result;
        if (backend != null && backend instanceof ImgoMediaPlayerLib)
        {
            result = true;
        }
        else
        {
            result = false;
        }

        return result;
    }

    /**
     * Used by errorCallback for playerState 3: stops and releases the backend, then prepares the
     * same source on a new native player.
     */
    public static boolean openSource(MediaPlayerCore core, String source, int code, int extra)
    {
        return core.fallbackToFfmpeg(source, code, extra);
    }

    public static boolean setPlaying(MediaPlayerCore core, boolean value)
    {
        core.isPlaying = value;
        return core.isPlaying;
    }

    public static String getErrorMessage(MediaPlayerCore core)
    {
        return core.errorMessage;
    }

    /**
     * Overwrites playerType, which completionHandler uses to record the reported decoder kind.
     */
    public static int setState(MediaPlayerCore core, int value)
    {
        core.playerType = value;
        return core.playerType;
    }

    /**
     * Adds to bytesDownloaded and returns the new total; completionHandler passes stall durations
     * in milliseconds.
     */
    public static long addBytesRead(MediaPlayerCore core, long value)
    {
        core.bytesDownloaded += value;
        return core.bytesDownloaded;
    }

    public static String getLogTag(MediaPlayerCore core)
    {
        return core.getLogTag();
    }

    public static String setSecondarySource(MediaPlayerCore core, String value)
    {
        core.cookie = value;
        return core.cookie;
    }

    /**
     * Writes isRecording, where completionHandler keeps the live flag.
     */
    public static boolean setStartPending(MediaPlayerCore core, boolean value)
    {
        core.isRecording = value;
        return core.isRecording;
    }

    public static long getLastBufferedTime(MediaPlayerCore core)
    {
        return core.lastBufferedTime;
    }

    public static int setBufferPercent(MediaPlayerCore core, int value)
    {
        core.bufferPercent = value;
        return core.bufferPercent;
    }

    public static long getCacheStartTime(MediaPlayerCore core)
    {
        return core.bytesSent;
    }

    public static long setLastBufferedTime(MediaPlayerCore core, long value)
    {
        core.lastBufferedTime = value;
        return core.lastBufferedTime;
    }

    public static String setMediaId(MediaPlayerCore core, String value)
    {
        core.cachedUrl = value;
        return core.cachedUrl;
    }

    /**
     * Writes isCompleted, which stops the live-in-VOD counting once it has fired.
     */
    public static boolean setSeekInProgress(MediaPlayerCore core, boolean value)
    {
        core.isCompleted = value;
        return core.isCompleted;
    }

    /**
     * Reads videoCodecId, which holds the io_type of the last failed HTTP open.
     */
    public static int getVolumeLevel(MediaPlayerCore core)
    {
        return core.videoCodecId;
    }

    public static int setStartPosition(MediaPlayerCore core, int value)
    {
        core.videoWidth = value;
        return core.videoWidth;
    }

    /**
     * Writes lastSeekMs, which holds the longest DNS lookup time.
     */
    public static long setSeekEndMs(MediaPlayerCore core, long value)
    {
        core.lastSeekMs = value;
        return core.lastSeekMs;
    }

    public static String setSubtitlePath(MediaPlayerCore core, String value)
    {
        core.mediaId = value;
        return core.mediaId;
    }

    public static boolean isPlaying(MediaPlayerCore core)
    {
        return core.isPlaying;
    }

    /**
     * Writes isMultiThread; getDrmLevel returns 0 while it is false.
     */
    public static boolean setVideoEncrypted(MediaPlayerCore core, boolean value)
    {
        core.isMultiThread = value;
        return core.isMultiThread;
    }

    /**
     * Returns bufferMode, the retry cap from setConfig key 201507063.
     */
    public static long getBufferSeconds(MediaPlayerCore core)
    {
        return core.bufferMode;
    }

    public static int setRetryCount(MediaPlayerCore core, int value)
    {
        core.videoHeight = value;
        return core.videoHeight;
    }

    public static long setLastPosition(MediaPlayerCore core, long value)
    {
        core.frameStartMs = value;
        return core.frameStartMs;
    }

    public static String setDataSourceUrl(MediaPlayerCore core, String value)
    {
        core.dataSourceUrl = value;
        return core.dataSourceUrl;
    }

    public static boolean isStartPending(MediaPlayerCore core)
    {
        return core.isRecording;
    }

    public static boolean setAudioOnly(MediaPlayerCore core, boolean value)
    {
        core.isAudioOnly = value;
        return core.isAudioOnly;
    }

    public static long getLastPositionValue(MediaPlayerCore core)
    {
        return core.frameStartMs;
    }

    public static int setSubtitleIndex(MediaPlayerCore core, int value)
    {
        core.audioCodecId = value;
        return core.audioCodecId;
    }

    public static long setPrepareEndMs(MediaPlayerCore core, long value)
    {
        core.durationMs = value;
        return core.durationMs;
    }

    public static PreferencesUtil getPreferences(MediaPlayerCore core)
    {
        return core.prefs;
    }

    public static String setBackupSource(MediaPlayerCore core, String value)
    {
        core.backupSource = value;
        return core.backupSource;
    }

    public static boolean setPendingPrepare(MediaPlayerCore core, boolean value)
    {
        core.isPendingPrepare = value;
        return core.isPendingPrepare;
    }

    public static long getSeekEndMs(MediaPlayerCore core)
    {
        return core.lastSeekMs;
    }

    public static int setVolumeLevel(MediaPlayerCore core, int value)
    {
        core.videoCodecId = value;
        return core.videoCodecId;
    }

    public static long setBufferStartMs(MediaPlayerCore core, long value)
    {
        core.bufferStartMs = value;
        return core.bufferStartMs;
    }

    public static IP2pTask getP2pTask(MediaPlayerCore core)
    {
        return core.p2pTask;
    }

    public static String setLastWarning(MediaPlayerCore core, String value)
    {
        core.lastWarning = value;
        return core.lastWarning;
    }

    /**
     * Writes isLoadingSource and returns the argument as given.
     */
    public static boolean setReleased(MediaPlayerCore core, boolean value)
    {
        core.isLoadingSource = value;
        return value;
    }

    public static MgtvPlayerListener.OnSourceFlowHandledListener getSourceFlowHandledListener(MediaPlayerCore core)
    {
        return core.sourceFlowHandledListener;
    }

    /**
     * Writes lastErrorWhat, which holds the DNS type of the slowest lookup.
     */
    public static int setTrackId(MediaPlayerCore core, int value)
    {
        core.lastErrorWhat = value;
        return core.lastErrorWhat;
    }

    public static long setBufferEndMs(MediaPlayerCore core, long value)
    {
        core.bufferEndMs = value;
        return core.bufferEndMs;
    }

    public static ReportParams getReportParams(MediaPlayerCore core)
    {
        return core.reportParams;
    }

    public static String setErrorMessage(MediaPlayerCore core, String value)
    {
        core.errorMessage = value;
        return core.errorMessage;
    }

    public static boolean setStartedOnce(MediaPlayerCore core, boolean value)
    {
        core.startedOnce = value;
        return core.startedOnce;
    }

    public static long getBufferedDuration(MediaPlayerCore core)
    {
        return core.bufferedDuration;
    }

    /**
     * Writes seekEndMs, which holds the first-buffer phase time.
     */
    public static long setSeekStartMs(MediaPlayerCore core, long value)
    {
        core.seekEndMs = value;
        return core.seekEndMs;
    }

    /**
     * Cuts the URL to its http or https part through extractHttpUrl.
     */
    public static String resolveUrl(MediaPlayerCore core, String value)
    {
        return core.extractHttpUrl(value);
    }

    public static boolean isSeekInProgress(MediaPlayerCore core)
    {
        return core.isCompleted;
    }

    public static boolean setFirstFrame(MediaPlayerCore core, boolean value)
    {
        core.bufferingEnabled = value;
        return core.bufferingEnabled;
    }

    public static boolean isSurfaceSet(MediaPlayerCore core)
    {
        return core.buffered;
    }

    public static int getEventCounter(MediaPlayerCore core)
    {
        return core.blockedAppIndex;
    }

    public static long setBufferedDuration(MediaPlayerCore core, long value)
    {
        core.bufferedDuration = value;
        return core.bufferedDuration;
    }

    public static boolean setSurfaceSet(MediaPlayerCore core, boolean value)
    {
        core.buffered = value;
        return core.buffered;
    }

    /**
     * Post-increment: returns the value before counting, so callers read the new count through
     * getEventCounter.
     */
    public static int incrementEventCounter(MediaPlayerCore core)
    {
        return core.blockedAppIndex++;
    }

    /**
     * Returns playerType, which completionHandler may have replaced with the reported decoder
     * kind.
     */
    public static int getState(MediaPlayerCore core)
    {
        return core.playerType;
    }

    public static MgtvPlayerListener.OnWarningListener getWarningListener(MediaPlayerCore core)
    {
        return core.warningListener;
    }

    public static ReportManager getHelper(MediaPlayerCore core)
    {
        return core.eventReporter;
    }

    public static MgtvPlayerListener.OnCompletionListener getCompletionListener(MediaPlayerCore core)
    {
        return core.completionListener;
    }

    public static MgtvPlayerListener.OnInfoStringListener getInfoStringListener(MediaPlayerCore core)
    {
        return core.infoStringListener;
    }

    // Status codes starting with "n" tell why the native value could not be read.
    public static String getNativeDlopenStatus()
    {
        // "n" when the native libraries are not all loaded, "n1" for a missing native method, "n2"
        // for an exception, "n3" for any other throwable; otherwise the engine's own status
        // string.
        if (ImgoLibLoader.getInstance().isAllPlayerLibLoaded())
        {
            String status;
            try
            {
                status = ImgoMediaPlayerLib.getDlopenStatus();
            }
            catch (UnsatisfiedLinkError e)
            {
                return "n1";
            }
            catch (Exception e)
            {
                return "n2";
            }
            catch (Throwable e)
            {
                return "n3";
            }

            return status;
        }
        else
        {
            return "n";
        }
    }

    public static boolean isPendingPrepare(MediaPlayerCore core)
    {
        return core.isPendingPrepare;
    }

    public static int getBufferPercent(MediaPlayerCore core)
    {
        return core.bufferPercent;
    }

    public static MgtvPlayerListener.OnPreparedListener getPreparedListener(MediaPlayerCore core)
    {
        return core.preparedListener;
    }

    public static MgtvPlayerListener.OnBufferingUpdateListener getBufferingUpdateListener(MediaPlayerCore core)
    {
        return core.bufferingUpdateListener;
    }

    /**
     * Returns currentUrl, the URL the error recovery paths re-prepare.
     */
    public static String getLocalPath(MediaPlayerCore core)
    {
        return core.currentUrl;
    }

    public static MgtvPlayerListener.OnVideoSizeChangedListener getVideoSizeChangedListener(MediaPlayerCore core)
    {
        return core.videoSizeListener;
    }

    public static MgtvPlayerListener.OnSeekCompleteListener getSeekCompleteListener(MediaPlayerCore core)
    {
        return core.seekCompleteListener;
    }

    public static MgtvPlayerListener.OnBufferingTimeoutListener getBufferingTimeoutListener(MediaPlayerCore core)
    {
        return core.bufferingTimeoutListener;
    }

    public static PlayerBackend getPlayer(MediaPlayerCore core)
    {
        return core.player;
    }

    public static IP2pTask getBackupP2pTask(MediaPlayerCore core)
    {
        return core.backupP2pTask;
    }

    /**
     * DNS type of the slowest lookup netHandler has seen, or -1 after a reset.
     */
    public int getTrackId()
    {
        return this.lastErrorWhat;
    }

    /**
     * Clears per-source bookkeeping and resets the backend ahead of a re-prepare. Timings return
     * to -1 and counters to 0. autoLoad returns to true, so resumeLoadData does nothing until it
     * is cleared again. The backend's reset runs partway through, and resetSourceWithType catches
     * an OutOfMemoryError from this method. A null player throws here.
     */
    public final void resetPlaybackState()
    {
        this.frameStartMs = 0L;
        this.bytesDownloaded = 0L;
        this.bytesSent = 0L;
        this.fallbackDownloadSpeed = 0;
        this.errorMessage = null;
        this.videoCodecId = 0;
        this.audioCodecId = 0;
        this.lastBufferedTime = 0L;
        this.isPlaying = false;
        this.isPendingPrepare = false;
        this.autoLoad = true;
        this.bufferState = 0;
        this.player.reset();
        this.primarySource = null;
        this.cookie = null;
        this.prepareStartMs = -1L;
        this.durationMs = -1L;
        this.bufferStartMs = -1L;
        this.bufferEndMs = -1L;
        this.seekEndMs = -1L;
        this.lastSeekMs = -1L;
        this.lastErrorWhat = -1;
        this.cachedUrl = null;
        this.mediaId = null;
        this.isLoadingSource = false;
    }

    /**
     * Null for any backend other than the native engine, including when player is a proxy around
     * no delegate.
     */
    public MediaInfo getMediaInfo2()
    {
        PlayerBackend backend = this.getBackend();
        MediaInfo info;
        if (backend instanceof ImgoMediaPlayerLib)
        {
            ImgoMediaPlayerLib nativeLib = (ImgoMediaPlayerLib)backend;
            info = nativeLib.getMediaInfo();
        }
        else
        {
            info = null;
        }

        return info;
    }

    /**
     * Acts only when autoLoad is false and the unwrapped backend is the native engine.
     * pauseLoadData(false) resumes loading, and autoLoad is set back so a second call does
     * nothing. On any other backend autoLoad stays false.
     */
    public void resumeLoadData()
    {
        if (!this.autoLoad)
        {
            PlayerBackend backend = this.getBackend();
            if (backend instanceof ImgoMediaPlayerLib)
            {
                ImgoMediaPlayerLib nativeLib = (ImgoMediaPlayerLib)backend;
                DebugLog.i(this.getLogTag(), "call native resumeLoadData");
                nativeLib.pauseLoadData(false);
                this.autoLoad = true;
            }
        }

    }

    /**
     * 0 until isMultiThread is set, then 1, or 2 when isAudioOnly is also set. isMultiThread is
     * set by info 2880 and also by any seek made before the first frame.
     */
    public int getDrmLevel()
    {
        int level = this.isMultiThread ? (this.isAudioOnly ? 2 : 1) : 0;
        return level;
    }

    /**
     * Tells the native engine with value 2 that the license is ready; drmListener calls it after
     * mask DRM provisioning succeeds.
     */
    public void prepareDrmLicense()
    {
        PlayerBackend backend = this.getBackend();
        if (backend instanceof ImgoMediaPlayerLib)
        {
            ImgoMediaPlayerLib nativeLib = (ImgoMediaPlayerLib)backend;
            nativeLib.setDrmLicensePrepared(2);
        }

    }

    public int getDisplayMode()
    {
        return this.decoderType;
    }

    public void startPlayback() throws IllegalStateException
    {
        this.player.start();
    }

    public float getPlaybackSpeed()
    {
        return this.player.getPlaybackSpeed();
    }

    /**
     * frameStartMs is zeroed first so the next first-frame measurement does not start from this
     * source's stamp.
     */
    public void stopPlayback() throws IllegalStateException
    {
        this.frameStartMs = 0L;
        this.player.stop();
    }

    public float getCurrentSpeed()
    {
        return this.playbackRate;
    }

    public void stopRecording() throws IOException, IllegalArgumentException, IllegalStateException
    {
        PlayerBackend backend = this.getBackend();
        if (backend instanceof ImgoMediaPlayerLib)
        {
            ImgoMediaPlayerLib nativeLib = (ImgoMediaPlayerLib)backend;
            nativeLib.stopRecordVideo();
        }

    }

    public String getUserAgent()
    {
        return this.sourceUrl;
    }

    public String getLocalPathValue()
    {
        return this.currentUrl;
    }

    public int getDownloadSpeed()
    {
        return this.downloadSpeed;
    }

    // A proxy backend is unwrapped to its delegate when it has one.
    public PlayerBackend getBackend()
    {
        PlayerBackend current = this.player;
        PlayerBackend delegate;
        // Native-only features below check instanceof on this result, so they keep working while
        // the engine sits behind a proxy with a delegate.
        return current instanceof PlayerProxy && (delegate = ((PlayerProxy)current).getDelegate()) != null ? delegate : this.player;
    }

    /**
     * Returns p2pRetry, which switchVideoSource2 sets through mapPlayerType, or to 3 when the P2P
     * task no longer exists.
     */
    public int getProgramIndex()
    {
        return this.p2pRetry;
    }

    /**
     * -1 marks a backend that cannot report decode frame rate.
     */
    public float getVideoDecodeFps()
    {
        float fps = -1.0F;
        PlayerBackend backend = this.getBackend();
        if (backend instanceof ImgoMediaPlayerLib)
        {
            ImgoMediaPlayerLib nativeLib = (ImgoMediaPlayerLib)backend;
            fps = nativeLib.getVideoDecodeFramesPerSecond();
        }

        return fps;
    }

    public int getVideoHeight()
    {
        return this.player.getVideoHeight();
    }

    /**
     * Last rotation reported by info 2810, 0 after a reset.
     */
    public int getVideoRotation()
    {
        return this.bufferState;
    }

    public int getVideoSarDen()
    {
        return this.player.getVideoSarDen();
    }

    public int getVideoSarNum()
    {
        return this.player.getVideoSarNum();
    }

    public float getVideoOutputFps()
    {
        float fps = -1.0F;
        PlayerBackend backend = this.getBackend();
        if (backend instanceof ImgoMediaPlayerLib)
        {
            ImgoMediaPlayerLib nativeLib = (ImgoMediaPlayerLib)backend;
            fps = nativeLib.getVideoOutputFramesPerSecond();
        }

        return fps;
    }

    public int getVideoWidth()
    {
        return this.player.getVideoWidth();
    }

    /**
     * -1 for backends other than the native engine.
     */
    public int getAudioEffectChoice()
    {
        int choice = -1;
        PlayerBackend backend = this.getBackend();
        if (backend instanceof ImgoMediaPlayerLib)
        {
            ImgoMediaPlayerLib nativeLib = (ImgoMediaPlayerLib)backend;
            choice = nativeLib.getWanosAudioEffectChoice();
        }

        return choice;
    }

    /**
     * True for URLs with an audio file suffix, or when setConfig key 201507067 marked the source
     * as audio only.
     */
    public boolean isOfflineSource()
    {
        return this.isAudioUrl(this.currentUrl) || this.audioOnly;
    }

    public final boolean isCbcsDrm()
    {
        return this.drmSession instanceof CbcsDrmSession;
    }

    public final boolean isCencDrm()
    {
        return this.drmSession instanceof CencDrmSession;
    }

    /**
     * Reports only whether the DNS cache option is above zero.
     */
    public boolean hasPendingSeek()
    {
        return this.dnsCacheEnable > 0;
    }

    /**
     * Returns forceHwDecoder as set by setConfig key 2018051001.
     */
    public boolean isProgressiveSource()
    {
        return this.forceHwDecoder;
    }

    /**
     * Returns autoLoad, which resumeLoadData sets to true after it resumes loading.
     */
    public boolean isLoadPaused()
    {
        return this.autoLoad;
    }

    /**
     * defaultValue is returned unchanged for backends other than the native engine.
     */
    public float getPropertyFloat2(int key, float defaultValue)
    {
        float value = defaultValue;
        PlayerBackend backend = this.getBackend();
        if (backend instanceof ImgoMediaPlayerLib)
        {
            ImgoMediaPlayerLib nativeLib = (ImgoMediaPlayerLib)backend;
            value = nativeLib.getPropertyFloat(key, defaultValue);
        }

        return value;
    }
    public boolean isStarted;

    /**
     * Starts a loop-mode switch while the current source plays. It stamps frameStartMs, drops the
     * old P2P task and data source, re-applies options, and records the target URL, task and proxy
     * URL. backupType goes to playerState, which errorCallback later uses to pick a recovery.
     * Synchronized, so two calls of this method do not interleave these writes.
     */
    public synchronized int switchSource(int p2pUsage, String url, IP2pTask p2pTask, String p2pUrl, int backupType, int playerType) throws IllegalStateException, OutOfMemoryError {
        int ret;
        frameStartMs = System.currentTimeMillis();
        resetP2pTask();
        releaseDataSource();
        applyOptions();
        setP2psLevel(p2pUsage);
        isLoadingSource = true;
        buffered = false;
        cachedSource = url;
        this.currentUrl = cachedSource;
        this.p2pTask = p2pTask;
        this.p2pUrl = p2pUrl;
        this.playerState = backupType;

        PlayerBackend dataProvider;
        // P2P direct needs the native engine, a task, an m3u8 URL and a task that still exists.
        // When any of these fails on the native engine, the report gets P2P status 3 and the plain
        // URL below is used instead.
        if (p2pUsage == 2) { //p2p source
            dataProvider = getBackend();
            if (dataProvider instanceof ImgoMediaPlayerLib) {
                if (this.p2pTask != null && UrlUtil.isM3u8(this.cachedSource) && P2pMgr.isTaskExist(this.p2pTask)) {
                    MGTVP2pDirectMediaDataSource.Config config = new MGTVP2pDirectMediaDataSource.Config()
                            .setConnectTimeOutUs(NumericUtil.parseInt(MediaPlayerCore.this.connectTimeout)) //us
                            .setReciveDataTimeOutUs(NumericUtil.parseInt(MediaPlayerCore.this.dataTimeout)); //us
                    mediaDataSource = new MGTVP2pDirectMediaDataSource(this, this.cachedSource, this.p2pTaskId, this.p2pTask.getImgoTask(), config);
                    mediaDataSource.setLogTag("loop");
                    mediaDataSource.setInfoListener(new IMGTVMediaDataSource.IInfoListener() {
                        @Override
                        public void onSourceInfoUpdate(Object p2pinfo) {
                            String ip = P2pMgr.getCdnIpFromSourceInfo(p2pinfo);
                            if (getMediaPlayer(MediaPlayerCore.this) != null) {
                                DebugLog.d(getLogTag(MediaPlayerCore.this), "setDataSource onSourceInfoUpdate cdnip:" + ip);
                                getMediaPlayer(MediaPlayerCore.this).setLastIP(ip);
                            }
                        }
                    });
                    DebugLog.i(getLogTag(), "switchLoopSource MGTVP2pDirectMediaDataSource");
                    ret = ((ImgoMediaPlayerLib) dataProvider).loopSwitchVideoSource(mediaDataSource, url, backupType, playerType, 0);
                    return ret;
                } else if (reportParams != null) {
                    reportParams.setP2ps(3);
                }
            }
        } else if (p2pUsage == 1 && !StringUtil.isEmpty(p2pUrl)) {
            // downloadSpeed becomes 1 and currentUrl points at the proxy URL, so logs and later
            // opens see the proxy source.
            downloadSpeed = 1;
            currentUrl = p2pUrl;
            ret = player.loopSwitchVideoSource(p2pUrl, backupType, playerType, 0);
            return ret;
        }
        downloadSpeed = 0;
        ret = player.loopSwitchVideoSource(url, backupType, playerType, 0);
        return ret;
    }

    /**
     * 1 for a texture view and 0 for a surface view or no view. resetSourceWithType does not
     * re-prepare itself when this is 1.
     */
    public int renderViewType(IMgtvRenderView renderView) {
        int rotateType = 0;
        if (renderView != null) {
            if (renderView instanceof TextureRenderView) {
                rotateType = 1;
            } else if (renderView instanceof SurfaceRenderView) {
                rotateType = 0;
            }
        }

        return rotateType;
    }


    /**
     * Asks the backend for a smooth switch according to readType: 0 uses url, 1 proxyUrl, and 2 a
     * new P2P direct source over url, stored back into the SmoothMediaSource. Returns 0 once the
     * request is issued, -20 for a blank url, -10 for an unknown readType, 400198 for
     * IllegalStateException, 400199 for OutOfMemoryError and -11 for other exceptions, including a
     * null argument. The outcome arrives later on smoothSwitchListener.
     */
    public int switchSmoothSource(SmoothMediaSource smoothMediaSource) {
        resetP2pTask();
        DebugLog.i(getLogTag(), "switchSmoothSource " + smoothMediaSource);
        try {
            if (smoothMediaSource.url != null
                    && !"".equals(smoothMediaSource.url.trim())) {
                switch (smoothMediaSource.readType) {
                    case 0:
                        player.smoothSwitchVideoSource(smoothMediaSource.url, smoothMediaSource.getKey()
                                , smoothMediaSource.getSwitchMod(), smoothMediaSource.getLevel()
                                , smoothMediaSource.getArg(), smoothMediaSource.getTsFlowTag());

                        return 0;
                    case 1:
                        player.smoothSwitchVideoSource(smoothMediaSource.proxyUrl, smoothMediaSource.getKey()
                                , smoothMediaSource.getSwitchMod(), smoothMediaSource.getLevel()
                                , smoothMediaSource.getArg(), smoothMediaSource.getTsFlowTag());
                        return 0;
                    case 2:
                        MGTVP2pDirectMediaDataSource.Config mConfig = new MGTVP2pDirectMediaDataSource.Config()
                                .setConnectTimeOutUs(NumericUtil.parseInt(MediaPlayerCore.this.connectTimeout)) //us
                                .setReciveDataTimeOutUs(NumericUtil.parseInt(MediaPlayerCore.this.dataTimeout)); //us
                        MGTVP2pDirectMediaDataSource p2pMediaDataSource = new MGTVP2pDirectMediaDataSource(this, smoothMediaSource.getUrl(), smoothMediaSource.getReadType(), null, mConfig);
                        p2pMediaDataSource.setLogTag("smooth");
                        p2pMediaDataSource.setInfoListener(new IMGTVMediaDataSource.IInfoListener() {
                            @Override
                            public void onSourceInfoUpdate(Object p2pinfo) {
                                String ip = P2pMgr.getCdnIpFromSourceInfo(p2pinfo);
                                if (getMediaPlayer(MediaPlayerCore.this) != null) {
                                    DebugLog.d(getLogTag(MediaPlayerCore.this), "setDataSource onSourceInfoUpdate cdnip:" + ip);
                                    getMediaPlayer(MediaPlayerCore.this).setLastIP(ip);
                                }
                            }
                        });
                        smoothMediaSource.setP2pDirectSource(p2pMediaDataSource);
                        player.smoothSwitchVideoSource(smoothMediaSource.getP2pDirectSource(), smoothMediaSource.url, smoothMediaSource.getKey()
                                , smoothMediaSource.getSwitchMod(), smoothMediaSource.getLevel()
                                , smoothMediaSource.getArg(), smoothMediaSource.getTsFlowTag());
                        return 0;
                }
            } else {
                return -20;
            }
        } catch (IllegalStateException illegalStateException) {
            illegalStateException.printStackTrace();
            return 400198;
        } catch (OutOfMemoryError outOfMemoryError) {
            outOfMemoryError.printStackTrace();
            return 400199;
        } catch (Exception e) {
            return -11;
        }
        return -10;
    }

    /**
     * -1 for backends other than the native engine; otherwise the engine's own result.
     */
    public int setKeyFrameInfoBuffer(byte[] sidxBuffer) {
        PlayerBackend dataProvider = getBackend();
        if (dataProvider instanceof ImgoMediaPlayerLib) {
            return ((ImgoMediaPlayerLib) dataProvider).setKeyFrameInfoFileBuf(sidxBuffer);
        }
        return -1;
    }

    public long getLongProperty(int type, long defValue) {
        long value = defValue;
        PlayerBackend dataProvider = getBackend();
        if (dataProvider instanceof ImgoMediaPlayerLib) {
            return ((ImgoMediaPlayerLib) dataProvider).getPropertyLong(type, defValue);
        }
        return value;
    }

    public MediaPlayerCore setSmoothSwitchListener(PlayerBackend.SmoothSwitchListener smoothSwitchListener) {
        this.smoothSourceListener = smoothSwitchListener;
        return this;
    }

    public MediaPlayerCore setStatsReporter(ReportManager eventReporter) {
        this.eventReporter = eventReporter;
        return this;
    }

    /**
     * From API 14 on this delegates to getSnapshot. The pixel path below serves only older systems
     * with the native engine: the engine fills width*height ARGB ints, and a positive return means
     * success.
     */
    public Bitmap getPicture(int width, int height) {
        if (BuildHelper.isApi14_IceCreamSandwichOrLater()) {
            return getSnapshot(width, height);
        }
        PlayerBackend dataProvider = player;
        if (!(dataProvider instanceof ImgoMediaPlayerLib)) {
            return null;
        }
        int[] screenshot = new int[(width * height)];


        int ret = ((ImgoMediaPlayerLib) dataProvider).getPicture32(width, height, screenshot);
        if (ret > 0) {
            return Bitmap.createBitmap(screenshot, width, height, Bitmap.Config.ARGB_8888);
        }
        DebugLog.e(getLogTag(), "devtrace getPicture32 failed ");
        return null;
    }

    /**
     * Log names for the downloadSpeed source kinds; 3 and other values print as NONE.
     */
    public String getPlayerTypeName(int playerType) {
        switch (playerType) {
            case 0:
                return "NORMAL";
            case 1:
                return "PROXY";
            case 2:
                return "P2PDIRECT";
            default:
                return "NONE";
        }
    }

    public void playbackSpeed(float mPlaybackSpeed) {
        this.mPlaybackSpeed = mPlaybackSpeed;
        player.setPlaybackSpeed(mPlaybackSpeed);
    }

    public void setVolume(float leftVolume, float rightVolume) {
        if (player != null) {
            player.setVolume(leftVolume, rightVolume);
        }
    }

    /**
     * Only two string keys are known; others are logged and ignored. Both values are read by
     * setDataSource2, so they must be set before the source is opened.
     */
    public void setConfig(int configKey, String configValue) {
        switch (configKey) {
            case 2018042501:
                logThreadName = configValue;
                DebugLog.d(getLogTag(), "setConfig player log thread name:" + logThreadName);
                return;
            case 2021031001:
                flowTsFlag = configValue;
                DebugLog.d(getLogTag(), "setConfig player flow ts flag:" + flowTsFlag);
                return;
            default:
                DebugLog.e(getLogTag(), "setConfig unknown arg_type:" + configKey + ",arg_svalue:" + configValue);
                return;
        }
    }

    /**
     * Switches the playing stream to another source. p2pRetry gets the mapped type, and the task
     * waits in backupP2pTask until the switch adapter reports success and promotes it. P2P direct
     * needs the native engine and a task that still exists; otherwise p2pRetry becomes 3 and the
     * plain URL is used. The proxy URL is used only for p2pUsage 1.
     */
    public void switchVideoSource2(int p2pUsage, String url, IP2pTask p2pTask, String p2pUrl, int backupType, int arg3, int errorRetry) throws IOException, IllegalArgumentException, IllegalStateException {
        resetP2pTask();
        applyOptions();
        this.p2pRetry = mapPlayerType(p2pUsage);
        this.backupP2pTask = p2pTask;
        PlayerBackend dataProvider = getBackend();
        if (dataProvider instanceof ImgoMediaPlayerLib && p2pUsage == 2) {
            if (p2pTask != null && P2pMgr.isTaskExist(p2pTask)) {
                MGTVP2pDirectMediaDataSource.Config mConfig = new MGTVP2pDirectMediaDataSource.Config()
                        .setConnectTimeOutUs(NumericUtil.parseInt(MediaPlayerCore.this.connectTimeout)) //us
                        .setReciveDataTimeOutUs(NumericUtil.parseInt(MediaPlayerCore.this.dataTimeout)); //us
                backupMediaDataSource = new MGTVP2pDirectMediaDataSource(this, url, p2pUsage, p2pTask.getImgoTask(), mConfig);
                backupMediaDataSource.setLogTag("switch");
                ((ImgoMediaPlayerLib)dataProvider).switchVideoSource(backupMediaDataSource, url, backupType, arg3, errorRetry);
                return;
            }
            p2pRetry = 3;
        }
        if (p2pUsage == 1 && !StringUtil.isEmpty(p2pUrl)) {
            player.switchVideoSource(p2pUrl, backupType, arg3, errorRetry);
            return;
        }
        player.switchVideoSource(url, backupType, arg3, errorRetry);
    }

    /**
     * Records both URLs and the P2P level without opening anything.
     */
    public void setDataSourceUrl(int type, String cachedUrl, String currentUrl) {
        this.cachedSource = cachedUrl;
        this.currentUrl =currentUrl;
        setP2psLevel(type);
    }

    /**
     * Acts only on devices the DeviceInfo2 vendor check accepts. Type 1 requires
     * DeviceInfo2.supportsSr and records isPrepared; type 2 requires supportsOsie and records
     * isStarted. An unsupported feature returns before the native call, while other types reach
     * the native engine without any check.
     */
    public void enableOppoFunc2(int eType, boolean enable) {
        if (DeviceInfo2.isOppo()) {
            switch (eType) {
                case 1:
                    if (DeviceInfo2.supportsSr(context) == false) {
                        DebugLog.e(getLogTag(), "enableOppoFunc :" + eType + "," + enable + " not support");
                        return;
                    }
                    isPrepared = enable;
                    break;
                case 2:
                    if (DeviceInfo2.supportsOsie(context) == false) {
                        DebugLog.e(getLogTag(), "enableOppoFunc :" + eType + "," + enable + " not support");
                        return;
                    }
                    isStarted = enable;

                    break;
                default:
                    break;
            }

            PlayerBackend dataProvider = getBackend();
            DebugLog.i(getLogTag(), "enableOppoFunc :" + eType + "," + enable);
            if (dataProvider instanceof ImgoMediaPlayerLib) {
                ((ImgoMediaPlayerLib) dataProvider).enableOppoFunc(eType, enable);
            }
        }
    }

    /**
     * resetSourceWithType calls this again with the media player's saved start values when its
     * notify type is 2.
     */
    public void setVideoFrameTimeClock(long ptsstartus, long systemstartus) {
        PlayerBackend dataProvider = getBackend();
        if (dataProvider instanceof ImgoMediaPlayerLib) {
            ((ImgoMediaPlayerLib) dataProvider).setVideoFrameTimeClockNotify(ptsstartus, systemstartus);
        }
    }




    /**
     * Creates the backend. The log tag, config, preferences and native log value are refreshed on
     * every call, but a backend that already exists is kept. playerType 0 and unknown types get
     * the system player and 1 or 2 the native engine, while 3 only logs. With java true and a type
     * other than 1 the backend is wrapped in PlayerEngineWrapper, and the adapters that read
     * caller listeners at event time are then registered.
     */
    public final void prepareEngine(Context context, boolean java) throws UnsatisfiedLinkError, SecurityException, NullPointerException {
        loadLogTag();
        playerConfig = new PlayerConfig();
        prefs = new PreferencesUtil(context);
        // The native log value starts with "1" when isUrlAllowed accepts the host package name and
        // "0" otherwise.
        ImgoMediaPlayerHelp.ImgoLogValueSet((isUrlAllowed(context.getPackageName()) ? "1" : "0")+"12345678test");
        if (player != null) {
            return ;
        }
        switch(playerType)
        {
            case 0:
                DebugLog.e(getLogTag(), "------devtrace----prepare to new Imgomediaplayer system player");
                player = new AndroidMediaPlayer(extras);
                break ;
            case 1:
            case 2:
                DebugLog.e(getLogTag(), "------devtrace----prepare to new Imgomediaplayer ffmpeg(1) or mediacodec(2) type="+playerType);
                // A mediacodec request falls back to the system player, and playerType becomes 0,
                // only when PlayerConfig allows it, the MediaCodec helper reports the affected
                // chip and the API level is 16 or 17.
                if ((PlayerConfig.mMTK_Chip_use_systemplayer && playerType == 2)
                    && (BuildHelper.isApi16_JellyBeanOrLater())
                    && (MediaCodecHelp.isMTKMediaCodec())
                    && BuildHelper.isApiLess18_JellyBeanMR2())
                {
                    DebugLog.e(getLogTag(), "------devtrace--HW->SYS--prepare to new Imgomediaplayer system player");
                    player = new AndroidMediaPlayer(extras);
                    playerType = 0;
                    break ;
                }
                else{
                    // The engine is cached in nativePlayer. fallbackToFfmpeg clears the cache when
                    // it releases that engine, so a new one is built there.
                    if (nativePlayer == null) {
                        nativePlayer = new ImgoMediaPlayerLib(this.context, extras);
                        player = nativePlayer;
                        nativePlayer.setLogReport(PlayerConfig.use_report_level,
                                PlayerConfig.use_log_level);
                        nativePlayer.setCrashRecordPath(PlayerConfig.Crash_Path);
                    }
                }
                break ;
            case 3:
                DebugLog.e(getLogTag(),"------devtrace----prepare to new Imgomediaplayer ExoPlayer");
                break ;
            default:
                DebugLog.e(getLogTag(),"------devtrace----default prepare to new Imgomediaplayer system player");
                player = new AndroidMediaPlayer();
                break ;
        }
        // The wrapper is skipped for type 1 even when GPU rendering is asked for.
        if (java && playerType != 1) {
            player = new PlayerEngineWrapper(player);
        }
        // These adapters read caller listeners through the getters when events arrive, so they can
        // be installed now. The error, info, completion and similar adapters are registered later
        // by their set*Listener methods.
        player.setOnSourceNetHandledListener(netHandler);
        player.setOnSourceFlowHandledListener(sourceFlowListener);
        player.setOnStreamInfoListener(drmHandler);
        player.setOnLoopSwitchSourceListener(loopSwitchListener);
        player.setOnSmoothSwitchSourceListener(smoothSwitchListener);
        player.setOnGetFrameImageListener(frameImageAdapter);
        player.setOnDrmListener(drmListener);
        player.setOnPlayerEventListener(bundleEventCallback);
    }

    /**
     * Gives the native engine the MediaCrypto for license setup; other backends ignore it.
     */
    public void setDrmCrypto(MediaCrypto crypto) {
        PlayerBackend dataProvider = getBackend();
        if (dataProvider instanceof ImgoMediaPlayerLib) {
            ((ImgoMediaPlayerLib) dataProvider).setDrmLicensePrepared(crypto);
        }
    }

    public void setSurface(Surface surface) {
        player.setSurface(surface);
    }

    public void setSurfaceWithKey(Surface surface, int renderViewKey) {
        player.setSurface(surface, renderViewKey);
    }

    /**
     * The holder is stored before validation, so even a rejected holder is kept and re-attached by
     * the re-prepare paths. Null is accepted and clears it. A holder with no surface, or with a
     * surface that is no longer valid, throws InvalidParameterException.
     */
    public final void checkSurfaceHolder(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        if (holder == null) {
            return;
        }
        if (holder.getSurface() == null) {
            throw new InvalidParameterException("the surface is null");
        }
        if (holder.getSurface() != null && !holder.getSurface().isValid()) {
            throw new InvalidParameterException("the surface is not valid from holder");
        }
    }

    /**
     * The backend receives the holder before validation, so the exception from checkSurfaceHolder
     * comes after the backend already has it.
     */
    public void setDisplay(SurfaceHolder sh,int renderViewType) throws InvalidParameterException {
        DebugLog.i(getLogTag(), "setDisplay " + sh + ",key:" + renderViewType);
        player.setDisplay(sh, renderViewType);
        checkSurfaceHolder(sh);
    }


    /**
     * A non-null session is bound to this instance so it can report back; null only clears the
     * field.
     */
    public void setDrmSession(IDrmSession drm) {
        this.drmSession = drm;
        if (this.drmSession != null) {
            this.drmSession.bind(this);
        }
    }

    public void setP2pTask(IP2pTask iP2pTask) {
        this.p2pTask = iP2pTask;
    }

    /**
     * A null holder detaches the display. Otherwise the holder binds itself to this player,
     * passing the key only when it is positive. renderSurface keeps the holder for getSnapshot and
     * the re-prepare paths.
     */
    public void setSurfaceHolder(IMgtvRenderView.ISurfaceHolder surfaceHolder, int key) {
        DebugLog.i(getLogTag(), "setSurfaceHolder in. holder" + ":" + surfaceHolder + ",newKey:" + key);
        this.renderSurface = surfaceHolder;
        if (surfaceHolder == null) {
            setDisplay((SurfaceHolder)null);
            return;
        }
        if (key > 0) {
            surfaceHolder.bindToMediaPlayer(this, key);
        } else {
            surfaceHolder.bindToMediaPlayer(this);
        }
        DebugLog.i(getLogTag(), "setSurfaceHolder out");
    }

    public void setMediaPlayer(MgtvMediaPlayer mgtvMediaPlayer) {
        this.mediaPlayer = mgtvMediaPlayer;
    }


    /**
     * Marks the source for io-scheme access, keeps the data source for setDataSource2's
     * byte-buffer branch, passes 3 to setP2psLevel and opens the path.
     */
    public void setDataSource3(MgtvPlayerDataSource mgtvPlayerDataSource) throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
        this.isBuffered = true;
        this.dataSource = mgtvPlayerDataSource;
        setP2psLevel(3);
        setDataSource2(mgtvPlayerDataSource.getPath());
    }

    /**
     * On a timeout the backend is stopped before the caller is told, so the caller sees a stopped
     * player. Without a listener the timeout is answered true and nothing is stopped.
     */
    public void setOnBufferingTimeoutListener(MgtvPlayerListener.OnBufferingTimeoutListener listener) {
        bufferingTimeoutListener = listener;
        player.setOnBufferingTimeoutListener(new PlayerBackend.BufferingTimeoutCallback() {
            @Override
            public boolean onBufferingTimeout(PlayerBackend p1, int msecs, int p3) {
                if (null != getBufferingTimeoutListener(MediaPlayerCore.this)) {
                    DebugLog.d(getLogTag(MediaPlayerCore.this), "buffreing timeout to stop player in!");
                    getPlayer(MediaPlayerCore.this).stop();
                    DebugLog.d(getLogTag(MediaPlayerCore.this), "buffreing timeout to stop player out!");
                    return getBufferingTimeoutListener(MediaPlayerCore.this).onBufferingTimeout(msecs, p3);
                }
                return true;
            }
        });
    }

    /**
     * Forwards each buffering percentage while a listener is set; clearing the listener silences
     * the adapter without unregistering it.
     */
    public void setOnBufferingUpdateListener(MgtvPlayerListener.OnBufferingUpdateListener listener) {
        this.bufferingUpdateListener = listener;
        player.setOnBufferingUpdateListener(new PlayerBackend.BufferingUpdateCallback() {
            @Override
            public void onBufferingUpdate(PlayerBackend p1, int percent) {
                if (null != getBufferingUpdateListener(MediaPlayerCore.this)) {
                    getBufferingUpdateListener(MediaPlayerCore.this).onBufferingUpdate(percent);
                }
            }
        });
    }

    /**
     * Forwards the backend's state and bitrate arguments unchanged.
     */
    public void setOnCompletionListener(MgtvPlayerListener.OnCompletionListener listener) {
        completionListener = listener;
        player.setOnCompletionListener(new PlayerBackend.CompletionCallback() {
            @Override
            public void onCompletion(PlayerBackend p1, int state, int bitrate) {
                if (null != getCompletionListener(MediaPlayerCore.this)) {
                    getCompletionListener(MediaPlayerCore.this).onCompletion(state, bitrate);
                }
            }
        });
    }



    /**
     * errorCallback is registered, not the caller's listener, so the 100003 recovery runs before
     * the caller hears of an error.
     */
    public void setOnErrorListener(MgtvPlayerListener.OnErrorListener listener) {
        errorListener = listener;
        player.setOnErrorListener(errorCallback);
    }

    public void setOnGetFrameImageListener(MgtvPlayerListener.OnGetFrameImageListener listener) {
        this.frameImageListener = listener;
    }

    /**
     * Registers completionHandler, which keeps its bookkeeping and then calls this listener.
     */
    public void setOnInfoListener(MgtvPlayerListener.OnInfoListener listener) {
        infoListener = listener;
        player.setOnInfoListener(completionHandler);
    }
    public void setOnInfoStringListener(MgtvPlayerListener.OnInfoStringListener listener) {
        this.infoStringListener = listener;
        player.setOnInfoStringListener(infoStringCallback);
    }

    public void setOnPlayerEventListener(MgtvPlayerListener.OnPlayerEventListener listener) {
        this.playerEventListener = listener;
    }

    /**
     * On prepare, isPendingPrepare becomes true. A position saved in bufferPercent by
     * resetSourceWithType is sought to and then cleared, and then the caller is told. A seek
     * refused with IllegalStateException is ignored, so the prepared report still goes out.
     */
    public void setOnPreparedListener(MgtvPlayerListener.OnPreparedListener listener) {
        this.preparedListener = listener;
        player.setOnPreparedListener(new PlayerBackend.PreparedCallback() {
            @Override
            public void onPrepared(PlayerBackend p1) {
                setPendingPrepare(MediaPlayerCore.this, true);
                if (getBufferPercent(MediaPlayerCore.this) > 0) {
                    try {
                        seekToPosition(getBufferPercent(MediaPlayerCore.this));
                    } catch (IllegalStateException e) {
                    }
                }
                setBufferPercent(MediaPlayerCore.this, 0);
                if (getPreparedListener(MediaPlayerCore.this) != null) {
                    getPreparedListener(MediaPlayerCore.this).onPrepared();
                }
            }
        });
    }
    public boolean looping = false;
    public boolean muted = false;
    public int progressIntervalMs = 1000;
    public int renderMode = 1;
    public int audioTrackIndex = 0;
    public String streamTag = "0";
    public boolean mediaCodecEnabled = false;
    public long startTimeUs = -1L;
    public long seekPositionMs = 0L;
    public int maxBufferCount = 48;
    public int minBufferCount = 0;
    public int bufferStep = 8;
    public int retryIndex = 0;

    /**
     * 是否启用精准seek功能
     */
    public boolean accurateSeek = false;
    public boolean started = false;
    public boolean freeDnsEnabled = false;
    public HostResolver.ResolveMode dnsMode = HostResolver.ResolveMode.NORMAL;

    /**
     * seek完成通知
     */
    public void setSeekCompleteListener(MgtvPlayerListener.OnSeekCompleteListener l) {
        // Forwards the backend's seek type and extra unchanged while a listener is set.
        seekCompleteListener = l;
        player.setOnSeekCompleteListener(new PlayerBackend.SeekCompleteCallback() {
            @Override
            public void onSeekComplete(PlayerBackend mp, int type, int extra) {
                if (MediaPlayerCore.getSeekCompleteListener(MediaPlayerCore.this) != null) {
                    MediaPlayerCore.getSeekCompleteListener(MediaPlayerCore.this).onSeekComplete(type, extra);
                }
            }
        });
    }

    /**
     * 设置是否可以视频录制的监听器
     */
    public void setRecordVideoListener(MgtvPlayerListener.OnRecordVideoListener l) {
        // Forwards recording errors and info unchanged; nothing is recorded here.
        recordVideoListener = l;
        player.setOnRecordVideoListener(new PlayerBackend.RecordVideoCallback() {
            @Override
            public void onRecordVideoErr(PlayerBackend mp, int type, int extra) {
                if (MediaPlayerCore.getRecordVideoListener(MediaPlayerCore.this) != null) {
                    MediaPlayerCore.getRecordVideoListener(MediaPlayerCore.this).onRecordVideoErr(type, extra);
                }
            }

            @Override
            public void onRecordVideoInfo(PlayerBackend mp, int type, int extra) {
                if (MediaPlayerCore.getRecordVideoListener(MediaPlayerCore.this) != null) {
                    MediaPlayerCore.getRecordVideoListener(MediaPlayerCore.this).onRecordVideoInfo(type, extra);
                }
            }
        });
    }

    public void setSourceFlowHandledListener(MgtvPlayerListener.OnSourceFlowHandledListener sourceFlowHandledListener) {
        this.sourceFlowHandledListener = sourceFlowHandledListener;
    }

    public void setSourceNetHandledListener(MgtvPlayerListener.OnSourceNetHandledListener sourceNetHandledListener) {
        this.sourceNetHandledListener = sourceNetHandledListener;
    }

    /**
     * 设置切换码流监听器
     */
    public void setSwitchSourceListener(MgtvPlayerListener.OnSwitchSourceListener l) {
        // Switch results also promote backupP2pTask to p2pTask: on completion with what 0 and on
        // info with what 2. A new task only becomes current once the engine reports the switch,
        // and a failure leaves the old task in place.
        switchSourceListener = l;
        player.setOnSwitchSourceListener(new PlayerBackend.SwitchSourceCallback() {
            @Override
            public void onSwitchSourceComplete(PlayerBackend mp, String url, int what, int extra) {
                if (what == 0 && MediaPlayerCore.getBackupP2pTask(MediaPlayerCore.this) != null) {
                    MediaPlayerCore core = MediaPlayerCore.this;
                    MediaPlayerCore.setP2pTask(core, MediaPlayerCore.getBackupP2pTask(core));
                }
                if (MediaPlayerCore.getSwitchSourceListener(MediaPlayerCore.this) != null) {
                    DebugLog.d(MediaPlayerCore.logTagOf(MediaPlayerCore.this),
                            "switch video source complete (" + what + "," + extra + "," + url + ")");
                    MediaPlayerCore.getSwitchSourceListener(MediaPlayerCore.this).onSwitchSourceComplete(url, what, extra);
                }
            }

            @Override
            public void onSwitchSourceInfo(PlayerBackend mp, String url, int what, int extra) {
                if (what == 2 && MediaPlayerCore.getBackupP2pTask(MediaPlayerCore.this) != null) {
                    MediaPlayerCore core = MediaPlayerCore.this;
                    MediaPlayerCore.setP2pTask(core, MediaPlayerCore.getBackupP2pTask(core));
                }
                if (MediaPlayerCore.getSwitchSourceListener(MediaPlayerCore.this) != null) {
                    DebugLog.d(MediaPlayerCore.logTagOf(MediaPlayerCore.this),
                            "switch video source info (" + what + "," + extra + "," + url + ")");
                    MediaPlayerCore.getSwitchSourceListener(MediaPlayerCore.this).onSwitchSourceInfo(url, what, extra);
                }
            }

            @Override
            public void onSwitchSourceFailed(PlayerBackend mp, String url, int what, int extra) {
                if (MediaPlayerCore.getSwitchSourceListener(MediaPlayerCore.this) != null) {
                    DebugLog.d(MediaPlayerCore.logTagOf(MediaPlayerCore.this),
                            "switch video source failed (" + what + "," + extra + "," + url + ")");
                    MediaPlayerCore.getSwitchSourceListener(MediaPlayerCore.this).onSwitchSourceFailed(url, what, extra);
                }
            }
        });
    }

    public void setWarningListener(MgtvPlayerListener.OnWarningListener warningListener) {
        this.warningListener = warningListener;
    }

    /**
     * 设置播放器上报参数
     */
    public void setReportParams(ReportParams params) {
        reportParams = params;
    }

    /**
     * Ignored when prepareEngine has not created the config yet.
     */
    public void setProxyType(String runMode) {
        PlayerConfig playerConfig = this.playerConfig;
        if (playerConfig != null) {
            playerConfig.setProxyType(runMode);
        }
    }

    public final String extractHttpUrl(String url) {
        int i = url.indexOf("http://");
        if (i == -1) {
            i = url.indexOf("https://");
        }
        url = url.substring(i);
        return url;
    }

    /**
     * 截取当前视频帧
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public Bitmap getSnapshot(int width, int height) {
        // -1 stands for the current video size from the size adapter. Larger requests are clamped
        // down, e.g. 1920x1080 asked of a 1280x720 video gives 1280x720. A negative size other
        // than -1, or an unknown video size, returns null.
        if (width == -1) {
            width = videoWidth;
        }
        if (height == -1) {
            height = videoHeight;
        }
        if (width < 0 || height < 0) {
            DebugLog.e(getLogTag(), "devtrace setting video scale w/h is invalid,w:" + width + ",h:" + height);
            return null;
        }
        if (videoWidth == 0 || videoHeight == 0) {
            DebugLog.e(getLogTag(), "devtrace current video w/h is 0");
            return null;
        }
        if (videoWidth < width) {
            width = videoWidth;
        }
        if (videoHeight < height) {
            height = videoHeight;
        }
        // A texture view is read directly and a surface view through SurfaceViewUtil. A failure in
        // either returns null without trying the engine copy below.
        if (renderSurface != null) {
            IMgtvRenderView renderView = renderSurface.getRenderView();
            if (renderView instanceof TextureRenderView) {
                try {
                    return ((TextureRenderView) renderView).getBitmap(width, height);
                } catch (Exception e) {
                    DebugLog.e(getLogTag(), "skip getSnapshot14 TextureRenderView getBitmap cause:" + e.getMessage());
                    e.printStackTrace();
                    return null;
                }
            }
            if (renderView instanceof SurfaceRenderView) {
                View surface = renderView.getView();
                if (surface instanceof SurfaceView) {
                    try {
                        return SurfaceViewUtil.getSnapshot((SurfaceView) surface, width, height);
                    } catch (Exception e) {
                        DebugLog.e(getLogTag(), "skip getSnapshot14 TextureRenderView getBitmap cause:" + e.getMessage());
                        e.printStackTrace();
                        return null;
                    }
                }
            }
        }
        // The pixel copy runs only when no texture or surface view answered and the backend itself
        // is the native engine.
        if (!(player instanceof ImgoMediaPlayerLib)) {
            return null;
        }
        int[] pixels = new int[width * height];
        int ret = ((ImgoMediaPlayerLib) player).getPicture32(width, height, pixels);
        if (ret <= 0) {
            DebugLog.e(getLogTag(), "devtrace getPicture32 failed ");
            return null;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * 设置视频尺寸变化监听器
     */
    public void setVideoSizeListener(MgtvPlayerListener.OnVideoSizeChangedListener l) {
        // The size is stored even when no caller listener is set, so getSnapshot can resolve -1
        // and clamp to the real video size.
        videoSizeListener = l;
        player.setOnVideoSizeChangedListener(new PlayerBackend.VideoSizeCallback() {
            @Override
            public void onVideoSizeChanged(PlayerBackend mp, int width, int height, int sarNum, int sarDen) {
                MediaPlayerCore.this.videoWidth = width;
                MediaPlayerCore.this.videoHeight = height;
                if (MediaPlayerCore.getVideoSizeChangedListener(MediaPlayerCore.this) != null) {
                    MediaPlayerCore.getVideoSizeChangedListener(MediaPlayerCore.this).onVideoSizeChanged(width, height);
                }
            }
        });
    }

    /**
     * Leaves logPrefix as it was when no extras bundle is present.
     */
    public final void loadLogTag() {
        Bundle extras = this.extras;
        if (extras != null) {
            logPrefix = extras.getString("BUNDLE_KEY_LOG_TAG_KEY");
        }
    }

    /**
     * No effect on backends other than the native engine.
     */
    public void setPropertyLong2(final int key, long value) {
        PlayerBackend p = getBackend();
        if (p instanceof ImgoMediaPlayerLib) {
            ((ImgoMediaPlayerLib) p).setPropertyLong(key, value);
        }
    }

    /**
     * Sends imgoplayer-url only when customProtocol is false or autoSwitchDecoder is set, the same
     * rule setDataSource2 applies.
     */
    public final void setUrlOption(String dataSource, int decodeType) {
        ImgoMediaPlayerLib nativePlayer = this.nativePlayer;
        if (nativePlayer != null && (!customProtocol || autoSwitchDecoder)) {
            nativePlayer.setOption(1, "imgoplayer-url", dataSource);
        }
    }

    public void setFrameImageAtTime(String path, long startTime, long endTime, int width, int height, int flags) {
        PlayerBackend p = getBackend();
        if (p instanceof ImgoMediaPlayerLib) {
            ((ImgoMediaPlayerLib) p).setFrameImageAtTime(path, startTime, endTime, width, height, flags);
        }
    }

    /**
     * 设置p2p数据源
     */
    public void setP2pDataSource(String p2pUrl,
                                 @Nullable IP2pTask p2pTask,
                                 @Nullable String realUrl,
                                 int vipFlag) throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
        // Stores the task, path and proxy URL, then opens one of them.
        DebugLog.i(getLogTag(), "setP2pDataSource"
                + " path:" + p2pUrl
                + ",p2pTask:" + p2pTask
                + ",proxyPath:" + realUrl
                + ",stream_type:" + vipFlag);
        this.p2pTask = p2pTask;
        cachedSource = p2pUrl;
        this.p2pUrl = realUrl;
        // With downloadSpeed 1 and a proxy URL, the proxy is opened and the report gets P2P status
        // 2. Without a proxy URL the level drops to 0 and the path is opened. For other kinds the
        // path goes to setDataSource2, which opens it through the P2P task when downloadSpeed is
        // 2.
        if (downloadSpeed == 1) {
            if (!StringUtil.isEmpty(realUrl)) {
                if (reportParams != null) {
                    reportParams.setP2ps(2);
                }
                setDataSource2(realUrl);
                return;
            }
            setP2psLevel(0);
        }
        setDataSource2(cachedSource);
    }

    /**
     * 绑定渲染surface
     */
    public void setDisplay(final SurfaceHolder sh) throws InvalidParameterException {
        // Same as the keyed overload: the backend gets the holder first, then it is stored and
        // validated.
        DebugLog.i(getLogTag(), "setDisplay " + sh);
        player.setDisplay(sh);
        checkSurfaceHolder(sh);
    }

    /**
     * 设置drm信息
     */
    public void setDrmInfos(List<MgtvDrmParams.DrmInfo> drmInfos) {
        // The first entry's drmType chooses the mask session type and is sent as the native
        // drm_flag, so the list must be set before the source opens.
        drmInfoList = drmInfos;
    }

    /**
     * 开启/关闭帧PTS通知
     */
    public void enableFramePtsNotify(boolean enable) {
        PlayerBackend p = getBackend();
        if (p instanceof ImgoMediaPlayerLib) {
            ((ImgoMediaPlayerLib) p).enableFramePTSNotify(enable);
        }
    }

    public void setLoopSeekPlay2(boolean enable, int millionSec) {
        PlayerBackend p = getBackend();
        if (p instanceof ImgoMediaPlayerLib) {
            ((ImgoMediaPlayerLib) p).setLoopSeekPlay(enable, millionSec);
        }
    }

    /**
     * 设置AB loop 时间内循环播放
     */
    public void setLoopABPlay2(boolean enable, long startTime, long endTime) {
        PlayerBackend p = getBackend();
        if (p instanceof ImgoMediaPlayerLib) {
            // The flag is recorded only when the native engine receives the request.
            isDrmEnabled = enable;
            ((ImgoMediaPlayerLib) p).setLoopABPlay(enable, startTime, endTime);
        }
    }

    /**
     * 切换码流
     */
    public void switchSource(String newPath, int stream_type, int retryNum, int connectTimeout) throws IOException,
            IllegalArgumentException, IllegalStateException {
        // Plain-URL switch with no P2P handling; the old task is dropped and options re-applied
        // first.
        resetP2pTask();
        applyOptions();
        player.switchVideoSource(newPath, stream_type, retryNum, connectTimeout);
    }

    public MediaPlayerCore setSourceConfig(ReportManager config) {
        sourceConfig = config;
        return this;
    }

    /**
     * Free HTTP DNS is requested from the engine only when enabled here with FREE_HTTP_DNS and
     * autoSwitchDecoder is on.
     */
    public void setStreamType(boolean enableFreeDNS, HostResolver.ResolveMode dnsMode) {
        freeDnsEnabled = enableFreeDNS;
        this.dnsMode = dnsMode;
    }

    /**
     * Read only for cacheSize 3, where they choose enable-handle-resolution-change 1, 2 or 3.
     */
    public void setPlaybackFlags(boolean isCompleted, boolean isAudioEnable) {
        this.isCompleted2 = isCompleted;
        this.isAudioEnabled = isAudioEnable;
    }

    /**
     * 是否开启hdj 功能
     */
    public  boolean isHdjCdnOn(){
        // Returns hdjMode as set by setConfig key 2019090401.
        return hdjMode;
    }

    /**
     * True when setConfig key 2022031001 turned the feature on, playerType is not 1, and codecId
     * is 0 or equals the configured value.
     */
    public boolean canUseHardwareDecode(int videoWidth, int videoHeight, int codecId) {
        return hardwarePlayback && isFfmpegDecoder()
                && (codecId == 0 || NetPlayConfig.getConfigAIQEDef() == codecId);
    }

    /**
     * 切换到指定播放器
     *
     * @param dataSource 播放源
     * @param what       错误码
     * @param extra      扩展错误码
     * @return boolean
     */
    public boolean resetSource(String dataSource, int what, int extra) {
        // Always targets type 1, so errorCallback's playerState-2 branch re-prepares the same URL
        // on type 1.
        return resetSourceWithType(dataSource, what, extra, 1);
    }

    /**
     * E.g. 1 becomes 2, 2 becomes 1, 3 becomes 10, and any other value 0.
     */
    public final int mapPlayerType(int playerType) {
        switch (playerType) {
            case 1:
                return 2;
            case 2:
                return 1;
            case 3:
                return 10;
        }
        return 0;
    }

    /**
     * 切换到ffmpeg软解重新播放
     *
     * @param dataSource 播放源
     * @param what       错误码
     * @param extra      扩展错误码
     * @return boolean
     */
    public final boolean fallbackToFfmpeg(String dataSource, int what, int extra) {
        // The old backend is stopped and released, and if it was the cached native engine the
        // cache is cleared. A new player is prepared only when surfaceHolder or renderSurface is
        // set; otherwise the method returns true. A failure during the rebuild goes to the
        // caller's error listener with the original what and extra.
        if (player != null) {
            player.stop();
            player.release();
            if (getBackend() == nativePlayer) {
                nativePlayer = null;
            }
            // Info 5/503 tells the caller the decoder changed after prepareAsync has been issued.
            if (surfaceHolder != null || renderSurface != null) {
                try {
                    DebugLog.e(getLogTag(), "------devtrace----reprepare Imgomediaplayer"
                            + " change decoder to ffmpeg  " + " url:" + dataSource);

                    playerType = 1;
                    frameStartMs = 0;
                    // A native player is created only when none is cached; a released native
                    // player is no longer cached.
                    if (nativePlayer == null) {
                        nativePlayer = new ImgoMediaPlayerLib(context, extras);
                        player = nativePlayer;
                    }
                    setDataSource2(dataSource);
                    if (surfaceHolder != null) {
                        player.setDisplay(surfaceHolder);
                    } else if (renderSurface != null) {
                        renderSurface.bindToMediaPlayer(this);
                    }
                    player.prepareAsync();
                    if (infoListener != null) {
                        infoListener.onInfo(5, 503);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (errorListener != null) {
                        return errorListener.onError(what, extra);
                    }
                }
            }
        } else {
            if (errorListener != null) {
                return errorListener.onError(what, extra);
            }
        }
        return true;
    }

    /**
     * Re-prepares dataSource on toPlayerType using the existing backend. A missing player, or a
     * bound CENC session (what becomes 400802), goes straight to the caller's error listener.
     * Otherwise the backend is paused and detached, the position is saved, state is reset, and
     * speed and frame-clock settings are re-applied before the source is opened and prepared
     * again.
     */
    public boolean resetSourceWithType(String dataSource, int what, int extra, int toPlayerType) {
        int mPlayerType = playerType;
        if (player == null || isCencDrm()) {
            if (isCencDrm()) {
                what = 400802;
            }
            DebugLog.i(getLogTag(),
                    " resetVideoPath2TargetPlayerType "
                            + mPlayerType
                            + "-> " + toPlayerType
                            + " failed error:" + what + "-" + extra);
            if (errorListener != null) {
                return errorListener.onError(what, extra);
            } else {
                return true;
            }
        }
        // Pausing and detaching come before the reset, so the old source does not keep rendering
        // into the surface that will be reattached.
        player.pause();
        player.setDisplay(null);

        if (buffered) {
            // Saved only after the first frame; e.g. 83000 ms here makes the next onPrepared seek
            // to 83000 and then clear the value.
            bufferPercent = (int) player.getCurrentPosition();
        }

        try {
            resetPlaybackState();
        } catch (OutOfMemoryError e) {
            if (errorListener != null) {
                return errorListener.onError(7000006, 10);
            }
        }
        // A blank source reports 7000011/10. A reset failure due to memory reports 7000006/10.
        if (dataSource == null || "".equals(dataSource.trim())) {
            if (errorListener != null) {
                return errorListener.onError(7000011, 10);
            }
        } else {
            // Speed and frame-clock notify settings are re-applied because the reset above cleared
            // them on the backend.
            player.setPlaybackSpeed(playbackSpeed);
            if (mediaPlayer != null) {
                if (mediaPlayer.getVideoFrameClockNotifyType() == 1) {
                    setFrameClockInterval(mediaPlayer.getVideoFrameClockNotifyMs());
                } else if (mediaPlayer.getVideoFrameClockNotifyType() == 2) {
                    setVideoFrameTimeClock(mediaPlayer.getmVideoFrameClockNotifyTimeStart(), mediaPlayer.getmVideoFrameClockNotifyTimeEnd());
                }
            }

            try {
                DebugLog.e(getLogTag(), "------devtrace----reprepare resetVideoPath2TargetPlayerType "
                        + mPlayerType + "->" + toPlayerType
                        + " url:" + dataSource);
                playerType = toPlayerType;
                // With a texture render view, re-preparing is left to the caller. Info 200001
                // carries the new playerType, and true is returned with the backend paused,
                // detached and reset but given no source.
                if (renderSurface != null && renderSurface.getRenderView() != null && renderViewType(renderSurface.getRenderView()) == 1) {
                    if (infoListener != null) {
                        infoListener.onInfo(200001, playerType);
                    }
                    return true;
                }
                frameStartMs = 0;
                setDataSource2(dataSource);
                if (surfaceHolder != null) {
                    player.setDisplay(surfaceHolder);
                } else if (renderSurface != null) {
                    renderSurface.bindToMediaPlayer(this);
                }
                player.prepareAsync();
                DebugLog.i(getLogTag(), " resetVideoPath2TargetPlayerType "
                        + mPlayerType + "-> "
                        + toPlayerType + " success");
                // Only a 2-to-1 move is announced as info 5/503, the same code fallbackToFfmpeg
                // sends.
                if (mPlayerType != toPlayerType && mPlayerType == 2 && toPlayerType == 1) {
                    if (infoListener != null) {
                        infoListener.onInfo(5, 503);
                    }
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                DebugLog.i(getLogTag(), " resetVideoPath2FFmpeg HW -> SW failed");
                if (errorListener != null) {
                    return errorListener.onError(what, extra);
                }
            }
        }
        return true;
    }

    /**
     * Checks currentUrl, the last URL opened or switched to.
     */
    public boolean isM3u8Source() {
        return UrlUtil.isM3u8(currentUrl);
    }

    public boolean isFfmpegDecoder() {
        return playerType != 1;
    }


    /**
     * 0 for backends other than the native engine, here and in getCachedTimeMs.
     */
    public long getCachedBytes() {
        PlayerBackend p = getBackend();
        if (p instanceof ImgoMediaPlayerLib) {
            return ((ImgoMediaPlayerLib) p).getAVCachedBytes();
        }
        return 0;
    }

    public long getCachedTimeMs() {
        PlayerBackend p = getBackend();
        if (p instanceof ImgoMediaPlayerLib) {
            return ((ImgoMediaPlayerLib) p).getAVCachedTimeMs();
        }
        return 0;
    }

    /**
     * 设置WanosAudio音效配置
     *
     * @return 非ImgoMediaPlayerLib时返回-999
     */
    public int setWanosAudioConfig(byte[] buf) {
        PlayerBackend p = getBackend();
        if (p instanceof ImgoMediaPlayerLib) {
            return ((ImgoMediaPlayerLib) p).setWanosAudioEffectConfig(buf);
        }
        return -999;
    }

    /**
     * Passes type to the native crash test; other backends ignore it.
     */
    public void triggerNativeCrash(int type) {
        PlayerBackend p = getBackend();
        if (p instanceof ImgoMediaPlayerLib) {
            ((ImgoMediaPlayerLib) p).nativeCrashTest(type);
        }
    }

    /**
     * 在UI线程分发事件
     */
    public void dispatchSurfaceEvent(final int what, final int extra) {
        // Posting runs errorCallback on the UI thread whatever thread raised the error. The
        // callback is looked up when the post runs, not when it is queued.
        ThreadUtil.postOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (MediaPlayerCore.getErrorCallback(MediaPlayerCore.this) != null) {
                    MediaPlayerCore.getErrorCallback(MediaPlayerCore.this).onError(MediaPlayerCore.getPlayer(MediaPlayerCore.this), what, extra);
                }
            }
        });
    }

    public void setLowLatency(boolean isEnableLowLatency) {
        setLowLatencyOption(isEnableLowLatency);
    }

    /**
     * Property 90013 is set to 1 or 0.
     */
    public void setLowLatencyOption(boolean isEnableLowLatency) {
        long value = isEnableLowLatency ? 1 : 0;
        setPropertyLong2(90013, value);
    }

    /**
     * prepareEngine passes the host package name here. The result is true at once when
     * isPackageAuthorized holds; otherwise only an exact, case-sensitive match in knownPackages
     * counts.
     */
    public final boolean isUrlAllowed(String url) {
        if (isPackageAuthorized()) return true;

        for (String u : this.knownPackages) {
            if (url.equals(u)) return true;
        }
        return false;
    }

    /**
     * 设置起播时间(秒)
     */
    public void setStartTimeSec(int option, float startPosition) {
        // Only option 2019081201 is handled. Seconds become startTimeUs, e.g. 12.5 becomes
        // 12500000, and the raw seconds are kept in playbackRate, which getCurrentSpeed returns.
        if (option == 2019081201) {
            playbackRate = startPosition;
            startTimeUs = (long) (1000000F * startPosition);
            DebugLog.d(getLogTag(), "setConfig player prepare video start time(s): " + startPosition);
        }
    }

    /**
     * A seek before the first frame sets isMultiThread, which getDrmLevel reads. The native engine
     * receives the flag as 1 or 0; other backends get a plain seek and the flag is dropped.
     */
    public void seekWithFlag(int seekMsec, boolean type) throws IllegalStateException {
        if (!buffered) {
            isMultiThread = true;
        }
        PlayerBackend p = getBackend();
        if (p instanceof ImgoMediaPlayerLib) {
            ((ImgoMediaPlayerLib) p).seekTo(seekMsec, type ? 1 : 0);
        } else {
            p.seekTo(seekMsec);
        }
    }

    /**
     * 跳转到指定位置
     */
    public void seekToPosition(int seekMsec) throws IllegalStateException {
        if (!buffered) {
            isMultiThread = true;
        }
        // Seeks through player itself, not getBackend, so a proxy receives it.
        player.seekTo(seekMsec);
    }
    public boolean hlsSeekWithinSegment = false;
    public int playbackMode = 0;
    public long startPostion = 0L;
    public int hlsSkipTsNum = 0;
    public boolean mediacodecSwRender = false;
    public boolean mediacodecSwRenderMark = false;

    // Stores a player option identified by its numeric config key and logs the new value.
    public void setConfig(int arg_type, int arg_value) {
        switch (arg_type) {
            case 201507063:
                // bufferMode is the retry cap that netHandler compares retry_counter against.
                bufferMode = arg_value;
                DebugLog.d(getLogTag(), "setConfig reconnect count:" + bufferMode);
                break;
            case 2016010202:
                // Megabytes to bytes, e.g. 2 becomes 2097152; the product is an int, so 2048 MB
                // and above overflow.
                maxBufferSize = arg_value * 1024 * 1024;
                DebugLog.d(getLogTag(), "setConfig player max buffer size(MB):" + arg_value);
                break;
            case 2016010201:
                bufferedTime = (long) arg_value;
                DebugLog.d(getLogTag(), "setConfig player max buffer time(ms):" + arg_value);
                break;
            case 2016010204:
                bufferTimeMs = (long) arg_value;
                DebugLog.d(getLogTag(), "setConfig player max buffering timeout time(ms):" + arg_value);
                break;
            case 2016032101:
                startPostion = (long) arg_value;
                DebugLog.d(getLogTag(), "setConfig player seek position(ms) start:" + arg_value);
                break;
            case 2016041201:
                hlsSkipTsNum = arg_value;
                DebugLog.d(getLogTag(), "setConfig hls skip ts num:" + hlsSkipTsNum);
                break;
            case 201507067:
                if (arg_value == 1) {
                    audioOnly = true;
                    DebugLog.d(getLogTag(), "setConfig player audio type,eg:mp3");
                } else {
                    audioOnly = false;
                }
                break;
            case 201507061:
                // Milliseconds become a string ×1000, e.g. 8000 gives "8000000". The product is an
                // int, so values above 2147483 overflow.
                connectTimeout = (arg_value * 1000) + "";
                DebugLog.d(getLogTag(), "setConfig connecttimeout(ms):" + arg_value);
                break;
            case 201507062:
                dataTimeout = (arg_value * 1000) + "";
                DebugLog.d(getLogTag(), "setConfig dataTimeout(ms):" + arg_value);
                break;
            case 201507065:
                loopCount = arg_value;
                DebugLog.d(getLogTag(), "setConfig video render type:" + loopCount);
                break;
            case 201507066:
                retryCount = arg_value;
                DebugLog.d(getLogTag(), "setConfig audio render type:" + retryCount);
                break;
            case 2016021706:
                audioSessionId = arg_value;
                DebugLog.d(getLogTag(), "setConfig player time adjust type:" + audioSessionId);
                break;
            case 2016010203:
                boolean input_imgo_mediacodec_flush_type = (1 == arg_value);
                if (input_imgo_mediacodec_flush_type) {
                    isFirstFrame = true;
                    DebugLog.d(getLogTag(), "setConfig player reconfig surface from key frame for mediacodec");
                } else {
                    isFirstFrame = false;
                }
                break;
            case 2016021702:
                errorType = arg_value;
                DebugLog.d(getLogTag(), "setConfig skip frame type:" + errorType);
                break;
            case 2016021703:
                threadCount = arg_value;
                DebugLog.d(getLogTag(), "setConfig frame drop num:" + threadCount);
                break;
            case 2016021701:
                bufferSizeKb = arg_value;
                DebugLog.i(getLogTag(), "setConfig skip loop filter type:" + bufferSizeKb);
                break;
            case 2018112701:
                loopMode = arg_value;
                DebugLog.d(getLogTag(), "setConfig loopplayer loop mode: " + arg_value);
                break;
            case 2018112702:
                bitrateKbps = arg_value;
                DebugLog.d(getLogTag(), "setConfig player prepare start positon(ms): " + arg_value);
                break;
            case 2018091302:
                liveStartIndex = arg_value;
                DebugLog.d(getLogTag(), "setConfig player live start index : " + arg_value);
                break;
            case 2018100801:
                if (arg_value == 1) {
                    playbackMode = 1;
                    DebugLog.d(getLogTag(), "setConfig player enable live mode ");
                } else if (arg_value == 2) {
                    playbackMode = 2;
                    DebugLog.d(getLogTag(), "setConfig player enable loop mode ");
                } else if (arg_value == 3) {
                    playbackMode = 3;
                    DebugLog.d(getLogTag(), "setConfig player enable smooth mode ");
                } else {
                    playbackMode = 0;
                    DebugLog.d(getLogTag(), "setConfig player enable normal mode ");
                }
                break;
            case 2016021704:
                if (1 == arg_value) {
                    hlsSeekWithinSegment = true;
                    DebugLog.d(getLogTag(), "setConfig player enable seek within segment for hls");
                } else {
                    hlsSeekWithinSegment = false;
                }
                break;
            case 2016021705:
                // 1 stores true, which setDataSource2 sends as enable-custom-protocol 0. It also
                // withholds imgoplayer-url unless autoSwitchDecoder is set.
                if (1 == arg_value) {
                    customProtocol = true;
                    DebugLog.d(getLogTag(), "setConfig player disable imgo custom protocol");
                } else {
                    DebugLog.d(getLogTag(), "setConfig player enable imgo custom protocol");
                    customProtocol = false;
                }
                break;
            case 2016060201:
                if (1 == arg_value) {
                    // autoPlay true is sent as enable-timeout-before-frame 0.
                    autoPlay = true;
                    DebugLog.d(getLogTag(), "setConfig player disable buffering timeout before first frame!");
                } else {
                    autoPlay = false;
                }
                break;
            case 2016060202:
                if (1 == arg_value) {
                    disableBufferingTimeoutAfterFirstFrame = true;
                    DebugLog.d(getLogTag(), "setConfig player disable buffering timeout after first frame!");
                } else {
                    disableBufferingTimeoutAfterFirstFrame = false;
                }
                break;
            case 2016070401:
                if (1 == arg_value) {
                    autoSwitchDecoder = true;
                    DebugLog.d(getLogTag(), "setConfig player enable imgo hls datasource protocol!");
                } else {
                    autoSwitchDecoder = false;
                    DebugLog.d(getLogTag(), "setConfig player disable imgo hls datasource protocol!");
                }
                break;
            case 2016081801:
                if (1 == arg_value) {
                    // Below SDK 23 the request is turned down and the flag stays false.
                    if (BuildHelper.getSDKVersion() >= 23) {
                        isReleased2 = true;
                        DebugLog.d(getLogTag(), "setConfig player enable imgo HW speed mode!");
                    } else {
                        isReleased2 = false;
                        DebugLog.d(getLogTag(), "setConfig player enable imgo HW speed mode, but auto disable for not support," +
                                "cur_version:!" + BuildHelper.getSDKVersion());
                    }
                } else {
                    isReleased2 = false;
                    DebugLog.d(getLogTag(), "setConfig player disable imgo HW speed mode!");
                }
                break;
            case 2017031301:
                if (1 == arg_value) {
                    httpKeepAlive = true;
                    DebugLog.d(getLogTag(), "setConfig player enable http keep alive mode");
                } else {
                    httpKeepAlive = false;
                    DebugLog.d(getLogTag(), "setConfig player disable http keep alive mode");
                }
                break;
            case 2017031302:
                if (1 == arg_value) {
                    isInitialized = true;
                    DebugLog.d(getLogTag(), "setConfig player enable imgo accurate seek mode!");
                } else {
                    isInitialized = false;
                    DebugLog.d(getLogTag(), "setConfig player disable imgo accurate seek mode!");
                }
                break;
            case 2017051801:
                accurateSeekKeyFrameInterval = arg_value;
                DebugLog.d(getLogTag(), "setConfig accuate seek key frame interval num:" + accurateSeekKeyFrameInterval);
                break;
            case 2017080701:
                if (1 == arg_value) {
                    // Shares isLive with info 801, so a later 801 event overwrites this setting.
                    isLive = true;
                    DebugLog.d(getLogTag(), "setConfig player enable imgo seek force from key frame mode!");
                } else {
                    isLive = false;
                    DebugLog.d(getLogTag(), "setConfig player disable imgo seek force from key frame mode!");
                }
                break;
            case 2017112301:
                decodeState = arg_value;
                DebugLog.i(getLogTag(), "setConfig player prepared data to start mode:" + decodeState);
                break;
            case 2017122201:
                // Kilobytes to bytes, e.g. 512 becomes 524288.
                asyncBackwardsCapacity = arg_value * 1024;
                DebugLog.d(getLogTag(), "setConfig imgoasync data memory seek backward without seeking,BWSize:" + asyncBackwardsCapacity);
                break;
            case 2017122202:
                asyncForwardsCapacity = arg_value * 1024;
                DebugLog.d(getLogTag(), "setConfig imgoasync data memory seek forwards without seeking,BWSize:" + asyncForwardsCapacity);
                break;
            case 2020072201:
                if (1 == arg_value) {
                    avDecoderStartDisabled = true;
                    DebugLog.d(getLogTag(), "setConfig player disable AV decoder start!");
                } else {
                    avDecoderStartDisabled = false;
                    DebugLog.d(getLogTag(), "setConfig player enable AV decoder start!");
                }
                break;
            case 2017061201:
                // Only family types 0..2 are accepted.
                if (0 <= arg_value && arg_value <= 2) {
                    addrInfoType = arg_value;
                }
                DebugLog.i(getLogTag(), "setConfig player setting getaddrinfo dns family type:" + addrInfoType);
                break;
            case 2017061202:
                addrInfoTimeout = (arg_value * 1000) + "";
                DebugLog.d(getLogTag(), "setConfig AddrinfoTimeout(ms):" + arg_value);
                break;
            case 2018022701:
                dnsCacheEnable = arg_value;
                DebugLog.d(getLogTag(), "setConfig player network dns cache enable:" + dnsCacheEnable);
                break;
            case 2018022703:
                dnsCacheClear = arg_value;
                DebugLog.d(getLogTag(), "setConfig player network dns cache clear enable:" + dnsCacheClear);
                break;
            case 2018022702:
                dnsCacheTimeout = (arg_value * 1000) + "";
                DebugLog.d(getLogTag(), "setConfig network dns cache timeout(ms):" + arg_value);
                break;
            case 2018110701:
                dnsAsyncEnable = arg_value;
                DebugLog.d(getLogTag(), "setConfig player network dns native async enable:" + dnsAsyncEnable);
                break;
            case 2018042401:
                if (arg_value == 1) {
                    autoRotate = true;
                    DebugLog.d(getLogTag(), "setConfig player enable auto rotate!");
                } else {
                    autoRotate = false;
                    DebugLog.d(getLogTag(), "setConfig player disable auto rotate!");
                }
                break;
            case 2018051001:
                if (arg_value == 1) {
                    forceHwDecoder = true;
                    DebugLog.d(getLogTag(), "setConfig player enable force hw decoder mode!");
                } else {
                    forceHwDecoder = false;
                    DebugLog.d(getLogTag(), "setConfig player disable force hw decoder mode!");
                }
                break;
            case 2018071401:
                if (arg_value == 1) {
                    isHttpsEnabled = true;
                    DebugLog.d(getLogTag(), "setConfig player enable muxing video function!");
                } else {
                    isHttpsEnabled = false;
                    DebugLog.d(getLogTag(), "setConfig player disable muxing video function!");
                }
                break;
            case 2018091301:
                if (arg_value == 1 || arg_value == 2) {
                    // Only 1 and 2 are kept; any other value disables the backup by storing 0.
                    amcKeyframeBackup = arg_value;
                    DebugLog.d(getLogTag(), "setConfig player enable mediacodec key frame backup function mode: " + arg_value);
                } else {
                    amcKeyframeBackup = 0;
                    DebugLog.d(getLogTag(), "setConfig player disable mediacodec key frame backup function!");
                }
                break;
            case 2019050601:
                if (arg_value == 1) {
                    hlsSkipTsErrorCompleted = true;
                    DebugLog.d(getLogTag(), "setConfig player enable hls skip ts num >= 5 error completed!");
                } else {
                    hlsSkipTsErrorCompleted = false;
                    DebugLog.d(getLogTag(), "setConfig player disable hls skip ts num >= 5 error completed!");
                }
                break;
            case 2019050602:
                if (arg_value == 1) {
                    contextModifyError = true;
                    DebugLog.d(getLogTag(), "setConfig player enable context modify error completed!");
                } else {
                    contextModifyError = false;
                    DebugLog.d(getLogTag(), "setConfig player disable context modify error completed!");
                }
                break;
            case 2019052701:
                if (arg_value == 1 || arg_value == 2) {
                    decodeMode = arg_value;
                    DebugLog.d(getLogTag(), "setConfig player enable local hls file play md5 check, type:" + arg_value);
                } else {
                    decodeMode = 0;
                    DebugLog.d(getLogTag(), "setConfig player disable local hls file play md5 check");
                }
                break;
            case 2019053101:
                // When true, setDataSource2 also turns on the flush check for the next open.
                mediacodecEnabled = (arg_value == 1);
                if (mediacodecEnabled) {
                    DebugLog.i(getLogTag(), "setConfig player enable mgtvmediacodec(support async create codec)!");
                } else {
                    DebugLog.i(getLogTag(), "setConfig player disable mgtvmediacodec(support async create codec)!");
                }
                break;
            case 2019121101:
                codecFlushRecreate = (arg_value == 1);
                if (codecFlushRecreate) {
                    DebugLog.d(getLogTag(), "setConfig player enable mgtvmediacodec(support async flush)!");
                } else {
                    DebugLog.d(getLogTag(), "setConfig player disable mgtvmediacodec(support async flush)!");
                }
                break;
            case 2019121102:
                audioTimestampPending = (arg_value == 1);
                if (audioTimestampPending) {
                    DebugLog.d(getLogTag(), "setConfig player enable mediacodec(support flush to recreate codec)!");
                } else {
                    DebugLog.d(getLogTag(), "setConfig player disable mediacodec(support flush to recreate codec)!");
                }
                break;
            case 2020021001:
                isBuffering = (arg_value == 1);
                if (isBuffering) {
                    DebugLog.d(getLogTag(), "setConfig player get frame imgage mode,only for ffmpeg decoder");
                }
                break;
            case 2020060901:
                if (arg_value == 1) {
                    checkKeyTsDisabled = true;
                    DebugLog.d(getLogTag(), "setConfig player disable keyframe seek ts num check!");
                } else {
                    checkKeyTsDisabled = false;
                    DebugLog.d(getLogTag(), "setConfig player enable keyframe seek ts num check!");
                }
                break;
            case 2020072001:
                mediacodecSwRender = (1 == arg_value);
                if (mediacodecSwRender) {
                    DebugLog.i(getLogTag(), "setConfig player enable mediacodec sw render!");
                } else {
                    DebugLog.i(getLogTag(), "setConfig player disable mediacodec sw render!");
                }
                break;
            case 2020072002:
                mediacodecSwRenderMark = (1 == arg_value);
                if (mediacodecSwRenderMark) {
                    DebugLog.i(getLogTag(), "setConfig player enable mediacodec sw render mark!");
                } else {
                    DebugLog.i(getLogTag(), "setConfig player disable mediacodec sw render mark!");
                }
                break;
            case 2020080601:
                if (arg_value == 1) {
                    completedSeekTo = true;
                    DebugLog.d(getLogTag(), "setConfig player enable seekto on completed!");
                } else {
                    completedSeekTo = false;
                    DebugLog.d(getLogTag(), "setConfig player disable seekto on completed!");
                }
                break;
            case 2020102101:
                if (1 == arg_value) {
                    finished = true;
                    DebugLog.d(getLogTag(), "setConfig player enable vendor.oplus-sr-enable.value!");
                } else {
                    finished = false;
                    DebugLog.d(getLogTag(), "setConfig player disable vendor.oplus-sr-enable.value!");
                }
                break;
            case 2020110501:
                if (1 == arg_value) {
                    isCacheHit = true;
                    DebugLog.d(getLogTag(), "setConfig player enable vendor.oplus-osie-enable.value!");
                } else {
                    isCacheHit = false;
                    DebugLog.d(getLogTag(), "setConfig player disable vendor.oplus-osie-enable.value!");
                }
                break;
            case 2021031501:
                flowReport = (1 == arg_value);
                if (flowReport) {
                    DebugLog.i(getLogTag(), "setConfig player enable flow report!");
                } else {
                    DebugLog.i(getLogTag(), "setConfig player disable flow report!");
                }
                break;
            case 2022031001:
                // setDataSource2 forces this off on x86 devices; when on, the engine feature is
                // only enabled if its library reports a version other than "none".
                hardwarePlayback = (1 == arg_value);
                if (hardwarePlayback) {
                    DebugLog.i(getLogTag(), "setConfig player enable imgovsr!");
                } else {
                    DebugLog.i(getLogTag(), "setConfig player disable imgovsr!");
                }
                break;
            case 2021030401:
                if (1 == arg_value) {
                    // When true, setDataSource2 sets cacheSize to 1 and sends
                    // enable-live-lowlantacy.
                    isReleased = true;
                    DebugLog.d(getLogTag(), "setConfig player enable live low lantacy!");
                } else {
                    isReleased = false;
                    DebugLog.d(getLogTag(), "setConfig player disable live low lantacy)!");
                }
                break;
            case 2019090401:
                if (1 == arg_value) {
                    // Read back through isHdjCdnOn.
                    hdjMode = true;
                    DebugLog.d(getLogTag(), "setConfig player enable HDJ mode!");
                } else {
                    hdjMode = false;
                    DebugLog.d(getLogTag(), "setConfig player disable HDJ mode!");
                }
                break;
            case 2019090402:
                if (1 == arg_value) {
                    errorHandled = true;
                    DebugLog.d(getLogTag(), "setConfig player HDJ URL is last!");
                } else {
                    errorHandled = false;
                    DebugLog.d(getLogTag(), "setConfig player HDJ url is not last!");
                }
                break;
            default:
                // Unknown keys are logged and ignored, so a mistyped key fails silently.
                DebugLog.e(getLogTag(), "setConfig unknown arg_type:" + arg_type + ",arg_value:" + arg_value);
                break;
        }
    }

    public void setP2PSmoothFailMode(boolean failMode) {
        PlayerBackend player = getBackend();
        DebugLog.i(getLogTag(), "enableP2PSmoothFailMode :" + failMode);
        if (player instanceof ImgoMediaPlayerLib) {
            ((ImgoMediaPlayerLib) player).enableP2PSmoothFailMode(failMode);
        }
    }

    /**
     * Suffix checks for audio file types. setDataSource2 disables video and turns on accurate seek
     * for them, and isOfflineSource counts them.
     */
    public final boolean isAudioUrl(String url){
        return UrlUtil.isSuffixUrl(url, ".mp3")
                || UrlUtil.isSuffixUrl(url, ".amr")
                || UrlUtil.isSuffixUrl(url, ".m4a")
                || UrlUtil.isSuffixUrl(url, ".mgm4a")
                || UrlUtil.isSuffixUrl(url, ".ogg")
                || UrlUtil.isSuffixUrl(url, ".aac")
                || UrlUtil.isSuffixUrl(url, ".wanos")
                || UrlUtil.isSuffixUrl(url, ".ape")
                || UrlUtil.isSuffixUrl(url, ".flac")
                || UrlUtil.isSuffixUrl(url, ".mgflac");
    }

    public boolean isFlagSet() {
        return isDrmEnabled;
    }

    /**
     * 0 for backends other than the native engine.
     */
    public float getAVDiff2() {
        float ret = 0;
        PlayerBackend player = getBackend();
        if (player instanceof ImgoMediaPlayerLib) {
            ImgoMediaPlayerLib imgoPlayer = (ImgoMediaPlayerLib) player;
            ret = imgoPlayer.getAVDiff();
        }
        return ret;
    }

    public void setAudioStreamType(int streamType) {
        player.setAudioStreamType(streamType);
    }
    /**
     * Created on the first RTMP-prefixed open and reused for later ones with the new URL.
     */
    public RtmpDataSource rtmpDataSource;
    public long bufferingTimeout = 0L;
    public int audioRenderType = 0;
    public boolean videoDisabled = false;
    public int prepareStartPos = 0;

    /**
     * Used only when in [0, 604800000000). A value in range is sent as video_start_time and also
     * moves decoderType from 0 to 2 and from 1 to 3 before enable_mgtv_fast_mode is sent.
     */
    public long videoStartTime = -1L;
    public int blackCounter = 0;
    /**
     * 点播倍速播放模式
     */
    public boolean speedPlayMode = false;
    public boolean seekWithinSegment = false;
    public boolean frameImageMode = false;
    public boolean reconfigOnKeyframe = false;

    /**
     * Opens path on the current backend after turning the stored settings into native options.
     * Bookkeeping comes first: currentUrl, primarySource for plain sources, and the release of the
     * old P2P task and data source. Options and applyOptions apply only to the native engine with
     * type 1 or 2. The data source itself is set last, its kind chosen by URL prefix and
     * downloadSpeed: RTMP, local file through a running task, byte buffer, P2P direct or plain
     * URL.
     */
    public void setDataSource2(String path) throws IllegalArgumentException, SecurityException,
            IllegalStateException, IOException
    {
        String url = path;
        // buffered is cleared so seeks before the new first frame set isMultiThread again, and
        // resetSourceWithType does not carry over an old position.
        buffered = false;

        currentUrl =url;
        if (downloadSpeed == 0) {
            primarySource = path;
        }
        cachedUrl = null;

        resetP2pTask();
        releaseDataSource();

        setP2psLevel(downloadSpeed);

        // Stamped only when still zero, so the first open's time is kept across later opens.
        if (bufferedTime == 0) {
            bufferedTime = System.currentTimeMillis();
        }

        // Options are set only for decoder types 1 and 2 with a native engine present; the system
        // player receives none.
        if (playerType == 1 || playerType == 2) {
            if (nativePlayer != null) {
                nativePlayer.setOption(2, "skip_loop_filter",
                        bufferSizeKb);
                nativePlayer.setOption(2, "skip_frame",
                        errorType);
                nativePlayer.setOption(4, "framedrop",
                        threadCount);

                if (playerType == 1) {
                    DebugLog.i(getLogTag(),"------velmar----set to Imgomediaplayer ffmpeg");
                    version = playerConfig.getUserAgent(context, 1);

                } else {
                    // Below API 16 a mediacodec request becomes type 1 (ffmpeg, in the logs'
                    // terms). The user agent switches accordingly and the caller gets info 5/501.
                    if (!BuildHelper.isApi16_JellyBeanOrLater()) {
                        DebugLog.i(getLogTag(),"------velmar--mediacodec--set to Imgomediaplayer ffmpeg");
                        playerType = 1;
                        version = playerConfig.getUserAgent(context, 1);
                        if (infoListener != null)
                            infoListener.onInfo(5, 501);
                    } else {
                        DebugLog.i(getLogTag(),"------velmar----set to Imgomediaplayer mediacodec");
                        nativePlayer.setOption(4, "overlay-format", 842225234L);
                        version = playerConfig.getUserAgent(context, 2);
                    }
                }

                // The check value from NetPlayConfig is sent as enable_check_imgovsr unless the
                // device is x86, where it becomes 0.
                int checkVsr = NetPlayConfig.getPlayCheckVsrVulkan();
                DebugLog.i(getLogTag(),"velmar enable_imgovsr " + hardwarePlayback + ", checkVsr:" + checkVsr);

                if (BuildHelper.supportX86()) {
                    hardwarePlayback = false;
                    checkVsr = 0;
                }

                // The feature is enabled only when the library reports a real version. Enabling it
                // also sets isDrmPrepared, which changes the overlay format and
                // enable_mediacodec_sw below.
                if (hardwarePlayback) {
                    DebugLog.i(getLogTag(), "velmar imgovsr_is_supported " + ImgoVsrApi.imgovsr_is_supported() + ", imgovsr_get_version:" + ImgoVsrApi.imgovsr_get_version());
                    if (!"none".equals(ImgoVsrApi.imgovsr_get_version())) {
                        nativePlayer.setOption(4, "enable_imgovsr", 1);
                        isDrmPrepared = true;
                    } else {
                        nativePlayer.setOption(4, "enable_imgovsr", 0);
                    }
                } else {
                    nativePlayer.setOption(4, "enable_imgovsr", 0);
                }

                nativePlayer.setOption(4, "enable_check_imgovsr", checkVsr);


                // loopCount 1 always selects the OpenGL ES overlay. Otherwise OpenGL ES is used
                // when isDrmPrepared holds or, on type 1, when the feature or software OpenGL is
                // enabled; in every other case the native window format is used.
                if (loopCount == 1) {
                    DebugLog.i(getLogTag(),"------velmar----set to video render type opengles");
                    nativePlayer.setOption(4,
                            "overlay-format", 1397050439L);
                } else {
                    if (isDrmPrepared || ((hardwarePlayback || NetPlayConfig.isEnableSWOpengl()) && playerType == 1)) {
                        DebugLog.i(getLogTag(), "------velmar--EnableMediacodecSW--change to video render type opengles");
                        nativePlayer.setOption(4,
                                "overlay-format", 1397050439L);
                    } else {
                        DebugLog.i(getLogTag(),"------velmar----set to video render type Anativewindow");
                        nativePlayer.setOption(4,
                                "overlay-format", 842225234L);
                    }
                }



                if ( audioRenderType == 1) {
                    DebugLog.i(getLogTag(),"------velmar----set to audio render type opensles");
                    nativePlayer.setOption(4,
                            "opensles", 1);
                } else {
                    DebugLog.i(getLogTag(),"------velmar----set to audio render type audiotrack");
                    nativePlayer.setOption(4,
                            "opensles", 0);
                }

                // Only a wrapped backend asks the engine to release the surface itself.
                if (player instanceof PlayerEngineWrapper){
                    nativePlayer.setOption(4,
                            "inside-release-surface", 1);
                }else{
                    nativePlayer.setOption(4,
                            "inside-release-surface", 0);
                }

                if(seekWithinSegment){
                    nativePlayer.setOption(1, "seek_within_segment", 1);
                }

                if (version != null){
                    nativePlayer.setOption(1, "user_agent", version);
                }

                DebugLog.i(getLogTag(),"setDataSource connecttimeout" + connectTimeout + ",dataTimeout:" + dataTimeout);
                if (dataTimeout != null) {
                    nativePlayer.setOption(1, "timeout", dataTimeout);
                }
                if (connectTimeout != null) {
                    nativePlayer.setOption(1, "open_timeout", connectTimeout);
                }

                // Audio URLs, or videoDisabled, turn off video and force accurateSeek on;
                // accurateSeek stays on for later sources.
                if (isAudioUrl(url)  || videoDisabled){
                    nativePlayer.setOption(4,
                            "video-disable", 1);
                    accurateSeek = true;
                }

                // A ".h264" or ".hevc" anywhere after the first character marks a raw video
                // stream, and audio is turned off.
                if (url != null
                        && (url.indexOf(".h264") > 0 || url.indexOf(".hevc") > 0)) {
                    nativePlayer.setOption(4,
                            "audio-disable", 1);
                }
                // Frame-image mode turns off audio and packet buffering so frames can be pulled
                // without playback.
                if (frameImageMode) {
                    nativePlayer.setOption(4,
                            "audio-disable", 1);
                    nativePlayer.setOption(4,
                            "get_frame_image_mode", 1);
                    nativePlayer.setOption(4,
                            "packet-buffering", 0);
                }
                // Concat lists get "safe" 0 at the format level.
                if (url != null && (url.indexOf(".concat") > 0 || url.indexOf(".ffconcat") > 0)) {
                    nativePlayer.setOption(1,
                            "safe", 0);
                }
                if (maxBufferSize > 0) {
                    nativePlayer.setOption(4,
                            "max-buffer-size", maxBufferSize);
                }
                if (bufferTimeMs > 0) {
                    nativePlayer.setOption(4,
                            "max-buffer-time", bufferTimeMs);
                }

                if (reconfigOnKeyframe) {
                    nativePlayer.setOption(4,
                            "mediacodec-reconfig-keyframe", 1);
                }

                // customProtocol true sends 0; false sends 1 and also installs the TCP hook.
                if(customProtocol){
                    nativePlayer.setOption(
                            4,
                            "enable-custom-protocol", 0);
                }else{
                    nativePlayer.setOption(
                            4,
                            "enable-custom-protocol", 1);
                    nativePlayer.setOption(
                            1,
                            "http-tcp-hook", "imgotcphook");
                }


                nativePlayer.setOption(1,
                        "protocol_whitelist", "cache,crypto,file,http,https,mgtvmediadatasource,imgohlsds,imgohttphook,imgotcphook,pipe,rtp,srtp,tcp,tls,udp,udplite,rtmp,data,imgoasync,mgtvjsource,mgtvcrypto,mgtvdrmcrypto,mgtvio");


                nativePlayer.setOption(
                        4,
                        "no-time-adjust", audioSessionId);


                if (bufferingTimeout > 0) {
                    nativePlayer.setOption(4,
                            "max-buffering-timeout-time", bufferingTimeout);
                }



                if (errorCode > 0){
                    nativePlayer.setOption(1,
                            "skip_ts_num", errorCode);
                }

                // autoPlay true disables the timeout before the first frame; false keeps it.
                if(autoPlay){
                    nativePlayer.setOption(4,
                            "enable-timeout-before-frame", 0);
                }else{
                    nativePlayer.setOption(4,
                            "enable-timeout-before-frame", 1);
                }

                if(disableBufferingTimeoutAfterFirstFrame){
                    nativePlayer.setOption(4,
                            "enable-timeout-after-frame", 0);
                }else{
                    nativePlayer.setOption(4,
                            "enable-timeout-after-frame", 1);
                }


                // The HLS data-source protocol carries its own keep-alive, DNS and
                // resolution-change options, so those are sent only on this branch.
                if(autoSwitchDecoder){
                    nativePlayer.setOption(4,
                            "enable-imgohlsds-protocol", 1);
                    if(customProtocol){
                        nativePlayer.setOption(4,
                                "enable-handle-resolution-change", 1);
                    }
                    if(httpKeepAlive){
                        nativePlayer.setOption(1,
                                "keep-alive", 1);
                    }else{
                        nativePlayer.setOption(1,
                                "keep-alive", 0);
                    }
                    // 域名解析模式：1: free dns,  other: normal
                    if (freeDnsEnabled && dnsMode == HostResolver.ResolveMode.FREE_HTTP_DNS) {
                        // Free HTTP DNS needs both the flag and the FREE_HTTP_DNS mode from
                        // setStreamType.
                        nativePlayer.setOption(1,
                                "ds_http_dns", 1);
                    } else {
                        nativePlayer.setOption(1,
                                "ds_http_dns", 0);
                    }
                }
                else{
                    nativePlayer.setOption(4,
                            "enable-imgohlsds-protocol", 0);
                }

                if (speedPlayMode) {
                    nativePlayer.setOption(4,
                            "speed-play-mode", 1);
                }else{
                    nativePlayer.setOption(4,
                            "speed-play-mode", 0);
                }

                if (accurateSeek) {
                    nativePlayer.setOption(4,
                            "enable-accurate-seek", 1);
                }else{
                    nativePlayer.setOption(4,
                            "enable-accurate-seek", 0);
                }

                nativePlayer.setOption(4, "max-key-frame-interval", accurateSeekKeyFrameInterval);

                nativePlayer.setOption(1, "addrinfo_type", addrInfoType);
                nativePlayer.setOption(1, "addrinfo_timeout", addrInfoTimeout);
                nativePlayer.setOption(1, "dns_cache_enable", dnsCacheEnable);
                nativePlayer.setOption(1, "dns_cache_timeout", dnsCacheTimeout);
                nativePlayer.setOption(1, "dns_cache_clear", dnsCacheClear);
                nativePlayer.setOption(1, "dns_async_enable", dnsAsyncEnable);

                nativePlayer.setOption(4,
                        "start-on-prepared", decodeState);

                if (avDecoderStartDisabled) {
                    nativePlayer.setOption(4, "play-on-started", 0);
                } else {
                    nativePlayer.setOption(4, "play-on-started", 1);
                }

                // isLive is sent as enable-seek-keyframe, whichever writer set it last.
                if (isLive) {
                    nativePlayer.setOption(4, "enable-seek-keyframe", 1);
                } else {
                    nativePlayer.setOption(4, "enable-seek-keyframe", 0);
                }

                if (autoRotate) {
                    nativePlayer.setOption(4, "mediacodec-auto-rotate", 1);
                    nativePlayer.setOption(4, "avfilter-auto-rotate", 1);
                } else {
                    nativePlayer.setOption(4, "mediacodec-auto-rotate", 0);
                    nativePlayer.setOption(4, "avfilter-auto-rotate", 0);
                }

                // 线程名字
                nativePlayer.setOption(4, "log_thread_name", logThreadName);

                // An empty or null flowTsFlag is sent as "".
                if (flowReport) {
                    nativePlayer.setOption(1, "enable_flow_report", 1);
                    if (StringUtil.isEmpty(flowTsFlag)) {
                        flowTsFlag = "";
                    }
                    nativePlayer.setOption(1, "flow_ts_flag", flowTsFlag);
                } else {
                    nativePlayer.setOption(1, "enable_flow_report", 0);
                }


                if (forceHwDecoder) {
                    nativePlayer.setOption(4, "only_hw", 1);
                } else {
                    nativePlayer.setOption(4, "only_hw", 0);
                }


                if (isHttpsEnabled) {
                    nativePlayer.setOption(4, "enable_imgomuxing", 1);
                } else {
                    nativePlayer.setOption(4, "enable_imgomuxing", 0);
                }

                nativePlayer.setOption(4,
                        "enable-amc-keyframe-backup", amcKeyframeBackup);
                if(hlsSkipTsErrorCompleted){
                    nativePlayer.setOption(4, "enable_skip_ts_error", 1);
                }else{
                    nativePlayer.setOption(4, "enable_skip_ts_error", 0);
                }

                contextModifyError = NetPlayConfig.isCtxModifyErrEnable();
                if(contextModifyError){
                    nativePlayer.setOption(4, "enable_context_modify_error", 1);
                }else{
                    nativePlayer.setOption(4, "enable_context_modify_error", 0);
                }

                // Local m3u8 files get the MD5 check type and no-time-adjust 1, replacing the
                // audioSessionId value sent earlier in this call.
                if (UrlUtil.isLocal(url) && UrlUtil.isM3u8(url)) {
                    nativePlayer.setOption(1, "md5r_check_type", decodeMode);
                    nativePlayer.setOption(4, "no-time-adjust", 1);
                } else {
                    nativePlayer.setOption(1, "md5r_check_type", 0);
                }

                // mediacodecEnabled decides audioTimestampPending on every open, so the setConfig
                // value for the flush check is replaced here.
                if (mediacodecEnabled) {
                    audioTimestampPending = true;
                    nativePlayer.setOption(4, "enable_mgtvmediacodec", 1);
                } else {
                    audioTimestampPending = false;
                    nativePlayer.setOption(4, "enable_mgtvmediacodec", 0);
                }

                // The AAC path needs its remote switch, report definition "101" and source audio
                // format "aac". The other needs its own switch and a matching audio format. Either
                // one, or Constants.FOR_OTT, turns the effect on.
                boolean enable_AAC = NetPlayConfig.isAACExAudioEnable() && reportParams != null
                        && "101".equalsIgnoreCase(reportParams.getDef())
                        && mediaPlayer != null && mediaPlayer.getDataSourceInfo() != null
                        && "aac".equalsIgnoreCase(mediaPlayer.getDataSourceInfo().getAudioFormat());

                boolean enable_Wanos = NetPlayConfig.isWanosAudioInnerEnable() && mediaPlayer != null && mediaPlayer.getDataSourceInfo() != null
                        && "wanos".equalsIgnoreCase(mediaPlayer.getDataSourceInfo().getAudioFormat());

                resumePending = enable_AAC || enable_Wanos;
                if(Constants.FOR_OTT){
                    resumePending = true;
                }

                DebugLog.i(getLogTag(),"enable_imgoWanosaudio: " + resumePending + ",WanosV2Enable: " + NetPlayConfig.getConfigWanosV2Enable() + ",WanosVersion: " + NetPlayConfig.getConfigWanosVersion() + ",mIsSpatializerEnable: " + NetPlayConfig.isSpatializerEnable());

                if (resumePending) {
                    nativePlayer.setOption(4, "enable_imgoWanosaudio", 1);
                } else {
                    nativePlayer.setOption(4, "enable_imgoWanosaudio", 0);
                }

                // A non-empty flush blacklist forces codecFlushRecreate on; an empty one forces it
                // off, whatever setConfig stored.
                if (!MediaCodecHelp.sFlushCodecBlackList.isEmpty()) {
                    DebugLog.i(TAG, "flush in blacklist EnableCodecFlushRecreate");
                    codecFlushRecreate = true;
                } else {
                    codecFlushRecreate = false;
                }

                if (audioTimestampPending) {
                    nativePlayer.setOption(4, "enable_mgtvcodec_flush_check", 1);
                } else {
                    nativePlayer.setOption(4, "enable_mgtvcodec_flush_check", 0);
                }

                if (codecFlushRecreate) {
                    nativePlayer.setOption(4, "enable_codec_flush_recreate", 1);
                } else {
                    nativePlayer.setOption(4, "enable_codec_flush_recreate", 0);
                }

                // URLs with the live-hook prefix start on prepare with a two-picture queue. RTMP
                // and FLV also drop packet buffering, and type 1 skips frames and caps the rate at
                // 25.
                if(url.startsWith("imgolivehook:")){
                    if (url.indexOf("rtmp://") != -1 || (url.indexOf(".flv") != -1)) {
                        nativePlayer.setOption(4, "packet-buffering", 0);
                    }
                    nativePlayer.setOption(
                            4,"start-on-prepared", 1);
                    nativePlayer.setOption(
                            4,"video-pictq-size", 2);

                    if (playerType == 1) {
                        nativePlayer.setOption(
                                2, "skip_frame", 8);
                        nativePlayer.setOption(
                                4, "max-fps", 25);
                    }
                }

                nativePlayer.setOption(1, "live_start_index",
                        liveStartIndex);

                // cacheSize itself is overwritten, so turning low latency off later does not
                // restore the earlier player mode.
                if(isReleased){
                    cacheSize = 1;
                    nativePlayer.setOption(4,
                            "enable-live-lowlantacy", 1);
                }

                // Sent after the low-latency override so the engine sees 1 in that case.
                nativePlayer.setOption(4, "enable-player-mode", cacheSize);

                // Mode 3 maps isCompleted2 and isAudioEnabled onto
                // enable-handle-resolution-change: false gives 1, true with audio gives 2, true
                // without audio gives 3.
                if(cacheSize == 3) {
                    if (isCompleted2) {
                        if (isAudioEnabled) {
                            nativePlayer.setOption(4,
                                    "enable-handle-resolution-change", 2);
                        } else {
                            nativePlayer.setOption(4,
                                    "enable-handle-resolution-change", 3);

                        }
                    } else {
                        nativePlayer.setOption(4,
                                "enable-handle-resolution-change", 1);

                    }
                }

                if (cacheSize == 2) {
                    nativePlayer.setOption(
                            4,
                            "enable-handle-resolution-change", 1);

                    nativePlayer.setOption(
                            1, "loop_mode_enable",
                            loopMode);
                }

                // The range check keeps negative and very large start times out. decoderType is
                // changed in place, so a second open in range does not move it again from 0 or 1.
                if (videoStartTime >= 0 && videoStartTime < 604800000000l){
                    nativePlayer.setOption(
                            1, "video_start_time",
                            videoStartTime);
                    if(decoderType == 0){
                        decoderType = 2;
                    }else if(decoderType == 1){
                        decoderType = 3;
                    }

                }
                nativePlayer.setOption(1, "enable_mgtv_fast_mode",
                        decoderType);

                int drm_type = 0;

                // Session config types "4", "5" and "6" give drm_type 2, any other session 1, and
                // no session 0; it is sent at both option levels.
                if (drmSession != null && drmSession.getSessionConfig() != null) {
                    if ("4".equalsIgnoreCase(drmSession.getSessionConfig().drmType)
                            || "5".equalsIgnoreCase(drmSession.getSessionConfig().drmType)
                            || "6".equalsIgnoreCase(drmSession.getSessionConfig().drmType)) {
                        drm_type = 2;
                    } else {
                        drm_type = 1;
                    }
                }
                DebugLog.i(getLogTag(), "set drm_type:" + drm_type);
                nativePlayer.setOption(1, "drm_type", drm_type);
                nativePlayer.setOption(4, "drm_type", drm_type);
                // drm_type 2 forces play-on-started 0, overriding the earlier value.
                if (drm_type == 2) {
                    nativePlayer.setOption(4,
                            "play-on-started", 0);
                }

                // drm_flag comes from the first DrmInfo, or 0 without a list.
                if (drmInfoList != null && drmInfoList.size() > 0) {
                    nativePlayer.setOption(4,
                            "drm_flag", drmInfoList.get(0).drmType);
                } else {
                    nativePlayer.setOption(4,
                            "drm_flag", 0);
                }

                if (prepareStartPos > 0) {
                    nativePlayer.setOption(1, "prepare_start_pos",
                            prepareStartPos);
                    nativePlayer.setOption(4, "prepare_start_pos",
                            prepareStartPos);
                    DebugLog.i(getLogTag(), "velmar prepare_start_pos:" + prepareStartPos + ",enable_mgtv_fast_mode:" + decoderType);
                }

                // A positive lastReportTime replaces prepare_start_pos on the format level and
                // also sends seek-at-start.
                if (lastReportTime > 0) {
                    nativePlayer.setOption(1, "prepare_start_pos",
                            lastReportTime);
                    nativePlayer.setOption(4,
                            "seek-at-start", lastReportTime);
                    DebugLog.i(getLogTag(), "velmar prepare_start_pos(seek):" + lastReportTime + ",enable_mgtv_fast_mode:" + decoderType);
                }

                // Sent under the same rule as setUrlOption, with the io scheme prefixed when
                // setDataSource3 marked the source.
                if(!customProtocol || autoSwitchDecoder){
                    if(isBuffered){
                        nativePlayer.setOption(1,
                                "imgoplayer-url", "mgtvio:" + url);
                    }else{
                        nativePlayer.setOption(1,
                                "imgoplayer-url", url);
                    }

                }
                // For a retry play the key-segment check is off and is_retry is sent. Otherwise
                // the check is on unless setConfig key 2020060901 disabled it.
                if (reportParams != null
                        && "1".equalsIgnoreCase(reportParams.getIstry())) {
                    nativePlayer.setOption(4,
                            "enable_check_key_ts_num", 0);
                    nativePlayer.setOption(1,
                            "is_retry", 1);
                }else{
                    nativePlayer.setOption(4,
                            "enable_check_key_ts_num", 1);
                    if(checkKeyTsDisabled){
                        nativePlayer.setOption(4,
                                "enable_check_key_ts_num", 0);
                    }
                }
                if(checkKeyTsDisabled){
                    nativePlayer.setOption(4,
                            "enable_check_key_ts_num", 0);
                }

                if(completedSeekTo){
                    nativePlayer.setOption(4,
                            "enable_completed_seekto", 1);
                }else{
                    nativePlayer.setOption(4,
                            "enable_completed_seekto", 0);
                }

                if (isDrmPrepared) {
                    nativePlayer.setOption(4, "enable_mediacodec_sw", 2);
                } else {
                    nativePlayer.setOption(4, "enable_mediacodec_sw", 0);
                }

                if (isNetworkOk) {
                    nativePlayer.setOption(4, "enable_mediacodec_sw_mark", 1);
                } else {
                    nativePlayer.setOption(4, "enable_mediacodec_sw_mark", 0);
                }

                nativePlayer.setOption(1,"icy", 0);

                nativePlayer.setLogReport(PlayerConfig.use_report_level, PlayerConfig.use_log_level);

                nativePlayer.setCrashRecordPath(PlayerConfig.Crash_Path);

                // Type 2 enables MediaCodec and switches off each profile that an earlier info
                // report stored as unsupported in preferences.
                if (playerType == 2) {
                    nativePlayer.setOption(4,
                            "mediacodec", 1);
                    if (!prefs.getBoolean("prekey_h264_support_high", true)) {
                        DebugLog.i(getLogTag(), "------velmar----set mediacodec_avchigh to 0");
                        nativePlayer.setOption(4,
                                "mediacodec_avchigh", 0);
                    }
                    if (!prefs.getBoolean("prekey_h264_support_main", true)) {
                        DebugLog.i(getLogTag(), "------velmar----set mediacodec_avcmain to 0");
                        nativePlayer.setOption(4,
                                "mediacodec_avcmain", 0);
                    }
                    if (!prefs.getBoolean("prekey_h264_support_base", true)) {
                        DebugLog.i(getLogTag(), "------velmar----set mediacodec_avcbase to 0");
                        nativePlayer.setOption(4,
                                "mediacodec_avcbase", 0);
                    }
                    if (!prefs.getBoolean("prekey_h265_support", true)) {
                        DebugLog.i(getLogTag(), "------velmar----set mediacodec_hevc to 0");
                        nativePlayer.setOption(4,
                                "mediacodec_hevc", 0);
                    }


                } else {
                    nativePlayer.setOption(4,
                            "mediacodec", 0);
                }


                // Only positive capacities are sent; zero leaves the engine defaults.
                if (asyncBackwardsCapacity > 0) {
                    nativePlayer.setOption(1, "imgoasync-backwards-capacity",
                            asyncBackwardsCapacity);
                }
                if (asyncForwardsCapacity > 0) {
                    nativePlayer.setOption(1, "imgoasync-forwards-capacity",
                            asyncForwardsCapacity);
                }
                // All options above take effect only once applyOptions runs, before the data
                // source is set below.
                applyOptions();
            }
        }
        // The RTMP prefix bypasses every other branch and always uses the RTMP data source with
        // level 0.
        if(url.startsWith("ImgoRtmpIMediaDataSource:")){
            if(rtmpDataSource == null){
                rtmpDataSource = new RtmpDataSource();
            }
            setP2psLevel(0);
            // substring(25) strips exactly the 25-character prefix tested above.
            rtmpDataSource.setUrl(url.substring(25));
            downloadSpeed = 0;
            player.setDataSource(rtmpDataSource);
            DebugLog.i(getLogTag(),"setDataSource RtmpIMediaDataSource");
        }else{
            PlayerBackend backend = getBackend();
            if(backend instanceof ImgoMediaPlayerLib){
                // Requires the native engine; with isBuffered the file is opened in mode 1.
                if(isP2pTaskRunning && (url.startsWith("file:") || url.startsWith("/"))){
                    FileDataSource dataSource = new FileDataSource(url,p2pTaskId);
                    mediaDataSource = dataSource;
                    if (isBuffered) {
                        ((ImgoMediaPlayerLib)backend).setDataSource(dataSource,1);
                        DebugLog.i(getLogTag(), "setDataSource MGTVDataSourceLocal io");
                    } else {
                        ((ImgoMediaPlayerLib)backend).setDataSource(dataSource);
                        DebugLog.i(getLogTag(), "setDataSource MGTVDataSourceLocal");
                    }
                }
                else if(downloadSpeed == 3
                        && dataSource instanceof MgtvByteBufferPlayerDataSource){
                    // Needs downloadSpeed 3 and a byte-buffer source given through setDataSource3.
                    // The native URL gets the io-scheme prefix, and the source is opened in mode
                    // 1.
                    MgtvByteBufferPlayerDataSource mgtvByteBufferPlayerDataSource = (MgtvByteBufferPlayerDataSource)dataSource;

                    ByteBufferDataSource byteBufferDataSource = new ByteBufferDataSource(mgtvByteBufferPlayerDataSource.getBufferMap(),mgtvByteBufferPlayerDataSource.getPath());
                    byteBufferDataSource.setLogTag("main");
                    mediaDataSource = byteBufferDataSource;
                    nativePlayer.setOption(1,
                            "imgoplayer-url", "mgtvio:" + url);
                    ((ImgoMediaPlayerLib)backend).setDataSource(byteBufferDataSource,1);
                }
                else if ((downloadSpeed == 2) && (p2pTask != null) && (UrlUtil.isM3u8(primarySource))) {
                    // A task that no longer exists drops to the plain URL with downloadSpeed 0 and
                    // P2P status 3.
                    if (!com.rallerel.media.p2p.P2pMgr.isTaskExist(p2pTask)) {
                        //p2p任务已经销毁
                        downloadSpeed = 0;
                        if (reportParams != null) {
                            reportParams.setP2ps(3);
                        }
                        setUrlOption(url, p2pTaskId);
                        backend.setDataSource(url);
                        DebugLog.i(getLogTag(), "setDataSource1 NORMAL" + " path:" + url);


                    } else {
                        // The live task path opens primarySource through a P2P direct source. Its
                        // CDN address updates are passed to the owning media player with
                        // setLastIP.
                        MGTVP2pDirectMediaDataSource.Config config = new MGTVP2pDirectMediaDataSource.Config();
                        config.setConnectTimeOutUs(NumericUtil.parseInt(connectTimeout)).setReciveDataTimeOutUs(NumericUtil.parseInt(dataTimeout));
                        // The task id is also sent as video-source-type so the engine knows the
                        // source kind.
                        nativePlayer.setOption(4, "video-source-type", p2pTaskId);
                        MGTVP2pDirectMediaDataSource dataSource = new MGTVP2pDirectMediaDataSource(this, primarySource, p2pTaskId, p2pTask.getImgoTask(), config);
                        dataSource.setLogTag("main");
                        mediaDataSource = dataSource;
                        dataSource.setInfoListener(new IMGTVMediaDataSource.IInfoListener() {
                            @Override
                            public void onSourceInfoUpdate(Object sourceInfo) {
                                String cdnip = P2pMgr.getCdnIpFromSourceInfo(sourceInfo);
                                if (MediaPlayerCore.getMediaPlayer(MediaPlayerCore.this) != null) {

                                    DebugLog.d(MediaPlayerCore.getLogTag(MediaPlayerCore.this) ,"setDataSource onSourceInfoUpdate cdnip:" + cdnip);
                                    MediaPlayerCore.getMediaPlayer(MediaPlayerCore.this).setLastIP(cdnip);

                                }
                            }
                        });
                        ((ImgoMediaPlayerLib)backend).setDataSource(dataSource);
                        DebugLog.i(getLogTag(), "setDataSource MGTVP2pDirectMediaDataSource");
                    }
                } else {
                    // A P2P request that did not meet the direct conditions is recorded as status
                    // 3 and opened as a plain URL.
                    if(downloadSpeed == 2){
                        downloadSpeed = 0;
                        if(reportParams != null){
                            reportParams.setP2ps(3);
                        }
                    }
                    setUrlOption(url, p2pTaskId);
                    backend.setDataSource(url);
                    DebugLog.i(getLogTag(), "setDataSource2 " + getPlayerTypeName(downloadSpeed));
                    DebugLog.d(getLogTag(), "path:" + url);
                }
            }else{
                // Non-native backends get the same P2P downgrade and a plain URL through player.
                if(downloadSpeed == 2){
                    downloadSpeed = 0;
                    if(reportParams != null){
                        reportParams.setP2ps(3);
                    }
                }
                setUrlOption(url, p2pTaskId);
                player.setDataSource(url);
                DebugLog.i(getLogTag(), "setDataSource3 " + getPlayerTypeName(downloadSpeed)+" path:" + url);
            }
        }
    }

    // State read and written through the static accessors below, which the backend listeners
    // above use.
    public long renderStartMs = 0L;
    public long firstRenderCostMs = 0L;
    public boolean firstFrameRendered2 = false;
    public boolean liveInVodCompleted = false;
    public int segCounter = 0;
    public boolean memoryPlay = false;
    public boolean fullMemoryPlay = false;
    public long bufferStartTimeMs = 0L;
    public String videoDecoderName;
    public String audioDecoderName;
    public String drmMethodName;
    public int reportMode = 0;
    public boolean processCountReported = false;
    public String hlsSegSizeInfo;
    public boolean segInfoError = false;
    public String lastSegInfoErrFileName;
    public String dnsAbortTime;
    public long maxDnsTimeMs = 0L;
    public int dnsType = 0;
    public String httpUrl;
    public long tcpConnectCostMs = 0L;
    public long httpResponseCostMs = 0L;
    public long findStreamInfoCostMs = 0L;
    public long firstBufferCostMs = 0L;
    public int ioType = 0;
    public String retryUrl;
    public int sourceRetryCount = 0;
    public int maxRetryCount = 3;
    public boolean fullRetryEnabled = false;
    public boolean segmentRetryEnabled = false;
    /**
     * Loop-switch notices act only when their key equals this value. The default -1 matches
     * nothing, because notice keys must be zero or more.
     */
    public int currentLoopSourceKey = -1;

    /**
     * Delegates to the instance setter; backendInfoListener stores 1 for software and 2 for
     * hardware here.
     */
    public static void setDecoderType(MediaPlayerCore core, int value) {
        core.setDecoderType(value);
    }

    public static String getSource(MediaPlayerCore core) {
        return getLocalPath(core);
    }

    public int getTcpDownloadSpeed2() {
        return getTcpDownloadSpeed();
    }

    /**
     * Pre-increment, so the returned value is the new count; e.g. the fourth call returns 4.
     */
    public static int incrementSegCounter(MediaPlayerCore core) {
        return ++core.segCounter;
    }

    public static String getVideoDecoderName(MediaPlayerCore core) {
        return core.videoDecoderName;
    }

    public static String getDrmMethodName(MediaPlayerCore core) {
        return core.drmMethodName;
    }

    public static MgtvPlayerListener.OnPlayerEventListener getEventInfoListener(MediaPlayerCore core) {
        return getPlayerEventListener(core);
    }

    public static MgtvPlayerListener.OnGetFrameImageListener getExternalFrameImageListener(MediaPlayerCore core) {
        return getFrameImageListener(core);
    }

    public static MgtvPlayerListener.OnSourceNetHandledListener getSourceNetListener(MediaPlayerCore core) {
        return getSourceNetHandledListener(core);
    }

    /**
     * Same cut as resolveUrl: the URL from its first http or https scheme onward.
     */
    public static String normalizeUrl(MediaPlayerCore core, String url) {
        return core.extractHttpUrl(url);
    }

    /**
     * Reads sourceRetryCount, which sourceNetListener compares with maxRetryCount.
     */
    public static int getRetryCount(MediaPlayerCore core) {
        return core.sourceRetryCount;
    }

    public boolean isSegmentRetryEnabled() {
        return segmentRetryEnabled;
    }

    /** Whether the current source is read through a P2P task. */
    public static boolean isP2pEnabled(MediaPlayerCore core) {
        return core.p2pTask != null;
    }

    public static String logTagOf(MediaPlayerCore core) {
        return getLogTag(core);
    }

    /**
     * Milliseconds of the last completed buffering stall seen by backendInfoListener.
     */
    public long bufferingCostMs = 0L;
    /** Code number of the DRM scheme the engine decrypts with (2 Marlin, 3 ChinaDRM). */
    public int cencDrmConfig = 0;
    public MediaCrypto mediaCrypto;

    /**
     * Same rebuild as openSource, used by backendErrorListener for decoderType 3.
     */
    public static boolean reopenSource(MediaPlayerCore core, String url, int what, int extra) {
        return openSource(core, url, what, extra);
    }

    /** Hands the options set so far to the native engine; other backends take none. */
    public void applyOptions() {
        if (nativePlayer != null) {
            nativePlayer.applyOptions();
        }
    }

    public void setCencDrmConfig(int config) {
        cencDrmConfig = config;
    }

    public int getCencDrmConfig() {
        return cencDrmConfig;
    }

    public void setMediaCrypto(MediaCrypto crypto) {
        mediaCrypto = crypto;
    }

    public MediaCrypto getMediaCrypto() {
        return mediaCrypto;
    }

    public boolean isLiveStream() {
        return isLive;
    }

    /** The last error code the core recorded. */
    public int getLastError() {
        return errorCode;
    }
}
