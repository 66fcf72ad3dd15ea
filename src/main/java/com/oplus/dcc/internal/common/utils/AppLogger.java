package com.oplus.dcc.internal.common.utils;

import android.content.Context;
import android.util.Log;

/**
 * Logger of the DCC (scene touch / recommendation) module. Lines go to logcat under one tag
 * prefix; debug lines are written only when the module's debug log is on (set through
 * {@link #init(Context)}: debuggable app or the log property switched on).
 */
public final class AppLogger {

    private static final String TAG = "DCC";

    private static volatile boolean sDebug = false;

    private AppLogger() {
    }

    public static void init(Context context) {
        boolean debuggable = false;
        if (context != null && context.getApplicationInfo() != null) {
            debuggable = (context.getApplicationInfo().flags
                    & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        sDebug = debuggable || Log.isLoggable(TAG, Log.DEBUG);
    }

    public static boolean isDebug() {
        return sDebug;
    }

    private static String tag(String tag) {
        return tag == null ? TAG : TAG + "." + tag;
    }

    public static void debug(String msg) {
        debug(null, msg);
    }

    public static void debug(String tag, String msg) {
        if (sDebug) {
            Log.d(tag(tag), String.valueOf(msg));
        }
    }

    public static void d(String msg) {
        debug(null, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void info(String msg) {
        info(null, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void i(String msg) {
        info(null, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    /** A line written whatever the debug switch says. */
    public static void log(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void logAlways(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void warn(String msg) {
        warn(null, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag(tag), String.valueOf(msg));
    }

    public static void error(String msg) {
        error(null, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void error(String tag, Throwable tr) {
        Log.e(tag(tag), String.valueOf(tr), tr);
    }

    public static void e(String msg) {
        error(null, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag(tag), String.valueOf(msg), tr);
    }

    public static void logError(String msg) {
        error(null, msg);
    }

    public static void logWarning(String tag, String msg) {
        warn(tag, msg);
    }

    public static void exception(String tag, Throwable tr) {
        Log.e(tag(tag), "exception", tr);
    }

    public static void logException(String tag, Throwable tr) {
        Log.e(tag(tag), "exception", tr);
    }
}
