/*
 * Gives a host view press feedback. Touch events passed to onTouchEvent trigger the COUI press
 * feedback helper and also a brightness animation: from 1.0 down to 0.8 on press, and back to 1.0
 * on release or cancel. Each animated value is passed to setViewBrightness, which does nothing
 * unless a subclass overrides it. mCurrentBrightness holds the last animated value, so a release
 * that interrupts a press resumes from the value the press had reached.
 */
package com.ixtavio.ca.ui.ca.api.view;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.PathInterpolator;

import androidx.annotation.NonNull;

import com.garberex.appcompat.pressfeedback.COUIPressFeedbackHelper;

import java.util.ArrayList;
import java.util.List;

public class PressFeedbackAnimationHelper {

    private static final long DEFAULT_PRESS_FEEDBACK_ANIMATION_DURATION = 200L;
    private static final long DEFAULT_RELEASE_FEEDBACK_ANIMATION_DURATION = 340L;
    private static final float DEFAULT_BRIGHTNESS_MAX_VALUE = 0.8f;
    private static final float DEFAULT_PRESS_FEEDBACK_ANIMATION_START_VALUE = 1.0f;

    private final PathInterpolator PRESS_FEEDBACK_INTERPOLATOR = new PathInterpolator(0.3f, 0f, 0.1f, 1f);
    private final PathInterpolator RELEASE_FEEDBACK_INTERPOLATOR = new PathInterpolator(0f, 0f, 0.1f, 1f);

    /**
     * Updated on every animation frame. It is read only as the start value of a release animation.
     */
    private float mCurrentBrightness = DEFAULT_PRESS_FEEDBACK_ANIMATION_START_VALUE;
    private final COUIPressFeedbackHelper mCOUIPressFeedbackHelper;
    private ValueAnimator mPressAnimator;

    /**
     * Style constants passed straight to COUIPressFeedbackHelper. The one-argument constructor
     * uses the fill button style.
     */
    public static final int CARD_PRESS_FEEDBACK = 0;
    public static final int BORDERLESS_BUTTON_PRESS_FEEDBACK = 1;
    public static final int FILL_BUTTON_PRESS_FEEDBACK = 2;

    /**
     * 为控件提供按压反馈效果。
     *
     * @param host        需要添加反馈的控件
     */
    public PressFeedbackAnimationHelper(@NonNull View host) {
        this(host, FILL_BUTTON_PRESS_FEEDBACK);
    }

    /**
     * @param host        需要添加反馈的控件
     * @param pressStyle  反馈效果样式
     */
    public PressFeedbackAnimationHelper(@NonNull View host, int pressStyle) {
        mCOUIPressFeedbackHelper = new COUIPressFeedbackHelper(host, pressStyle);
    }

    private void cancelAnimator() {
        if (mPressAnimator != null && mPressAnimator.isRunning()) {
            mPressAnimator.cancel();
        }
    }

    private void executeFeedbackAnimator(boolean isPressed) {
        mCOUIPressFeedbackHelper.executeFeedbackAnimator(isPressed);
        long animatorDuration = isPressed ? DEFAULT_PRESS_FEEDBACK_ANIMATION_DURATION : DEFAULT_RELEASE_FEEDBACK_ANIMATION_DURATION;
        // The running animator is cancelled before a new one starts, so that two animators never
        // write brightness at once. Example: a release at brightness 0.9 animates 0.9 to 1.0 over
        // 340 ms. A press always restarts at 1.0, even if a release had only reached 0.95.
        cancelAnimator();
        List<PropertyValuesHolder> propertyValuesHolders = new ArrayList<>();
        float start = isPressed ? DEFAULT_PRESS_FEEDBACK_ANIMATION_START_VALUE : mCurrentBrightness;
        float end = isPressed ? DEFAULT_BRIGHTNESS_MAX_VALUE : DEFAULT_PRESS_FEEDBACK_ANIMATION_START_VALUE;
        PropertyValuesHolder valuesHolder = PropertyValuesHolder.ofFloat("brightnessHolder", start, end);
        propertyValuesHolders.add(valuesHolder);
        // The list is copied into an array because ofPropertyValuesHolder takes varargs.
        PropertyValuesHolder[] propertyValues = new PropertyValuesHolder[propertyValuesHolders.size()];
        for (int i = 0; i < propertyValues.length; i++) {
            propertyValues[i] = propertyValuesHolders.get(i);
        }
        mPressAnimator = ValueAnimator.ofPropertyValuesHolder(propertyValues);
        mPressAnimator.setInterpolator(isPressed ? PRESS_FEEDBACK_INTERPOLATOR : RELEASE_FEEDBACK_INTERPOLATOR);
        mPressAnimator.setDuration(animatorDuration);
        mPressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                Object brightnessHolder = animation.getAnimatedValue("brightnessHolder");
                // The type check skips frames whose named value is missing or not a Float.
                if (brightnessHolder instanceof Float) {
                    mCurrentBrightness = (float) brightnessHolder;
                    setViewBrightness(mCurrentBrightness);
                }
            }
        });
        mPressAnimator.start();
    }

    /**
     * Override this to apply the brightness value, which runs from 0.8 (fully pressed) to 1.0
     * (normal).
     */
    public void setViewBrightness(float brightness) {
        // 默认不处理，由子类实现亮度变化
    }

    /**
     * The host must forward its touch events here. Actions other than down, up and cancel, such as
     * move, are ignored.
     */
    public void onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                executeFeedbackAnimator(true);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                executeFeedbackAnimator(false);
                break;
        }
    }
}
