package com.ixtavio.ca.video.ui.view;

import android.animation.Animator;

/**
 * An empty Animator.AnimatorListener for Lottie animation views, so a listener overrides only the
 * callbacks it needs (usually the end of the animation).
 */
public abstract class LottieAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
