package app.player.core;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.Nullable;
import app.player.dns.HostResolver;
import app.player.core.render.SurfaceRenderView;
import app.player.core.render.TextureRenderView;
import app.report.ReportManager;
import com.rallerel.media.config.NetPlayConfig;
import com.rallerel.media.drm.MgtvDrmParams;
import com.rallerel.media.p2p.IP2pTask;
import com.rallerel.media.player.IMgtvRenderView;
import com.rallerel.media.player.MgtvMediaPlayer;
import com.rallerel.media.player.MgtvPlayerListener;
import com.rallerel.media.player.libnative.ImgoMediaPlayerLib;
import com.rallerel.media.player.pragma.DebugLog;
import com.rallerel.media.player.pragma.PlayerConfig;
import com.rallerel.media.player.utils.StringUtil;
import com.rallerel.media.player.utils.SurfaceViewUtil;
import com.rallerel.media.player.utils.ThreadUtil;
import com.rallerel.media.player.utils.UrlUtil;
import com.rallerel.media.report.ReportParams;

import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.List;

/**
 * 播放器核心类
 */
public class MediaPlayerCore {
    /**
     * 播放器内核
     */
    public MgtvMediaPlayer mediaPlayer;
    /**
     * 视频宽
     */
    public int videoWidth;
    /**
     * 视频高
     */
    public int videoHeight;
    public ReportManager sourceConfig;
    public MgtvPlayerListener.OnWarningListener warningListener;
    public ReportParams reportParams;
    public MgtvPlayerListener.OnInfoListener infoListener;
    public MgtvPlayerListener.OnVideoSizeChangedListener videoSizeListener;
    public MgtvPlayerListener.OnSeekCompleteListener seekCompleteListener;
    public MgtvPlayerListener.OnErrorListener errorListener;
    public MgtvPlayerListener.OnSwitchSourceListener switchSourceListener;
    public MgtvPlayerListener.OnRecordVideoListener recordVideoListener;
    public PlayerConfig playerConfig;
    public MgtvPlayerListener.OnSourceNetHandledListener sourceNetHandledListener;
    public MgtvPlayerListener.OnSourceFlowHandledListener sourceFlowHandledListener;
    public String cachedSource;
    public String version = "ImgoMediaPlayer for Android 5.8.7 20241106";
    public String connectTimeout = "5000000";
    public String dataTimeout = "10000000";
    public long retryCount = 2L;
    public ImgoMediaPlayerLib nativePlayer = null;
    public PlayerBackend player = null;
    public int playerType = 1;
    public boolean customProtocol = false;
    public boolean autoSwitchDecoder = true;
    public boolean looping = false;
    public boolean muted = false;
    public int progressIntervalMs = 1000;
    public int renderMode = 1;
    public int audioTrackIndex = 0;
    public String streamTag = "0";
    public boolean mediaCodecEnabled = false;
    public boolean isCompleted2 = false;
    public boolean isAudioEnabled = false;
    public float playbackRate = -1.0F;
    public long startTimeUs = -1L;
    public SurfaceHolder surfaceHolder = null;
    public IMgtvRenderView.ISurfaceHolder renderSurface = null;
    public Context context = null;
    public long seekPositionMs = 0L;
    public long frameStartMs = 0L;
    public int maxBufferCount = 48;
    public int minBufferCount = 0;
    public int bufferStep = 8;
    public int retryIndex = 0;
    public boolean accurateSeek = false;
    public boolean hardwarePlayback = false;
    public boolean prepared = false;
    public boolean started = false;
    public boolean isMultiThread = false;
    public boolean buffered = false;
    public int blockedAppIndex = 0;
    @Nullable
    public String logPrefix = "";
    public int downloadSpeed = 0;
    public IP2pTask p2pTask = null;
    public String p2pUrl = null;
    public String currentUrl = null;
    public boolean freeDnsEnabled = false;
    public HostResolver.ResolveMode dnsMode = HostResolver.ResolveMode.NORMAL;
    public boolean hdjMode = false;
    public float playbackSpeed;
    public boolean isDrmEnabled;
    public List<MgtvDrmParams.DrmInfo> drmInfoList;
    @Nullable
    public Bundle extras;

    /**
     * seek完成通知
     */
    public void setSeekCompleteListener(MgtvPlayerListener.OnSeekCompleteListener l) {
        seekCompleteListener = l;
        player.setOnSeekCompleteListener(new PlayerBackend.SeekCompleteCallback() {
            @Override
            public void onSeekComplete(PlayerBackend mp, int type, int extra) {
                // The listener is read through the accessor at callback time, not captured at
                // registration, so replacing or clearing the field later takes effect on the next
                // event.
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
        switchSourceListener = l;
        player.setOnSwitchSourceListener(new PlayerBackend.SwitchSourceCallback() {
            @Override
            public void onSwitchSourceComplete(PlayerBackend mp, String url, int what, int extra) {
                // After a completed switch (what == 0) or a switch info event with what == 2, the
                // backup p2p task replaces the current one before the listener hears about it, so
                // listener code already sees the new task.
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

    public void setProxyType(String runMode) {
        PlayerConfig playerConfig = this.playerConfig;
        if (playerConfig != null) {
            playerConfig.setProxyType(runMode);
        }
    }

    public final String extractHttpUrl(String url) {
        // If neither scheme is present, indexOf stays -1 and substring(-1) throws
        // StringIndexOutOfBoundsException; otherwise any prefix before the scheme is dropped.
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
        // A value of -1 for width or height means use the current video dimension; any other
        // negative value is rejected below.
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
        // Until a size-changed callback has stored a non-zero video size, no snapshot is
        // attempted, because the clamp below would otherwise shrink the request to zero.
        if (videoWidth == 0 || videoHeight == 0) {
            DebugLog.e(getLogTag(), "devtrace current video w/h is 0");
            return null;
        }
        // Requests larger than the video are clamped down, so asking 4000x4000 from a 1280x720
        // video produces a 1280x720 bitmap; smaller requests are kept as given.
        if (videoWidth < width) {
            width = videoWidth;
        }
        if (videoHeight < height) {
            height = videoHeight;
        }
        // Texture and surface render views are captured through the view first; the native picture
        // path is only reached when the render view is neither kind or no render surface is bound.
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
        // Only the native backend can copy a decoded frame, so other backends return null here.
        if (!(player instanceof ImgoMediaPlayerLib)) {
            return null;
        }
        // Pixel buffer is width*height ints after clamping to the video size, so a 1920x1080
        // request allocates 2,073,600 ints (about 8 MB); a non-positive return from getPicture32
        // yields null rather than a blank bitmap.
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
        videoSizeListener = l;
        player.setOnVideoSizeChangedListener(new PlayerBackend.VideoSizeCallback() {
            @Override
            public void onVideoSizeChanged(PlayerBackend mp, int width, int height, int sarNum, int sarDen) {
                // Stored size is updated before the listener runs, so getSnapshot called from
                // inside the listener already sees the new dimensions.
                MediaPlayerCore.setVideoWidth(MediaPlayerCore.this, width);
                MediaPlayerCore.setVideoHeight(MediaPlayerCore.this, height);
                if (MediaPlayerCore.getVideoSizeChangedListener(MediaPlayerCore.this) != null) {
                    MediaPlayerCore.getVideoSizeChangedListener(MediaPlayerCore.this).onVideoSizeChanged(width, height);
                }
            }
        });
    }

    public final void loadLogTag() {
        Bundle extras = this.extras;
        if (extras != null) {
            logPrefix = extras.getString("BUNDLE_KEY_LOG_TAG_KEY");
        }
    }

    public void setPropertyLong2(final int key, long value) {
        PlayerBackend p = getBackend();
        if (p instanceof ImgoMediaPlayerLib) {
            ((ImgoMediaPlayerLib) p).setPropertyLong(key, value);
        }
    }

    public final void setUrlOption(String dataSource, int decodeType) {
        ImgoMediaPlayerLib nativePlayer = this.nativePlayer;
        // The url option is set when the custom protocol is off, or when it is on but automatic
        // decoder switching is allowed.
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
        DebugLog.i(getLogTag(), "setP2pDataSource"
                + " path:" + p2pUrl
                + ",p2pTask:" + p2pTask
                + ",proxyPath:" + realUrl
                + ",stream_type:" + vipFlag);
        // All three fields are stored before any data source is set, so the cached p2p url stays
        // available for later resets.
        this.p2pTask = p2pTask;
        cachedSource = p2pUrl;
        this.p2pUrl = realUrl;
        // In mode 1, a non-empty real url is played directly and marked as p2p state 2 in the
        // report; an empty one lowers the p2p level to 0 and falls back to the p2p url.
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
        DebugLog.i(getLogTag(), "setDisplay " + sh);
        player.setDisplay(sh);
        checkSurfaceHolder(sh);
    }

    /**
     * 设置drm信息
     */
    public void setDrmInfos(List<MgtvDrmParams.DrmInfo> drmInfos) {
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
            // isDrmEnabled here tracks the AB loop switch, and only when the backend is native.
            isDrmEnabled = enable;
            ((ImgoMediaPlayerLib) p).setLoopABPlay(enable, startTime, endTime);
        }
    }

    /**
     * 切换码流
     */
    public void switchSource(String newPath, int stream_type, int retryNum, int connectTimeout) throws IOException,
            IllegalArgumentException, IllegalStateException {
        resetP2pTask();
        applyOptions();
        player.switchVideoSource(newPath, stream_type, retryNum, connectTimeout);
    }

    public MediaPlayerCore setSourceConfig(ReportManager config) {
        sourceConfig = config;
        return this;
    }

    public void setStreamType(boolean enableFreeDNS, HostResolver.ResolveMode dnsMode) {
        freeDnsEnabled = enableFreeDNS;
        this.dnsMode = dnsMode;
    }

    public void setPlaybackFlags(boolean isCompleted, boolean isAudioEnable) {
        this.isCompleted2 = isCompleted;
        this.isAudioEnabled = isAudioEnable;
    }

    /**
     * 是否开启hdj 功能
     */
    public  boolean isHdjCdnOn(){
        return hdjMode;
    }

    public boolean canUseHardwareDecode(int videoWidth, int videoHeight, int codecId) {
        // Hardware decoding needs the hardware flag and a non-type-1 player, plus either codec id
        // 0 or the codec id from the configuration.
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
        return resetSourceWithType(dataSource, what, extra, 1);
    }

    /**
     * Maps 1 to 2, 2 to 1 and 3 to 10; any other value maps to 0.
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
        if (player != null) {
            player.stop();
            player.release();
            // The player is rebuilt only when a display target exists; with none, the old player
            // is stopped and released and true is returned without re-preparing or reporting an
            // error.
            if (surfaceHolder != null || renderSurface != null) {
                try {
                    DebugLog.e(getLogTag(), "------devtrace----reprepare Imgomediaplayer"
                            + " change decoder to ffmpeg  " + " url:" + dataSource);

                    // Type 1 is the ffmpeg path named in this method's comment, although
                    // isFfmpegDecoder returns false for type 1.
                    playerType = 1;
                    frameStartMs = 0;
                    // A native player is created only when none is cached, so a reused instance
                    // comes back after its earlier release.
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

    public boolean resetSourceWithType(String dataSource, int what, int extra, int toPlayerType) {
        int mPlayerType = playerType;
        // With no backend, or with CENC DRM content, switching player type is refused; the DRM
        // case always reports code 400802 instead of the caller's code.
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
        // Pausing and detaching the display before reset keeps the old surface from being drawn to
        // while the source is replaced.
        player.pause();
        player.setDisplay(null);

        // When buffered is set, the playback position is saved before the state reset so it
        // survives the player rebuild.
        if (buffered) {
            blockedAppIndex = (int) player.getCurrentPosition();
        }

        // An OutOfMemoryError during reset is reported with its own code; without an error
        // listener, execution carries on into the data source checks.
        try {
            resetPlaybackState();
        } catch (OutOfMemoryError e) {
            if (errorListener != null) {
                return errorListener.onError(7000006, 10);
            }
        }
        // An empty or whitespace-only source is reported as an error and nothing is prepared;
        // without an error listener the method still returns true.
        if (dataSource == null || "".equals(dataSource.trim())) {
            if (errorListener != null) {
                return errorListener.onError(7000011, 10);
            }
        } else {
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
                // playerType is changed before the render view check, so even the early return for
                // render view type 1 leaves the new type recorded and reports it through info
                // 200001 without re-preparing.
                playerType = toPlayerType;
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
                // Info (5, 503) is sent only for the switch from type 2 to type 1, the same notice
                // fallbackToFfmpeg sends.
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

    public boolean isM3u8Source() {
        return UrlUtil.isM3u8(currentUrl);
    }

    public boolean isFfmpegDecoder() {
        return playerType != 1;
    }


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
        // -999 marks a backend that is not native, which keeps it apart from the native call's own
        // results.
        return -999;
    }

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
        // The error callback runs on the UI thread, so callers on other threads may see it only
        // after they return.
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

    public void setLowLatencyOption(boolean isEnableLowLatency) {
        // Low latency is sent as property 90013 with value 1 or 0, and only on the native backend.
        long value = isEnableLowLatency ? 1 : 0;
        setPropertyLong2(90013, value);
    }

    public final boolean isUrlAllowed(String url) {
        // Authorized packages skip the list check; otherwise only an exact string match against a
        // listed entry returns true.
        if (isPackageAuthorized()) return true;

        for (String u : this.blockedPackages) {
            if (url.equals(u)) return true;
        }
        return false;
    }

    /**
     * 设置起播时间(秒)
     */
    public void setStartTimeSec(int option, float startPosition) {
        // Only this exact option code is accepted; seconds are stored as given and also as
        // microseconds, so 1.5 s becomes 1,500,000.
        if (option == 2019081201) {
            playbackRate = startPosition;
            startTimeUs = (long) (1000000F * startPosition);
            DebugLog.d(getLogTag(), "setConfig player prepare video start time(s): " + startPosition);
        }
    }

    public void seekWithFlag(int seekMsec, boolean type) throws IllegalStateException {
        // A seek made before buffering is flagged through isMultiThread; non-native backends
        // ignore the accurate-seek flag.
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
        player.seekTo(seekMsec);
    }
}
