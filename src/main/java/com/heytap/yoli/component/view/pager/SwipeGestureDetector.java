/*
 * Detects a left swipe by comparing an event with a stored copy of the last down event, and calls
 * the listener on a match. In the default mode the check runs on up and needs a leftward move of
 * more than 50 px, a vertical move under 200 px and a larger horizontal than vertical move. In
 * left-slide mode it runs on cancel, with a 20 px threshold and no vertical limit.
 */
package com.heytap.yoli.component.view.pager;

import android.view.MotionEvent;

/**
 * 左滑手势识别器
 */
public class SwipeGestureDetector {
    private OnSwipeListener listener;
    private MotionEvent downEvent;
    private boolean detectLeftSlide;

    public SwipeGestureDetector(OnSwipeListener l, boolean isDetectLeftSlide) {
        listener = l;
        this.detectLeftSlide = isDetectLeftSlide;
    }

    /**
     * Every path returns false, so callers cannot use the result to consume events.
     */
    public boolean handleTouch(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // A copy is kept because the dispatched event is reused. The previous copy is
                // recycled before a new one is taken.
                if (downEvent != null) {
                    downEvent.recycle();
                }
                downEvent = MotionEvent.obtain(ev);
                break;
            case MotionEvent.ACTION_UP:
                if (!detectLeftSlide && downEvent != null) {
                    float dx = ev.getX() - downEvent.getX();
                    float dy = ev.getY() - downEvent.getY();
                    // Example: down at x 300 and up at x 220, 30 px lower, gives dx -80 and dy 30,
                    // which passes all three checks.
                    if (dx < -50 && Math.abs(dy) < 200) {
                        // 向左滑动超50pixel
                        if (Math.abs(dx) > Math.abs(dy)) {
                            // 滑动至少50px,并且dx大于dy
                            if (listener != null) {
                                listener.onSwipe();
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // 开启左滑识别模式时，在取消事件中进行手势识别
                if (detectLeftSlide && downEvent != null) {
                    float dx = ev.getX() - downEvent.getX();
                    float dy = ev.getY() - downEvent.getY();
                    // Example: dx -25 with dy 10 fires here, though it would fail the 50 px check
                    // used on up.
                    if (dx < -20 && Math.abs(dx) > Math.abs(dy)) {
                        // 向左滑动超过20pixel,并且dx大于dy
                        if (listener != null) {
                            listener.onSwipe();
                        }
                    }
                }
                break;
        }
        return false;
    }

    public interface OnSwipeListener {
        void onSwipe();
    }
}
