/*
 * A Button that passes every dispatched touch event to a TouchDetectHelper, which answers
 * isTouching, and passes the events that reach onTouchEvent to a press-feedback animation helper.
 * Both helpers observe the events before Button's own handling runs, and the return values come
 * unchanged from the superclass.
 */
package com.ixtavio.ca.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

public class FeedButton extends Button implements Touchable {

    private final TouchDetectHelper mTouchDetectHelper = new TouchDetectHelper();
    private final PressFeedbackAnimationHelper mPressHelper = new PressFeedbackAnimationHelper(this);

    public FeedButton(Context context) {
        this(context, null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // dispatchTouchEvent sees the event even when an OnTouchListener consumes it and
        // onTouchEvent is never called, so touch tracking here does not depend on listeners.
        mTouchDetectHelper.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The press helper sees only the events that reach onTouchEvent, which can be fewer than
        // the ones dispatched.
        mPressHelper.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public FeedButton(Context context, AttributeSet attrs) {
        // The theme's button style is passed through to the three-argument constructor.
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public FeedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isTouching() {
        return mTouchDetectHelper.isTouching();
    }
}
