package com.bytedance.ug.sdk.luckycat.utils;

import android.util.Log;

/**
 * The luckycat SDK's log, written to the platform log.
 */
public final class Logger {
    private Logger() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
