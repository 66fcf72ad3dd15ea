package app.util10;

import android.util.Log;

/**
 * Log helper of the player code. Debug, info and print messages are written only in debug mode
 * (isDebug); warnings and errors are always written.
 */
public final class LogUtils2 {

    private static final String DEFAULT_TAG = "LogUtils2";
    private static volatile boolean sDebug = false;

    private LogUtils2() {
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void print(String msg) {
        if (sDebug) {
            Log.d(DEFAULT_TAG, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (sDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (sDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable tr) {
        Log.e(tag, String.valueOf(tr), tr);
    }

    /** Logs a caught throwable under the class's own tag. */
    public static void e(Throwable tr) {
        e(DEFAULT_TAG, tr);
    }

    /** Logs a failure (a caught throwable) under tag. */
    public static void f(String tag, Throwable tr) {
        Log.e(tag, "failure", tr);
    }

    /** Logs a message with the throwable that caused it. */
    public static void l(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    /** Logs a caught exception under tag. */
    public static void logError(String tag, Throwable tr) {
        e(tag, tr);
    }

    /** Same as logError. */
    public static void logException(String tag, Throwable tr) {
        e(tag, tr);
    }

    /** Logs an informational message under tag. */
    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
