/*
 * An ImageView that feeds its touch events to two helpers. One tracks whether a touch is in
 * progress and answers isTouching; the other plays press feedback.
 */
package com.ixtavio.ca.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class TouchableImageView extends ImageView implements Touchable {

    private final TouchDetectHelper mTouchDetectHelper = new TouchDetectHelper();
    private final PressFeedbackAnimationHelper mPressFeedbackAnimationHelper = new PressFeedbackAnimationHelper(this);

    public TouchableImageView(Context context) {
        this(context, null);
    }

    public TouchableImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isTouching() {
        return mTouchDetectHelper.isTouching();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every dispatched event reaches the detect helper before normal dispatch, including
        // events that onTouchEvent may never see.
        mTouchDetectHelper.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Press feedback runs first, and ImageView's own handling then decides the return value.
        mPressFeedbackAnimationHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
