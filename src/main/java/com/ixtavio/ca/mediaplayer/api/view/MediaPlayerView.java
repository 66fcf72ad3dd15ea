/*
 * A FrameLayout that shows a media player's video in a TextureView, with a thumbnail ImageView
 * layered above it, and passes player callbacks on to an optional controller, a lifecycle listener
 * and play-state listeners. The view treats the player as its own only while the player's listener
 * is this view, and most control methods and getters do nothing or return defaults otherwise. The
 * usual order is setUp to store the content, then start, which calls setUpInternal to give the
 * player its source and surface before playing, then release, which stops the player and detaches
 * the listener. Errors go through retry, which reloads or releases up to mMaxRetryCount times
 * before reporting. fitTextureSize resizes a frame and the TextureView inside it whenever the view
 * size, video size, mode or ratio changes.
 */
package com.ixtavio.ca.mediaplayer.api.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtavio.ca.mediaplayer.api.MediaPlayerManager;
import com.ixtavio.ca.mediaplayer.api.player.AbsMediaPlayer;
import com.ixtavio.cmn.an.logan.LogTool;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaPlayerView extends FrameLayout implements TextureView.SurfaceTextureListener, AbsMediaPlayer.Listener {

    /**
     * Values for setTextureMode. FIT_XY makes both the frame and the texture fill the view; the
     * other two modes are sized by fitTextureSize.
     */
    public static final int TEXTURE_MODE_FIT_XY = 0;
    public static final int TEXTURE_MODE_FIT_VIDEO = 1;
    public static final int TEXTURE_MODE_FIT_RATIO = 2;

    /**
     * 视频播放时是否常亮
     */
    public static final int KEEP_SCREEN_ON_WHEN_PLAYING_UNDEFINED = 0;
    public static final int KEEP_SCREEN_ON_WHEN_PLAYING_YES = 1;
    public static final int KEEP_SCREEN_ON_WHEN_PLAYING_NO = 2;

    /**
     * 开始播放时是否静音
     */
    public static final int PLAY_WITH_MUTE_UNDEFINED = 0;
    public static final int PLAY_WITH_MUTE_YES = 1;
    public static final int PLAY_WITH_MUTE_NO = 2;

    private static final String LOG_TAG = "MediaPlayerView";

    /**
     * Holds the texture frame and the thumbnail; enterFullScreen and exitFullScreen move this
     * container between this view and the activity content.
     */
    public FrameLayout mContainer;
    public TextureView mTextureView;
    /**
     * Drawn above the texture because it is added to the container after the texture frame.
     * onRenderingStart hides it, and setUpThumbnail and onAttachedToWindow show it again.
     */
    public ImageView mThumbnail;
    private MediaPlayerController mController;
    private PlayerLifecycleListener mLifecycleListener;
    private AbsMediaPlayer mMediaPlayer;
    private PlayerContent mPlayerContent;
    private Surface mSurface;
    private SurfaceTexture mSurfaceTexture;
    private boolean mMobileConfirm; // 移动数据网络下是否需要确认后再播放
    /**
     * True once setUpInternal has handed the source to the player. While this view owns the
     * player, it stops setUpInternal from calling setUp again. setUp and release clear it, and
     * playCast sets it on the target when the source player is in state 16.
     */
    private boolean mSetUpInternal;
    /**
     * A copy-on-write list lets listeners add or remove themselves while onStateChanged is
     * iterating over it.
     */
    private final CopyOnWriteArrayList<OnPlayStateChangedListener> mOnPlayStateChangedListeners = new CopyOnWriteArrayList<>();

    {
        // 开始播放时是否静音，默认不改变静音状态
        mPlayWithMute = PLAY_WITH_MUTE_UNDEFINED;
        mKeepScreenOnWhenPlaying = KEEP_SCREEN_ON_WHEN_PLAYING_UNDEFINED;

        // By default onDetachedFromWindow calls release(); setAutoReleaseOnDetached can turn this
        // off.
        mAutoReleaseOnDetached = true;
    }

    /**
     * Set by startInternal after play() and cleared by pause, release, exhausted errors and state
     * 64. retry uses it to choose between reload and release, and isStarted ORs it with the player
     * state.
     */
    private boolean mStarted;
    /**
     * Set when window focus is lost while started, so that the next focus gain can resume
     * playback.
     */
    private boolean mPlayOnFocus;
    /**
     * Last loading value sent to the controller; performLoadingChanged forwards only changes.
     */
    private boolean mLoading;
    /**
     * True only while reload runs, so the private setUpThumbnail does not reset the thumbnail or
     * the controller between release and the restart.
     */
    private boolean mReloading;
    /**
     * Retries used since the last setUp or release; retry compares it with mMaxRetryCount.
     */
    private int mRetryCount;
    /**
     * Set by onError and cleared on state 8 and by release. While it is set, start() reloads
     * instead of starting directly.
     */
    private boolean mIsError;

    public MediaPlayerView(Context context) {
        this(context, null);
    }

    public MediaPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // createMediaPlayer is public and can be overridden, and it runs inside the constructor,
        // so an override runs before a subclass's own fields are initialised.
        mMediaPlayer = createMediaPlayer(context);
        init();
    }

    private final Context mContext;
    /**
     * 开始播放时是否静音
     */
    private int mPlayWithMute;
    /**
     * 从窗口移除时是否自动释放资源
     */
    private boolean mAutoReleaseOnDetached;
    private int mKeepScreenOnWhenPlaying;

    /**
     * Runs surface work and the delayed thumbnail check on the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 当前可允许的最大重试次数
     */
    private int mMaxRetryCount = 3;
    /**
     * 纹理输出模式：默认填充整个PlayerView
     */
    private int mTextureMode = TEXTURE_MODE_FIT_XY;
    /**
     * 外部传入的强制视频纹理宽高比
     */
    private float mTextureRatio;
    /**
     * 是否为首次测量
     */
    private boolean mFirstMeasure = true;
    /**
     * 最大可缓冲时长
     */
    private long mMaxBufferDurationMillis = -1;
    /**
     * 是否允许视频播放
     */
    private boolean mVideoPlayEnable = true;
    /**
     * Wrapper sized to the target aspect ratio by fitTextureSize; the TextureView is centred
     * inside it and may be larger than it.
     */
    private FrameLayout mTextureFrame;

    /**
     * Factory for the thumbnail view; subclasses may override it to supply another ImageView.
     */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    /**
     * Does nothing in FIT_XY mode or before the view has a size. In FIT_VIDEO mode, a 1080x1920
     * view (ratio 0.5625) showing 1920x1080 video (ratio 1.778) gets a 1080x607 frame with a
     * 1080x607 texture. In FIT_RATIO mode with mTextureRatio 1.0, the same view gets a 1080x1080
     * frame, and the texture becomes 1920x1080 centred in it.
     */
    private void fitTextureSize() {
        if (!(mTextureMode == TEXTURE_MODE_FIT_VIDEO || mTextureMode == TEXTURE_MODE_FIT_RATIO)) {
            return;
        }
        final boolean ratioMode = mTextureMode == TEXTURE_MODE_FIT_RATIO;
        final int viewWidth = getWidth();
        final int viewHeight = getHeight();
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        final int videoWidth = getVideoWidth();
        // Fixed at 1, so dividing by it leaves the ratios unchanged.
        final int videoWidthAspect = 1;
        final int videoHeight = getVideoHeight();
        // FIT_VIDEO needs a known video size; FIT_RATIO can go on with mTextureRatio alone.
        if (!ratioMode && (videoWidth <= 0 || videoHeight <= 0)) {
            return;
        }
        final float viewFrameRatio = viewWidth / (float) videoWidthAspect / viewHeight;
        final float videoRatio = videoHeight > 0 ? videoWidth / (float) videoWidthAspect / videoHeight : 0;
        // In ratio mode a positive mTextureRatio wins; otherwise the video ratio is used. If
        // neither is known, the layout is left unchanged.
        final float expectTextureFrameRatio = mTextureRatio > 0 && ratioMode ? mTextureRatio : videoRatio;
        if (expectTextureFrameRatio <= 0) {
            return;
        }

        logDebug("fitTextureSize: " +
                "videoWidth = " + videoWidth +
                ", videoHeight = " + videoHeight +
                ", viewWidth = " + viewWidth +
                ", viewHeight = " + viewHeight +
                ", mTextureMode = " + mTextureMode +
                ", textureRatio = " + mTextureRatio +
                ", expectTextureFrameRatio = " + expectTextureFrameRatio
        );

        final int textureFrameWidth, textureFrameHeight;
        // A target wider than the view fills the width and shrinks the height; otherwise it fills
        // the height and shrinks the width.
        if (expectTextureFrameRatio > viewFrameRatio) {
            textureFrameWidth = viewWidth;
            textureFrameHeight = (int) (textureFrameWidth / expectTextureFrameRatio);
        } else {
            textureFrameHeight = viewHeight;
            textureFrameWidth = (int) (textureFrameHeight * expectTextureFrameRatio);
        }

        ViewGroup.LayoutParams textureFrameLayoutParams = mTextureFrame.getLayoutParams();
        // Only FrameLayout params are edited, and the CENTER gravity set in init is kept.
        if (textureFrameLayoutParams instanceof LayoutParams) {
            ((LayoutParams) textureFrameLayoutParams).height = textureFrameHeight;
            ((LayoutParams) textureFrameLayoutParams).width = textureFrameWidth;
            mTextureFrame.setLayoutParams(textureFrameLayoutParams);
        }

        // The texture keeps the video's own ratio and covers the frame on at least one axis. Video
        // wider than the frame takes the frame height and overflows the width; otherwise it takes
        // the frame width and overflows the height.
        if (videoRatio > 0) {
            final int textureWidth, textureHeight;
            if (videoRatio > expectTextureFrameRatio) {
                textureHeight = textureFrameHeight;
                textureWidth = (int) (textureFrameHeight * videoRatio);
            } else {
                textureWidth = textureFrameWidth;
                textureHeight = (int) (textureFrameWidth / videoRatio);
            }

            ViewGroup.LayoutParams textureViewLayoutParams = mTextureView.getLayoutParams();
            if (textureViewLayoutParams instanceof LayoutParams) {
                ((LayoutParams) textureViewLayoutParams).height = textureHeight;
                ((LayoutParams) textureViewLayoutParams).width = textureWidth;
                mTextureView.setLayoutParams(textureViewLayoutParams);
            }
        } else {
            // 视频尺寸未知
            ViewGroup.LayoutParams textureViewLayoutParams = mTextureView.getLayoutParams();
            if (textureViewLayoutParams instanceof LayoutParams) {
                ((LayoutParams) textureViewLayoutParams).height = LayoutParams.MATCH_PARENT;
                ((LayoutParams) textureViewLayoutParams).width = LayoutParams.MATCH_PARENT;
                mTextureView.setLayoutParams(textureViewLayoutParams);
            }
        }
    }

    /**
     * The view is filled with a black background, the texture frame is inserted into the container
     * at index 0, and the thumbnail is added after it, so the thumbnail sits on top.
     */
    private void init() {
        mContainer = new FrameLayout(mContext);
        setBackgroundColor(0xFF000000);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        this.addView(mContainer, layoutParams);
        initTextureView();
        mThumbnail = createImageView(mContext);
        mThumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
        mContainer.addView(mThumbnail, -1, -1);
    }

    private void initTextureView() {
        mTextureFrame = new FrameLayout(mContext);
        mTextureView = new TextureView(mContext);
        mTextureView.setSurfaceTextureListener(this);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        mTextureFrame.addView(mTextureView, layoutParams);
        // Index 0 keeps the texture frame behind every other child of the container.
        mContainer.addView(mTextureFrame, 0, new LayoutParams(-1, -1, Gravity.CENTER));
    }

    /**
     * Returns true only when the active network is TYPE_MOBILE and is both available and
     * connected. Any exception, for example from a missing permission, is logged and treated as
     * false.
     */
    @SuppressLint("MissingPermission")
    private static boolean isMobileNetwork(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return networkInfo.isAvailable() && networkInfo.isConnected();
            }
        } catch (Exception e) {
            LogTool.w(LOG_TAG, "isMobileNetwork", e);
        }
        return false;
    }

    /**
     * Content from setUp is the precondition for setUpInternal and startInternal.
     */
    private boolean hasSetup() {
        return mPlayerContent != null;
    }

    /**
     * Posting defers fitTextureSize until after layout, when getWidth and getHeight are set.
     */
    private void onFirstMeasure() {
        post(new Runnable() {
            @Override
            public void run() {
                fitTextureSize();
            }
        });
    }

    /**
     * The player's surface is cleared only if this view owns the player, and this is done before
     * the texture and surface are released.
     */
    private void releaseSurface(@Nullable SurfaceTexture surfaceTexture, @Nullable Surface surface) {
        if (isSelfMediaPlayer()) {
            mMediaPlayer.clearVideoSurface();
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        if (surface != null) {
            surface.release();
        }
    }

    private boolean retry() {
        logInfo("retry: mRetryCount = " + mRetryCount + ", mStarted = " + mStarted);
        final int retryCount = ++mRetryCount;
        if (retryCount <= mMaxRetryCount) {
            if (mStarted) {
                reload(false);
            } else {
                release();
            }
            mRetryCount = retryCount;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unwraps ContextWrapper base contexts until it finds an Activity; returns null if there is
     * none.
     */
    public static Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());
        return null;
    }

    /**
     * Shows a black drawable and makes the thumbnail visible.
     */
    private void setThumbnailBlack(@NonNull ImageView thumbnail) {
        logDebug("setThumbnailBlack: thumbnail = " + thumbnail);
        thumbnail.setImageDrawable(new ColorDrawable(Color.BLACK));
        thumbnail.setVisibility(View.VISIBLE);
    }

    /**
     * Needs content from setUp. If this view owns the player and has already set it up, it returns
     * early. Otherwise it claims the player by setting itself as listener, calls setUp with the
     * source and headers, and attaches the current surface.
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
        setUpThumbnail();
        if (mLifecycleListener != null) {
            mLifecycleListener.onSetUp();
        }
    }

    /**
     * Skipped during reload. Without content the thumbnail turns black; with content the public
     * overload decides what it shows. In both cases the controller is reset.
     */
    private void setUpThumbnail() {
        if (isReloading()) {
            return;
        }
        logDebug("setUpThumbnail: ");
        if (mPlayerContent != null) {
            setUpThumbnail(mThumbnail, mPlayerContent);
        } else {
            setThumbnailBlack(mThumbnail);
        }
        if (mController != null) {
            mController.reset();
        }
    }

    /**
     * needConfirm is stored before any early return, so start(), focus regain and onNetworkChanged
     * reuse it later. It returns false without playing when there is no content, or when
     * confirmation is needed on a mobile network and the controller shows the confirm prompt. It
     * returns true at once if the player is already in the playing state.
     */
    private boolean startInternal(boolean needConfirm) {
        logInfo("start: " + needConfirm);
        mMobileConfirm = needConfirm;
        if (!hasSetup()) {
            return false;
        }
        if (isPlaying()) {
            return true;
        }
        final MediaPlayerController controller = getController();
        if (needConfirm && controller != null && isMobileNetwork(getContext()) && controller.showMobileConfirm()) {
            logInfo("start: showMobileConfirm");
            return false;
        }
        if (controller != null) {
            controller.dismissMobileConfirm();
        }
        setUpInternal();
        mMediaPlayer.setListener(this);
        logInfo("start: internal");
        // Loading is cleared later by onRenderingStart, by states 8, 16, 32 and 64, or by an error
        // that is not retried.
        performLoadingChanged(true);
        if (mPlayWithMute != PLAY_WITH_MUTE_UNDEFINED) {
            // The saved mute choice is applied before play(); mute() records it again, so it
            // carries over to later starts.
            mute(mPlayWithMute == PLAY_WITH_MUTE_YES ? true : false);
        }
        // A player in the end state (64) is rewound so that play() starts from the beginning.
        if (isPlayEnd()) {
            seekTo(0);
        }
        mMediaPlayer.play();
        mStarted = true;
        return true;
    }

    /**
     * 进入全屏模式
     *
     * @return true：成功进入全屏模式
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public boolean enterFullScreen() {
        // Only the container moves into android.R.id.content. This view stays in its parent, so it
        // is not detached and not auto-released.
        final Activity activity = scanForActivity(getContext());
        if (activity == null) {
            return false;
        }
        final ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        removeView(mContainer);
        content.addView(mContainer, -1, -1);
        return true;
    }

    /**
     * 退出全屏模式
     * <p><b>不会自动释放资源{@link #release()}</b>，在离开视频播放页时注意释放</p>
     *
     * @return true：成功退出全屏模式
     */
    @SuppressLint("SourceLockedOrientationActivity")
    public boolean exitFullScreen() {
        final Activity activity = scanForActivity(getContext());
        // Needs this view to still have a parent; the orientation is forced back to portrait.
        final ViewGroup parent = (ViewGroup) getParent();
        if (activity == null || parent == null) {
            return false;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The container is removed from whichever parent currently holds it, then put back into
        // this view.
        ((ViewGroup) mContainer.getParent()).removeView(mContainer);
        this.addView(mContainer, -1, -1);
        return true;
    }

    /**
     * Null is ignored. Duplicates are kept, so a listener added twice is called twice per state
     * change.
     */
    public void addOnPlayStateChangedListener(OnPlayStateChangedListener listener) {
        if (listener == null) {
            return;
        }
        mOnPlayStateChangedListeners.add(listener);
    }

    /**
     * Obtains the player from MediaPlayerManager. Other views can hold the same player instance,
     * as playCast shows, so ownership is checked through the listener and not by reference.
     */
    public AbsMediaPlayer createMediaPlayer(Context context) {
        return MediaPlayerManager.getInstance(context).getMediaPlayer();
    }

    /**
     * Each player getter returns a default when the player belongs to another listener: 0 for the
     * buffer percentage and video size, -1 for position and duration.
     */
    public int getBufferPercentage() {
        return isSelfMediaPlayer() ? mMediaPlayer.getBufferedPercentage() : 0;
    }

    @Nullable
    public MediaPlayerController getController() {
        return mController;
    }

    /**
     * Reads getSeekPosition; reload captures this value before release because afterwards the view
     * no longer owns the player and would get -1.
     */
    public long getCurrentPosition() {
        return isSelfMediaPlayer() ? mMediaPlayer.getSeekPosition() : -1;
    }

    public long getDuration() {
        return isSelfMediaPlayer() ? mMediaPlayer.getDuration() : -1;
    }

    @Nullable
    public PlayerContent getPlayerContent() {
        return mPlayerContent;
    }

    /**
     * Returns 0 only when there is no player.
     */
    public int getPlayerType(Context context) {
        return mMediaPlayer != null ? mMediaPlayer.getPlayType() : 0;
    }

    /**
     * 获取当前播放器状态
     * <p><b>如果使用缓存播放器，其它业务可能会修改播放器状态，从而导致虽然当前停留在本页，但是播放器状态却不属于自己</b></p>
     *
     * @return 播放器状态
     */
    public int getPlayState() {
        // 1 matches none of the states tested by isPlaying, isPaused, isPlayEnd or isStarted, so
        // all of them report false for a player owned elsewhere; isStarted can still be true
        // through mStarted.
        if (isSelfMediaPlayer()) {
            return mMediaPlayer.getPlayState();
        } else {
            return 1;
        }
    }

    /**
     * 判断视频是否已经开始播放
     *
     * @return true：视频已经开始播放
     */
    public boolean isStarted() {
        // True for player states 2, 4 and 8, or while mStarted is set.
        final int playState = getPlayState();
        return playState == 2
                || playState == 4
                || playState == 8
                || mStarted;
    }

    public int getVideoHeight() {
        return isSelfMediaPlayer() ? mMediaPlayer.getVideoHeight() : 0;
    }

    public int getVideoWidth() {
        return isSelfMediaPlayer() ? mMediaPlayer.getVideoWidth() : 0;
    }

    public boolean isAutoReleaseOnDetached() {
        return mAutoReleaseOnDetached;
    }

    public boolean isMobileConfirm() {
        return mMobileConfirm;
    }

    /**
     * Unlike the other getters, this asks the player without checking ownership.
     */
    public boolean isMuted() {
        return mMediaPlayer.isMuted();
    }

    /**
     * 判断视频是否在暂停状态
     *
     * @return true：视频在暂停状态
     */
    public boolean isPaused() {
        return getPlayState() == 16;
    }

    public boolean isPlayEnd() {
        return getPlayState() == 64;
    }

    public boolean isPlaying() {
        return getPlayState() == 8;
    }

    public boolean isReloading() {
        return mReloading;
    }

    /**
     * Ownership test used by most methods: the view owns the player only while the player's
     * listener is this view.
     */
    public boolean isSelfMediaPlayer() {
        return mMediaPlayer.getListener() == this;
    }

    public void logDebug(String message) {
        LogTool.d(LOG_TAG, message + ", mPlayerContent = " + mPlayerContent + ", View = " + this);
    }

    public void logInfo(String message) {
        LogTool.i(LOG_TAG, message + ", mPlayerContent = " + mPlayerContent + ", View = " + this);
    }

    /**
     * Returns false without muting when another listener owns the player. Otherwise it saves the
     * choice in mPlayWithMute so later starts reapply it, then notifies the lifecycle listener and
     * the controller.
     */
    public boolean mute(boolean mute) {
        if (!isSelfMediaPlayer()) {
            return false;
        }
        logInfo("mute: " + mute);
        mMediaPlayer.mute(mute);
        setPlayWithMute(mute ? PLAY_WITH_MUTE_YES : PLAY_WITH_MUTE_NO);
        if (mLifecycleListener != null) {
            mLifecycleListener.onMute(mute);
        }
        if (mController != null) {
            mController.onVideoMute(mute);
        }
        return true;
    }

    /**
     * Shows the thumbnail over the texture when the player belongs elsewhere or is in state 32,
     * until rendering starts again.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        logInfo("onAttachedToWindow: ");
        if (!isSelfMediaPlayer() || getPlayState() == 32) {
            mThumbnail.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBind() {
        logInfo("onBind: ");
    }

    @Override
    public void onDetachedFromWindow() {
        // The player is released first. The surface is released in a posted task that runs after
        // detachment, and the fields are nulled so that a later onSurfaceTextureAvailable does not
        // release the same objects again.
        logInfo("onDetachedFromWindow: ");
        if (isAutoReleaseOnDetached()) {
            release();
        }
        super.onDetachedFromWindow();
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // 在主线程上释放Surface
                if (mSurface != null) {
                    releaseSurface(mSurfaceTexture, mSurface);
                    mSurfaceTexture = null;
                    mSurface = null;
                }
            }
        });
    }

    /**
     * A retried error returns early and skips the reporting below. mIsError stays set either way,
     * so the next start() goes through reload.
     */
    @Override
    public void onError(int what, int extra, Bundle extras, Throwable e) {
        logInfo("onError: type = " + what + ", extra = " + extra + ", extras = " + extras + ", error = " + e);
        mIsError = true;
        if (retry()) {
            return;
        }
        performLoadingChanged(false);
        if (mController != null) {
            mController.onError(what, extra, extras, e);
        }
        if (mLifecycleListener != null) {
            mLifecycleListener.onError(what, extra, extras, e);
        }
        mStarted = false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The flag is cleared before the call, so fitTextureSize is scheduled only once per view.
        if (mFirstMeasure) {
            mFirstMeasure = false;
            onFirstMeasure();
        }
    }

    /**
     * Acts only when mobile confirmation is enabled and a controller exists. While playing, type 0
     * pauses if the controller shows its confirm prompt. While not playing, type 1 restarts if
     * that prompt is currently showing.
     */
    public void onNetworkChanged(int currentNetworkType) {
        final int playState = getPlayState();
        final MediaPlayerController controller = getController();
        logInfo("onNetworkChanged: currentNetworkType = " + currentNetworkType +
                ", playState = " + AbsMediaPlayer.stateToString(playState) +
                ", mMobileConfirm = " + mMobileConfirm +
                ", controller = " + controller
        );
        if (mMobileConfirm && controller != null) {
            if (playState == 8) {
                if (currentNetworkType == 0 && controller.showMobileConfirm()) {
                    logInfo("onNetworkChanged: pause");
                    pause();
                }
            } else if (currentNetworkType == 1) {
                if (controller.isMobileConfirmShowing()) {
                    logInfo("onNetworkChanged: start");
                    start();
                }
            }
        }
    }

    /**
     * Reapplies a positive buffer limit to a newly created player.
     */
    @Override
    public void onPlayerCreate() {
        logInfo("onPlayerCreate:");
        if (mMaxBufferDurationMillis > 0) {
            mMediaPlayer.setMaxBufferDurationMillis(mMaxBufferDurationMillis);
        }
    }

    /**
     * Empty hook called last by onStateChanged; subclasses can override it.
     */
    public void onPlayStateChanged(int state) {

    }

    /**
     * The first rendered frame ends loading, refits the texture and hides the thumbnail.
     */
    @Override
    public void onRenderingStart() {
        logInfo("onRenderingStart: ");
        performLoadingChanged(false);
        fitTextureSize();
        mThumbnail.setVisibility(View.GONE);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        logInfo("onSizeChanged: w = " + w + ", h = " + h);
        fitTextureSize();
    }

    /**
     * The order is controller first, then loading, the lifecycle listener, mStarted, the
     * registered listeners, keep-screen-on, the delayed thumbnail check and finally the hook. With
     * the YES keep-screen mode the screen stays on only in state 8; with NO it is always turned
     * off.
     */
    @Override
    public void onStateChanged(int state) {
        logInfo("onStateChanged: " + AbsMediaPlayer.stateToString(state));
        if (state == 8) {
            mIsError = false;
        }
        if (mController != null) {
            mController.onStateChanged(state);
        }
        if (state == 8 ||
                state == 16 ||
                state == 64 ||
                state == 32) {
            performLoadingChanged(false);
        }
        if (mLifecycleListener != null) {
            switch (state) {
                case 8:
                    mLifecycleListener.onPlay();
                    break;
                case 16:
                    mLifecycleListener.onPause();
                    break;
                case 32:
                    mLifecycleListener.onStop();
                    break;
                case 64:
                    mLifecycleListener.onEnd();
                    break;
            }
        }
        if (state == 64) {
            mStarted = false;
        }
        for (OnPlayStateChangedListener listener : mOnPlayStateChangedListeners) {
            listener.onPlayStateChanged(state);
        }
        if (mKeepScreenOnWhenPlaying != KEEP_SCREEN_ON_WHEN_PLAYING_UNDEFINED) {
            setKeepScreenOn(state == 8 &&
                    mKeepScreenOnWhenPlaying == KEEP_SCREEN_ON_WHEN_PLAYING_YES
            );
        }
        // If the thumbnail is still visible 300 ms after state 8, while the position is past 0 and
        // the player is still playing, retry runs and uses up one retry.
        if (state == 8 && mThumbnail.getVisibility() == View.VISIBLE) {
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 播放中封面仍可见时重试
                    if (mThumbnail.getVisibility() == View.VISIBLE &&
                            getCurrentPosition() > 0 &&
                            isPlaying()
                    ) {
                        logInfo("onRenderingStart: fix2");
                        retry();
                    }
                }
            }, 300);
        }
        onPlayStateChanged(state);
    }

    /**
     * Listener callback: replays the current state, clears loading, resets the thumbnail and
     * reports onStop.
     */
    @Override
    public void onUnbind() {
        logInfo("onUnbind: ");
        onStateChanged(getPlayState());
        performLoadingChanged(false);
        setUpThumbnail();
        if (mLifecycleListener != null) {
            mLifecycleListener.onStop();
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        logInfo("onVideoSizeChanged: width = " + width + ", height = " + height);
        fitTextureSize();
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull final SurfaceTexture surface, int width, int height) {
        // The new surface is stored before the old one is released. releaseSurface clears the
        // player's surface if this view owns it, and the new surface is then attached.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                logInfo("onSurfaceTextureAvailable: " + surface);
                SurfaceTexture oldSurfaceTexture = mSurfaceTexture;
                Surface oldSurface = mSurface;
                mSurfaceTexture = surface;
                mSurface = new Surface(surface);
                releaseSurface(oldSurfaceTexture, oldSurface);
                if (isSelfMediaPlayer()) {
                    mMediaPlayer.setSurface(mSurface);
                }
            }
        });
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        logInfo("onSurfaceTextureDestroyed: " + surface);
        // Returning false means TextureView does not release the SurfaceTexture; this view
        // releases it when a new texture arrives or after detachment.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
        logInfo("onSurfaceTextureSizeChanged: width = " + width + ", height = " + height);
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

    }

    /**
     * Subclasses can return false to stop playback from resuming when focus returns.
     */
    public boolean windowFocusAutoPlay() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        logInfo("onWindowFocusChanged: hasWindowFocus = " + hasWindowFocus +
                ", mPlayOnFocus = " + mPlayOnFocus +
                ", PlayState = " + getPlayState()
        );
        // On focus gain, playback resumes only if focus was lost during playback, this view owns
        // the player and is at least partly visible on screen; the flag is cleared either way. On
        // focus loss, mPlayOnFocus is set after pause(), because pause() clears it.
        if (hasWindowFocus) {
            if (windowFocusAutoPlay() && mPlayOnFocus && isSelfMediaPlayer() && getGlobalVisibleRect(new Rect())) {
                logInfo("onWindowFocusChanged: start mMobileConfirm = " + mMobileConfirm);
                start(mMobileConfirm);
            }
            mPlayOnFocus = false;
        } else if (isStarted()) {
            logInfo("onWindowFocusChanged: pause");
            pause();
            mPlayOnFocus = true;
        }
    }

    /**
     * Returns false without pausing when another listener owns the player. It clears mPlayOnFocus
     * and mStarted, so a manual pause is not resumed on focus regain.
     */
    public boolean pause() {
        if (!isSelfMediaPlayer()) {
            return false;
        }
        logInfo("pause: ");
        mMediaPlayer.pause();
        mPlayOnFocus = false;
        mStarted = false;
        return true;
    }

    /**
     * Repeated values are dropped, so the controller sees only real changes.
     */
    public void performLoadingChanged(boolean loading) {
        logInfo("performLoadingChanged: " + loading);
        if (mLoading == loading) {
            return;
        }
        mLoading = loading;
        if (mController != null) {
            mController.onLoadingChanged(loading);
        }
    }

    /**
     * Moves playback to target: this view takes a fresh player and the target takes the current
     * one with the same content. The thumbnail visibility is read first because setUp resets it.
     * If the source player is in state 16, the target's setUpInternal will not call setUp on it
     * again. The method returns true even if target.start() fails.
     */
    public boolean playCast(MediaPlayerView target) {
        final AbsMediaPlayer sourcePlayer = mMediaPlayer;
        final int thumbnailVisibility = mThumbnail.getVisibility();
        AbsMediaPlayer targetPlayer = createMediaPlayer(getContext());
        setMediaPlayer(targetPlayer);
        final PlayerContent playerContent = mPlayerContent;
        logInfo("playCast: " +
                "sourceView = " + this +
                ", sourcePlayer = " + sourcePlayer +
                ", playerContent = " + playerContent +
                ", thumbnailVisibility = " + thumbnailVisibility
        );
        if (playerContent != null) {
            setUp(playerContent.source, playerContent.thumbnail, playerContent.headers);
            target.setUp(playerContent.source, playerContent.thumbnail, playerContent.headers);
            if (sourcePlayer.getPlayState() == 16) {
                target.mSetUpInternal = true;
            }
        }
        // setMediaPlayer detaches the target's old player from its surface and attaches the
        // target's surface to the source player.
        target.setMediaPlayer(sourcePlayer);
        target.setKeepScreenOnWhenPlaying(mKeepScreenOnWhenPlaying);
        // The listener moves only if this view owned the player, which makes the target the owner
        // before it starts.
        if (sourcePlayer.getListener() == this) {
            sourcePlayer.setListener(target);
        }
        // After a successful start, this view stops keeping the screen on, and the target replays
        // the player's state and copies the saved thumbnail visibility.
        if (target.start()) {
            setKeepScreenOn(false);
            target.onStateChanged(sourcePlayer.getPlayState());
            target.mThumbnail.setVisibility(thumbnailVisibility);
        }
        return true;
    }

    //////////////////////////////////////////////////////////////////////////
    // Self Public Methods
    //////////////////////////////////////////////////////////////////////////

    public void prepare() {
        logInfo("prepare");
        setUpInternal();
    }

    /**
     * 释放自身资源
     *
     * @return true：释放成功
     */
    public boolean release() {
        // Returns false when the player is owned elsewhere. The thumbnail is reset before stop()
        // and the flags are then cleared. After EMPTY_LISTENER is set, the view no longer owns the
        // player until setUpInternal claims it again.
        if (!isSelfMediaPlayer()) {
            return false;
        }
        setUpThumbnail();
        mMediaPlayer.stop();
        mPlayOnFocus = false;
        mSetUpInternal = false;
        mStarted = false;
        mIsError = false;
        mRetryCount = 0;
        mMediaPlayer.setListener(AbsMediaPlayer.EMPTY_LISTENER, false, true);
        setKeepScreenOn(false);
        logInfo("release: ");
        return true;
    }

    /**
     * Passing null reuses the stored confirmation choice. The position is read while the player is
     * still owned, and the seek afterwards only takes effect if startInternal made this view the
     * owner again.
     */
    public boolean reload(Boolean needConfirm) {
        logInfo("reload: mobileConfirm = " + needConfirm);
        mReloading = true;
        long current = getCurrentPosition();
        release();
        boolean success = startInternal(needConfirm == null ? mMobileConfirm : needConfirm);
        seekTo((int) current);
        mReloading = false;
        return success;
    }

    public void removeOnPlayStateChangedListener(OnPlayStateChangedListener listener) {
        if (listener == null) {
            return;
        }
        mOnPlayStateChangedListeners.remove(listener);
    }

    /**
     * Returns false without seeking when another listener owns the player.
     */
    public boolean seekTo(int time) {
        if (!isSelfMediaPlayer()) {
            return false;
        }
        logInfo("seekTo: " + time);
        mMediaPlayer.seekTo(time);
        return true;
    }

    public void setAutoReleaseOnDetached(boolean autoReleaseOnDetached) {
        mAutoReleaseOnDetached = autoReleaseOnDetached;
    }

    /**
     * Binds the new controller to this view; the previous one is only replaced.
     */
    public void setController(@Nullable MediaPlayerController controller) {
        logInfo("setController: controller = " + controller);
        mController = controller;
        if (controller != null) {
            controller.bindPlayerView(this);
        }
    }

    /**
     * Any Throwable from the player is logged and swallowed.
     */
    public void setHandleAudioFocus(boolean handleAudioFocus) {
        try {
            logInfo("setHandleAudioFocus: " + handleAudioFocus);
            mMediaPlayer.setHandleAudioFocus(handleAudioFocus);
        } catch (Throwable throwable) {
            LogTool.w(LOG_TAG, "setHandleAudioFocus", throwable);
        }
    }

    /**
     * Overridden only to log the change.
     */
    @Override
    public void setKeepScreenOn(boolean keepScreenOn) {
        logInfo("setKeepScreenOn: " + keepScreenOn);
        super.setKeepScreenOn(keepScreenOn);
    }

    /**
     * 设置播放器播放时是否保持常亮
     *
     * @param keepOnWhenPlaying
     */
    public void setKeepScreenOnWhenPlaying(int keepOnWhenPlaying) {
        logInfo("setKeepScreenOnWhenPlaying: " + keepOnWhenPlaying);
        mKeepScreenOnWhenPlaying = keepOnWhenPlaying;
    }

    /**
     * 设置播放器最大缓冲时长
     *
     * @param maxBufferDurationMillis 缓冲时长
     */
    public void setMaxBufferDurationMillis(long maxBufferDurationMillis) {
        // A non-positive value is stored but not sent, so any limit already on the player stays.
        logInfo("setMaxBufferDurationMillis: " + maxBufferDurationMillis);
        mMaxBufferDurationMillis = maxBufferDurationMillis;
        if (mMaxBufferDurationMillis > 0) {
            mMediaPlayer.setMaxBufferDurationMillis(mMaxBufferDurationMillis);
        }
    }

    /**
     * 设置当前可以允许的最大重试次数
     * <p>重试次数用尽后，将回调{@link PlayerLifecycleListener#onError(int, int, Bundle, Throwable)}</p>
     *
     * @param retryCount 最大允许重试次数
     */
    public void setMaxRetryCount(int retryCount) {
        // 0 reports the first error at once, since retry compares the incremented count with this
        // value.
        logInfo("setMaxRetryCount: " + retryCount);
        mMaxRetryCount = retryCount;
    }

    /**
     * Null is ignored. A different player has its old surface cleared first. The listener is not
     * touched, so ownership only moves when setUpInternal or playCast changes it.
     */
    public void setMediaPlayer(AbsMediaPlayer mediaPlayer) {
        if (mediaPlayer == null) {
            return;
        }
        if (mMediaPlayer != mediaPlayer) {
            mMediaPlayer.setSurface(null);
        }
        if (mSurface != null) {
            mediaPlayer.setSurface(mSurface);
        }
        mMediaPlayer = mediaPlayer;
    }

    /**
     * 设置开始播放时是否静音
     * <p>{@link #PLAY_WITH_MUTE_UNDEFINED} 时不改变静音状态</p>
     *
     * @param playWithMute
     */
    public void setPlayWithMute(int playWithMute) {
        logInfo("setPlayWithMute: " + playWithMute);
        mPlayWithMute = playWithMute;
    }

    /**
     * The new listener is stored before the old one gets onUnbind; setting the same listener again
     * makes it receive onUnbind and then onBind.
     */
    public void setPlayerLifecycleListener(PlayerLifecycleListener playerLifecycleListener) {
        PlayerLifecycleListener oldLifecycleListener = mLifecycleListener;
        mLifecycleListener = playerLifecycleListener;
        if (oldLifecycleListener != null) {
            oldLifecycleListener.onUnbind();
        }
        if (playerLifecycleListener != null) {
            playerLifecycleListener.onBind();
        }
    }

    /**
     * FIT_XY resets both views to MATCH_PARENT because fitTextureSize ignores that mode; the other
     * modes are refitted.
     */
    public void setTextureMode(int textureMode) {
        if (mTextureMode == textureMode) {
            return;
        }
        logInfo("setTextureMode: textureMode = " + textureMode);
        mTextureMode = textureMode;
        if (textureMode == TEXTURE_MODE_FIT_XY) {
            ViewGroup.LayoutParams textureFrameLayoutParams = mTextureFrame.getLayoutParams();
            if (textureFrameLayoutParams instanceof LayoutParams) {
                ((LayoutParams) textureFrameLayoutParams).height = LayoutParams.MATCH_PARENT;
                ((LayoutParams) textureFrameLayoutParams).width = LayoutParams.MATCH_PARENT;
                mTextureFrame.setLayoutParams(textureFrameLayoutParams);
            }
            ViewGroup.LayoutParams textureViewLayoutParams = mTextureView.getLayoutParams();
            if (textureViewLayoutParams instanceof LayoutParams) {
                ((LayoutParams) textureViewLayoutParams).height = LayoutParams.MATCH_PARENT;
                ((LayoutParams) textureViewLayoutParams).width = LayoutParams.MATCH_PARENT;
                mTextureView.setLayoutParams(textureViewLayoutParams);
            }
        } else {
            fitTextureSize();
        }
    }

    /**
     * Used only in FIT_RATIO mode; a value of zero or less falls back to the video's ratio.
     */
    public void setTextureRatio(float textureRatio) {
        if (mTextureRatio == textureRatio) {
            return;
        }
        logInfo("setTextureRatio: ratio = " + textureRatio);
        mTextureRatio = textureRatio;
        fitTextureSize();
    }

    /**
     * Always shows black whatever the content; it is public and can be overridden to show the
     * content's thumbnail.
     */
    public void setUpThumbnail(@NonNull ImageView thumbnail, @NonNull PlayerContent playerContent) {
        logInfo("setUpThumbnail: thumbnail = " + thumbnail + ", playerContent = " + playerContent);
        setThumbnailBlack(thumbnail);
    }

    /**
     * Does not touch the player: it stores the content, resets the thumbnail, turns mobile
     * confirmation on and resets retries. Clearing mSetUpInternal makes the next prepare or start
     * pass the new source to the player.
     */
    public void setUp(String url, String thumbnail, Map<String, String> headers) {
        logInfo("setUp: url = " + url + ", thumbnail = " + thumbnail + ", headers = " + headers);
        mPlayerContent = new PlayerContent(url, thumbnail, headers);
        setUpThumbnail();
        mSetUpInternal = false;

        mMobileConfirm = true;
        mRetryCount = 0;
    }

    public boolean start() {
        return start(mMobileConfirm);
    }

    public boolean start(boolean needConfirm) {
        // 视频播放被禁用时不启动
        if (!mVideoPlayEnable) {
            logInfo("start: !mVideoPlayEnable");
            return false;
        }
        if (mIsError) {
            // After an error, start() reloads so that the player is set up again and returns to
            // the saved position.
            return reload(needConfirm);
        } else {
            return startInternal(needConfirm);
        }
    }

    /**
     * Receives every state passed to onStateChanged, after the controller and lifecycle listener.
     */
    public abstract static class OnPlayStateChangedListener {
        public abstract void onPlayStateChanged(int state);
    }

    /**
     * Content given to setUp: source and headers go to the player's setUp, and thumbnail is
     * carried along for setUpThumbnail and playCast.
     */
    public static class PlayerContent {

        public final String source;
        public final String thumbnail;
        public final Map<String, String> headers;

        public PlayerContent(String source, String thumbnail, Map<String, String> headers) {
            this.source = source;
            this.thumbnail = thumbnail;
            this.headers = headers;
        }

        @Override
        public String toString() {
            return "PlayerContent{" +
                    "source='" + source + '\'' +
                    ", thumbnail='" + thumbnail + '\'' +
                    ", headers=" + headers +
                    '}';
        }
    }

}
