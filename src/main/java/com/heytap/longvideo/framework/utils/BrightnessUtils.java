package com.heytap.longvideo.framework.utils;

import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen brightness of a window on the 0..255 scale of the system setting. Setting it changes
 * only that window; the system brightness stays as the user left it.
 */
public final class BrightnessUtils {

    private static final int MAX = 255;

    private BrightnessUtils() {
    }

    public static void setWindowBrightness(Window window, int brightness) {
        if (window == null) {
            return;
        }
        int value = Math.max(0, Math.min(MAX, brightness));
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = value / (float) MAX;
        window.setAttributes(params);
    }

    /**
     * The window's own brightness, or the system brightness while the window follows the
     * system (as it does until {@link #setWindowBrightness} is called).
     */
    public static int getWindowBrightness(Window window) {
        if (window == null) {
            return MAX / 2;
        }
        float own = window.getAttributes().screenBrightness;
        if (own >= 0) {
            return Math.round(own * MAX);
        }
        try {
            return Settings.System.getInt(window.getContext().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return MAX / 2;
        }
    }
}
