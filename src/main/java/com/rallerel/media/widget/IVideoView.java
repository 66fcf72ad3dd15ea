package com.rallerel.media.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.rallerel.media.p2p.IP2pTask;
import com.rallerel.media.player.IMgtvRenderView;
import com.rallerel.media.player.MgtvMediaPlayer;
import com.rallerel.media.player.MgtvPlayerListener;
import com.rallerel.media.player.statistic.FlowDataStatistic;
import com.rallerel.media.recoder.GifRecorder;
import com.rallerel.media.report.ReportParams;

/**
 * The video view API of the partner player (MgtvVideoView and its kind): the members the
 * project's code uses, and the listener types the views call back.
 */
public interface IVideoView {

    /** Post-processing filter applied when rendering frames. */
    enum RenderFilter {
        NORMAL,
        UNSHARP_EDGE,
        UNSHARP_EDGE_COMPARE
    }

    void setRenderFilter(RenderFilter renderFilter);

    RenderFilter getRenderFilter();

    /** Whether the player is playing now (prepared, started and not paused). */
    boolean isPlaying();

    // The view's API: log tags, sources, playback, state, player and network settings, listeners.
    void release();
    void stop();
    int getVideoWidth();
    int getVideoHeight();
    void setPrepared4StartMode(MgtvMediaPlayer.Prepared4StartMode mode);
    int getMemoryPlayType();
    void setNetPlayConfig(com.rallerel.media.config.NetPlayConfig config);
    void setDisableAudioFocus(boolean disable);
    void setVideoDataSource(com.rallerel.media.player.MgtvPlayerDataSource source);
    void setDataSourceInfo(MgtvMediaPlayer.DataSourceInfo info);
    void setTsFlowTag(String tag);
    boolean support3X();
    void setVolume(float leftVolume, float rightVolume);
    void setFileStartTimeFloatS(float timeS);
    void setNETIsBroken(boolean isBroken);
    void setBackground(boolean background);
    void setOnEventInfoListener(OnEventInfoListener listener);
    String getLogTagKey();
    String getLogTag();
    boolean isImgoSourceModuleOpen();
    void openImgoDSModule(boolean openImgoModule);
    void enableM3u8Cache(boolean enableCache);
    void setM3u8Caches(String m3u8Path, String[] tsPaths);
    void startRecord(String tempPath);
    void stopRecord();
    boolean isRecording();
    int getRenderViewType();
    View getRenderView();
    int getBitRate();
    int getFPS();
    int getDLSpeedB();
    String getDLSpeedFormat();
    MgtvMediaPlayer.PlayerExtraInfo getPlayerExtraInfo();
    String getLastErrorTypeCode();
    void setVideoPath(String path);
    void setVideoPath(String url, IP2pTask p2pTask, String proxyUrl);
    void setAudioPath(String url);
    void convertRender(int desiredRenderId);
    void resetVideoPath(String url);
    void resetVideoPath(String url, IP2pTask mainP2pTask, String proxyUrl);
    float getPlaybackSpeed();
    String getPlayerVersion();
    void resetRender();
    void reBindTexture();
    void setForceDecodeMode(boolean enable);
    void setPlayerHardwareMode(boolean enable);
    boolean isHardware();
    void reset();
    void pauseLoadData();
    void resume();
    void resumeLoadData();
    void pause();
    void start();
    void seekTo(int msec);
    void seekTo(int msec, boolean accurate);
    int getBufferingPercentage();
    int getCurrentPosition();
    int getCurrentPositionUnsafe();
    int getDuration();
    int getAddrInfoTypeInt();
    void setPlayerDebug(boolean debug);
    boolean isPrepared();
    int getCurrentStatus();
    void setTimeout(int connectTimeout, int r_timeout);
    void setBufferTimeout(int timeoutMs);
    void configTsNotSkip(boolean skip);
    void configLoadMaxRetryTime(int retryTime);
    void configWeakBufferTimeout(int timeoutMs);
    void configWeakNetSpeed(int speed);
    void configDataCacheSizeKB(int sizeKB);
    int getTotalBuffering();
    void setSecure(boolean secure);
    void setAspectRatio(int aspectRatio);
    void setNetAddrinfo(int netAddrType, int timeoutSec);
    void setNetAddrinfo(int netAddrType, int timeoutSec, boolean localDnsEnable);
    void setFlowDataStatistic(FlowDataStatistic mFlowDataStatistic);
    FlowDataStatistic getFlowDataStatistic();
    boolean isAccurateSeekEnable();
    void setAccurateSeekEnable(boolean enable);
    void setDisplayFloatRect(IMgtvRenderView.FloatRect dfr);
    Bitmap getSnapshot(int w, int h);
    boolean isSupportedSnapshot();
    void setPlaybackSpeed(float speed);
    void setLastFrameRecovery(boolean enable);
    void setOnCompletionListener(IVideoView.OnCompletionListener listener);
    void setOnPreparedListener(IVideoView.OnPreparedListener listener);
    void setOnErrorListener(IVideoView.OnErrorListener listener);
    void setOnInfoListener(IVideoView.OnInfoListener listener);
    void setOnVideoSizeChangedListener(IVideoView.OnVideoSizeChangedListener listener);
    void setOnBufferingUpdateListener(IVideoView.OnBufferingUpdateListener listener);
    void setOnSeekCompleteListener(IVideoView.OnSeekCompleteListener listener);
    void setOnUpdateStatusListener(IVideoView.OnUpdateStatusListener listener);
    void setOnChangeSourceListener(IVideoView.OnChangeSourceListener listener);
    void setOnStartListener(IVideoView.OnStartListener listener);
    void setOnPauseListener(IVideoView.OnPauseListener listener);
    void setOnRecordListener(IVideoView.OnRecordListener listener);
    void setOnWarningListener(MgtvPlayerListener.OnWarningListener listener);
    void setSurfaceHolderListener(IVideoView.SurfaceHolderListener listener);
    void setOnLoadDataListener(IVideoView.OnLoadDataListener listener);
    void setSkipLoopFilter(MgtvMediaPlayer.SkipLoopFilterType skipLoopFilterType);
    void setLiveStartIndex(int index);
    boolean isDataLoadPaused();
    void setLiveReopen();
    void setLiveMode(boolean isLiveMode);
    void setStreamKey(int streamKey);
    void setStartPosMs(int mStartPosMs);
    void changeSourceAsync(IVideoView.MediaSource source, int type, int src, int dst);
    void changeSourceAsync(String url, int type, int src, int dst);
    void cleanUri();
    void enableCoreStartPauseListen(boolean enable);
    void enableTsSkipError(boolean enable);
    boolean isTsSkipErrorEnable();
    String getErrorMsg();
    String getErrorUrl();
    GifRecorder getGifRecorder();
    boolean isCompletion();
    boolean isRendered();
    void nativeCrashTest(int soType);
    void setRenderViewVisible(int visibility);
    void setReportParams(ReportParams reportParams);
    void setScreenOnWhilePlaying(boolean screenOn);
    void setZOrderMediaOverlay(boolean isMediaOverlay);
    void useSystemPlayer(boolean useSystemPlayer);

    /** Why a view's player is being released: the app asked (OUT), the view itself, or load data paused before prepare. */
    enum ReleaseReason {
        OUT,
        DEFAULT_INNER,
        PAUSE_DATA_BEFORE_PREPEAD
    }

    /** How a view is built: its render view type (0 surface, else texture), texture and OpenGL use, live mode. */
    class Configuration {
        public int renderViewType;
        public boolean enableTexture;
        public boolean opengl;
        public boolean isLiveMode;
    }

    /**
     * A source to switch to (changeSourceAsync): a plain url (read type 0), or a P2P read type with
     * its task or proxy url.
     */
    class MediaSource {
        public int readType;
        public String url;
        public com.rallerel.media.p2p.IP2pTask p2pTask;
        public String proxyUrl;

        public MediaSource setReadType(int readType) {
            this.readType = readType;
            return this;
        }

        public MediaSource setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnStartListener {
        void onStart();
    }

    interface OnPauseListener {
        void onPause();
    }

    interface OnCompletionListener {
        void onCompletion(int what, int extra);
    }

    /** True when the error was handled. */
    interface OnErrorListener {
        boolean onError(int what, int extra);
    }

    /** True when the info was handled. */
    interface OnInfoListener {
        boolean onInfo(int what, int extra);
    }

    /** A player info that carries text: its code and the text (the player's OnInfoStringListener, as a view hands it on). */
    interface OnInfoStringListener {
        boolean onInfo(int what, String extra);
    }

    interface OnEventInfoListener {
        void onInfo(int infoType, int infoExtra);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    /** Told when the view's state changes, to refresh what shows it. */
    interface OnUpdateStatusListener {
        void onUpdateStatus();
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(int width, int height);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(int percent);
    }

    /** The outcome and progress of changeSourceAsync for the given url. */
    interface OnChangeSourceListener {
        void onChangeSourceSuccess(String url, int type, int time);

        void onChangeSourceFailed(String url, int what, int extra);

        void onChangeSourceInfo(String url, int event, int time);
    }

    /** Recording of the playing video (startRecord/stopRecord). */
    interface OnRecordListener {
        void onRecordStart(String filePath);

        void onRecordStop();

        void onRecordError(int what, int extra);

        void onRecordInfo(int what, int extra);
    }

    interface OnLoadDataListener {
        void onAfterLoadDataPaused();

        void onBeforeLoadDataResume();
    }

    /** The render view's surface came, changed or went. */
    interface SurfaceHolderListener {
        void surfaceCreated();

        void surfaceChanged();

        void surfaceDestroyed();
    }

    interface OnAVPlayListener {
        void onAVPauseOrPlay(boolean isPause);
    }

    interface OnFrameListener {
        void onVFrameClockCome(com.rallerel.media.player.MgtvPlayerListener.FrameClock frameClock);
    }
}
