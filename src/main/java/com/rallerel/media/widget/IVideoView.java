package com.rallerel.media.widget;

/**
 * The video view API of the partner player (MgtvVideoView and its kind): the members the
 * project's code uses, and the listener types the views call back.
 */
public interface IVideoView {

    /** Post-processing filter applied when rendering frames. */
    enum RenderFilter {
        NORMAL,
        UNSHARP_EDGE
    }

    void setRenderFilter(RenderFilter renderFilter);

    RenderFilter getRenderFilter();

    /** Whether the player is playing now (prepared, started and not paused). */
    boolean isPlaying();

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
