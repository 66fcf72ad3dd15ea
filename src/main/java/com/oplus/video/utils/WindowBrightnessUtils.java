package com.oplus.video.utils;

import android.content.Context;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.AppContextHolder;

/**
 * Brightness of the player window and of the system, on the 0..255 scale of the brightness
 * seek bars. A window that follows the system (no brightness of its own) reports the system
 * value.
 */
public final class WindowBrightnessUtils {

    public static final int MAX_BRIGHTNESS = 255;

    private WindowBrightnessUtils() {
    }

    /** The system screen brightness, 0..255; the middle of the scale when it cannot be read. */
    public static int getSystemBrightness() {
        Context context = AppContextHolder.getInstance().getContext();
        if (context == null) {
            return MAX_BRIGHTNESS / 2;
        }
        try {
            return clamp(Settings.System.getInt(context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS));
        } catch (Settings.SettingNotFoundException e) {
            return MAX_BRIGHTNESS / 2;
        }
    }

    /** The window's own brightness, 0..255, or the system brightness when the window has none. */
    public static int getWindowBrightness(@Nullable Window window) {
        if (window == null) {
            return getSystemBrightness();
        }
        float value = window.getAttributes().screenBrightness;
        if (value < 0f) {
            return getSystemBrightness();
        }
        return clamp(Math.round(value * MAX_BRIGHTNESS));
    }

    /** Sets the window's own brightness from a 0..255 value; the system setting is left as is. */
    public static void setWindowBrightness(@Nullable Window window, int brightness) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = clamp(brightness) / (float) MAX_BRIGHTNESS;
        window.setAttributes(params);
    }

    private static int clamp(int value) {
        return Math.max(0, Math.min(MAX_BRIGHTNESS, value));
    }
}
