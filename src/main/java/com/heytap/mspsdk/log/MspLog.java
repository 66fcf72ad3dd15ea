package com.heytap.mspsdk.log;

import android.util.Log;

/** Logger of the MSP (maker's service platform) SDK code; debug lines only in debug mode. */
public final class MspLog {

    private static final String PREFIX = "MspSdk.";
    private static volatile boolean sDebug = false;

    private MspLog() {
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void d(String tag, String msg) {
        if (sDebug) {
            Log.d(PREFIX + tag, String.valueOf(msg));
        }
    }

    /** An info line that may be left out: written in debug mode only. */
    public static void iIgnore(String tag, String msg) {
        if (sDebug) {
            Log.i(PREFIX + tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable tr) {
        Log.e(PREFIX + tag, String.valueOf(tr), tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(PREFIX + tag, String.valueOf(msg), tr);
    }

    public static void e(Throwable tr) {
        Log.e(PREFIX + "error", String.valueOf(tr), tr);
    }
}
