package com.ixtavio.feed.api;

import android.os.Build;
import android.view.View;

/**
 * Puts an ad view in or out of the host's night mode.
 */
public final class NightModeHelper {
    private NightModeHelper() {
    }

    /**
     * In night mode the system may darken the view (force dark, Android 10 and later); out of it
     * the view keeps its own colours.
     */
    public static void setViewNightMode(View view, boolean nightMode) {
        if (view == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.setForceDarkAllowed(nightMode);
        }
        view.invalidate();
    }
}
