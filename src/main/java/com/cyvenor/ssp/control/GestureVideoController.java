/*
 * Turns taps on the player view into controller actions: one press within the delay window toggles
 * the controls, and two presses toggle playback. initView must run before any touch, because it
 * creates the Handler and registers the view as its own touch listener. The play and player states
 * passed through the two overridden setters decide whether taps act and whether sliding is
 * allowed.
 */
package com.cyvenor.ssp.control;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *说明：手势控制器
 */

public abstract class GestureVideoController extends BaseVideoController implements View.OnTouchListener {
    /**
     * Created in initView on the calling thread's Looper; it runs the delayed tap check.
     */
    private Handler handler;
    /**
     * Number of ACTION_DOWN events since the last delayed check ran; that check resets it to 0.
     */
    private int clickCount = 0;
    /**
     * Tap window in milliseconds. It is static, so every instance shares it; a second press inside
     * it counts as a double tap.
     */
    private static int timeout = 400;
    /**
     * 是否开启手势
     */
    private boolean mIsGestureEnabled = false;

    ///////////////////////////////////////////////////////////////////////////
    // main logic
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 是否可以通过手势调节播放进度
     */
    private boolean mCanChangePosition = true;
    /**
     * 双击是否能切换播放/暂停
     */
    private boolean mIsDoubleTapTogglePlayEnabled = true;
    /**
     * 是否在普通播放器状态下可滑动
     */
    private boolean mEnableInNormal;


    public GestureVideoController(@NonNull Context context) {
        super(context);
    }

    public GestureVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        super.initView();

        if (getContext() != null) {
            // The no-argument Handler binds to this thread's Looper, so the delayed tap checks run
            // on the thread that called initView.
            handler = new Handler();
            mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            // Without this registration onTouch is never called and taps do nothing.
            setOnTouchListener(this);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each press raises the count and posts its own check. Two presses 200 ms apart
                // leave the count at 2 with two runnables pending; the first one fires 400 ms
                // after the first press, sees 2 and toggles play.
                clickCount++;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A count of 3 or more matches neither branch, so nothing happens.
                        if (clickCount == 1) {
                            if (isInPlaybackState())
                                mControlWrapper.toggleShow();
                        } else if (clickCount == 2) {
                            // A double tap does nothing while locked, when the option is disabled,
                            // or outside a playback state.
                            if (mIsDoubleTapTogglePlayEnabled && !isLocked() && isInPlaybackState()) {
                                togglePlay();
                            }
                        }
                        //清除所有的Callbacks，以及Messages
                        handler.removeCallbacksAndMessages(null);
                        // The other pending checks were removed just before this, so the next
                        // press starts a fresh count at 1.
                        clickCount = 0;
                    }
                }, timeout);
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed.
        return false;
    }

    /**
     * Last value passed to setPlayState; isInPlaybackState reads it.
     */
    private int mCurPlayState;

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        mCurPlayState = playState;
    }

    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        // Player state 10 allows sliding only when mEnableInNormal is set, and 11 always allows
        // it. Any other state keeps the previous mCanSlide.
        if (playerState == 10) {
            if (!mEnableInNormal) {
                mCanSlide = false;
            } else {
                mCanSlide = true;
            }
        } else if (playerState == 11) {
            mCanSlide = true;
        }
    }

    private boolean isInPlaybackState() {
        // True only when a control wrapper exists and the play state is none of the listed values.
        // Before any setPlayState call the state is 0, so taps do nothing.
        return mControlWrapper != null
                && mCurPlayState != 0
                && mCurPlayState != 1
                && mCurPlayState != 2
                && mCurPlayState != 3
                && mCurPlayState != 4
                && mCurPlayState != 5
                && mCurPlayState != 12
                && mCurPlayState != 13
                && mCurPlayState != 14
                && mCurPlayState != 16
                && mCurPlayState != 17;
    }

    /**
     * 是否可以通过手势调节播放进度
     */
    public void setCanChangePosition(boolean canChangePosition) {
        mCanChangePosition = canChangePosition;
    }

    /**
     * 双击播放/暂停
     *
     * @param enable 是否支持双击播放/暂停
     */
    public void setDoubleTapTogglePlayEnabled(boolean enable) {
        mIsDoubleTapTogglePlayEnabled = enable;
    }

    /**
     * 是否在普通播放器状态下可用
     */
    public void setEnableInNormal(boolean enableInNormal) {
        mEnableInNormal = enableInNormal;
    }

    /**
     * 是否开启手势
     *
     * @param isGestureEnabled true or false
     */
    public void setGestureEnabled(boolean isGestureEnabled) {
        mIsGestureEnabled = isGestureEnabled;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 亮度、进度和音量调节
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 是否允许滑动
     */
    private boolean mCanSlide;
    /**
     * 是否改变音量
     */
    private boolean mChangeVolume;
    /**
     * 是否改变播放进度
     */
    private boolean mChangePosition;
    /**
     * 是否改变亮度
     */
    private boolean mChangeBrightness;
    /**
     * 用来标识，是否是第一次Touch
     */
    private boolean mFirstTouch;
    /**
     * 滑动改变的实际播放进度
     */
    private int mSeekPosition;
    /**
     * 滑动改变的实际亮度
     */
    private float mBrightness;
    /**
     * 滑动改变的实际声音
     */
    private int mStreamVolume;
    /**
     * 系统音频服务
     */
    private AudioManager mAudioManager;
}
