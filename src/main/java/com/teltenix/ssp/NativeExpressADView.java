package com.teltenix.ssp;

import android.view.View;

/**
 * One rendered express ad: the view the host adds to its row.
 */
public class NativeExpressADView {
    private final View view;

    public NativeExpressADView(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    /** Whether the ad is a video ad (shown in full screen with the feed's player). */
    public boolean isVideoType() {
        return false;
    }
}
