package com.renvivel.mgutil;

import android.util.Log;

/**
 * Logger of the source kit: debug and info lines go to logcat while logging is enabled; errors
 * always do.
 */
public final class SourceKitLogger {

    private static final String PREFIX = "SourceKit-";
    private static volatile boolean enabled = true;

    private SourceKitLogger() {
    }

    public static void setEnabled(boolean enabled) {
        SourceKitLogger.enabled = enabled;
    }

    public static void d(String tag, String message) {
        if (enabled) {
            Log.d(PREFIX + tag, String.valueOf(message));
        }
    }

    public static void i(String tag, String message) {
        if (enabled) {
            Log.i(PREFIX + tag, String.valueOf(message));
        }
    }

    public static void w(String tag, String message) {
        Log.w(PREFIX + tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(PREFIX + tag, String.valueOf(message));
    }
}
