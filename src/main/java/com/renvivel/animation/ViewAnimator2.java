/*
 * Builds and runs property animations on a single View through chained setters. Callers set the
 * target, and optionally the type, duration and listener. They then call buildAnimation or a
 * scaleTranslate method, which reads those fields at that moment into a fresh AnimatorSet, and
 * finally call start. Every builder runs its animators together under one accelerate-decelerate
 * interpolator and attaches the listener to the whole set. Settings changed after building do not
 * reach a set already built.
 */
package com.renvivel.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ViewAnimator2 {

    /**
     * Must be set before building, since several builders call setPivotX or setPivotY on it
     * directly.
     */
    private View target;
    /**
     * Most recently built set, which start runs.
     */
    private AnimatorSet animatorSet;
    private AnimationType animationType = AnimationType.TRANSLATIONX;
    /**
     * Added to the AnimatorSet, not to each animator, so it gets one start and one end callback
     * per run.
     */
    private android.animation.Animator.AnimatorListener listener;
    /**
     * Pixels for both TRANSLATIONX builders, for example, the slide-in runs translationX from 255
     * to 0.
     */
    private int translationOffset = 255;
    /**
     * -1 means 200 ms in every builder. Other values go to setDuration unchanged, so a negative
     * one such as -2 makes it throw IllegalArgumentException at build time.
     */
    private int duration = -1;

    /**
     * Fades in while scaleX grows from 0 to 1, so the view widens as it becomes opaque.
     */
    private AnimatorSet buildScaleIn() {
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, "alpha",
                0f, 1f);
        alphaAnimator.setDuration(duration == -1 ? 200 : duration);

        ObjectAnimator scalexAnimator = ObjectAnimator.ofFloat(target, "scaleX",
                0f, 1f);
        scalexAnimator.setDuration(duration == -1 ? 200 : duration);
        // Pivot 0 pins the left edge, so the width grows rightward rather than from the center.
        target.setPivotX(0f);

        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(scalexAnimator).with(alphaAnimator);

        return animatorSet;
    }
    /**
     * Selected by ALPHE, runs alpha from 1 to 0.
     */
    private AnimatorSet buildFadeOut() {
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, "alpha",
                1f, 0f);
        alphaAnimator.setDuration(duration == -1 ? 200 : duration);
        
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(alphaAnimator);

        return animatorSet;
    }
    /**
     * Selected by ALPHE1, runs alpha from 0 to 1.
     */
    private AnimatorSet buildFadeIn() {
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, "alpha",
                0f, 1f);
        alphaAnimator.setDuration(duration == -1 ? 200 : duration);
        
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(alphaAnimator);

        return animatorSet;
    }
    /**
     * Scales both axes from 0 to 1 with a fade-in. The pivot is not touched, so growth is around
     * the view's current pivot, which is the center by default.
     */
    private AnimatorSet buildScaleCenterIn() {
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, "alpha",
                0f, 1f);
        alphaAnimator.setDuration(duration == -1 ? 200 : duration);

        ObjectAnimator scalexAnimator = ObjectAnimator.ofFloat(target, "scaleX",
                0f, 1f);
        scalexAnimator.setDuration(duration == -1 ? 200 : duration);

        ObjectAnimator scaleyAnimator = ObjectAnimator.ofFloat(target, "scaleY",
                0f, 1f);
        scaleyAnimator.setDuration(duration == -1 ? 200 : duration);
        
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(scalexAnimator).with(scaleyAnimator).with(alphaAnimator);

        return animatorSet;
    }
    /**
     * Same scale-and-fade-in as buildScaleCenterIn, but it also changes pivotX on the target.
     */
    private AnimatorSet buildScaleRightBottomIn() {
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, "alpha",
                0f, 1f);
        alphaAnimator.setDuration(duration == -1 ? 200 : duration);

        ObjectAnimator scalexAnimator = ObjectAnimator.ofFloat(target, "scaleX",
                0f, 1f);
        scalexAnimator.setDuration(duration == -1 ? 200 : duration);
       

        ObjectAnimator scaleyAnimator = ObjectAnimator.ofFloat(target, "scaleY",
                0f, 1f);
        scaleyAnimator.setDuration(duration == -1 ? 200 : duration);
         target.setPivotX(1f);
        target.setPivotX(2f);
        
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(scalexAnimator).with(scaleyAnimator).with(alphaAnimator);

        return animatorSet;
    }
    /**
     * scaleX, scaleY and alpha all run from 1 to 0, leaving the view invisible at size zero, and
     * it uses whatever pivot the view already has.
     */
    private AnimatorSet buildScaleRightBottomOut() {
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, "alpha",
                1f, 0f);
        alphaAnimator.setDuration(duration == -1 ? 200 : duration);

        ObjectAnimator scalexAnimator = ObjectAnimator.ofFloat(target, "scaleX",
                1f, 0f);
        scalexAnimator.setDuration(duration == -1 ? 200 : duration);
       

        ObjectAnimator scaleyAnimator = ObjectAnimator.ofFloat(target, "scaleY",
                1f, 0f);
        scaleyAnimator.setDuration(duration == -1 ? 200 : duration);
        
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(scalexAnimator).with(scaleyAnimator).with(alphaAnimator);

        return animatorSet;
    }
    /**
     * Slides from translationOffset back to the laid-out position at translation 0.
     */
    private AnimatorSet buildTranslationXIn() {
        final AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scalexAnimator = ObjectAnimator.ofFloat(target, "TranslationX",
                translationOffset, 0f);
        scalexAnimator.setDuration(duration == -1 ? 200 : duration);
        
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(scalexAnimator);

        return animatorSet;
    }
    /**
     * The view stays shifted by translationOffset after the set ends.
     */
    private AnimatorSet buildTranslationXOut() {
        final AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scalexAnimator = ObjectAnimator.ofFloat(target, "TranslationX",
                0f, translationOffset);
        scalexAnimator.setDuration(duration == -1 ? 200 : duration);
        
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(scalexAnimator);

        return animatorSet;
    }
    /**
     * Builds but does not start the set, so call start afterwards. A later setDuration or
     * setListener needs another build to take effect.
     */
    public ViewAnimator2 buildAnimation() {
        // Cancelling first keeps the old run from animating the target alongside the new one.
        if (animatorSet != null && animatorSet.isStarted()) {
            animatorSet.cancel();
        }

        switch (animationType) {
            case TRANSLATIONX:
                animatorSet = buildTranslationXIn();
                break;
            case TRANSLATIONXOUT:
                animatorSet = buildTranslationXOut();
                break;
            case SCALE:
                animatorSet = buildScaleIn();
                break;
            case ALPHE:
                animatorSet = buildFadeOut();
                break;
            case ALPHE1:
                animatorSet = buildFadeIn();
                break;
            case SCALEMIDDLE:
                animatorSet = buildScaleCenterIn();
                break;
            case SCALERIGHTBOTTOM:
                animatorSet = buildScaleRightBottomIn();
                break;
            case SCALERIGHTBOTTOMINVER:
                animatorSet = buildScaleRightBottomOut();
                break;
            // A constant with no case leaves the previous set in place, and start would replay it.
            default:
                break;
        }
        return this;
    }
    /**
     * Scales each axis between the given values while both translations return from the given
     * offsets to 0, with no alpha change. For example, formerScalex 0.5, currentScalex 1 and
     * formerTranslateX 100 start the view at half width 100 px to the right and end it full width
     * in place.
     */
    public ViewAnimator2 scaleTranslateIn(float formerScalex, float currentScalex, 
        float formerScaley, float currentScaley,
        float formerTranslateX,float formerTranslateY, float pivotX, float pivotY) {
        animatorSet = new AnimatorSet();

        ObjectAnimator scalexAnimator = ObjectAnimator.ofFloat(target, "scaleX",
                formerScalex, currentScalex);
        scalexAnimator.setDuration(duration == -1 ? 200 : duration);
        ObjectAnimator scaleyAnimator = ObjectAnimator.ofFloat(target, "scaleY",
                formerScaley, currentScaley);
        scaleyAnimator.setDuration(duration == -1 ? 200 : duration);
        ObjectAnimator translatexAnimator = ObjectAnimator.ofFloat(target, "TranslationX",
                formerTranslateX, 0f);
        translatexAnimator.setDuration(duration == -1 ? 200 : duration);
        ObjectAnimator translateyAnimator = ObjectAnimator.ofFloat(target, "TranslationY",
                formerTranslateY, 0f);
        translateyAnimator.setDuration(duration == -1 ? 200 : duration);
        // Pivot is in the view's own pixels and marks the point that stays fixed while scaling. It
        // remains set on the view afterwards.
        target.setPivotX(pivotX);
        target.setPivotY(pivotY);
        
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(scalexAnimator).with(scaleyAnimator).with(translatexAnimator).with(translateyAnimator);
        return this;
    }
     /**
      * Counterpart of scaleTranslateIn: translation runs from 0 out to the targets, where the view
      * remains when the set ends.
      */
     public ViewAnimator2 scaleTranslateOut(float formerScalex, float currentScalex, 
        float formerScaley, float currentScaley,
        float targetTranslateX, float targetTranslateY, float pivotX, float pivotY) {
        animatorSet = new AnimatorSet();

        ObjectAnimator scalexAnimator = ObjectAnimator.ofFloat(target, "scaleX",
                formerScalex, currentScalex);
        scalexAnimator.setDuration(duration == -1 ? 200 : duration);
        ObjectAnimator scaleyAnimator = ObjectAnimator.ofFloat(target, "scaleY",
                formerScaley, currentScaley);
        scaleyAnimator.setDuration(duration == -1 ? 200 : duration);
        ObjectAnimator translatexAnimator = ObjectAnimator.ofFloat(target, "TranslationX",
                0f, targetTranslateX);
        translatexAnimator.setDuration(duration == -1 ? 200 : duration);
        ObjectAnimator translateyAnimator = ObjectAnimator.ofFloat(target, "TranslationY",
                0f, targetTranslateY);
        translateyAnimator.setDuration(duration == -1 ? 200 : duration);
        target.setPivotX(pivotX);
        target.setPivotY(pivotY);
        
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.play(scalexAnimator).with(scaleyAnimator).with(translatexAnimator).with(translateyAnimator);
        return this;
    }
    /**
     * Does nothing before the first build.
     */
    public void start() {
        if (animatorSet != null) {
            animatorSet.start();
        }
    }
    public ViewAnimator2 setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
        return this;
    }
    public ViewAnimator2 setTarget(View view) {
        this.target = view;
        return this;
    }
    public ViewAnimator2 setDuration(int duration) {
        this.duration = duration;
        return this;
    }
    /**
     * Null leaves sets built afterwards without a listener.
     */
    public ViewAnimator2 setListener(android.animation.Animator.AnimatorListener listener) {
        this.listener = listener;
        return this;
    }
}
