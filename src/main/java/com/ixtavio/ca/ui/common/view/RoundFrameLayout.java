/*
 * Makes a FrameLayout with a rounded background and optional press feedback. The constructor
 * installs a RoundDrawable as the background and reads its corner radius and a feedback flag from
 * XML attributes. When the flag is set, touch events go to a PressFeedbackAnimationHelper. Its
 * callbacks either blend the fill between two colours from setAnimatedColors or tint the fill's
 * default colour by a brightness value. setBackgroundColor changes the drawable's fill instead of
 * replacing the background.
 */
package com.ixtavio.ca.ui.common.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.heytap.yoli.R;
import com.ixtavio.ca.core.innerapi.utils.FeedUtilities;

public class RoundFrameLayout extends FrameLayout {

    /**
     * Installed as the background in the constructor, and used there, in both feedback callbacks
     * and in setBackgroundColor.
     */
    private final RoundDrawable mRoundDrawable = new RoundDrawable();
    //动效辅助类
    private final PressFeedbackAnimationHelper mPressFeedbackAnimationHelper;
    //触摸后的动画颜色，只有开启点击动效时才生效，长度为两个，第一个是开始颜色，第二个为结束颜色
    private int[] mAnimatedColor;
    /**
     * Read once from the styled attributes and final afterwards; when false, onTouchEvent does not
     * forward events to the helper.
     */
    private final boolean mPressFeedback;

    public RoundFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The helper only observes the event; the return value still comes from FrameLayout, so
        // touch handling and clicks behave as in a plain FrameLayout.
        if (mPressFeedback) {
            mPressFeedbackAnimationHelper.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setBackground(mRoundDrawable);
        // Index 3 of the styleable is read as the corner radius and index 2 as the feedback flag,
        // defaulting to 0 and false; the array is recycled before the values are applied.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundFrameLayout, defStyleAttr, 0);
        float radius = typedArray.getDimension(3, 0);
        mPressFeedback = typedArray.getBoolean(2, false);
        typedArray.recycle();
        mRoundDrawable.setRadius(radius);


        // The two feedback modes exclude each other: with exactly two animated colours the fill
        // colour is interpolated and the brightness tint is skipped, otherwise only the tint
        // applies.
        mPressFeedbackAnimationHelper = new PressFeedbackAnimationHelper(this) {
            private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();

            @Override
            public void onAnimationUpdate(boolean press, float brightness) {
                if (mAnimatedColor != null && mAnimatedColor.length == 2) {
                    // Pressing runs from the first colour toward the second and releasing runs
                    // back; e.g. with colours {A, B}, a press at brightness 0 gives A and at 1
                    // gives B, while a release at 0 gives B and at 1 gives A.
                    int startColor = press ? mAnimatedColor[0] : mAnimatedColor[1];
                    int endColor = press ? mAnimatedColor[1] : mAnimatedColor[0];
                    mRoundDrawable.setFillColor((Integer) argbEvaluator.evaluate(brightness, startColor, endColor));
                }
            }

            @Override
            public void setViewBrightness(float brightness) {
                if (mAnimatedColor != null && mAnimatedColor.length == 2) {
                    return;
                }

                // With no fill colour set nothing is tinted; otherwise the tint comes from the
                // fill's default colour only, so its other states are ignored.
                ColorStateList bgColor = mRoundDrawable.getFillColor();
                if (bgColor != null) {
                    int defaultColor = bgColor.getDefaultColor();
                    mRoundDrawable.setTint(FeedUtilities.getBrightnessColor(defaultColor, brightness));
                }
            }
        };
    }


    /**
     * Stores the array as passed; any length other than two leaves the colour blend inactive and
     * the brightness tint in use.
     */
    public void setAnimatedColors(int... colors) {
        mAnimatedColor = colors;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Updates the round drawable's fill rather than calling the superclass, so the rounded
        // background stays in place.
        mRoundDrawable.setFillColor(ColorStateList.valueOf(color));
    }
}
