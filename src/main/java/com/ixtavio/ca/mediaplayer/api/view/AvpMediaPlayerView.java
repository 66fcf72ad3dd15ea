/*
 * Hosts an alpha-video rendering view inside a FrameLayout and drives a process-wide
 * AbsMediaPlayer through it. Every instance that keeps the default createMediaPlayer gets the same
 * player from the AvpMediaPlayer singleton. A view therefore controls that player only while it is
 * the player's listener; otherwise seekTo, pause, release and mute return false, and getPlayState
 * reports 1. The caller stores a source with setUp, then start takes the player, hands it the
 * source and the Surface built from the alpha view's SurfaceTexture, and plays. Player callbacks
 * arrive in onStateChanged and are forwarded to registered OnPlayStateChangedListeners, including
 * the AvpPlayerController created in the constructor.
 */
package com.ixtavio.ca.mediaplayer.api.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.mediaplayer.api.MediaPlayerManager;
import com.ixtavio.ca.mediaplayer.api.player.AbsMediaPlayer;
import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.func.avp.api.AlphaVideoManager;
import com.ixtavio.cmn.func.avp.api.IAlphaVideoView;
import com.ixtavio.cmn.func.avp.api.listener.IErrorMonitor;
import com.ixtavio.cmn.func.avp.api.listener.ISurfaceListener;
import com.ixtavio.cmn.func.avp.api.scale.ScaleType;
import com.ixtavio.cmn.func.avp.api.videoinfo.VideoSize;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class AvpMediaPlayerView extends FrameLayout implements ISurfaceListener, AbsMediaPlayer.Listener {

    private static final String TAG = "AvpMediaPlayerView";

    /**
     * Values for mPlayWithMute; UNDEFINED makes start leave the player's current mute setting
     * untouched.
     */
    public static final int PLAY_WITH_MUTE_UNDEFINED = 0;
    public static final int PLAY_WITH_MUTE_YES = 1;
    public static final int PLAY_WITH_MUTE_NO = 2;

    /**
     * Surface swaps and surface releases are posted here, so they run on the main thread in the
     * order they were posted.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so a listener may add or remove listeners while onStateChanged iterates over
     * them.
     */
    private final CopyOnWriteArrayList<OnPlayStateChangedListener> mOnPlayStateChangedListeners = new CopyOnWriteArrayList<>();
    private final Context mContext;
    /**
     * Obtained once at construction; see isSelfMediaPlayer for which view currently controls it.
     */
    private final AbsMediaPlayer mMediaPlayer;
    private AvpPlayerController mAvpPlayerController;

    /**
     * The alpha view's texture and the Surface wrapped around it; both are replaced in
     * onSurfacePrepared and released after detach.
     */
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;

    private PlayerContent mPlayerContent;
    /**
     * Set by start and cleared by pause, release, errors and the end state 64, so isStarted is
     * true between calling play and the player reporting a started state.
     */
    private boolean mStarted;
    private int mPlayWithMute = PLAY_WITH_MUTE_YES;
    private IAlphaVideoView mAlphaVideoView;
    /**
     * Ensures the alpha view is given the video size only once per release cycle.
     */
    private boolean mHasSetVideoSize;

    public AvpMediaPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public AvpMediaPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Both factory methods are overridable and run from this constructor, before any subclass
        // field initializers have run.
        mMediaPlayer = createMediaPlayer(context);
        mAvpPlayerController = setAvpPlayerController();

        init();
    }

    /**
     * Creates the alpha view, registers this as its surface listener, uses aspect-fill scaling and
     * adds the view to fill the frame. Any Throwable is logged and swallowed, which can leave
     * mAlphaVideoView null; setVideoSizeInfo checks for that.
     */
    private void init() {
        View alphaVideoView = null;
        try {
            mAlphaVideoView = AlphaVideoManager.getInstance().createAlphaVideo(mContext);
            if (mAlphaVideoView != null) {
                alphaVideoView = mAlphaVideoView.getView();
            }
            if (alphaVideoView != null) {
                mAlphaVideoView.setSurfaceListener(this);
                mAlphaVideoView.setScaleType(ScaleType.SCALE_ASPECT_FILL);
                mAlphaVideoView.setErrorMonitor(new IErrorMonitor() {
                    @Override
                    public void monitor(int errorCode, String errorMsg) {
                        logInfo("avp callback error,errorCode=" + errorCode + " errorMsg:" + errorMsg);
                    }
                });
                addView(alphaVideoView, new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
            }
            logInfo("create AlphaVideoView=" + mAlphaVideoView + ",view=" + alphaVideoView);
        }catch (Throwable th){
            LogTool.w("create AlphaVideoView error",th);
        }
    }

    /**
     * Acts as a factory despite its name; the new controller registers itself as a state listener
     * of this view.
     */
    public AvpPlayerController setAvpPlayerController() {
        return new AvpPlayerController(this);
    }

    /**
     * 供外部拓展使用
     */
    public AbsMediaPlayer createMediaPlayer(Context context) {
        // The default returns the player shared through AvpMediaPlayer, so all views using it
        // compete for one player.
        return AvpMediaPlayer.getInstance(context).getAVPPlayer();
    }

    /**
     * See AvpPlayerController for how the bound view's states start, pause and release this view.
     */
    public void bindPlayerView(MediaPlayerView controllerView) {
        mAvpPlayerController.bindPlayerView(controllerView);
    }

    public void bindPlayerView(MediaPlayerView controllerView,long delayTime) {
        mAvpPlayerController.bindPlayerView(controllerView,delayTime);
    }

    /**
     * 设置播放源
     *
     * @param source  播放url，本地或者网路
     * @param headers 播放的http header
     */
    public void setUp(String source, Map<String, String> headers) {
        logInfo("setUp: url = " + source + ", headers = " + headers);
        // Clearing mSetUpInternal makes the next start pass the new source to the player, even if
        // this view still controls it.
        mPlayerContent = new PlayerContent(source, headers);
        mSetUpInternal = false;
    }

    /**
     * 是否静音播放
     *
     * @param noMute {@link #PLAY_WITH_MUTE_UNDEFINED}、{@link #PLAY_WITH_MUTE_YES}、{@link #PLAY_WITH_MUTE_NO}
     */
    public void setPlayWithMute(int noMute) {
        logInfo("setPlayWithMute: " + noMute);
        // Only stored here, so it takes effect at the next start; mute applies at once.
        mPlayWithMute = noMute;
    }

    public long getCurrentPosition() {
        // Reads the shared player without an ownership check, so it may report another view's
        // playback.
        return mMediaPlayer.getSeekPosition();
    }

    /**
     * 获取播放总时长
     */
    public long getDuration() {
        return mMediaPlayer.getDuration();
    }

    /**
     * 获取缓存百分比
     */
    public int getBufferPercentage() {
        return mMediaPlayer.getBufferedPercentage();
    }

    /**
     * True once setUp has stored content, even if the player has not received it yet.
     */
    private boolean hasSetup() {
        final boolean hasSetup = mPlayerContent != null;
        return hasSetup;
    }

    /**
     * Returns false if setUp was never called. It returns true early only when this view already
     * controls a playing player with its current source. Otherwise setUpInternal binds the player
     * and loads the source. The listener is set again because setUpInternal can return early. Then
     * the mute choice is applied, an ended video is rewound, and play is called.
     */
    public boolean start() {
        logInfo("start: ");
        boolean play = hasSetup();
        if (!play) {
            return false;
        }
        // isPlaying is false for a view that does not control the player, so such a view always
        // goes through setup again.
        if (isPlaying() && mSetUpInternal) {
            return true;
        }

        setUpInternal();
        mMediaPlayer.setListener(this);
        logInfo("start: internal");

        // apply mute setting
        if (mPlayWithMute != PLAY_WITH_MUTE_UNDEFINED) {
            mute(mPlayWithMute == PLAY_WITH_MUTE_YES);
        }
        // State 64 is the end state; seeking to 0 makes play start over from the beginning instead
        // of from the end.
        if(isPlayEnd()) {
            seekTo(0);
        }
        // play
        mMediaPlayer.play();
        mStarted = true;
        return true;
    }

    public boolean seekTo(int seekPosition) {
        // This ownership guard is shared by seekTo, pause, release and mute: a call from a view
        // that has lost the player to another view is ignored and returns false.
        if (!isSelfMediaPlayer()) {
            return false;
        }
        logInfo("seekTo: " + seekPosition);
        mMediaPlayer.seekTo(seekPosition);
        return true;
    }

    public boolean pause() {
        if (!isSelfMediaPlayer()) {
            return false;
        }
        logInfo("pause: ");
        mMediaPlayer.pause();
        mStarted = false;
        return true;
    }

    public boolean release() {
        if (!isSelfMediaPlayer()) {
            return false;
        }
        mMediaPlayer.stop();
        mSetUpInternal = false;
        mStarted = false;
        mHasSetVideoSize = false;
        // Replacing the listener gives up ownership, so this view's control calls return false
        // until start runs again.
        mMediaPlayer.setListener(AbsMediaPlayer.EMPTY_LISTENER, false, true);
        logInfo("release: ");
        return true;
    }

    public boolean mute(boolean mute) {
        if (!isSelfMediaPlayer()) {
            return false;
        }
        logInfo("mute: " + mute);
        mMediaPlayer.mute(mute);
        // Records the choice so the next start applies it again.
        setPlayWithMute(mute ? PLAY_WITH_MUTE_YES : PLAY_WITH_MUTE_NO);
        return true;
    }

    /**
     * isPlaying (8), isPlayEnd (64) and isPaused (16) all read getPlayState, so each is false
     * while another view controls the player.
     */
    public boolean isPlaying() {
        return getPlayState() == 8;
    }

    public boolean isPlayEnd() {
        return getPlayState() == 64;
    }

    public boolean isPaused() {
        return getPlayState() == 16;
    }

    public int getPlayState() {
        if (!isSelfMediaPlayer()) {
            return 1;
        }
        return mMediaPlayer.getPlayState();
    }

    public boolean isStarted() {
        // States 2, 4 and 8 count as started, and mStarted covers the gap right after play is
        // called.
        final int playState = getPlayState();
        final boolean started = playState == 2
                || playState == 4
                || playState == 8 || mStarted;
        return started;
    }

    public boolean isMuted() {
        // Like getCurrentPosition, this does not check ownership.
        return mMediaPlayer.isMuted();
    }

    public void addOnPlayStateChangedListener(OnPlayStateChangedListener listener) {
        if (null == listener) {
            return;
        }
        mOnPlayStateChangedListeners.add(listener);
    }

    public void removeOnPlayStateChangedListener(OnPlayStateChangedListener listener) {
        if (null == listener) {
            return;
        }
        mOnPlayStateChangedListeners.remove(listener);
    }

    public boolean isSelfMediaPlayer() {
        // The view whose listener the shared player currently holds is the one that controls it.
        return mMediaPlayer.getListener() == this;
    }

    public void logDebug(String sb) {
        LogTool.d(TAG, sb + ", mPlayerContent = " + mPlayerContent + ", View = " + this);
    }

    public void logInfo(String sb) {
        LogTool.i(TAG, sb + ", mPlayerContent = " + mPlayerContent + ", View = " + this);
    }

    private boolean mSetUpInternal;
    /**
     * Does nothing while this view keeps the player and no new setUp has happened. Otherwise it
     * takes the listener, loads the source with its headers, and attaches the current Surface if
     * the alpha view has already provided one; if not, onSurfacePrepared attaches it later.
     */
    private void setUpInternal() {
        if (!hasSetup()) {
            return;
        }

        logInfo("setUpInternal: mPlayerContent = " + mPlayerContent + ", mSetUpInternal = " + mSetUpInternal);
        if (isSelfMediaPlayer() && mSetUpInternal) {
            return;
        }
        mSetUpInternal = true;
        mMediaPlayer.setListener(this);
        mMediaPlayer.setUp(mPlayerContent.source, mPlayerContent.headers);
        if (mSurface != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Posting queues the release behind any pending onSurfacePrepared swap, and mSurface is
        // read only when the task runs.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mSurface != null) {
                    releaseSurface(mSurfaceTexture, mSurface);
                    mSurfaceTexture = null;
                    mSurface = null;
                }
            }
        });
    }

    /**
     * Either argument may be null; each non-null one is released.
     */
    private static void releaseSurface(@Nullable SurfaceTexture surfaceTexture, @Nullable Surface surface) {
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        if (surface != null) {
            surface.release();
        }
    }

    @Override
    public void onBind() {
        logInfo("onBind: ");
    }

    @Override
    public void onUnbind() {
        logInfo("onUnbind: ");
    }

    /**
     * 播放状态变化监听
     */
    @Override
    public void onStateChanged(int state) {
        logInfo("onStateChanged: " + AbsMediaPlayer.stateToString(state)+",view="+this);
        // The end state clears mStarted, so isStarted falls back to the player's state.
        if (state == 64) {
            mStarted = false;
        }
        for (OnPlayStateChangedListener listener : mOnPlayStateChangedListeners) {
            listener.onPlayStateChanged(state);
        }
    }

    @Override
    public void onPlayerCreate() {

    }

    @Override
    public void onError(int what, int extra, Bundle extras, Throwable tr) {
        logInfo("onError: type = " + what + ", extra = " + extra + ", extras = " + extras + ", error = " + tr);
        mStarted = false;
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        logInfo("onVideoSizeChanged:width= "+width+",height="+height+ ",mHasSetVideoSize=" + mHasSetVideoSize);
        // Only the first size report after a release is forwarded. Height and width are passed in
        // this order because setVideoSizeInfo takes height first.
        if (!mHasSetVideoSize) {
            setVideoSizeInfo(height,width);
            mHasSetVideoSize = true;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Hiding also makes the view transparent. onRenderingStart restores alpha 1, so a view
        // that is shown again stays invisible until a frame is rendered.
        if (visibility != View.VISIBLE) {
            setAlpha(0);
        }
    }

    @Override
    public void onRenderingStart() {
        logInfo("onRenderingStart: " );
        setAlpha(1);
    }

    @Override
    public void onSurfaceDestroyed() {
        logDebug("onSurfaceTextureDestroyed: ");
    }

    @Override
    public void onSurfacePrepared(SurfaceTexture surfaceTexture) {
        // The new Surface is built before the previous pair is released, so mSurface never refers
        // to a released surface. The player gets the Surface only if this view controls it;
        // otherwise setUpInternal attaches it at the next start.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                logInfo("onSurfaceTextureAvailable: " + surfaceTexture);
                final SurfaceTexture preSurfaceTexture = mSurfaceTexture;
                final Surface preSurface = mSurface;
                mSurfaceTexture = surfaceTexture;

                mSurface = new Surface(surfaceTexture);
                releaseSurface(preSurfaceTexture, preSurface);
                if (isSelfMediaPlayer()) {
                    mMediaPlayer.setSurface(mSurface);
                }
            }
        });
    }

    public static class PlayerContent {
        public final String source;
        public final Map<String, String> headers;

        public PlayerContent(String source, Map<String, String> headers) {
            this.source = source;
            this.headers = headers;
        }

        @Override
        public String toString() {
            return "PlayerContent{" +
                    "source='" + source + '\'' +
                    ", headers=" + headers +
                    '}';
        }
    }

    public static class AvpMediaPlayer {
        /**
         * Double-checked lazy initialization; volatile makes the published instance visible across
         * threads. The player is built from the context of the first call, and later contexts are
         * ignored.
         */
        private static volatile AvpMediaPlayer mAVPPlayer;
        private final AbsMediaPlayer mMediaPlayer;

        public static AvpMediaPlayer getInstance(Context context) {
            if (mAVPPlayer == null) {
                synchronized (AvpMediaPlayer.class) {
                    if (mAVPPlayer == null) {
                        mAVPPlayer = new AvpMediaPlayer(context);
                    }
                }
            }
            return mAVPPlayer;
        }

        private AvpMediaPlayer(Context context) {
            // Builds the single shared player through MediaPlayerManager with the exo extractor
            // option enabled.
            mMediaPlayer = MediaPlayerManager.getInstance(context).buildMediaPlayer(new MediaPlayerManager.MediaPlayerConfig.Builder().setUseExoExtractor(true).build());
        }

        public AbsMediaPlayer getAVPPlayer() {
            return mMediaPlayer;
        }
    }

    /**
     * The flag is set only on success, so a manual call here also stops later onVideoSizeChanged
     * reports from being forwarded; any Throwable is logged.
     */
    public void setVideoSizeInfo(int height, int width){
        try {
            if (mAlphaVideoView == null) {
                LogTool.w(TAG, "setVideoSizeInfo error,mAlphaVideoView is null");
                return;
            }
            mAlphaVideoView.setVideoSizeInfo(new VideoSize.Builder().setHeight(height).setWidth(width).build());
            mHasSetVideoSize = true;
        }catch (Throwable th){
            LogTool.w(TAG, "setVideoSizeInfo error",th);
        }
    }

    /**
     * Invoked in registration order for each state the player reports while this view is its
     * listener.
     */
    public static abstract class OnPlayStateChangedListener {
        /**
         * 播放状态变化回调
         */
        public abstract void onPlayStateChanged(int state);
    }
}
