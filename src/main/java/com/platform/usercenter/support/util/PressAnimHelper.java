/*
 * Gives a view a shrink-on-press and restore-on-release effect built from NearPressFeedbackHelper
 * animations. setAnimation installs a touch listener. On each press, the listener makes a
 * ValueAnimator that records how far the press has gone and starts the press ScaleAnimation, whose
 * start kicks off the recorder. On release or cancel, it stops the recorder and plays a resume
 * animation from the recorded value, so a short tap restores from a partly pressed scale.
 */
package com.platform.usercenter.support.util;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * 按压动效工具类
 */
public class PressAnimHelper {


    /**
     * 恢复至原始状态动画
     */
    public static void animateNormal(final View view, final float animValue) {
        if (view == null) {
            return;
        }
        // Stops any running view animation so the resume does not stack on the press.
        view.clearAnimation();
        view.startAnimation(NearPressFeedbackHelper.INSTANCE.generateResumeAnimation(view, animValue));
    }

    /**
     * 将按钮缩小至按压状态动画
     */
    public static void animatePress(View view, final ValueAnimator valueAnimator) {
        if (view == null || valueAnimator == null) {
            return;
        }
        view.clearAnimation();
        ScaleAnimation pressAnimation = NearPressFeedbackHelper.INSTANCE.generatePressAnimation(view);
        // The recorder is started from the scale animation's start, so its value tracks the press
        // from the same moment.
        pressAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                valueAnimator.start();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(pressAnimation);
    }

    /**
     * 取消ValueAnimator动画
     */
    public static void cancelAnimator(ValueAnimator valueAnimator) {
        // Only a running animator is cancelled and stripped of listeners; a finished one is left
        // as is.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
        }
    }


    public static void setAnimation(final View view) {
        view.setOnTouchListener(new View.OnTouchListener() {

            // Per-view state kept by this listener: the recorded press progress and the animator
            // for the current press.
            private float mAnimValue;
            private ValueAnimator mValueAnimator;

            private void initAnim(View view) {
                // Reset to 0, so a release before the first update resumes from 0.
                mAnimValue = 0;
                float guaranteedAnimationValue = NearPressFeedbackHelper.INSTANCE.getGuaranteedAnimationValue(view);
                mValueAnimator = NearPressFeedbackHelper.INSTANCE.generatePressAnimationRecord();
                mValueAnimator.addUpdateListener(animation -> {
                    mAnimValue = (float) animation.getAnimatedValue();
                    // Clamped to the guaranteed value, so the resume never starts beyond that
                    // point.
                    if (mAnimValue >= guaranteedAnimationValue) {
                        mAnimValue = guaranteedAnimationValue;
                    }
                });
            }


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event != null) {
                    int action = event.getAction();
                    if (MotionEvent.ACTION_DOWN == action) {
                        // Cancels the previous press's recorder before a new one replaces it.
                        cancelAnimator(mValueAnimator);
                        initAnim(v);
                        animatePress(view, mValueAnimator);
                    } else if (MotionEvent.ACTION_UP == action || MotionEvent.ACTION_CANCEL == action) {
                        cancelAnimator(mValueAnimator);
                        animateNormal(view, mAnimValue);
                    }
                }
                // Returns false so the view's own touch and click handling still receives the
                // events.
                return false;
            }
        });
    }
}
