package com.heytap.longvideo.framework.utils;

/**
 * Screen measures used by the film home page's layout code.
 */
public final class Base64Utils {

    private Base64Utils() {
    }

    /** Height of the status bar in pixels. */
    public static int getStatusBarHeight() {
        return StatusBarUtils.getStatusBarHeight();
    }
}
