/*
 * Smooth scroller that brings its target view to the start edge on both axes at a fixed
 * density-scaled speed, and passes its start and stop events to the optional public callback.
 */
package com.renvivel.viewgroup.dynamicview;

import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class TopSmoothScroller extends LinearSmoothScroller {
    public ScrollCallback callback;

    protected TopSmoothScroller() {
        super(null);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (this.callback != null) {
            this.callback.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (this.callback != null) {
            this.callback.onStop();
        }

    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        int dpi = displayMetrics.densityDpi;
        // At 480 dpi this is 150/480 = 0.3125 ms per pixel, so 1000 pixels take about 312 ms.
        return 150F / dpi;
    }

    @Override
    public int getHorizontalSnapPreference() {
        // -1 is LinearSmoothScroller.SNAP_TO_START: the target's left edge (or top edge, below)
        // lines up with the parent's.
        return -1;
    }

    @Override
    public int getVerticalSnapPreference() {
        return -1;
    }

    public interface ScrollCallback {
        void onStart();

        void onStop();
    }
}
