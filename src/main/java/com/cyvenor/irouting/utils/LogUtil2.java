package com.cyvenor.irouting.utils;

import android.util.Log;

/**
 * Log output of the HTTP DNS module: debug lines go to logcat only while debugging is enabled;
 * errors always do.
 */
public class LogUtil2 {

    private static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        LogUtil2.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable tr) {
        Log.e(tag, String.valueOf(message), tr);
    }

    public static void e(String tag, String message) {
        error(tag, message);
    }
}
