/*
 * Linear layout manager whose smooth scroll brings the target item to the centre of the list
 * instead of just into view. smoothScrollToPosition creates a CenterSmoothScroller for each call.
 * That scroller computes the centring offset and sets a slow scroll pace.
 */
package com.heytap.longvideo.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context) {
        super(context);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A fresh scroller per call, since a smooth scroller is started once for a single target
        // position.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Box midpoint minus view midpoint; with box 0..1000 and view 100..300 this gives 500
            // - 200 = 300, moving the item 300 px forward so its middle lands on the box's.
            // snapPreference is ignored.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics)
        {

            // Milliseconds per pixel, inversely scaled by screen density: at 480 dpi each pixel
            // takes 100 / 480 ≈ 0.21 ms.
            return 100f/displayMetrics.densityDpi;//设置滑动速度，越大滑动越慢，越小滑动越快

        }
    }
}
