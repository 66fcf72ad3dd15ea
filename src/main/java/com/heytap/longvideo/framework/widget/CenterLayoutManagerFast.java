/*
 * Same centring smooth scroll as CenterLayoutManager, at a much faster pace.
 * smoothScrollToPosition creates a CenterSmoothScrollerFast for each call. It centres the target
 * with the same midpoint formula, but uses a speed factor of 4 instead of 100.
 */
package com.heytap.longvideo.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManagerFast extends LinearLayoutManager {
    public CenterLayoutManagerFast(Context context) {
        super(context);
    }

    public CenterLayoutManagerFast(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManagerFast(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScrollerFast(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    public static class CenterSmoothScrollerFast extends LinearSmoothScroller {
        public CenterSmoothScrollerFast(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Integer division rounds odd sizes down: view 100..301 has midpoint 100 + 201 / 2 =
            // 200, box 0..1000 has 500, so dt is 300.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics)
        {

            // At 480 dpi this is 4 / 480 ≈ 0.008 ms per pixel, 25 times quicker than the factor
            // 100 in CenterLayoutManager.
            return 4f/displayMetrics.densityDpi;//设置滑动速度，越大滑动越慢，越小滑动越快

        }
    }
}
