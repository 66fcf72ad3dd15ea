package app.player.core;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCrypto;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.Nullable;
import com.rallerel.media.drm.IDrmSession;
import com.rallerel.media.p2p.IP2pTask;
import com.rallerel.media.p2p.P2pMgr;
import com.rallerel.media.player.IMgtvRenderView;
import com.rallerel.media.player.MgtvMediaPlayer;
import com.rallerel.media.player.MgtvPlayerDataSource;
import com.rallerel.media.player.MgtvPlayerListener;
import com.rallerel.media.player.datasource.p2p.MGTVP2pDirectMediaDataSource;
import com.rallerel.media.player.helper.BuildHelper;
import com.rallerel.media.player.helper.MediaCodecHelp;
import com.rallerel.media.player.libnative.IMGTVMediaDataSource;
import com.rallerel.media.player.libnative.ImgoMediaPlayerHelp;
import com.rallerel.media.player.libnative.ImgoMediaPlayerLib;
import com.rallerel.media.player.pragma.DebugLog;
import com.rallerel.media.player.pragma.PlayerConfig;
import com.rallerel.media.player.smooth.SmoothMediaSource;
import com.rallerel.media.player.utils.PreferencesUtil;
import com.rallerel.media.player.utils.StringUtil;
import com.rallerel.media.player.utils.UrlUtil;
import com.rallerel.media.report.ReportParams;
import com.rallerel.media.utils.NumericUtil;

import app.report.ReportManager;
import app.util.DeviceInfo2;
import app.player.core.engine.render.SurfaceRenderView;
import app.player.core.engine.render.TextureRenderView;

import java.io.IOException;
import java.security.InvalidParameterException;

public class MediaPlayerCore {

    public ReportParams reportParams;
    public String version = "ImgoMediaPlayer for Android 5.8.7 20241106";
    public MgtvMediaPlayer mediaPlayer;
    public MgtvPlayerListener.OnInfoStringListener infoStringListener;
    public String connectTimeout = "5000000";
    public String dataTimeout = "10000000";
    public MgtvPlayerDataSource dataSource;
    public long bufferMode = 2;
    public float mPlaybackSpeed;
    public PreferencesUtil prefs;
    public ReportManager eventReporter;
    public MgtvPlayerListener.OnPlayerEventListener playerEventListener;
    public MgtvPlayerListener.OnPreparedListener preparedListener;
    public MgtvPlayerListener.OnCompletionListener completionListener;
    public MgtvPlayerListener.OnBufferingUpdateListener bufferingUpdateListener;
    public MgtvPlayerListener.OnErrorListener errorListener;
    public MgtvPlayerListener.OnBufferingTimeoutListener bufferingTimeoutListener;
    public MgtvPlayerListener.OnGetFrameImageListener frameImageListener;
    public MgtvPlayerListener.OnInfoListener infoListener;
    public MgtvPlayerListener.OnSourceNetHandledListener sourceNetHandledListener;
    public long bufferedTime = 0;
    public ImgoMediaPlayerLib nativePlayer = null;
    public String cachedSource;
    public PlayerBackend.SmoothSwitchListener smoothSourceListener;
    public PlayerConfig playerConfig;
    public IMGTVMediaDataSource mediaDataSource;
    public boolean isPrepared;
    public IMGTVMediaDataSource backupMediaDataSource;
    public boolean isStarted;
    /**
     * unified abstraction over all supported playback engines
     */
    public PlayerBackend player = null;
    public int playerType = 1;
    public boolean isBuffering = false;
    public boolean customProtocol = false;
    public int audioSessionId = 0;
    public boolean autoPlay = true;
    public boolean isReleased2 = false;
    public boolean httpKeepAlive = false;
    public boolean isInitialized = false;
    public IDrmSession drmSession;
    public boolean bufferingEnabled = false;
    public SurfaceHolder surfaceHolder = null;
    public IMgtvRenderView.ISurfaceHolder renderSurface = null;
    public Context context = null;
    public long frameStartMs = 0;
    public String logThreadName = "devtrace";
    public String flowTsFlag = "";
    public boolean audioTimestampPending = false;
    public boolean hardwarePlayback = false;
    public boolean hdjMode = false;
    public boolean isBuffered = false;
    public boolean buffered = false;
    public int blockedAppIndex = 0;
    public int downloadSpeed = 0;
    public int p2pTaskId = -1;
    public IP2pTask p2pTask = null;
    public String p2pUrl = null;
    public String currentUrl = null;
    public int p2pRetry = 0;
    public IP2pTask backupP2pTask = null;
    public volatile int playerState = -1;
    public PlayerBackend.ErrorListener errorCallback;
    public PlayerBackend.InfoListener completionHandler;
    public PlayerBackend.InfoStringListener infoStringCallback;
    public volatile boolean isLoadingSource;
    public PlayerBackend.LoopSwitchListener loopSwitchListener;
    public PlayerBackend.SmoothSwitchListener smoothSwitchListener;
    public PlayerBackend.FrameImageListener frameImageAdapter;
    public PlayerBackend.DrmListener drmListener;
    public PlayerBackend.PlayerEventListener bundleEventCallback;
    public PlayerBackend.MediaInfoListener drmHandler;
    public PlayerBackend.SourceNetListener netHandler;
    public PlayerBackend.SourceFlowListener sourceFlowListener;
    @Nullable
    public Bundle extras;

    /**
     * Synchronized so that two concurrent switches cannot interleave the teardown of the previous
     * P2P task and data source with the setup of the new one. The reset, release and options steps
     * run before any state is overwritten, so the old source is gone before the new one is built.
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
        // backupType is kept in playerState, which is volatile, so other threads observe the
        // switch target.
        this.playerState = backupType;

        PlayerBackend dataProvider;
        // Mode 2 (P2P direct) takes this path only on the native engine with a live M3U8 task;
        // every other case falls through to the plain URL switch at the end of this method.
        if (p2pUsage == 2) { //p2p source
            dataProvider = getBackend();
            if (dataProvider instanceof ImgoMediaPlayerLib) {
                // All three checks must hold before the direct data source is built: a task
                // object, an M3U8 URL, and a task that P2pMgr still tracks. If any fails, the P2P
                // report level is set to 3 and the plain URL is used instead.
                if (this.p2pTask != null && UrlUtil.isM3u8(this.cachedSource) && P2pMgr.isTaskExist(this.p2pTask)) {
                    // Timeouts are stored as strings in microseconds and parsed here. For example,
                    // "5000000" gives a 5 s connect timeout and "10000000" gives a 10 s receive
                    // timeout.
                    MGTVP2pDirectMediaDataSource.Config config = new MGTVP2pDirectMediaDataSource.Config()
                            .setConnectTimeOutUs(NumericUtil.parseInt(MediaPlayerCore.this.connectTimeout)) //us
                            .setReciveDataTimeOutUs(NumericUtil.parseInt(MediaPlayerCore.this.dataTimeout)); //us
                    mediaDataSource = new MGTVP2pDirectMediaDataSource(this, this.cachedSource, this.p2pTaskId, this.p2pTask.getImgoTask(), config);
                    mediaDataSource.setLogTag("loop");
                    // CDN IP updates from the data source are forwarded to the owning
                    // MgtvMediaPlayer. They are dropped when none has been set yet, so this
                    // listener tolerates firing before setMediaPlayer.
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
            downloadSpeed = 1;
            currentUrl = p2pUrl;
            ret = player.loopSwitchVideoSource(p2pUrl, backupType, playerType, 0);
            return ret;
        }
        downloadSpeed = 0;
        ret = player.loopSwitchVideoSource(url, backupType, playerType, 0);
        return ret;
    }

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
     * Returns 0 on a dispatched switch and -20 for a null or blank URL. It returns -10 for an
     * unknown readType and -11 for any other exception. An IllegalStateException gives 400198 and
     * an OutOfMemoryError gives 400199. The errors are caught so that callers always receive a
     * code rather than a throw.
     */
    public int switchSmoothSource(SmoothMediaSource smoothMediaSource) {
        resetP2pTask();
        DebugLog.i(getLogTag(), "switchSmoothSource " + smoothMediaSource);
        try {
            if (smoothMediaSource.url != null
                    && !"".equals(smoothMediaSource.url.trim())) {
                // readType selects the input. 0 uses the direct URL, 1 uses proxyUrl, and 2 wraps
                // the URL in a P2P direct data source with no task attached. Only url is checked
                // for blank, so case 1 passes proxyUrl through unchecked.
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
                        // The data source is stored on the SmoothMediaSource before the switch and
                        // read back from it, so the object the player receives is the one the
                        // source holds.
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
     * Only the native engine accepts a key-frame index buffer. Any other backend returns -1.
     */
    public int setKeyFrameInfoBuffer(byte[] sidxBuffer) {
        PlayerBackend dataProvider = getBackend();
        if (dataProvider instanceof ImgoMediaPlayerLib) {
            return ((ImgoMediaPlayerLib) dataProvider).setKeyFrameInfoFileBuf(sidxBuffer);
        }
        return -1;
    }

    /**
     * Backends other than the native engine cannot answer property queries, so defValue is
     * returned unchanged for them.
     */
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
     * From API 14 on, the snapshot path is always used. The native 32-bit pixel read below applies
     * only to older platforms.
     */
    public Bitmap getPicture(int width, int height) {
        if (BuildHelper.isApi14_IceCreamSandwichOrLater()) {
            return getSnapshot(width, height);
        }
        PlayerBackend dataProvider = player;
        if (!(dataProvider instanceof ImgoMediaPlayerLib)) {
            return null;
        }
        // One int per pixel, so a 320x180 picture needs 57600 ints. A width*height product larger
        // than int range overflows before the allocation.
        int[] screenshot = new int[(width * height)];


        // A positive return means the array was filled. Zero or a negative value yields null
        // rather than a blank bitmap.
        int ret = ((ImgoMediaPlayerLib) dataProvider).getPicture32(width, height, screenshot);
        if (ret > 0) {
            return Bitmap.createBitmap(screenshot, width, height, Bitmap.Config.ARGB_8888);
        }
        DebugLog.e(getLogTag(), "devtrace getPicture32 failed ");
        return null;
    }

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

    /**
     * The speed is stored before it is applied, so it is recorded even if the player call throws.
     * Unlike setVolume, this method does not check player for null.
     */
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
     * Only two numeric keys are recognised: one sets the log thread name and one sets the flow TS
     * flag. Any other key is logged and ignored.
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

    public void switchVideoSource2(int p2pUsage, String url, IP2pTask p2pTask, String p2pUrl, int backupType, int arg3, int errorRetry) throws IOException, IllegalArgumentException, IllegalStateException {
        resetP2pTask();
        applyOptions();
        // p2pRetry records the mapped P2P mode for this switch and is forced to 3 below when the
        // native direct path cannot be used.
        this.p2pRetry = mapPlayerType(p2pUsage);
        this.backupP2pTask = p2pTask;
        PlayerBackend dataProvider = getBackend();
        // The direct data source requires both the native engine and mode 2 with a live task.
        // Without a live task, the code falls through to the proxy or plain URL paths.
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
        // This mirrors switchSource: the proxy URL is used only when it is non-empty. Otherwise
        // the original URL is used.
        if (p2pUsage == 1 && !StringUtil.isEmpty(p2pUrl)) {
            player.switchVideoSource(p2pUrl, backupType, arg3, errorRetry);
            return;
        }
        player.switchVideoSource(url, backupType, arg3, errorRetry);
    }

    public void setDataSourceUrl(int type, String cachedUrl, String currentUrl) {
        this.cachedSource = cachedUrl;
        this.currentUrl =currentUrl;
        setP2psLevel(type);
    }

    /**
     * These calls take effect only on devices identified as Oppo. A mode the device lacks support
     * for returns early without touching the engine. Types 1 and 2 record their state in
     * isPrepared and isStarted. Other types are forwarded without recording any state.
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

    public void setVideoFrameTimeClock(long ptsstartus, long systemstartus) {
        PlayerBackend dataProvider = getBackend();
        if (dataProvider instanceof ImgoMediaPlayerLib) {
            ((ImgoMediaPlayerLib) dataProvider).setVideoFrameTimeClockNotify(ptsstartus, systemstartus);
        }
    }




    /**
     * The native log value and the config and preferences objects are set up on every call. The
     * early return that follows stops a second call from creating another backend.
     */
    public final void prepareEngine(Context context, boolean java) throws UnsatisfiedLinkError, SecurityException, NullPointerException {
        loadLogTag();
        playerConfig = new PlayerConfig();
        prefs = new PreferencesUtil(context);
        // The leading character is "1" or "0" depending on whether the package name is allowed.
        ImgoMediaPlayerHelp.ImgoLogValueSet((isUrlAllowed(context.getPackageName()) ? "1" : "0")+"12345678test");
        if (player != null) {
            return ;
        }
        // playerType selects the engine. 0 is the system MediaPlayer. 1 is the native engine
        // (FFmpeg) and 2 is the native engine (MediaCodec). 3 creates nothing, leaving player
        // null, so the listener wiring below would throw on a null player.
        switch(playerType)
        {
            case 0:
                DebugLog.e(getLogTag(), "------devtrace----prepare to new Imgomediaplayer system player");
                player = new AndroidMediaPlayer(extras);
                break ;
            case 1:
            case 2:
                DebugLog.e(getLogTag(), "------devtrace----prepare to new Imgomediaplayer ffmpeg(1) or mediacodec(2) type="+playerType);
                // On old MTK devices (API 16 to 17) with the MediaCodec engine requested, the
                // system player is used instead when the config flag allows it. playerType is
                // rewritten to 0 so that later checks reflect the real engine.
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
                    // The native engine is built once and reused. player is assigned only when it
                    // is first created.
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
        // Every engine except type 1 is wrapped when java is true. This check runs after the MTK
        // fallback, so a type that was rewritten to 0 is also wrapped.
        if (java && playerType != 1) {
            player = new PlayerEngineWrapper(player);
        }
        // The listeners are attached last, so they reach the final, possibly wrapped, backend.
        player.setOnSourceNetHandledListener(netHandler);
        player.setOnSourceFlowHandledListener(sourceFlowListener);
        player.setOnStreamInfoListener(drmHandler);
        player.setOnLoopSwitchSourceListener(loopSwitchListener);
        player.setOnSmoothSwitchSourceListener(smoothSwitchListener);
        player.setOnGetFrameImageListener(frameImageAdapter);
        player.setOnDrmListener(drmListener);
        player.setOnPlayerEventListener(bundleEventCallback);
    }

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
     * A null holder is accepted and clears the stored holder. A holder whose surface is missing or
     * invalid throws after being stored.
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
     * The holder is passed to the player before it is validated, so an invalid surface has already
     * reached the player when the exception is thrown.
     */
    public void setDisplay(SurfaceHolder sh,int renderViewType) throws InvalidParameterException {
        DebugLog.i(getLogTag(), "setDisplay " + sh + ",key:" + renderViewType);
        player.setDisplay(sh, renderViewType);
        checkSurfaceHolder(sh);
    }


    /**
     * A non-null session is bound to this core. Passing null clears the session without unbinding
     * the previous one.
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
     * A null holder detaches the display. A positive key binds with that render view key, while
     * zero or a negative key uses the default binding.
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
     * The data source is marked as buffered and set to P2P report level 3 before its path is
     * handed on.
     */
    public void setDataSource3(MgtvPlayerDataSource mgtvPlayerDataSource) throws IllegalArgumentException, SecurityException, IllegalStateException, IOException {
        this.isBuffered = true;
        this.dataSource = mgtvPlayerDataSource;
        setP2psLevel(3);
        setDataSource2(mgtvPlayerDataSource.getPath());
    }

    public void setOnBufferingTimeoutListener(MgtvPlayerListener.OnBufferingTimeoutListener listener) {
        bufferingTimeoutListener = listener;
        // On a buffering timeout, the player is stopped before the listener is asked for a result.
        // With no listener set, the player keeps running and true is returned.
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
     * The backend receives the shared errorCallback field rather than the new listener. That
     * callback must therefore be assigned before this call.
     */
    public void setOnErrorListener(MgtvPlayerListener.OnErrorListener listener) {
        errorListener = listener;
        player.setOnErrorListener(errorCallback);
    }

    public void setOnGetFrameImageListener(MgtvPlayerListener.OnGetFrameImageListener listener) {
        this.frameImageListener = listener;
    }

    /**
     * As with errors, the backend receives completionHandler, so that field must already be set.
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

    public void setOnPreparedListener(MgtvPlayerListener.OnPreparedListener listener) {
        this.preparedListener = listener;
        // When preparation completes, any pending resume position is sought first and then cleared
        // to 0, so it is applied only once. A seek rejected in the current state is ignored and
        // does not block the prepared callback.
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
}
