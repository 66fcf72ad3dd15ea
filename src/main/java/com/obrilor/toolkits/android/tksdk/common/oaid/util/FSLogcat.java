package com.obrilor.toolkits.android.tksdk.common.oaid.util;

import android.util.Log;

/**
 * Log of the OAID readers, written while logging is enabled.
 */
public final class FSLogcat {

    private static volatile boolean enabled = true;

    private FSLogcat() {
    }

    public static void setEnabled(boolean enabled) {
        FSLogcat.enabled = enabled;
    }

    public static void d(String tag, String message) {
        if (enabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void i(String tag, String message) {
        if (enabled) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
