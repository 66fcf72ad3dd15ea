package com.ixtavio.ca.ui.common.view;

import android.view.MotionEvent;

/**
 * Tracks whether a finger is down on a view, from the events the view dispatches.
 */
public class TouchDetectHelper {
    private boolean mTouching;

    public void dispatchTouchEvent(MotionEvent event) {
        if (event == null) {
            return;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_POINTER_DOWN:
                mTouching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouching = false;
                break;
            default:
                break;
        }
    }

    public boolean isTouching() {
        return mTouching;
    }
}
