package com.ixtavio.mobad.template.cmn;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/** The animations the splash bars share. Each call makes a new animator; none is started. */
public final class AnimatorFactory {

    private AnimatorFactory() {
    }

    /** Reveals a bar kept invisible until shown: it fades in while rising 20% of its height. */
    public static Animator createShowAnimator(final View view) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f),
                PropertyValuesHolder.ofFloat("translationY", view.getHeight() * 0.2f, 0f));
        animator.setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                view.setVisibility(View.VISIBLE);
            }
        });
        return animator;
    }

    /** The phone icon of a shake bar rocks from side to side, over and over. */
    public static Animator createCenterAnimator(View icon) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(icon, "rotation", 0f, -15f, 15f, -15f, 15f, 0f);
        animator.setDuration(1000);
        animator.setStartDelay(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }

    /** The breathing frame of a shake bar grows a little and back, over and over. */
    public static Animator createBreathAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.05f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.1f, 1f));
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }

    /** After a tap on a slide splash, the slide bar nudges sideways once to show the way. */
    public static Animator createHintAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0f, 30f, 0f, 15f, 0f);
        animator.setDuration(800);
        return animator;
    }

    /** The hand mark over the slide track sweeps across it, over and over. */
    public static Animator createHandAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f, 0f),
                PropertyValuesHolder.ofFloat("translationX", -60f, 60f));
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }
}
