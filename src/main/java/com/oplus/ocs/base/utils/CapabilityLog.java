/*
 * Static logging helpers that put "CapabilityBase." in front of each tag. Of the methods shown,
 * only errorLog hands its message to android.util.Log, and it does so at error level.
 */
package com.oplus.ocs.base.utils;

import android.util.Log;

public final class CapabilityLog {
    private static boolean debugEnabled = true;

    public static void debugLog(String tag, String content) {
        // debugEnabled starts true and nothing in this class changes it.
        if (debugEnabled) {
            String str = "CapabilityBase." + tag;
        }
    }

    public static void traceLog(String str) {
    }

    public static void infoLog(String str, String str2) {
        String str3 = "CapabilityBase." + str;
    }

    public static void warnLog(String str, String str2) {
        String str3 = "CapabilityBase." + str;
    }

    public static void errorLog(String tag, String content) {
        Log.e("CapabilityBase." + tag, content);
    }
}
