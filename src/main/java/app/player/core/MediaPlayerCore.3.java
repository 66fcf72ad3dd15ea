package app.player.core;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.SurfaceHolder;

import androidx.annotation.Nullable;
import com.rallerel.media.drm.IDrmManager;
import com.rallerel.media.drm.IDrmSession;
import com.rallerel.media.drm.MgtvDrmParams;
import com.rallerel.media.drm.cbcs.CbcsDrmSession;
import com.rallerel.media.drm.cenc.CencDrmSession;
import com.rallerel.media.drm.utils.MgtvDrmUtils;
import com.rallerel.media.drm2.mask.MaskDrmManager;
import com.rallerel.media.drm2.mask.MaskDrmSession;
import com.rallerel.media.player.IMgtvRenderView;
import com.rallerel.media.player.MgtvPlayerListener;
import com.rallerel.media.player.libnative.ImgoMediaPlayerLib;
import com.rallerel.media.player.pragma.DebugLog;
import com.rallerel.media.player.utils.StringUtil;
import com.rallerel.media.player.utils.UrlUtil;
import com.rallerel.media.report.ReportParams;
import com.rallerel.media.utils.NumericUtil;
import com.rallerel.media.utils.TimeUtil;
import java.util.List;
import java.util.Map;
import java.util.UUID;

// Player core: holds the playback state and the listeners it hands to the player backend.
public class MediaPlayerCore {
    public MgtvPlayerListener.OnSourceNetHandledListener sourceNetHandledListener;
    public String extraInfo;
    public String version = "ImgoMediaPlayer for Android 5.8.7 20241106";
    public String connectTimeout = "5000000";
    public String dataTimeout = "10000000";
    public long bufferMode = 2L;
    public long bufferedTime = 0L;
    public long maxBufferSize = 0L;
    public long bufferTimeMs = 0L;
    //bind to native
    public ImgoMediaPlayerLib nativePlayer = null;
    public PlayerBackend player = null;
    public int playerType = 1;
    public int loopCount = 0;
    public int loopTime = 0;
    public boolean audioOnly = false;
    public boolean isBuffering  = false;
    public boolean isFirstFrame = false;
    public boolean isBuffering2 = false;
    public int audioSessionId = 0;
    public boolean enableGpuRendering = false;
    public boolean disableBufferingTimeoutAfterFirstFrame = false;
    public boolean isInitialized = false;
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
    public boolean isCompleted2 = false;
    public boolean isAudioEnabled = false;
    public float playbackRate = -1.0f;
    public long prevPlayTimeMs = -1;
    public int decoderType = 0;
    public SurfaceHolder surfaceHolder = null;
    public IMgtvRenderView.ISurfaceHolder renderSurface = null;
    public Context context = null;
    public long totalDLBytes = 0; //下载数据量
    public long bytesSent = 0;
    public long frameStartMs = 0;
    public long bufferedDuration = 0;
    public int bufferSizeKb = 48;
    public int errorType = 0;
    public int threadCount = 8;
    public long lastReportTime = 0;
    public int errorCode = 0;
    public boolean disableReportWhenPlaying = false;
    public String logThreadName = "devlog";
    public boolean autoRotate = false;
    public String flowTsFlag = "";
    public boolean flowReport = false;
    public boolean codecFlushRecreate = false;
    public boolean hwDecPreference = false;
    public String morePreference = null;

    public final String authToken = "YOUR_KEY_HERE";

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
     * Routes backend errors: error 100003 in core state 2 or 3 is retried against the local path
     * instead of reaching the outer listener. With no outer listener set, the error is reported as
     * handled (true).
     */
    public PlayerBackend.ErrorListener errorCallback = new PlayerBackend.ErrorListener() {
        @Override
        public boolean onError(PlayerBackend playerBackend, int what, int extra) {
            // Only error 100003 in state 2 or 3 takes the retry path. State 2 resets the source
            // and state 3 reopens it, and either result goes back to the backend as the handled
            // flag.
            if (what == 100003 &&
                    (MediaPlayerCore.getPlayerState(MediaPlayerCore.this) == 2 || MediaPlayerCore.getPlayerState(MediaPlayerCore.this) == 3)) {
                if (MediaPlayerCore.getPlayerState(MediaPlayerCore.this) == 2) {
                    return MediaPlayerCore.this.resetSource(MediaPlayerCore.getLocalPath(MediaPlayerCore.this), what, extra);
                } else {
                    return MediaPlayerCore.openSource(MediaPlayerCore.this, MediaPlayerCore.getLocalPath(MediaPlayerCore.this), what, extra);
                }
            } else {
                // Logs the current TCP download speed before passing the error on.
                DebugLog.i(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "------devlog----onError get current speed:" + MediaPlayerCore.this.getTcpDownloadSpeed2());

                if (MediaPlayerCore.getErrorListener(MediaPlayerCore.this) != null) {
                    return MediaPlayerCore.getErrorListener(MediaPlayerCore.this).onError(what, extra);
                } else {
                    return true;
                }
            }
        }
    };

    /**
     * Intercepts backend info events to update core state before forwarding. If no outer info
     * listener is set, nothing here runs, not even the state updates, and false is returned.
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
                        MediaPlayerCore.setBufferedDuration(MediaPlayerCore.this, System.currentTimeMillis() - MediaPlayerCore.getLastPositionValue(MediaPlayerCore.this));
                        DebugLog.e(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "-----devlog--first video render--loading video consume time huafei：" + MediaPlayerCore.getBufferedDuration(MediaPlayerCore.this));
                        MediaPlayerCore.setLastPosition(MediaPlayerCore.this, 0L);
                    }
                    // Marks the surface as set. The 810 branch checks this before counting events.
                    MediaPlayerCore.setSurfaceSet(MediaPlayerCore.this, true);
                    break;

                case 6:
                    // Extra 0 means a software decoder opened and extra 1 a hardware one. Any
                    // other value leaves the state unchanged.
                    if (extra == 0) {
                        MediaPlayerCore.setState(MediaPlayerCore.this, 1);
                        DebugLog.d(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "MEDIA_INFO_VIDEO_DECODER_OPEN:SW");
                    } else if (extra == 1) {
                        MediaPlayerCore.setState(MediaPlayerCore.this, 2);
                        DebugLog.d(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "MEDIA_INFO_VIDEO_DECODER_OPEN:HW");
                    }
                    break;
                case 801:
                    // Extra 1 sets the start-pending flag and any other value clears it. The 810
                    // branch and the HTTP retry logic both read this flag.
                    if (extra == 1) {
                        MediaPlayerCore.setStartPending(MediaPlayerCore.this, true);
                    }
                    else {
                        MediaPlayerCore.setStartPending(MediaPlayerCore.this, false);
                    }
                    break;
                case 810:
                    // Any exception in this block is printed and swallowed, so a failure here
                    // never stops the event from being forwarded.
                    try {
                        // A VOD source that is start-pending but already has a positive duration
                        // has the flag cleared. The outer listener is told with a synthetic 801/0.
                        if (MediaPlayerCore.getReportParams(MediaPlayerCore.this) != null && MediaPlayerCore.getReportParams(MediaPlayerCore.this).getVideoType() == ReportParams.VideoType.VOD
                                && MediaPlayerCore.isStartPending(MediaPlayerCore.this) && MediaPlayerCore.this.getDuration2() > 0) {
                                DebugLog.d(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "live in vod change not seekable 0");
                                MediaPlayerCore.setStartPending(MediaPlayerCore.this, false);
                                if (MediaPlayerCore.getInfoListener(MediaPlayerCore.this) != null) {
                                    MediaPlayerCore.getInfoListener(MediaPlayerCore.this).onInfo(801, 0);
                                }
                        }
                        // Counts 810 events only once the surface is set and no seek is in
                        // progress. Nothing is done until the count goes past 3.
                        if (MediaPlayerCore.isSurfaceSet(MediaPlayerCore.this) && !MediaPlayerCore.isSeekInProgress(MediaPlayerCore.this)) {
                            MediaPlayerCore.incrementEventCounter(MediaPlayerCore.this);
                            if (MediaPlayerCore.getEventCounter(MediaPlayerCore.this) > 3) {
                                DebugLog.d(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "live in vod mSegCounter:" + MediaPlayerCore.getEventCounter(MediaPlayerCore.this)
                                        + ",mIsLive:" + MediaPlayerCore.isStartPending(MediaPlayerCore.this)
                                        + ",getDuration():" + MediaPlayerCore.this.getDuration2());

                                // A VOD that is still start-pending with no positive duration
                                // after more than 3 events is treated as finished. The
                                // seek-in-progress flag blocks further counting, and playback and
                                // loading are paused.
                                if (MediaPlayerCore.getReportParams(MediaPlayerCore.this) != null && MediaPlayerCore.getReportParams(MediaPlayerCore.this).getVideoType() == ReportParams.VideoType.VOD
                                        && MediaPlayerCore.isStartPending(MediaPlayerCore.this) && MediaPlayerCore.this.getDuration2() <= 0) {
                                    DebugLog.e(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "live in vod complete in");
                                    MediaPlayerCore.setSeekInProgress(MediaPlayerCore.this, true);
                                    MediaPlayerCore.this.pausePlayback();
                                    MediaPlayerCore.this.pauseLoadData2();

                                    if (MediaPlayerCore.getWarningListener(MediaPlayerCore.this) != null) {
                                        // The warning tag is "psuuid_" plus the helper's psuuid,
                                        // or "psuuid_00" when there is no helper.
                                        String puuid = "psuuid_";
                                        if (MediaPlayerCore.getHelper(MediaPlayerCore.this) != null) {
                                            puuid += MediaPlayerCore.getHelper(MediaPlayerCore.this).getPsuuid();
                                        } else {
                                            puuid += "00";
                                        }
                                        MediaPlayerCore.getWarningListener(MediaPlayerCore.this).onWarning(800021, "0", puuid, null);
                                    }

                                    // Completion is reported with the fixed pair 30020/9999
                                    // instead of a backend value.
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
                    // Records in preferences which H.264 profile the codec lacks: extra 0 for
                    // base, 1 for main, 2 for high. Other extras write nothing. Every path returns
                    // true, so the outer listener never sees this event.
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
                    // Unsupported H.265 is recorded and the event is consumed without being
                    // forwarded.
                    MediaPlayerCore.getPreferences(MediaPlayerCore.this).putBoolean("prekey_h265_support", false);
                    return  true;
                case 2890:
                    DebugLog.d(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "MEDIA_INFO_M3U8_EXIST_DATA:" + extra);
                    break;
                case 2880:
                    DebugLog.d(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "MEDIA_INFO_MOMERY_PLAY_TYPE:" + extra);
                    // Any positive extra marks the video encrypted, and extra 2 also switches to
                    // audio-only. Zero or negative changes nothing.
                    if (extra > 0) {
                        MediaPlayerCore.setVideoEncrypted(MediaPlayerCore.this, true);
                        if (extra == 2) {
                            MediaPlayerCore.setAudioOnly(MediaPlayerCore.this, true);
                        }
                    }
                    break;
                case 10021:
                    // Only logs when the P2P task is not in status 0 at the time loading pauses;
                    // no state changes.
                    if (extra == 1 && MediaPlayerCore.getP2pTask(MediaPlayerCore.this) != null) {
                        if (MediaPlayerCore.getP2pTask(MediaPlayerCore.this).getStatus() != 0) {
                            DebugLog.e(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "p2p not running before player load data paused");
                        }
                    }
                    break;
                case 701:
                    // Only buffering with extra 1 records a start time. The buffering flag is set
                    // in every case.
                    if (extra == 1) {
                        MediaPlayerCore.setCacheStartTime(MediaPlayerCore.this, System.currentTimeMillis());
                    }
                    MediaPlayerCore.setBuffering(MediaPlayerCore.this, true);
                    break;
                case 702:
                    // The buffering span is now minus the stored start and is added through
                    // addBytesRead; for example, 5000 to 5300 adds 300. Clearing the start to 0
                    // stops the same span being added twice.
                    if (extra == 1 && MediaPlayerCore.getCacheStartTime(MediaPlayerCore.this) != 0) {
                        MediaPlayerCore.addBytesRead(MediaPlayerCore.this, System.currentTimeMillis() - MediaPlayerCore.getCacheStartTime(MediaPlayerCore.this));
                        MediaPlayerCore.setCacheStartTime(MediaPlayerCore.this, 0L);
                    }
                    MediaPlayerCore.setBuffering(MediaPlayerCore.this, false);
                    break;
            }

            // Every case that breaks, rather than returns, is forwarded here after the core has
            // been updated.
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
    public volatile boolean isLoadingSource = false;
    /**
     * Handles loop source switching. Events are acted on only when the key is non-negative and
     * matches the current loop source key, so callbacks for an old source are ignored.
     */
    public PlayerBackend.LoopSwitchListener loopSwitchListener = new PlayerBackend.LoopSwitchListener() {
        @Override
        public void onLoopSwitchSourceStart(PlayerBackend mp, String url, int event, int key) {
        }

        @Override
        public void onLoopSwitchSourceFail(PlayerBackend mp, String url, int event, int key) {
            DebugLog.e(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onLoopSwitchSourceFail (event:" + event + ",key:" + key + ",mCurrentLoopSourceKey:" + MediaPlayerCore.getCurrentLoopSourceKey(MediaPlayerCore.this) + ",url:" + url + ")");
            // A failed switch becomes error 200100. The extra is 400100 plus the absolute event,
            // so event -3 gives 400103.
            if (key >= 0 && key == MediaPlayerCore.getCurrentLoopSourceKey(MediaPlayerCore.this)) {
                MediaPlayerCore.getErrorCallback(MediaPlayerCore.this).onError(MediaPlayerCore.getPlayer(MediaPlayerCore.this), 200100, Math.abs(event) + 400100);
            }
        }

        @Override
        public void onLoopSwitchSourceInfo(PlayerBackend mp, String url, int event, int key) {
            DebugLog.d(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onLoopSwitchSourceInfo (event:" + event + ",key:" + key + ",mCurrentLoopSourceKey:" + MediaPlayerCore.getCurrentLoopSourceKey(MediaPlayerCore.this) + ",url:" + url + ")");
            if (key >= 0 && key == MediaPlayerCore.getCurrentLoopSourceKey(MediaPlayerCore.this)) {
                // Event 10 clears the released flag, 5 reports prepared, and 9 is replayed as info
                // 3, the first-frame path, through the core's own info handler. The prepared
                // listener and control callback are not checked for null here.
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
     * Passes smooth-switch results through to the stream callback when one is set; otherwise they
     * are dropped.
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

    /**
     * Logs frame-image results and passes them on only when a frame image listener is set.
     */
    public PlayerBackend.FrameImageListener frameImageAdapter = new PlayerBackend.FrameImageListener() {

        @Override
        public void onGetFrameImageStatus(PlayerBackend playerBackend, int status, int err) {

            DebugLog.ifmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onGetFrameImageStatus:%d-%d", status, err);

            if (MediaPlayerCore.getFrameImageListener(MediaPlayerCore.this) != null) {
                MediaPlayerCore.getFrameImageListener(MediaPlayerCore.this).onGetFrameImageStatus(status, err);
            }
        }

        @Override
        public void onGetFrameImageInfo(PlayerBackend playerBackend, int status, int err, String filepath) {

            DebugLog.ifmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onGetFrameImageInfo:%d-%d-%s", status, err, filepath);

            if (MediaPlayerCore.getFrameImageListener(MediaPlayerCore.this) != null) {
                MediaPlayerCore.getFrameImageListener(MediaPlayerCore.this).onGetFrameImageInfo(status, err, filepath);
            }
        }
    };

    /**
     * Handles DRM key material from the backend. Each failure is reported through the surface
     * event 400802 with a distinct extra code.
     */
    public PlayerBackend.DrmListener drmListener = new PlayerBackend.DrmListener() {

        @Override
        public void onDrmKeyId(byte[] keyid) {
            // A null or empty key ID is rejected with 400271 before any session is touched.
            if (keyid == null || keyid.length <= 0) {
                DebugLog.i(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onMaskDrmInit keyid is null");
                // 入参错误,keyid无效
                MediaPlayerCore.this.dispatchSurfaceEvent(400802, 400271);
                return;
            }
            DebugLog.i(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onDrmKeyId success.keyid size=" + keyid.length);
            // Any existing session is closed and cleared first, so the branch below always sees
            // null and a new session is built from the key ID.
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
                // The mask DRM library is initialised once per process, using the application
                // context. A non-zero result is reported as 400275, and the check below then also
                // reports 400273 and stops.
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
                    IDrmManager.SessionConfig sessionConfig = new IDrmManager.SessionConfig(null, null, drmType, MediaPlayerCore.getDrmInfoList(MediaPlayerCore.this));
                    // Listeners are added before bind and provisioning, so a quick success or
                    // error is not missed. Success moves on to preparing the license. Errors use
                    // the session's own error code when one exists, otherwise 400802.
                    MediaPlayerCore.setDrmSession(MediaPlayerCore.this, MaskDrmManager.getInstance().genDrmSession(sessionConfig));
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
                    MediaPlayerCore.getDrmSession(MediaPlayerCore.this).bind(MediaPlayerCore.this);
                    MaskDrmSession maskDrmSession = (MaskDrmSession) MediaPlayerCore.getDrmSession(MediaPlayerCore.this);
                    // Provisioning starts only once the session is fully set up.
                    maskDrmSession.realProvision(keyid);
                }
            }


        }

        @Override
        public void onDrmPsshMap(Map<UUID, MgtvDrmUtils.PSSH> psshMap) {
            // A null PSSH map is reported as 400278. Otherwise it goes to whichever CENC or CBCS
            // session is active, and any other session type is reported as 400272.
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

    /**
     * Only priority 131152 with a bundle is passed on. It becomes an onInfo with the bundle's
     * event type and first argument.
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
    public String cookie = "NONE";

    /**
     * Stores media details reported by the backend: video and audio decoder names, the DRM method,
     * segment size info, DNS time and frame clocks. Most cases ignore a null bundle.
     */
    public PlayerBackend.MediaInfoListener drmHandler = new PlayerBackend.MediaInfoListener() {
        @Override
        public void onMediaInfo(PlayerBackend player, int what, Bundle bundle) {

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
                    // The segment info is split on "/". At least 5 fields are needed, and a first
                    // field of "4" marks an error. The fifth field is then kept as the failed file
                    // name.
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
                        dnsAbort = Integer.parseInt(MediaPlayerCore.getBackupSource(MediaPlayerCore.this)) / 1000;
                        if (dnsAbort > 30) {
                            dnsAbort = 30;
                        }
                        dnsAbort /= 5;
                    } catch (Exception e) {
                        dnsAbort = -1;
                    }
                    if (MediaPlayerCore.getWarningListener(MediaPlayerCore.this) != null) {
                        MediaPlayerCore.getWarningListener(MediaPlayerCore.this).onWarning(800102, "" + dnsAbort,
                                "cost:" + MediaPlayerCore.getBackupSource(MediaPlayerCore.this) + ",url:" + MediaPlayerCore.getLastWarning(MediaPlayerCore.this), null);
                    }
                    DebugLog.i(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "update mCurrentDnsAbortTime(ms):" + MediaPlayerCore.getBackupSource(MediaPlayerCore.this));
                    break;
                }
                case 64: {
                    // report this warning only once
                    if (MediaPlayerCore.getWarningMode(MediaPlayerCore.this) == 1 && !MediaPlayerCore.isWarningSent(MediaPlayerCore.this)
                            && MediaPlayerCore.getWarningListener(MediaPlayerCore.this) != null) {
                        String psuuid = MediaPlayerCore.getHelper(MediaPlayerCore.this) != null ? MediaPlayerCore.getHelper(MediaPlayerCore.this).getPsuuid() : "00";
                        MediaPlayerCore.getWarningListener(MediaPlayerCore.this).onWarning(800105, psuuid, "", null);
                        MediaPlayerCore.setWarningSent(MediaPlayerCore.this, true);
                    }
                    break;
                }
                // Frame clock info is a "-" separated string needing at least 4 fields. The clock
                // type in the first field decides how the next fields are read. Bad numbers parse
                // as -1 and are left to checkValid. This case reads the bundle without a null
                // check.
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

                // Buffering progress is sent as info 8 with the string "downloadedBytes-cachedMs",
                // for example "1048576-2300".
                case 74244: {//更新动态buffering时间
                    if (null != MediaPlayerCore.getInfoStringListener(MediaPlayerCore.this)
                        && null != bundle) {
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
     * Logs network events from the source, records connection timings and the slowest DNS lookup,
     * then always passes the event to the outer net listener if one is set. The cases read the
     * bundle without a null check.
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
                    // The URL about to open is kept so a later DNS warning can name it.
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
                // Cases 17–20 store load phase costs as given by the backend. The logs convert
                // them from microseconds to milliseconds.
                case 17:
                    long loadVideoConnetTime = bundle.getLong("time_consume");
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
                            // The value 1 means paused; any other value is reported as playing.
                            l.onAVPauseOrPlay(paused == 1 ? true : false);
                        }
                    }
                    break;
                default:
                    DebugLog.dfmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "onSourceNetEvent %5x", what);
                    break;
            }

            if (null != MediaPlayerCore.getSourceNetHandledListener(MediaPlayerCore.this)) {
                MediaPlayerCore.getSourceNetHandledListener(MediaPlayerCore.this).onSourceNetEvent(what, bundle);
            }
        }

        // Decides whether a failed HTTP open should be retried. An outer net listener, when set,
        // fully replaces this logic.
        @Override
        public boolean onSourceNetCtrl(PlayerBackend mp, int what, Bundle bundle) {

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
                    int port = bundle.getInt("error");
                    int family = bundle.getInt("family");
                    int error_code = bundle.getInt("error");
                    String ip2 = bundle.getString("ip");
                    DebugLog.dfmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "OnSourceNetHandledListener did tcp connect: ip:%s, port:%d, family:%d, error_code:%d", ip2, port, family, error_code);
                    break;

                case 131075:
                    // will http open: decide whether to retry
                    int error_code2 = bundle.getInt("error_code");
                    // Only a non-zero error code starts retry handling. The URL, error, retry
                    // counter and I/O type are stored first so later checks and logs can read
                    // them.
                    if (error_code2 != 0) {
                        String url = MediaPlayerCore.resolveUrl(MediaPlayerCore.this, bundle.getString("url"));
                        MediaPlayerCore.setErrorMessage(MediaPlayerCore.this, url);
                        MediaPlayerCore.setSubtitleIndex(MediaPlayerCore.this, error_code2);
                        MediaPlayerCore.setLastBufferedTime(MediaPlayerCore.this, (long) bundle.getInt("retry_counter"));
                        int mIoType = bundle.getInt("io_type");
                        MediaPlayerCore.setVolumeLevel(MediaPlayerCore.this, mIoType);
                        // Error 300005, or 300600 while a prepare is pending, always returns true
                        // without counting against the retry limit.
                        if (error_code2 == 300005 ||
                                (MediaPlayerCore.isPendingPrepare(MediaPlayerCore.this) && error_code2 == 300600)) {
                            DebugLog.efmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "OnSourceNetHandledListener (CTRL_WILL_HTTP_OPEN) network broken,RetryCount:%d,error_code:%d", MediaPlayerCore.getLastBufferedTime(MediaPlayerCore.this), error_code2);
                            return true;
                        }
                        // Under some conditions the stored retry count is raised to the buffer
                        // seconds. This exhausts retries, so the limit check below fails. When
                        // start is pending this happens unless playback is stopped, the source is
                        // not M3U8 or the URL is not a segment, with a prepare pending. Otherwise
                        // it happens when playing or no prepare is pending.
                        if (MediaPlayerCore.isStartPending(MediaPlayerCore.this)) {
                            if ((!MediaPlayerCore.isPlaying(MediaPlayerCore.this) || !MediaPlayerCore.this.isM3u8Source()
                                    || !UrlUtil.isSegment(MediaPlayerCore.getErrorMessage(MediaPlayerCore.this)))
                                    && MediaPlayerCore.isPendingPrepare(MediaPlayerCore.this)) {
                                UrlUtil.isM3u8(MediaPlayerCore.getErrorMessage(MediaPlayerCore.this));
                            } else {
                                MediaPlayerCore.setLastBufferedTime(MediaPlayerCore.this, MediaPlayerCore.getBufferSeconds(MediaPlayerCore.this));
                            }
                        } else {
                            if (MediaPlayerCore.isPlaying(MediaPlayerCore.this) || !MediaPlayerCore.isPendingPrepare(MediaPlayerCore.this)) {
                                MediaPlayerCore.setLastBufferedTime(MediaPlayerCore.this, MediaPlayerCore.getBufferSeconds(MediaPlayerCore.this));
                            }
                        }
                        DebugLog.ifmt(MediaPlayerCore.getLogTag(MediaPlayerCore.this), "OnSourceNetHandledListener (CTRL_WILL_HTTP_OPEN)  url:%s,iotype:%d, RetryCount:%d,error_code:%d", MediaPlayerCore.getErrorMessage(MediaPlayerCore.this), MediaPlayerCore.getVolumeLevel(MediaPlayerCore.this), MediaPlayerCore.getLastBufferedTime(MediaPlayerCore.this), error_code2);
                        // Retries, returning true, only while the retry count is below the buffer
                        // seconds and the error is outside 300400–300499 and 300500–300599. For
                        // example, a limit of 5 with count 2 and error 300001 retries, but 300404
                        // never does.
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
     * Passes source flow events through only when a flow listener is set.
     */
    public PlayerBackend.SourceFlowListener sourceFlowListener = new PlayerBackend.SourceFlowListener() {
        @Override
        public void onSourceFlowInfoEvent(PlayerBackend mp, int what, Bundle bundle) {

            if (null != MediaPlayerCore.getSourceFlowHandledListener(MediaPlayerCore.this)) {
                MediaPlayerCore.getSourceFlowHandledListener(MediaPlayerCore.this).onSourceFlowInfoEvent(what, bundle);
            }
        }
    };

    public float playbackSpeed = 1.0f;
    public boolean isDrmEnabled = false;
    public List<MgtvDrmParams.DrmInfo> drmInfoList = null;
    @Nullable
    public Bundle extras;

}
