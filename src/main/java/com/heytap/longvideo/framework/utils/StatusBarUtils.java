package com.heytap.longvideo.framework.utils;

import android.content.res.Resources;

/**
 * Height of the status bar in pixels, as the system resources give it (0 where they give none).
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
