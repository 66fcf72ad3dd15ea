/*
 * A PlayerView that lays a playback controller, an optional bottom progress bar, a delayed loading
 * animation, a play button and a volume icon over the video, and turns touch gestures into
 * seeking, volume changes and brightness changes. Player callbacks from the base class (onPlay,
 * onPlaying, onBuffering…, onPlayerStateChange, onFocusChanged, onStop) decide which of these
 * views is visible. A SimpleGestureDetector installed in attachPlayer feeds onDown, onSingleTap,
 * onMoveStart, the move callbacks and onMoveEnd. The seek overlay and the volume/light controller
 * live in a container inflated from a ViewStub the first time they are touched or asked for.
 * Events are forwarded to mPlayerViewListener only when it implements SimplePlayerViewListener.
 */
package com.heytap.browser.player.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.garberex.appcompat.progressbar.COUILoadingView;
import com.heytap.browser.player.ui.widget.TimeSeekBar;
import com.heytap.yoli.R;
import com.oplus.anim.EffectiveAnimationView;

import player.control.GestureController;
import com.heytap.player.widget.FullScreenTipsView;
import player.control.ScrubOverlay;
import ui.gesture.GestureCallback;
import ui.gesture.SimpleGestureDetector;
import app.log4.YoliLog;
import player.api.MediaPlayer2;
import player.api.Playable;
import app.log2.LogHelper;
import app.log2.PlaybackUtils;
import app.player3.LayoutParamsFactory;

/**
 * Listens to its own controller for visibility, scrub and control-action events, and acts as the
 * GestureCallback for the touch detector it installs on itself.
 */
public class SimplePlayerView extends PlayerView
        implements PlaybackControlView.VisibilityListener,
        TimeSeekBar.ScrubListener,
        GestureCallback,
        PlaybackControlView.ControlActionListener {
    private static final String TAG = "SimplePlayerView";
    /**
     * After showLoading(true) the loading view appears only if loading is still requested 1024 ms
     * later, so short stalls never show it.
     */
    private static final int LOADING_DELAY_MS = 1024;
    /**
     * Width fraction of each side strip used by the edge checks: on a 1080 px wide view the left
     * strip is x < 108 and the right strip is x > 972.
     */
    private static final float EDGE_RATIO = 0.1f;
    private static final String LOADING_ANIMATION = "loading_night.json";

    public ImageView mVolumeIcon;
    public GestureController mVolumeLightController;
    private FrameLayout mCustomContainer;
    private View mPlayButton;

    public View.OnClickListener clickListener;
    protected boolean mUseController;
    public PlaybackControlView mControlView;
    private boolean mControlVolume;
    private boolean mControlLight;
    private boolean mSeekInTouchMode;
    /**
     * Starts true and is set again by onPlay; only onRenderFirstFrame clears it. While it is true,
     * handleTapEvent declines every tap.
     */
    private boolean mIsLoading = true;
    /**
     * Latest buffering flag, kept even when the view does not react, so attachPlayer can show
     * loading for a buffer that began earlier and onPositionUpdate can skip updates meanwhile.
     */
    private boolean mBuffering;
    /**
     * Last state asked of showLoading; the delayed runnable and getLoadingView read it so a
     * cancelled request neither shows nor inflates the loading view.
     */
    private boolean mLoadingShown;
    public TimeSeekBar mBottomTimeBar;
    private EffectiveAnimationView mLoadingAnimation;
    private View mLoadingView;
    /**
     * From the show_loading attribute; when false, showLoading does nothing and the constructor
     * leaves the play button's visibility and click handler alone.
     */
    private boolean mShowLoadingEnabled = false;
    public boolean mVolumeIconEnabled;
    private boolean mControllerHideOnTouch;
    private boolean mAutoShowController;
    private int mShowTimeout;
    private boolean mUseBottomTimeBar;
    private ScrubOverlay mSeekTipsController;
    private FullScreenTipsView mGestureCallback;
    /**
     * Decided in onMoveStart for horizontal drags: false when the duration is not positive, which
     * makes onMoveEnd skip the seek.
     */
    private boolean mSeekEnabled = true;
    /**
     * One shared instance so removeCallbacks in showLoading can cancel a pending show.
     */
    private final Runnable mLoadingRunnable = this::showLoadingDelayed;
    /**
     * Bottom bar requested visible; getBottomTimeBar inflates the bar only once this is true, and
     * onFocusChanged restores visibility from it.
     */
    private boolean mBottomTimeBarVisible = false;

    private boolean mForceDispatchPlayButtonClick = false;

    public SimplePlayerView(Context context) {
        this(context, null);
    }

    public SimplePlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.style.PlayerView_style);
    }

    /**
     * Reads the SimplePlayerView attributes over the local defaults below, then builds the
     * controller. In the layout editor it stops after the super call, so no attribute or child
     * lookup runs there.
     */
    public SimplePlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (isInEditMode()) {
            return;
        }
        boolean showController = true;
        int controllerLayoutId;
        boolean showBottomTimeBar = true;
        boolean controllerHideOnTouch = true;
        int showTimeoutMs = 3000;
        boolean controlVolume = true;
        boolean controlLight = true;
        boolean seekInTouchMode = true;
        boolean autoShowController = true;
        // Resolved against the theme with the given default style attribute and resource; the
        // finally block recycles the TypedArray even when a lookup throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SimplePlayerView, defStyleAttr, defStyleRes);
        try {
            showController = a.getBoolean(R.styleable.SimplePlayerView_show_controller, showController);
            controllerLayoutId = a.getResourceId(R.styleable.SimplePlayerView_controller_layout_id,
                    R.layout.view_controller);
            showBottomTimeBar = a.getBoolean(R.styleable.SimplePlayerView_show_bottom_progress,
                    showBottomTimeBar);
            autoShowController = a.getBoolean(R.styleable.SimplePlayerView_auto_show_controller,
                    autoShowController);
            mVolumeIconEnabled = a.getBoolean(R.styleable.SimplePlayerView_show_volume_icon, false);
            controllerHideOnTouch = a.getBoolean(R.styleable.SimplePlayerView_controller_hide_on_touch,
                    controllerHideOnTouch);
            showTimeoutMs = a.getInt(R.styleable.SimplePlayerView_show_timeout, showTimeoutMs);
            controlVolume = a.getBoolean(R.styleable.SimplePlayerView_control_volume, controlVolume);
            controlLight = a.getBoolean(R.styleable.SimplePlayerView_control_light, controlLight);
            seekInTouchMode = a.getBoolean(R.styleable.SimplePlayerView_seek_in_touch_mode,
                    seekInTouchMode);
            mShowLoadingEnabled = a.getBoolean(R.styleable.SimplePlayerView_show_loading, false);
        } finally {
            a.recycle();
        }
        mVolumeIcon = findViewById(R.id.volume_icon);
        if (mVolumeIcon != null) {
            mVolumeIcon.setOnClickListener(this::onVolumeIconClick);
        }
        mPlayButton = findViewById(R.id.play_button);
        //短视频小视频强制显示播放按钮，开启这个标识表示离线进行播放起等等加载动画的展示；
        if (mPlayButton != null && mShowLoadingEnabled) {
            mPlayButton.setVisibility(VISIBLE);
            mPlayButton.setOnClickListener(this::onPlayButtonClick);
        }
        // mUseController must be set before the block below and before setShowTimeout, which both
        // read it.
        setUseController(showController);
        if (mUseController) {
            PlaybackControlView controllerView;
            // A positive layout id is inflated without a parent and then attached under the
            // default_control anchor. The else branch builds the controller in code, sharing this
            // view's attributes and style resource.
            if (controllerLayoutId > 0) {
                LayoutInflater li = LayoutInflater.from(context);
                controllerView = (PlaybackControlView) li
                        .inflate(controllerLayoutId, null, false);
                LayoutParamsFactory
                        .attach(
                                this, controllerView, R.id.default_control);
            } else {
                controllerView = new PlaybackControlView(context, attrs, defStyleRes);
                controllerView.setId(R.id.controller_view);
                LayoutParamsFactory
                        .attach(
                                this, controllerView, R.id.default_control);
            }
            if (controllerView != null) {
                controllerView.setBusinessId(mBusinessId);
            }
            mControlView = controllerView;
            // Listeners are registered before the first hide, so the controller starts hidden and
            // onVisibilityChange can react from the start.
            registerListeners();
            hideController();
        }
        // Runs after mControlView exists, so the timeout reaches the controller as well as
        // mShowTimeout.
        setShowTimeout(showTimeoutMs);
        setUseBottomTimeBar(showBottomTimeBar);
        setAutoShowController(autoShowController);
        setControllerHideOnTouch(controllerHideOnTouch);
        // Assigned directly, not through the setters, so initGestureControllers does not run
        // during construction.
        mControlVolume = controlVolume;
        mControlLight = controlLight;
        mSeekInTouchMode = seekInTouchMode;
    }

    private void registerListeners() {
        mControlView.setVisibilityListener(this);
        mControlView.setScrubListener(this);
        mControlView.setControlActionListener(this);
    }

    @Override
    public void onSpeedChanged(float speedRatio, float speedProgress) {
        PlayerViewListener listener = mPlayerViewListener;
        if (listener instanceof SimplePlayerViewListener) {
            ((SimplePlayerViewListener) listener).onSpeekChange(speedRatio, speedProgress);
        }
    }

    @Override
    public void onControlActionStart() {
    }

    @Override
    public void onControlActionEnd() {
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        resumeLoadingAnimation();
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        pauseLoadingAnimation();
    }

    @Override
    public void attachPlayer(MediaPlayer2 player) {
        super.attachPlayer(player);
        configureTouchListener();
        if (mControlView != null) {
            mControlView.setPlayer(mPlayer);
        }
        showLoadingIfBuffering();
        hidePlayButtonIfPreparing();
        refreshBottomTimeBar();
        notifyAttachToPlayer();
    }

    @Override
    public void detachPlayer(MediaPlayer2 player) {
        super.detachPlayer(player);
        setKeepScreenOn(false);
        if (mControlView != null) {
            mControlView.setPlayer(null);
        }
        TimeSeekBar bottomTimeBar = getBottomTimeBar();
        if (bottomTimeBar != null) {
            bottomTimeBar.setVisibility(GONE);
        }
        hideController();
        showPlayButton(true);
        updateLoading(false);
        notifyDetachFromPlayer();
        hideVolumeIcon();
    }

    @Override
    public void releaseOldPlayer(MediaPlayer2 oldPlayer) {
        super.releaseOldPlayer(oldPlayer);
        if (mControlView != null) {
            mControlView.setPlayer(null);
        }
    }

    public void notifyAttachToPlayer() {
        PlayerViewListener listener = mPlayerViewListener;
        if (listener instanceof SimplePlayerViewListener) {
            ((SimplePlayerViewListener) listener).onAttachToPlayer();
        }
    }

    public void notifyControllerVisibleChange(boolean visible) {
        PlayerViewListener listener = mPlayerViewListener;
        if (listener instanceof SimplePlayerViewListener) {
            ((SimplePlayerViewListener) listener).onControllerVisibleChange(visible);
        }
    }

    public void notifyDetachFromPlayer() {
        PlayerViewListener listener = mPlayerViewListener;
        if (listener instanceof SimplePlayerViewListener) {
            ((SimplePlayerViewListener) listener).onDetachFromPlayer();
        }
    }

    public void setIsForceDispatchPlayButtonClick(boolean isForceDispatch) {
        this.mForceDispatchPlayButtonClick = isForceDispatch;
    }

    /**
     * clickListener holds the wrapper installed by setOnClickListener. With none set, performClick
     * runs the normal View click path instead.
     */
    public void dispatchClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        } else {
            performClick();
        }
    }

    /**
     * Three paths. With the force flag set and an inactive player, the click goes straight to
     * dispatchClick. If this view's item is already loaded in the player, the player is bound to
     * this view and in state 3 (the state onPlayerStateChange routes to onPause), it resumes with
     * play. Any other match restarts through playItem from position 0, and missing player or
     * playable falls back to dispatchClick.
     */
    public void onPlayButtonClick(View view) {
        if (mForceDispatchPlayButtonClick && getPlayer() != null && !getPlayer().isActive()) {
            YoliLog.info(TAG, "onPlayButtonClick: force dispatchClick");
            dispatchClick(view);
            return;
        }

        if (getPlayer() != null && getPlayable() != null) {
            MediaPlayer2 mediaPlayer2 = getPlayer();
            Playable playable = getPlayable();
            Playable currentPlayable = mediaPlayer2.getPlayable();
            String currentPlayingId = currentPlayable != null ? currentPlayable.getPlayerId() : null;
            // Same item already paused in this view: resume instead of restarting
            if (currentPlayingId != null
                    && currentPlayingId.equals(playable.getPlayerId())
                    && mediaPlayer2.getPlayerView() == this
                    && mediaPlayer2.getState() == 3) {
                mediaPlayer2.play("");
            } else {
                playItem(getPlayer(), getPlayable());
            }
        } else {
            dispatchClick(view);
        }
    }

    private void configureTouchListener() {
        // Installs a fresh detector on each attach, replacing the previous one. Nothing is
        // installed when controller, volume, light and seek gestures are all off.
        if (mUseController || mControlVolume || mControlLight || mSeekInTouchMode) {
            setOnTouchListener(new SimpleGestureDetector(this, this));
        }
    }

    private void showLoadingIfBuffering() {
        if (mBuffering) {
            showLoading(true);
        }
    }

    private void hidePlayButtonIfPreparing() {
        // Only acts when the play button is currently visible and the player reports preparing.
        if (mPlayer != null && mPlayButton != null && mPlayButton.getVisibility() == VISIBLE) {
            boolean isPreparing = PlaybackUtils.isPreparing(mPlayer);
            if (isPreparing) {
                mPlayButton.setVisibility(GONE);
            }
        }
    }

    private void notifyVerticalMove() {
        PlayerViewListener listener = mPlayerViewListener;
        if (listener instanceof SimplePlayerViewListener) {
            ((SimplePlayerViewListener) listener).onVerticalMove();
        }
    }

    public void forceRefreshBottomTimeBar() {
        refreshBottomTimeBarOnSeek();
    }

    public boolean handleControllerKey(KeyEvent event) {
        // The mUseController check comes first, so mControlView is never touched when no
        // controller was built.
        return mUseController && mControlView.handleKeyEvent(event);
    }

    public Boolean isControllerLocked() {
        return Boolean.FALSE;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Computed before the controller is shown below. A D-pad key that arrives while the
        // controller is hidden is consumed, so it only reveals the controller and is not passed
        // on.
        boolean keyEventIntercepted = isHandledKeyCode(event.getKeyCode())
                && mUseController && !mControlView.isVisible();
        // Every key, handled or not, shows the controller unless a subclass reports it locked.
        if (!isControllerLocked()) {
            maybeShowController(true);
        }
        return keyEventIntercepted || handleControllerKey(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public void onScrubMove(TimeSeekBar seekBar, long position, boolean fromUser) {
        ScrubOverlay seekTipsController = getSeekTipsController();
        if (seekTipsController != null && seekBar != null) {
            seekTipsController.showTime(position, seekBar.getDuration());
        }
    }

    @Override
    public void onScrubStart(TimeSeekBar seekBar, long position) {
        ScrubOverlay seekTipsController = getSeekTipsController();
        if (seekTipsController != null && seekBar != null) {
            showSeekTips();
            seekTipsController.startScrub(position, seekBar.getDuration());
            mControlView.setPlayButtonVisibility(INVISIBLE);
        }
    }

    @Override
    public void onScrubStop(TimeSeekBar seekBar, long position, boolean canceled) {
        if (getSeekTipsController() != null && seekBar != null) {
            hideSeekTips();
            mControlView.setPlayButtonVisibility(VISIBLE);
            updateVolumeIcon();
        }
        // Canceled scrubs are not reported; the listener gets the player's current position as the
        // start and the scrub position as the end.
        if (!canceled && mPlayer != null && seekBar != null) {
            notifySeekChangeEnd("seekBar", mPlayer.getCurrentPosition(), position);
        }
    }

    @Override
    public void onPlay() {
        super.onPlay();
        mIsLoading = true;
        if (!isPrePlay()) {
            showPlayButton(false);
        }
        updateLoading(true);
        setKeepScreenOn(true);
    }

    @Override
    public void onVisibilityChange(int visibility) {
        if (mPlayer == null) {
            return;
        }
        LogHelper.error("PlayerUI", TAG,
                "onVisibilityChange %b", (visibility == VISIBLE));
        boolean show = visibility != VISIBLE;
        showBottomTimeBar(show);
        notifyControllerVisibleChange(visibility == VISIBLE);
    }

    @Override
    public void onComplete() {
        super.onComplete();
        setKeepScreenOn(false);
        PlayerViewListener listener = mPlayerViewListener;
        if (listener instanceof SimplePlayerViewListener) {
            ((SimplePlayerViewListener) listener).onComplete();
        }
    }

    @Override
    public void onFocusChanged(boolean focused) {
        super.onFocusChanged(focused);
        if (focused) {
            showPlayButton(false);
        } else {
            hideController();
            showPlayButton(true);
            boolean loading = false;
            updateLoading(loading);
            showLoading(loading);
        }
        TimeSeekBar bottomTimeBar = getBottomTimeBar();
        if (bottomTimeBar != null) {
            // The bar is visible only when the view is focused and the bar was requested visible
            // earlier.
            bottomTimeBar.setVisibility(focused && mBottomTimeBarVisible ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        // Consumes trackball events only to reveal the controller, and only with a controller and
        // a bound player.
        if (!mUseController || mPlayer == null) {
            return false;
        }
        maybeShowController(true);
        return true;
    }

    /**
     * Called from onPlayerStateChange for state 3: shows the controller unless in pre-play and
     * lets the screen sleep.
     */
    public void onPause() {
        showControllerIfAllowed();
        setKeepScreenOn(false);
    }

    /**
     * Shows the controller when forced, when it is already visible with a non-positive timeout, or
     * when it should stay shown. With isForce false (from onPlaying) and auto-show off, a hidden
     * controller stays hidden.
     */
    private void maybeShowController(boolean isForce) {
        LogHelper.info("PlayerUI", TAG, "maybeShowController " + mUseController);
        if (!mUseController || interceptControllerVisible()) {
            return;
        }
        boolean controllerHiddenOnTouch = mControlView.isVisible()
                && mControlView.getShowTimeoutMs() <= 0;
        boolean shouldShowIndefinitely = shouldKeepControllerShown();
        if (isForce || controllerHiddenOnTouch || shouldShowIndefinitely) {
            // The show timeout is 0 when the controller should stay up, and mShowTimeout
            // otherwise.
            showController(shouldShowIndefinitely);
        }

        // While preparing and with the controller still hidden, the bottom bar is shown so
        // progress stays visible.
        if (PlaybackUtils.isPreparing(getPlayer()) && !mControlView.isVisible()) {
            showBottomTimeBar(true);
        }
    }

    /**
     * A subclass returns true to keep the controller hidden where it would be shown.
     */
    public boolean interceptControllerVisible() {
        return false;
    }

    private boolean shouldKeepControllerShown() {
        // With no player bound the controller always stays shown. Otherwise it stays only when
        // auto-show is on and the player is not preparing.
        if (mPlayer == null) {
            return true;
        }
        return mAutoShowController && !PlaybackUtils
                .isPreparing(mPlayer);
    }

    public void showControllerIfAllowed() {
        // Pre-play suppresses the controller entirely.
        if (isPrePlay()) {
            return;
        }
        maybeShowController(true);
    }

    private void showController(boolean showIndefinitely) {
        if (!mUseController) {
            return;
        }
        // A timeout of 0 is the value this class uses for the keep-shown case. Otherwise the
        // configured timeout applies.
        mControlView.setShowTimeoutMs(showIndefinitely ? 0 : mShowTimeout);
        mControlView.show();

        updateVolumeIcon();
    }

    public void hideController() {
        if (mControlView != null) {
            mControlView.hide();
        }
    }

    private void setUseController(boolean useController) {
        mUseController = useController;
    }

    public int getControllerVisible() {
        // Reports GONE when no controller was built.
        if (mControlView != null) {
            return mControlView.getVisibility();
        } else {
            return GONE;
        }
    }

    /**
     * Pause and resume follow the activity; cancel and restart follow window attach and detach.
     * Each is a no-op before the loading view is inflated.
     */
    private void pauseLoadingAnimation() {
        if (mLoadingAnimation != null) {
            mLoadingAnimation.pauseAnimation();
        }
    }

    private void resumeLoadingAnimation() {
        if (mLoadingAnimation != null) {
            mLoadingAnimation.resumeAnimation();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelLoadingAnimation();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // playLoadingAnimation only restarts an inflated, visible animation view.
        playLoadingAnimation();
    }

    private void cancelLoadingAnimation() {
        if (mLoadingAnimation != null) {
            mLoadingAnimation.cancelAnimation();
        }
    }

    @Override
    public boolean enable() {
        return true;
    }

    @Override
    public boolean enableDoubleClick() {
        return false;
    }

    @Override
    public boolean enableHorizontalMove() {
        // Horizontal drags seek, so they also need seek-in-touch mode.
        return enableMove() && mSeekInTouchMode;
    }

    @Override
    public boolean enableVerticalMove() {
        // Vertical drags need volume or brightness control on.
        return enableMove() && (mControlVolume || mControlLight);
    }

    @Override
    public boolean enableMove() {
        // Moves are allowed only while the player is playing or preparing this view's own
        // playable, and only when at least one gesture feature is on.
        return enable()
                && (PlaybackUtils.isPlayingItem(getPlayer(), getPlayable())
                || PlaybackUtils.isPreparingItem(getPlayer(), getPlayable()))
                && (mSeekInTouchMode || mControlVolume || mControlLight);
    }

    @Override
    public void onDown(float x, float y) {
        if (!isCustomContainerInflated()) {
            getCustomContainer();
        }
        // A touch in an enabled side strip asks ancestors not to intercept, so the following
        // vertical drag stays with this view.
        if (isInLeftEdge(x) || isInRightEdge(x)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void onSingleTap() {
        if (getPlayer() != null && !getPlayer().isActive()) {
            getPlayer().play("");
            return ;
        }

        if (handleTapEvent()) {
            return;
        }
        if (!tryResumePlayback()) {
            return;
        }
        dispatchClick(this);
    }

    @Override
    public void onDoubleTap() {
    }

    @Override
    public void onHorizontalMove(float x, float y, float total, float distX, float distY) {
        ScrubOverlay seekTipsController = getSeekTipsController();
        if (seekTipsController != null) {
            seekTipsController.scrollBy(total, distY);
        }
    }

    @Override
    public void onVerticalMove(float x, float y, float total, float distX, float distY) {
        notifyVerticalMove();
        GestureController volumeLightController = getVolumeLightController();
        if (volumeLightController != null) {
            boolean isRightHandle = isInRightEdge(x) && isInRightEdge(total);
            boolean isLeftHandle = isInLeftEdge(x) && isInLeftEdge(total);
            if (isRightHandle) {
                volumeLightController.adjustVolume(distY);
            }
            if (isLeftHandle) {
                volumeLightController.adjustBrightness(distY);
            }
            if (!isLeftHandle && !isRightHandle) {
                volumeLightController.setPanelVisible(GONE);
            }
        }
    }

    @Override
    public void onMoveStart(boolean isHorizontal, float x, float y) {
        LogHelper.error("PlayerUI", TAG,
                "onMoveStart %b", isHorizontal);
        ScrubOverlay seekTipsController = getSeekTipsController();
        GestureController volumeLightController = getVolumeLightController();
        if (isHorizontal) {
            if (mPlayer == null) {
                return;
            }
            long duration = mPlayer.getDuration();
            if (duration <= 0) {
                mSeekEnabled = false;
                return;
            }
            mSeekEnabled = true;
            if (seekTipsController != null) {
                showSeekTips();
                long position = mPlayer.getCurrentPosition();
                // The scrub starts from the player's current position, and the volume panel and
                // controller are hidden so only the seek tips show.
                seekTipsController.startScrub(position, duration);
            }
            if (volumeLightController != null) {
                volumeLightController.setPanelVisible(GONE);
            }
            hideController();
        } else {
            if (volumeLightController != null) {
                // The panel appears only for drags that start inside an enabled strip. beginScroll
                // gets the view height as the full travel range.
                if (isInRightEdge(x) || isInLeftEdge(x)) {
                    volumeLightController.setPanelVisible(VISIBLE);
                    volumeLightController.beginScroll(getHeight());
                }
            }
            hideSeekTips();
        }
    }

    @Override
    public void onMoveEnd(boolean isHorizontal) {
        // A horizontal drag with seeking disabled returns here, before any seek or panel cleanup.
        if (isHorizontal && !mSeekEnabled) {
            return;
        }
        ScrubOverlay seekTipsController = getSeekTipsController();
        if (isHorizontal) {
            long position = 0;
            if (seekTipsController != null) {
                position = seekTipsController.stopScrub();
            }
            // The overlay's final scrub position is sought; a negative result skips the seek. The
            // listener gets the position read right after seekTo as its start value.
            if (mPlayer != null && position >= 0) {
                mPlayer.seekTo(position);
                long srcPosition = mPlayer.getCurrentPosition();
                notifySeekChangeEnd("screen", srcPosition, position);
            }
        } else {
            // Vertical drags report the start and current value of whichever of volume or
            // brightness was adjusted.
            notifyVolumeLightChangeEnd();
        }
        hideSeekTips();
        GestureController volumeLightController = getVolumeLightController();
        if (volumeLightController != null) {
            volumeLightController.setPanelVisible(GONE);
        }
    }

    private void showSeekTips() {
        // The controller_holder view is shown together with the seek overlay container.
        ScrubOverlay seekTipsController = getSeekTipsController();
        if (seekTipsController != null) {
            seekTipsController.setContainerVisibility(VISIBLE);
        }
        View view = findViewById(R.id.controller_holder);
        if (view != null) {
            view.setVisibility(VISIBLE);
        }
    }

    /** Takes away the gesture status views (seek tips, volume/light panel) a move left up. */
    public void clearStatusViews() {
        hideSeekTips();
        GestureController volumeLightController = getVolumeLightController();
        if (volumeLightController != null) {
            volumeLightController.setPanelVisible(GONE);
        }
    }

    private void hideSeekTips() {
        ScrubOverlay seekTipsController = getSeekTipsController();
        if (seekTipsController != null) {
            seekTipsController.setContainerVisibility(GONE);
            View view = findViewById(R.id.controller_holder);
            view.setVisibility(GONE);
        }
        View view = findViewById(R.id.controller_holder);
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    /**
     * Both setters re-run initGestureControllers, so enabling volume or light after the container
     * is inflated still creates the controller.
     */
    public void setControlVolume(boolean controlVolume) {
        mControlVolume = controlVolume;
        initGestureControllers();
    }

    public void setControlLight(boolean controlLight) {
        mControlLight = controlLight;
        initGestureControllers();
    }

    /**
     * Creates the volume/light controller once, and only after the custom container exists. The
     * context must be an Activity, or the cast throws ClassCastException.
     */
    public void initGestureControllers() {
        if (!mControlVolume && !mControlLight) {
            return;
        }
        if (isCustomContainerInflated() && mVolumeLightController == null) {
            mGestureCallback = (FullScreenTipsView) findViewById(R.id.volume_light);
            if (mUseController) {
                // Posted to the controller's queue, so the step is computed after the current pass
                // rather than immediately.
                mControlView.post(this::notifySeekStep);
            }
            mVolumeLightController = new GestureController(
                    (Activity) getContext(), mGestureCallback);
        }
    }

    private void notifySeekStep() {
        // Passes this view's width and the content layout's width to the tips view.
        mGestureCallback.onSeekStep(getWidth(), mContentLayout.getWidth());
    }

    public void setSeekInTouchMode(boolean inTouchMode) {
        mSeekInTouchMode = inTouchMode;
    }

    /**
     * Both getters inflate the custom container on demand, then return whatever it created, which
     * may be null.
     */
    private ScrubOverlay getSeekTipsController() {
        if (!isCustomContainerInflated()) {
            getCustomContainer();
        }
        return mSeekTipsController;
    }

    private GestureController getVolumeLightController() {
        if (!isCustomContainerInflated()) {
            getCustomContainer();
        }
        return mVolumeLightController;
    }

    /**
     * The ViewStub is inflated at most once; the null check guards it because a stub can only be
     * inflated once. The seek overlay is built only if seek mode is on at that moment, so later
     * enabling it does not create one.
     */
    public FrameLayout getCustomContainer() {
        if (mCustomContainer == null) {
            mCustomContainer = (FrameLayout) ((ViewStub) findViewById(
                    R.id.custom_container_view_stub)).inflate();
            ViewGroup tipsContainer;
            if (mSeekInTouchMode) {
                tipsContainer = (ViewGroup) findViewById(R.id.tips_container);
                mSeekTipsController = new ScrubOverlay(
                        mCustomContainer, tipsContainer, this);
            }
            initGestureControllers();
        }
        return mCustomContainer;
    }

    public boolean isCustomContainerInflated() {
        return mCustomContainer != null;
    }

    /**
     * Returns true when the caller should go on to dispatchClick, false when the tap is consumed.
     * Missing player, missing playable or a different playable all continue. For the same
     * playable, state 2 consumes the tap, states 1 and 3 resume playback and consume it, and any
     * other state continues.
     */
    private boolean tryResumePlayback() {
        MediaPlayer2 player = getPlayer();
        if (player == null) {
            return true;
        }
        if (getPlayable() == null) {
            return true;
        }
        if (!getPlayable().equals(player.getPlayable())) {
            return true;
        }
        int state = player.getState();
        switch (state) {
            case 2:
                return false;
            case 1:
            case 3:
                player.play("");
                return false;
        }
        return true;
    }

    private void showLoadingDelayed() {
        // Runs after the delay; a hide that came in between cleared mLoadingShown, so nothing is
        // shown.
        if (!mLoadingShown) {
            return;
        }
        View loadingView = getLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(VISIBLE);
        }
    }

    private View getLoadingView() {
        // Inflation happens once and only while loading is requested; before that a hide request
        // gets null and inflates nothing. The inflated layout is added to this view, with the day
        // animation shown, the night view gone and the animation started.
        if (mLoadingView != null || !mLoadingShown) {
            return mLoadingView;
        }
        LayoutInflater li = LayoutInflater.from(getContext());
        View view = li.inflate(R.layout.replace_loading_view, this);
        mLoadingView = view.findViewById(R.id.loading_animation);
        View loadingAnimation = findViewById(com.support.appcompat.R.id.progress);
        mLoadingAnimation = (EffectiveAnimationView) loadingAnimation;
        View loadingAnimationNight = findViewById(R.id.progressNight);
        COUILoadingView loadingAnimationNightView = (COUILoadingView) loadingAnimationNight;
        mLoadingAnimation.setVisibility(VISIBLE);
        loadingAnimationNightView.setVisibility(GONE);
        playLoadingAnimation();
        return mLoadingView;
    }

    private void playLoadingAnimation() {
        // Reloads the asset and plays it from the start, but only on an existing, visible
        // animation view.
        if (mLoadingAnimation != null && mLoadingAnimation.getVisibility() == VISIBLE) {
            mLoadingAnimation.clearAnimation();
            mLoadingAnimation.setAnimation(LOADING_ANIMATION);
            mLoadingAnimation.playAnimation();
        }
    }

    private void refreshBottomTimeBar() {
        // Needs a bound player and the bottom bar feature. With a controller, only a bar that is
        // already visible is refreshed, so a bar hidden for the controller stays hidden.
        if (mPlayer == null || !mUseBottomTimeBar) {
            return;
        }
        TimeSeekBar bar = getBottomTimeBar();
        if (bar == null) {
            return;
        }
        if (mUseController && bar.getVisibility() != VISIBLE) {
            return;
        }
        int state = mPlayer.getState();
        // States 1, 2 and 3 show the bar with the player's duration and position; every other
        // state hides it.
        if (1 == state
                || 3 == state
                || 2 == state) {
            long duration = mPlayer.getDuration();
            bar.setDuration(duration);
            long position = mPlayer.getCurrentPosition();
            bar.setPosition(position);
            bar.setVisibility(VISIBLE);
        } else {
            bar.setVisibility(GONE);
        }
    }

    @SuppressLint("InflateParams")
    private TimeSeekBar getBottomTimeBar() {
        if (mBottomTimeBar == null && mUseBottomTimeBar && mBottomTimeBarVisible) {
            LayoutInflater li = LayoutInflater.from(getContext());
            mBottomTimeBar = (TimeSeekBar) li
                    .inflate(R.layout.view_bottom_progress, null);
            LayoutParamsFactory.attach(this,
                    mBottomTimeBar, R.id.progress);
            mBottomTimeBar.setVisibility(GONE);
        }
        return mBottomTimeBar;
    }

    private void setUseBottomTimeBar(boolean useBottomTimeBar) {
        mUseBottomTimeBar = useBottomTimeBar;
    }

    /**
     * position is where the seek started and totalPosition where it ended, as passed by both
     * callers.
     */
    private void notifySeekChangeEnd(String currentType, long position,
                                     long totalPosition) {
        if (mPlayerViewListener instanceof SimplePlayerViewListener) {
            ((SimplePlayerViewListener) mPlayerViewListener)
                    .onSeekChangeEnd(currentType, position, totalPosition);
        }
    }

    private void updateDuration() {
        if (mPlayer != null && getBottomTimeBar() != null) {
            getBottomTimeBar().setDuration(mPlayer.getDuration());
        }
    }

    public void updateVolumeIcon() {
        if (mVolumeIcon != null && mVolumeIconEnabled) {
            updateVolumeIconImage();
            mVolumeIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * A volume of 0 or less shows the mute drawable; any positive volume shows the other one.
     */
    public void updateVolumeIconImage() {
        if (mPlayer == null || mVolumeIcon == null || !mVolumeIconEnabled) {
            return;
        }
        float volume = mPlayer.getVolume();
        if (volume <= 0) {
            mVolumeIcon.setImageResource(R.drawable.video_controller_mute_icon);
        } else {
            mVolumeIcon.setImageResource(R.drawable.video_controller_vice_icon);
        }
    }

    public void hideVolumeIcon() {
        if (mVolumeIcon != null && mVolumeIconEnabled) {
            mVolumeIcon.setVisibility(GONE);
        }
    }

    public boolean isClickWrapped() {
        return true;
    }

    public void setAutoShowController(boolean autoShowController) {
        mAutoShowController = autoShowController;
    }

    public void setControllerHideOnTouch(boolean controllerHideOnTouch) {
        mControllerHideOnTouch = controllerHideOnTouch;
    }

    public void setShowTimeout(int showTimeout) {
        mShowTimeout = showTimeout;
        if (mUseController) {
            mControlView.setShowTimeoutMs(showTimeout);
        }
    }

    /**
     * The click only redraws the icon from the player's current volume; it does not change the
     * volume here.
     */
    public void onVolumeIconClick(View view) {
        if (mPlayer == null) {
            return;
        }
        updateVolumeIconImage();
    }

    /**
     * When wrapping, clickListener is set to the wrapper so dispatchClick can call it directly. A
     * null listener still installs a non-null wrapper, which View treats as a listener and makes
     * the view clickable.
     */
    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        if (isClickWrapped()) {
            super.setOnClickListener(clickListener = new ClickListenerWrapper(l));
        } else {
            super.setOnClickListener(l);
        }
    }

    /**
     * True means the tap was consumed. Taps are declined with no player or controller, before the
     * first frame and while this item is preparing. A visible controller is hidden if
     * hide-on-touch is on; a hidden one is shown for states 1, 2 and 3.
     */
    private boolean handleTapEvent() {
        MediaPlayer2 player = mPlayer;
        if (player == null) {
            LogHelper.info("PlayerUI", TAG, "handleTapEvent mPlayer is null ");
            return false;
        }
        if (!mUseController) {
            LogHelper.info("PlayerUI", TAG, "handleTapEvent mUseController false ");
            return false;
        }
        if (mIsLoading) {
            LogHelper.info("PlayerUI", TAG, "handleTapEvent mIsLoading true ");
            return false;
        }

        if (PlaybackUtils.isPreparingItem(player, mPlayable)) {
            LogHelper.info("PlayerUI", TAG, "handleTapEvent mBuffering true ");
            return false;
        }
        if (mControlView.getVisibility() == VISIBLE && mControllerHideOnTouch) {
            hideController();
            return true;
        }

        if (mControlView.getVisibility() != VISIBLE && isPreparingForTap()) {
            maybeShowController(true);
            return true;
        }
        return false;
    }

    private boolean isPreparingForTap() {
        // Same state set that refreshBottomTimeBar accepts.
        int state = getPlayer().getState();
        return 1 == state || 3 == state || 2 == state;
    }

    private boolean isInLeftEdge(float x) {
        // Returns false when brightness control is off, so the left strip never matches. Width
        // 1080 gives a strip of x < 108.
        if (!mControlLight) {
            return false;
        }
        return x < (getWidth() * EDGE_RATIO);
    }

    private boolean isInRightEdge(float x) {
        // Returns false when volume control is off. Width 1080 gives a strip of x > 972.
        if (!mControlVolume) {
            return false;
        }
        return x > (getWidth() * (1 - EDGE_RATIO));
    }

    private void notifyVolumeLightChangeEnd() {
        GestureController volumeLightController = getVolumeLightController();
        // Needs both a SimplePlayerViewListener and a controller; isAdjustingVolume picks which of
        // the two end events is sent.
        if (!(mPlayerViewListener instanceof SimplePlayerViewListener)
                || volumeLightController == null) {
            return;
        }
        SimplePlayerViewListener listener = ((SimplePlayerViewListener) mPlayerViewListener);
        if (volumeLightController.isAdjustingVolume()) {
            listener.onVolumeChangeEnd(volumeLightController.getStartValue(),
                    volumeLightController.getCurrentValue());
        } else {
            listener.onLightChangeEnd(volumeLightController.getStartValue(),
                    volumeLightController.getCurrentValue());
        }
    }

    public void updateLoading(boolean loading) {
        showLoading(loading);
    }

    public void hideLoading() {
        showLoading(false);
    }

    public void showLoading(boolean loading) {
        // Pre-play blocks showing but not hiding.
        if (loading && isPrePlay()) {
            YoliLog.debug(TAG, "showLoading: isPrePlay, return");
            return;
        }
        if (!mShowLoadingEnabled) {
            return;
        }
        // A new request always cancels a pending show. For example, showLoading(true) followed by
        // showLoading(false) 500 ms later removes the runnable, so the view never appears; even a
        // runnable that escaped would see mLoadingShown false and do nothing.
        removeCallbacks(mLoadingRunnable);
        mLoadingShown = loading;
        if (!loading) {
            View loadingView = getLoadingView();
            if (loadingView != null) {
                loadingView.setVisibility(GONE);
            }
            return;
        }
        postDelayed(mLoadingRunnable, LOADING_DELAY_MS);
    }

    public void showPlayButton(boolean visible) {
        if (mPlayButton == null) {
            return;
        }
        if (visible) {
            // A show request is ignored while this view's item is playing. Showing also hides the
            // controller and the bar and cancels loading, so the button stands alone.
            if (PlaybackUtils.isPlayingItem(mPlayer, mPlayable)) {
                return;
            }
            hideController();
            showBottomTimeBar(false);
        }
        mPlayButton.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            updateLoading(false);
        }
    }

    public void showBottomTimeBar(boolean show) {
        if (mPlayer == null || !mUseBottomTimeBar || getPlayer() == null) {
            return;
        }
        // Recorded before getBottomTimeBar, so the first true request is what inflates the bar.
        mBottomTimeBarVisible = show;
        TimeSeekBar bar = getBottomTimeBar();
        if (bar == null) {
            return;
        }
        // With a controller, hiding uses INVISIBLE. Without one, a false request still takes the
        // else branch, which syncs duration, position and buffered position and makes the bar
        // VISIBLE.
        if (!show && mUseController) {
            bar.setVisibility(INVISIBLE);
        } else {
            bar.setDuration(mPlayer.getDuration());
            bar.setPosition(mPlayer.getCurrentPosition());
            bar.setBufferedPosition(mPlayer.getBufferedPosition());
            bar.setVisibility(VISIBLE);
        }
    }

    public void playItem(MediaPlayer2 player, Playable item) {
        // Starts this item from position 0, bound to this view under its business id.
        player.playWithView(
                mBusinessId, item, 0L, false, SimplePlayerView.this);
    }

    @Override
    public void onRenderFirstFrame(boolean success) {
        super.onRenderFirstFrame(success);
        LogHelper.info("PlayerUI", TAG,
                "onRenderFirstFrame render:%b", success);
        // Clearing mIsLoading lets taps toggle the controller from now on; loading is hidden
        // whether or not rendering succeeded.
        mIsLoading = false;
        hideLoading();

        if (success) {
            boolean isBuffering = false;
            showLoading(isBuffering);
            updateVolumeIconImage();
        }
    }

    public void onBuffering(boolean buffering) {
        // The flag is stored first; loading only reacts for an active player outside pre-play.
        mBuffering = buffering;
        LogHelper.info("PlayerUI", TAG,
                "onBuffering buff:%b", buffering);
        if (getPlayer() != null && getPlayer().isActive() && !isPrePlay()) {
            showLoading(buffering);
        }
    }

    public void onBufferingUpdate(long bufferPosition) {
        if (mPlayer == null) {
            return;
        }
        TimeSeekBar bottomTimeBar = getBottomTimeBar();
        // Only a visible bar receives buffered positions, and likewise positions in
        // onPositionUpdate.
        if (bottomTimeBar != null && bottomTimeBar.getVisibility() == VISIBLE) {
            bottomTimeBar.setBufferedPosition(bufferPosition);
        }
    }

    @Override
    public void onStop() {
        // Same reset as detachPlayer, plus the listener's onStop.
        super.onStop();
        setKeepScreenOn(false);
        if (getBottomTimeBar() != null) {
            getBottomTimeBar().setVisibility(GONE);
        }
        hideController();
        showPlayButton(true);
        updateLoading(false);
        PlayerViewListener listener = mPlayerViewListener;
        if (listener instanceof SimplePlayerViewListener) {
            ((SimplePlayerViewListener) listener).onStop();
        }
    }

    @SuppressLint("InlinedApi")
    private boolean isHandledKeyCode(int keyCode) {
        return keyCode == KeyEvent.KEYCODE_DPAD_UP
                || keyCode == KeyEvent.KEYCODE_DPAD_UP_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN_RIGHT
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN
                || keyCode == KeyEvent.KEYCODE_DPAD_DOWN_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_UP_LEFT
                || keyCode == KeyEvent.KEYCODE_DPAD_CENTER;
    }

    /**
     * Every method has an empty default, so an implementer overrides only the events it needs.
     */
    public interface SimplePlayerViewListener extends PlayerViewListener {
        default void onPositionUpdateInternal(long position, long duration) {
        }

        default void onComplete() {

        }

        default void onAttachToPlayer() {

        }

        default void onDetachFromPlayer() {

        }

        default void onSeekChangeEnd(String type, long position, long totalPosition) {

        }

        default void onLightChangeEnd(float startValue, float currentValue) {
        }

        default void onSpeekChange(float speedRatio, float speeadProgress) {
        }

        default void onControllerVisibleChange(boolean isVisivle) {
        }

        default void onVolumeChangeEnd(float startValue, float currentValue) {

        }

        default void onVerticalMove() {

        }

        default void onStop() {

        }
    }

    public PlaybackControlView getControlView() {
        return mControlView;
    }

    /**
     * Delegates to the wrapped listener, skipping the call when that listener is null.
     */
    public static class ClickListenerWrapper implements View.OnClickListener {
        public final View.OnClickListener listener;

        public ClickListenerWrapper(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClick(v);
            }
        }
    }

    @Override
    public void onBufferingStartInternal() {
        onBuffering(true);
    }

    @Override
    public void onBufferingStopInternal() {
        onBuffering(false);
    }

    @Override
    public void onBufferingUpdateInternal(long bufferedPosition) {
        onBufferingUpdate(bufferedPosition);
    }

    @Override
    public void onPlayerStateChange(int state) {
        super.onPlayerStateChange(state);
        switch (state) {
            case 1:
                onPrepared();
                break;
            case 3:
                onPause();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPrepared() {
        updateDuration();
    }

    @Override
    public void onPlaying() {
        super.onPlaying();
        if (mControlView != null) {
            mControlView.setBusinessId(mBusinessId);
        }
        updateLoading(false);
        if (!isPrePlay()) {
            updateVolumeIcon();
            showPlayButton(false);
        }
        maybeShowController(false);
        setKeepScreenOn(true);
    }

    public void onPositionUpdate(long position) {
        // Skipped while buffering, so the bar does not move during a stall.
        if (mBuffering) {
            return;
        }
        TimeSeekBar bottomTimeBar = getBottomTimeBar();
        if (bottomTimeBar != null && bottomTimeBar.getVisibility() == VISIBLE) {
            bottomTimeBar.setPosition(position);
        }
    }

    @Override
    public void onPositionUpdateInternal(long position) {
        onPositionUpdate(position);
        PlayerViewListener listener = mPlayerViewListener;
        if (listener instanceof SimplePlayerViewListener) {
            ((SimplePlayerViewListener) listener)
                    .onPositionUpdateInternal(position, mPlayer.getDuration());
        }
    }

    public void refreshBottomTimeBarOnSeek() {
        // forceRefreshBottomTimeBar and this method both end in refreshBottomTimeBar, with its
        // visibility and state checks.
        refreshBottomTimeBar();
    }

    @Override
    public void showError(int errorCode, String error, Object obj) {
        // Lets the screen sleep once an error is shown.
        super.showError(errorCode, error, obj);
        setKeepScreenOn(false);
    }
}
