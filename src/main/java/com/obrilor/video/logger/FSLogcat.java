package com.obrilor.video.logger;

import android.util.Log;

/**
 * Log of the video SDK. Debug, info and warning lines are written only while {@link #DEBUG} is
 * on; errors are always written. A call without a tag logs under {@link #TAG}.
 */
public final class FSLogcat {
    public static final String TAG = "FSLogcat";

    /** Set by the SDK's init from its debug flag. */
    public static boolean DEBUG = false;

    private FSLogcat() {
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.d(tag, String.valueOf(msg), tr);
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.w(tag, String.valueOf(msg), tr);
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    /**
     * A line that is kept whatever the debug flag (the SDK's "force" level).
     */
    public static void f(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
