package com.cyvenor.ssp.control;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The partner player core's video controller: a view laid over the player that the core hands
 * itself to (setMediaPlayer) and tells of its play and player states. It shows and hides its
 * components (hiding them again after a delay), can be locked, refreshes the progress once a second while asked
 * to, and exposes both the playback and this visibility through {@link #mControlWrapper}. Control
 * components (cover, bottom bar, gesture, error views) are added to it, each told of the states;
 * a private one is only told, its view is not added here.
 */
public abstract class BaseVideoController extends FrameLayout implements ControlVisibility {
    /** How long the controller stays shown before it hides itself, in milliseconds. */
    private static final int DEFAULT_TIMEOUT = 4000;
    private static final int PROGRESS_INTERVAL = 1000;

    protected PlayerControl mControlWrapper;
    private boolean mShowing;
    private boolean mLocked;
    private boolean mProgressRunning;
    private int mPlayState;
    private int mPlayerState;
    /** Each added component, with whether it is private (its view kept out of this controller). */
    private final Map<ControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();

    private final Runnable mFadeOut = this::forceHide;

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            if (!mProgressRunning || mControlWrapper == null) {
                return;
            }
            int duration = mControlWrapper.getVideoDuration();
            int position = mControlWrapper.getCurrentPosition();
            for (ControlComponent component : mControlComponents.keySet()) {
                component.setProgress(duration, position);
            }
            onProgress(duration, position);
            postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public BaseVideoController(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void initView() {
    }

    /** The player this controller drives; its playback and this view's visibility form the wrapper. */
    public void setMediaPlayer(PlayerControl2 mediaPlayer) {
        mControlWrapper = new PlayerControl(mediaPlayer, this);
        for (ControlComponent component : mControlComponents.keySet()) {
            component.attach(mControlWrapper);
        }
    }

    public void addControlComponent(ControlComponent... components) {
        for (ControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    public void addControlComponent(ControlComponent component, boolean isPrivate) {
        addControlComponent(null, component, isPrivate);
    }

    /** Adds the component's view with the given params (null: the view's own) unless it is private. */
    public void addControlComponent(@Nullable ViewGroup.LayoutParams params, ControlComponent component, boolean isPrivate) {
        mControlComponents.put(component, isPrivate);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        View view = component.getView();
        if (view != null && !isPrivate) {
            // Added on top of the components before it, so a later overlay (an error view) covers them.
            if (params != null) {
                addView(view, params);
            } else {
                addView(view);
            }
        }
    }

    public void removeControlComponent(ControlComponent component) {
        View view = component.getView();
        if (view != null && view.getParent() == this) {
            removeView(view);
        }
        mControlComponents.remove(component);
    }

    /** Shows or hides the controller's lock button; a controller without one ignores it. */
    public void setLockButtonVisibility(int visibility) {
    }

    /** Removes every component that was added as private. */
    public void removeAllPrivateComponents() {
        mControlComponents.values().removeIf(Boolean::booleanValue);
    }

    public void setPlayState(int playState) {
        mPlayState = playState;
        for (ControlComponent component : mControlComponents.keySet()) {
            component.onPlayStateChanged(playState);
        }
    }

    public void setPlayerState(int playerState) {
        mPlayerState = playerState;
        for (ControlComponent component : mControlComponents.keySet()) {
            component.onPlayerStateChanged(playerState);
        }
    }

    public int getPlayState() {
        return mPlayState;
    }

    public int getPlayerState() {
        return mPlayerState;
    }

    protected void togglePlay() {
        if (mControlWrapper != null) {
            mControlWrapper.togglePlay();
        }
    }

    /** Called once a second while the progress runs, with the video's duration and position. */
    protected void onProgress(int duration, int position) {
    }

    @Override
    public boolean isShowing() {
        return mShowing;
    }

    @Override
    public void show() {
        mShowing = true;
        dispatchVisibility(true);
        startFadeOut();
    }

    @Override
    public void forceHide() {
        stopFadeOut();
        mShowing = false;
        dispatchVisibility(false);
    }

    private void dispatchVisibility(boolean isVisible) {
        for (ControlComponent component : mControlComponents.keySet()) {
            component.onVisibilityChanged(isVisible, null);
        }
    }

    @Override
    public void startFadeOut() {
        stopFadeOut();
        postDelayed(mFadeOut, DEFAULT_TIMEOUT);
    }

    @Override
    public void stopFadeOut() {
        removeCallbacks(mFadeOut);
    }

    @Override
    public boolean isLocked() {
        return mLocked;
    }

    @Override
    public void setLocked(boolean locked) {
        mLocked = locked;
        for (ControlComponent component : mControlComponents.keySet()) {
            component.onLockStateChanged(locked);
        }
    }

    @Override
    public void startProgress() {
        if (mProgressRunning) {
            return;
        }
        mProgressRunning = true;
        post(mShowProgress);
    }

    @Override
    public void stopProgress() {
        mProgressRunning = false;
        removeCallbacks(mShowProgress);
    }

    @Override
    public boolean hasCutout() {
        return getCutoutHeight() > 0;
    }

    @Override
    public int getCutoutHeight() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return 0;
        }
        WindowInsets insets = getRootWindowInsets();
        DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
        return cutout != null ? cutout.getSafeInsetTop() : 0;
    }
}
