package com.heytap.longvideo.framework.utils;

/**
 * Measures of the device the app runs on.
 */
public final class CurrentDevice {

    private CurrentDevice() {
    }

    /** Height of the status bar in pixels. */
    public static int getStatusBarHeight() {
        return StatusBarUtils.getStatusBarHeight();
    }
}
