package app.deeplink;

import android.util.Log;

/**
 * Log switch and helpers of the oaps download/storage code: messages are written only while
 * logging is on (debug mode, set through setDebug); errors always go to the error log.
 */
public final class Logger2 {
    private static final String TAG = "oaps_sdk";
    private static volatile boolean sDebug = false;

    private Logger2() {
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static boolean isDebug() {
        return sDebug;
    }

    public static boolean isEnabled() {
        return sDebug;
    }

    public static void log(String tag, String msg) {
        if (sDebug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (sDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void error(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void logError(Throwable t) {
        error(t);
    }

    public static void logException(Throwable t) {
        error(t);
    }

    public static void logThrowable(Throwable t) {
        error(t);
    }
}
