/*
 * Drives a press animation on one view. A touch down starts a press animator that shrinks the view
 * and moves brightness, alpha and a black-overlay value toward their pressed targets. An up or
 * cancel starts a release animator that brings them back to rest. One ValueAnimator is kept at a
 * time, and each new one cancels the running one. Release animations start from the last values
 * the update listener stored, so an interrupted press reverses from wherever it reached, while the
 * feedback type picks which extra values animate and for how long.
 */
package com.ixtavio.ca.ui.common.view;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.annotation.NonNull;

import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;

import java.util.ArrayList;

public class PressFeedbackAnimationHelper {
    /**
     * Feedback types, matched by number in executeFeedbackAnimator's switch: 0 scales by area, 1
     * animates a faint fill alpha, 2 dims brightness to 0.8, and 3 scales by area and fades the
     * view to half alpha.
     */
    public static final int CARD_PRESS_FEEDBACK = 0;

    public static final int BORDERLESS_BUTTON_PRESS_FEEDBACK = 1;

    public static final int FILL_BUTTON_PRESS_FEEDBACK = 2;

    public static final int UNJUMPABLE_CARD_PRESS_FEEDBACK = 3;

    private static final long DEFAULT_PRESS_FEEDBACK_ANIMATION_DURATION = 200L;

    private static final long DEFAULT_RELEASE_FEEDBACK_ANIMATION_DURATION = 340L;

    private static final float DEFAULT_BRIGHTNESS_MAX_VALUE = 0.8f;

    private static final float MAX_BLACK_ALPHA_VALUE = 0.12F;

    private static final float DEFAULT_FILL_ALPHA = 0.0F;

    private static final float PRESSED_FILL_ALPHA = 0.05F;

    private static final float PRESSED_ALPHA = 0.5F;

    /**
     * Area bounds in square pixels (328 by 220 dp and 50 by 50 dp); calculateScaleEndValue
     * interpolates between them, so larger views shrink less.
     */
    private static final float MAX_END_SCALE_SIZE = FeedUtilities.dp2px(328.0F) * FeedUtilities.dp2px(220.0F);

    private static final float MIN_END_SCALE_SIZE = FeedUtilities.dp2px(50.0F) * FeedUtilities.dp2px(50.0F);

    private static final float MIN_END_SCALE = 0.94F;

    private static final float MAX_END_SCALE = 0.98F;

    /**
     * Pressed scale for types 1 and 2, and for any type whose getScale does not supply a value.
     */
    private final float DEFAULT_PRESS_FEEDBACK_ANIMATION_SCALE_END_VALUE = 0.92f;

    private final float DEFAULT_PRESS_FEEDBACK_ANIMATION_START_VALUE = 1.0F;

    @NonNull
    private final View mView;

    private final PathInterpolator PRESS_FEEDBACK_INTERPOLATOR = new PathInterpolator(0.3f, 0.0f, 0.1f, 1.0f);

    private final PathInterpolator RELEASE_FEEDBACK_INTERPOLATOR = new PathInterpolator(0.0f, 0.0f, 0.1f, 1.0f);

    /**
     * The single active animator, replaced on every press and release.
     */
    private ValueAnimator mScaleAnimator;

    /**
     * Last animated values, written by the update listener and used as the start of the next
     * release animation.
     */
    private float mCurrentScale = 1.0F;

    private float mCurrentBrightness = 1.0F;

    private float mCurrentBlackAlpha = 0.0F;

    /**
     * Pressed scale target and also the lower clamp in setScale; recomputed for types 0 and 3 on
     * every press and release, and replaced by getScale when that returns a value in 0 to 1.
     */
    private float mScaleEndValue = DEFAULT_PRESS_FEEDBACK_ANIMATION_SCALE_END_VALUE;

    private float mCurrentAlpha = DEFAULT_FILL_ALPHA;

    /**
     * Release duration; presses use 200 ms, except unknown types, which use 0.
     */
    private long mReleaseAnimationDuration = 340L;

    private final int mFeedbackType;

    /**
     * The feedback type is fixed for the helper's lifetime; the public constructor selects
     * fill-button feedback.
     */
    private PressFeedbackAnimationHelper(@NonNull View view, int feedbackType) {
        this.mView = view;
        this.mFeedbackType = feedbackType;
    }

    public PressFeedbackAnimationHelper(@NonNull View view) {
        this(view, FILL_BUTTON_PRESS_FEEDBACK);
    }

    /**
     * Cancelling stops the old animator's updates, so it no longer writes the view while the new
     * one runs.
     */
    private void cancelAnimator() {
        if (this.mScaleAnimator != null && this.mScaleAnimator.isRunning())
            this.mScaleAnimator.cancel();
    }

    private void executeFeedbackAnimator(final boolean isPressed) {
        long duration = DEFAULT_PRESS_FEEDBACK_ANIMATION_DURATION;
        boolean animateBrightness = false;
        boolean animateAlpha = false;
        float brightnessEnd = 1.0F;
        float alphaStart = 1.0F;
        float alphaEnd = 1.0F;
        // Each case sets the duration and the optional alpha or brightness targets; scale and
        // black alpha are animated for every type.
        switch (this.mFeedbackType) {
            case 0:
                if (!isPressed)
                    duration = this.mReleaseAnimationDuration;
                // Recomputed from the view's current size, so a resize between touches is picked
                // up.
                this.mScaleEndValue = calculateScaleEndValue(this.mView.getWidth(), this.mView.getHeight());
                break;
            case 1:
                if (!isPressed) {
                    duration = this.mReleaseAnimationDuration;
                } else {
                    this.mCurrentAlpha = 0.0F;
                }
                animateAlpha = true;
                alphaStart = 0.0F;
                alphaEnd = 0.05F;
                break;
            case 2:
                if (!isPressed)
                    duration = this.mReleaseAnimationDuration;
                animateBrightness = true;
                brightnessEnd = 0.8F;
                break;
            case 3:
                if (!isPressed) {
                    duration = this.mReleaseAnimationDuration;
                } else {
                    this.mCurrentAlpha = 1.0F;
                }
                this.mScaleEndValue = calculateScaleEndValue(this.mView.getWidth(), this.mView.getHeight());
                animateAlpha = true;
                alphaEnd = 0.5F;
                break;
            default:
                // Unknown types get zero duration, so values jump straight to their targets.
                duration = 0L;
                break;
        }
        // A subclass can force the pressed scale by overriding getScale; the default -1 falls
        // outside 0 to 1 and keeps the computed value.
        float scale = getScale();
        if (scale >= 0.0F && scale <= 1.0F)
            this.mScaleEndValue = scale;
        cancelAnimator();
        ArrayList<PropertyValuesHolder> holderList = new ArrayList<>();
        // A press animates from rest to the targets, and a release animates from the stored value
        // back to rest. For example, a press cut off at scale 0.95 releases from 0.95 to 1, not
        // from the full target.
        holderList.add(PropertyValuesHolder.ofFloat("scaleHolder", new float[]{isPressed ? 1.0F : this.mCurrentScale, isPressed ? this.mScaleEndValue : 1.0F}));
        if (animateBrightness)
            holderList.add(PropertyValuesHolder.ofFloat("brightnessHolder", new float[]{isPressed ? 1.0F : this.mCurrentBrightness, isPressed ? brightnessEnd : 1.0F}));
        if (animateAlpha)
            holderList.add(PropertyValuesHolder.ofFloat("alphaHolder", new float[]{isPressed ? alphaStart : this.mCurrentAlpha, isPressed ? alphaEnd : alphaStart}));
        holderList.add(PropertyValuesHolder.ofFloat("blackAlphaHolder", new float[]{isPressed ? 0.0F : this.mCurrentBlackAlpha, isPressed ? 0.12F : 0.0F}));
        PropertyValuesHolder[] holders = new PropertyValuesHolder[holderList.size()];
        for (int i = 0; i < holders.length; i++)
            holders[i] = holderList.get(i);
        this.mScaleAnimator = ValueAnimator.ofPropertyValuesHolder(holders);
        this.mScaleAnimator.setInterpolator(isPressed ? this.PRESS_FEEDBACK_INTERPOLATOR : this.RELEASE_FEEDBACK_INTERPOLATOR);
        this.mScaleAnimator.setDuration(duration);
        this.mScaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float fraction = animator.getAnimatedFraction();
                // The hook receives the eased fraction before any value is applied.
                PressFeedbackAnimationHelper.this.onAnimationUpdate(isPressed, fraction);
                Object value = animator.getAnimatedValue("scaleHolder");
                // Holders not added for this type give null here, so the instanceof checks skip
                // them.
                if (value instanceof Float) {
                    PressFeedbackAnimationHelper.this.mCurrentScale = ((Float) value).floatValue();
                    PressFeedbackAnimationHelper.this.setScale(PressFeedbackAnimationHelper.this.mCurrentScale, PressFeedbackAnimationHelper.this.mView, PressFeedbackAnimationHelper.this.mScaleEndValue);
                }
                value = animator.getAnimatedValue("brightnessHolder");
                if (value instanceof Float) {
                    PressFeedbackAnimationHelper.this.mCurrentBrightness = ((Float) value).floatValue();
                    // Brightness is only stored; the fraction goes to setViewBrightness, which
                    // does nothing unless overridden.
                    PressFeedbackAnimationHelper.this.setViewBrightness(fraction);
                }
                value = animator.getAnimatedValue("alphaHolder");
                if (value instanceof Float) {
                    PressFeedbackAnimationHelper.this.mCurrentAlpha = ((Float) value).floatValue();
                    PressFeedbackAnimationHelper.this.setAlpha(PressFeedbackAnimationHelper.this.mCurrentAlpha, PressFeedbackAnimationHelper.this.mView);
                }
                value = animator.getAnimatedValue("blackAlphaHolder");
                if (value instanceof Float)
                    PressFeedbackAnimationHelper.this.mCurrentBlackAlpha = ((Float) value).floatValue();
            }
        });
        this.mScaleAnimator.start();
    }

    public float getScale() {
        return -1.0F;
    }

    public void onAnimationUpdate(boolean isPressed, float fraction) {
    }

    private void setAlpha(float alpha, View view) {
        // Type 1 never changes the view's alpha; its 0 to 0.05 value stays in mCurrentAlpha.
        if (alpha != view.getAlpha() && this.mFeedbackType != 1)
            view.setAlpha(alpha);
    }

    // Pressed scale interpolated by view area; views below the minimum area are not scaled.
    private float calculateScaleEndValue(int width, int height) {
        float size = width * height;
        // Linear in area: a 50 by 50 dp view gives 0.98 - 0.04 = 0.94, a 328 by 220 dp view gives
        // 0.98, and an area halfway between them gives 0.96.
        float endScale = (size - MAX_END_SCALE_SIZE) * (MAX_END_SCALE - MIN_END_SCALE) / (MAX_END_SCALE_SIZE - MIN_END_SCALE_SIZE) + MAX_END_SCALE;
        if (size < MIN_END_SCALE_SIZE)
            return 1.0F;
        if (size > MAX_END_SCALE_SIZE)
            return MAX_END_SCALE;
        return endScale;
    }

    private void setScale(float scale, View view, float minScale) {
        // Clamped to [minScale, 1] before it is applied to both axes.
        scale = Math.max(minScale, Math.min(1.0F, scale));
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.invalidate();
    }

    public void setViewBrightness(float fraction) {
    }

    public void onTouchEvent(MotionEvent event) {
        // Action codes 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL; up and cancel both
        // release, and other actions such as moves are ignored.
        switch (event.getAction()) {
            case 0:
                executeFeedbackAnimator(true);
                break;
            case 1:
            case 3:
                executeFeedbackAnimator(false);
                break;
        }
    }

    public void setReleaseAnimationDuration(long releaseAnimationDuration) {
        // Zero or negative durations are ignored and the previous value is kept.
        if (releaseAnimationDuration > 0L)
            this.mReleaseAnimationDuration = releaseAnimationDuration;
    }
}
