package com.cyvenor.ssp.feed.viewcard;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that brings the target row to the top of the feed list.
 */
public class MyRecycleScrollTopScroller extends LinearSmoothScroller {

    public MyRecycleScrollTopScroller(Context context) {
        super(context);
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
