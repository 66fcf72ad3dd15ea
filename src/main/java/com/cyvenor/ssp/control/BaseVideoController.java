package com.cyvenor.ssp.control;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The partner player core's video controller: a view laid over the player that the core hands
 * itself to (setMediaPlayer) and tells of its play and player states. It shows and hides itself
 * (hiding again after a delay), can be locked, refreshes the progress once a second while asked
 * to, and exposes both the playback and this visibility through {@link #mControlWrapper}.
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

    private final Runnable mFadeOut = this::forceHide;

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            if (!mProgressRunning || mControlWrapper == null) {
                return;
            }
            onProgress(mControlWrapper.getVideoDuration(), mControlWrapper.getCurrentPosition());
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
    }

    public void setPlayState(int playState) {
        mPlayState = playState;
    }

    public void setPlayerState(int playerState) {
        mPlayerState = playerState;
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
        setVisibility(VISIBLE);
        startFadeOut();
    }

    @Override
    public void forceHide() {
        stopFadeOut();
        mShowing = false;
        setVisibility(INVISIBLE);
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
