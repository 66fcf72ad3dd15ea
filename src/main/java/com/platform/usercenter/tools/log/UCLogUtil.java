package com.platform.usercenter.tools.log;

import android.util.Log;

/**
 * Log helper of the account/usercenter modules. Messages go to logcat under a common prefix;
 * debug and detail lines are written only while the module runs in developer mode.
 */
public final class UCLogUtil {

    private static final String TAG_PREFIX = "UC_";
    private static final String DEFAULT_TAG = "UCLog";

    private static volatile boolean sDevMode = false;

    private UCLogUtil() {
    }

    /** Turns developer (verbose) logging on or off. */
    public static void setDevMode(boolean devMode) {
        sDevMode = devMode;
    }

    /** Whether verbose logging is on; handed to SDKs that ask for a debug flag. */
    public static boolean devMode() {
        return sDevMode;
    }

    /** Whether the SDKs that the module drives should open their own logs. */
    public static boolean getDecideResult() {
        return sDevMode || Log.isLoggable(DEFAULT_TAG, Log.DEBUG);
    }

    private static String tag(String tag) {
        return TAG_PREFIX + (tag == null ? DEFAULT_TAG : tag);
    }

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (sDevMode) {
            Log.d(tag(tag), String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag(tag), String.valueOf(msg));
    }

    public static void w(String msg) {
        w(DEFAULT_TAG, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag(tag), String.valueOf(msg));
    }

    public static void w(String tag, Throwable tr) {
        Log.w(tag(tag), tr);
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(Throwable tr) {
        Log.e(tag(DEFAULT_TAG), "", tr);
    }

    public static void e(String tag, String msg) {
        Log.e(tag(tag), String.valueOf(msg));
    }

    public static void e(String tag, Throwable tr) {
        Log.e(tag(tag), String.valueOf(tr == null ? null : tr.getMessage()), tr);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag(tag), String.valueOf(msg), tr);
    }

    /** An error line with details that may name the user; written only in developer mode. */
    public static void detailE(String msg) {
        if (sDevMode) {
            Log.e(tag(DEFAULT_TAG), String.valueOf(msg));
        }
    }
}
