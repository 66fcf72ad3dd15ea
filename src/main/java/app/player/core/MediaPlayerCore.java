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

/**
 * Holds the player's configuration, runtime state and listener slots as public mutable fields.
 * Only playerState and isReleasing are volatile, so every other field gives no cross-thread
 * visibility guarantee.
 */
public class MediaPlayerCore {

    public static final String TAG;
    public String version = "ImgoMediaPlayer for Android 5.8.7 20241106";
    public ReportManager eventReporter;
    public ReportManager sourceConfig;
    public PreferencesUtil prefs;
    public PlayerConfig playerConfig;
    public ReportParams reportParams;
    public MediaHandler mediaHandler;
    public MgtvMediaPlayer mgtvPlayer;

    public String connectTimeout = "5000000";
    public String dataTimeout = "10000000";
    public long bufferMode = 2L;
    public long bufferedTime = 0L;
    public long maxBufferSize = 0L;
    public long bufferTimeMs = 0L;
    public ImgoMediaPlayerLib nativePlayer = null;
    public PlayerEngine playerEngine = null;
    public int videoWidth;
    public int videoHeight;
    public int playerType = 1;
    public int asyncForwardsCapacity;
    public int asyncBackwardsCapacity;
    public int loopCount = 0;
    public int retryCount = 0;
    public boolean audioOnly = false;
    public String sourceUrl;
    public String dataSourceUrl;
    public boolean isBuffering = false;
    public boolean isFirstFrame = false;
    public int bufferPercent;
    public boolean isBuffering2 = false;
    public boolean customProtocol = false;
    public int audioSessionId = 0;
    public boolean autoPlay = true;
    public boolean disableBufferingTimeoutAfterFirstFrame = false;
    public boolean autoSwitchDecoder = true;
    public boolean isReleased2 = false;
    public int fallbackDownloadSpeed;
    public boolean isAudioOnly;
    public boolean httpKeepAlive = false;
    public String primarySource;
    public String backupSource;
    public String cachedSource;
    public String videoInfo;
    public String audioInfo;
    public boolean isPrepared;
    public boolean isSeeking;
    public boolean isInitialized = false;
    public IDrmSession drmSession;
    public boolean drmEnabled;
    public int accurateSeekKeyFrameInterval = 1000;
    public String cookie;
    public int addrInfoType = 1;
    public int decodeState = 0;
    public boolean avDecoderStartDisabled = false;
    public String addrInfoTimeout = "0";
    public boolean isLive = false;
    public int dnsCacheEnable = 0;
    public String dnsCacheTimeout = "-1";
    public int dnsCacheClear = 0;
    public int dnsAsyncEnable = 0;
    public boolean bufferingEnabled = false;
    public int liveStartIndex = 0;
    public int cacheSize = 0;
    public int loopMode = 0;
    public int bitrateKbps = 0;
    public boolean isCompleted = false;
    public boolean isCompleted2 = false;
    public float playbackRate = -1.0F;
    /**
     * Starts at -1, the same initial value used by the timestamp fields below, before any seek is
     * requested.
     */
    public long pendingSeekMs = -1L;
    public int decoderType = 0;
    public SurfaceHolder surfaceHolder = null;
    public IMgtvRenderView.ISurfaceHolder renderSurface = null;
    public Context context = null;
    public long bytesDownloaded = 0L;
    public long bytesSent = 0L;
    public long frameStartMs = 0L;
    public long bufferedDuration = 0L;
    /**
     * Its initial value of 48 applies unless it is changed before use.
     */
    public int bufferSizeKb = 48;
    public int errorType = 0;
    public MgtvPlayerDataSource dataSource;
    /**
     * Its initial value of 8 applies unless it is changed before use.
     */
    public int threadCount = 8;
    public long lastReportTime = 0L;
    public int errorCode = 0;
    public boolean autoRotate = false;
    public String logThreadName = "devuser";
    public boolean flowReport = false;
    public String flowTsFlag = "";
    public boolean forceHwDecoder = false;
    public boolean isHttpsEnabled = false;
    public int amcKeyframeBackup = 1;
    public boolean hlsSkipTsErrorCompleted = false;
    public boolean contextModifyError = false;
    public int decodeMode = 0;
    public boolean mediacodecEnabled = false;
    public boolean audioTimestampPending = false;
    public boolean codecFlushRecreate = false;
    public boolean isReleased = false;
    public boolean resumePending = false;
    public boolean isCompleted4 = false;
    public boolean released2 = false;
    public boolean hardwarePlayback = false;
    public boolean hdjMode = false;
    public boolean errorHandled = false;
    public boolean checkKeyTsDisabled = false;
    public boolean completedSeekTo = false;
    public boolean finished = false;
    public boolean isCacheHit = false;
    public boolean isDrmPrepared = false;
    public boolean isNetworkOk = false;
    /**
     * These timestamps all start at -1 rather than 0 until a value is recorded.
     */
    public long prepareStartMs = -1L;
    public long durationMs = -1L;
    public long bufferStartMs = -1L;
    public long bufferEndMs = -1L;
    public long seekEndMs = -1L;
    public long lastSeekMs = -1L;
    public int lastErrorWhat = -1;
    public String errorMessage = null;
    public int videoCodecId = 0;
    public int audioCodecId = 0;
    public long lastBufferedTime = 0L;
    public boolean isPlaying = false;
    public boolean isRecording = false;
    public boolean isPaused = false;
    public IMGTVMediaDataSource mediaDataSource;
    public IMGTVMediaDataSource backupMediaDataSource;
    public boolean autoLoad = true;
    public int bufferState = 0;
    public boolean isMultiThread = false;
    public List<MgtvDrmParams.DrmInfo> drmInfoList;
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
     * May be null, so callers must check it before reading any key.
     */
    @Nullable
    public Bundle extras;
    /**
     * Starts as an empty string but is declared nullable, so a later assignment may set it to null
     * and users must not rely on it being non-null.
     */
    @Nullable
    public String logPrefix = "";
    public boolean isP2pTaskRunning = false;
    public int downloadSpeed = 0;
    /**
     * Starts at -1 while p2pTask is null, before any task has been assigned.
     */
    public int p2pTaskId = -1;
    public IP2pTask p2pTask = null;
    public String p2pUrl = null;
    public String currentUrl = null;
    public int p2pRetry = 0;
    public IP2pTask backupP2pTask = null;
    public String p2pFileName = null;
    public String p2pFilePath = null;
    public boolean p2pPreferred = false;
    public HostResolver.ResolveMode resolveMode = HostResolver.ResolveMode.NORMAL;

    /**
     * Volatile so that a state change written on one thread is seen by readers on other threads.
     * It starts at -1, before any state has been assigned.
     */
    public volatile int playerState = -1;
    public boolean isLoadingSource = false;
    public boolean isSwitching = false;
    public final String instanceTag;
    /**
     * Volatile for the same reason as playerState. A release begun on one thread must be visible
     * to work that checks this flag on another thread.
     */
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
    /**
     * Second slot of the same callback type as stateCallback, so two state callbacks can be
     * registered independently.
     */
    public PlayerEngine.StateCallback backupStateCallback;
    public PlayerEngine.ProgressCallback progressCallback;
    public PlayerEngine.ErrorCallback errorCallback;
    public PlayerEngine.NetCallback netCallback;
    public PlayerEngine.FlowCallback flowCallback;
    public PlayerEngine.DataCallback dataCallback;
    public PlayerEngine.ReportCallback reportCallback;

    static {
        // TAG is final, so it is assigned exactly once, here in the static initializer, and shared
        // by every instance.
        TAG = "h";
    }

    /**
     * Delegates to the three-argument constructor with null as the third argument, so all field
     * setup beyond the declared defaults happens there.
     */
    public MediaPlayerCore(int type, Context context) {
        this(type, context, null);
    }
}
