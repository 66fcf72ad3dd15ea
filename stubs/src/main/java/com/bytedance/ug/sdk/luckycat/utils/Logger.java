/*
 * Stand-in for the LuckyCat task SDK's log (com.bytedance.ug.sdk.luckycat.utils), which no
 * registry serves; it writes to the platform log.
 */
package com.bytedance.ug.sdk.luckycat.utils;

import android.util.Log;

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
