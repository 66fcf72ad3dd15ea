package com.renvivel.viewgroup.dynamicview;

/**
 * A corner ad layout whose child views can be hidden and shown (flipped), and which reports a
 * tap with its down/up points.
 */
public interface FlipViewGroup {

    void hideViews();

    void showViews();

    /**
     * @param intercept true: the layout keeps the touch stream to itself
     */
    void setOnFlipTouchEvent(boolean intercept, OnFlipTouchEvent listener);

    /** A tap: local down/up points and the raw down point. */
    interface OnFlipTouchEvent {
        void onTp(float downX, float downY, float upX, float upY, float downRawX, float downRawY);
    }
}
