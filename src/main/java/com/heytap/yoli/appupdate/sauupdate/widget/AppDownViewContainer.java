/*
 * A FrameLayout that shifts itself sideways by a stored pixel offset after every layout pass and
 * always reports that it can scroll horizontally.
 */
package com.heytap.yoli.appupdate.sauupdate.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AppDownViewContainer extends FrameLayout {
    private int offset;

    public AppDownViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppDownViewContainer(Context context) {
        super(context);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The frame was just set by layout, so the offset is re-applied on each pass; a new value
        // from setOffset shows only at the next layout.
        offsetLeftAndRight(offset);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Returns true for either sign of direction, so any caller that checks this treats the
        // view as horizontally scrollable.
        return true;
    }
}
