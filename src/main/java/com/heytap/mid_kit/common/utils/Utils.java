package com.heytap.mid_kit.common.utils;

import android.app.Activity;
import android.view.Window;

/**
 * Checks on an activity before something is shown on it.
 */
public final class Utils {

    private Utils() {
    }

    /**
     * Whether the activity's window still holds its token, so a toast or dialog can be added on
     * it: false once the activity is finishing or destroyed, or before its window is attached.
     */
    public static boolean isTokenEnabled(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        Window window = activity.getWindow();
        return window != null && window.getDecorView().getWindowToken() != null;
    }
}
