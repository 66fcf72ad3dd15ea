package com.heytap.yoli.component.utils;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * 防重复点击。Shares ClickThrottle's last click time, so a fast tap checked here also counts
 * for ClickThrottle's checks and the other way round.
 */
public class ClickUtils {

    public static boolean isClickTooFast() {
        return ClickThrottle.isClickTooFast();
    }

    /**
     * Sets a click listener on clickView that lets through only the first click of each
     * ClickThrottle.THROTTLE_INTERVAL_MS window.
     */
    public static void setThrottledClickListener(@NonNull View.OnClickListener listener, @NonNull View clickView) {
        ClickThrottle.setThrottledClickListener(listener::onClick, clickView);
    }
}
