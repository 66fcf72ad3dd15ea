package com.platform.usercenter.support.util;

import android.app.Activity;
import android.util.Log;

/**
 * Screen orientation for user-center pages.
 */
public final class McScreenCompatUtil {
    private static final String TAG = "McScreenCompatUtil";

    private McScreenCompatUtil() {
    }

    /**
     * Requests the given orientation (an ActivityInfo.SCREEN_ORIENTATION_* value) for the page.
     * Pages in multi-window keep the orientation the system gives them; some platform versions
     * refuse a fixed orientation for translucent pages, which is logged and ignored.
     */
    public static void setOrientation(Activity activity, int orientation) {
        if (activity == null || activity.isInMultiWindowMode()) {
            return;
        }
        try {
            activity.setRequestedOrientation(orientation);
        } catch (IllegalStateException e) {
            Log.w(TAG, "setOrientation: " + e.getMessage());
        }
    }
}
