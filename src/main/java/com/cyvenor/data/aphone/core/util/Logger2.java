package com.cyvenor.data.aphone.core.util;

import android.util.Log;

/**
 * Log of the big-data reporting SDK, written while logging is enabled; warnings always are.
 */
public final class Logger2 {

    private static final String DEFAULT_TAG = "big_data_sdk";
    private static volatile boolean enabled = true;

    private Logger2() {
    }

    public static void setEnabled(boolean enabled) {
        Logger2.enabled = enabled;
    }

    public static void log(String message) {
        log(DEFAULT_TAG, message);
    }

    public static void log(String tag, String message) {
        if (enabled) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void warn(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }
}
