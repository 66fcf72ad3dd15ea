/*
 * Filters log calls by a level chosen once when the class loads, then forwards the messages that
 * pass to YoliLog. It also joins int or object arrays into comma-separated strings. The level is
 * Log.VERBOSE when either of two boolean system properties is true, and Log.WARN otherwise.
 */
package com.oplus.video.utils;

import android.util.Log;

import com.heytap.yoli.component.utils.SystemPropertyUtils;

public class VideoLogger {
    private static final String SEPARATOR = ",";
    private static final long VERSION = 2l;
    private static int logLevel;
    private static boolean debugEnabled;

    static {
        logLevel = Log.VERBOSE;

        // Only WARN and above are logged unless one of the debug properties is set
        boolean sysLog = SystemPropertyUtils.getBooleanProperty("persist.sys.assert.panic", false);
        boolean debugLog = SystemPropertyUtils.getBooleanProperty("debug.log.coloros.video", false);
        // Calls YoliLog directly, so this line is written whichever level is chosen.
        app.log4.YoliLog.info("VideoApplication", "mSysLog(persist.sys.assert.panic)=" + sysLog + ", mDebugLog(debug.log.coloros.video)=" + debugLog);
        if (!sysLog && !debugLog) {
            logLevel = Log.WARN;
        }
    }

    /**
     * Appends a comma after every element and then drops the last one, so {1, 2, 3} gives "1,2,3".
     * Null or empty input returns null.
     */
    public static String joinInts(int[] numbers) {
        if (numbers == null || numbers.length == 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (int n : numbers) {
            sb.append(n);
            sb.append(SEPARATOR);
        }
        return sb.substring(0, sb.length() - 1);
    }

    public static <T> String joinObjects(T[] objects) {
        if (objects == null || objects.length == 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (T obj : objects) {
            // StringBuilder.append renders each element with String.valueOf, so a null element
            // becomes "null".
            sb.append(obj);
            sb.append(SEPARATOR);
        }
        return sb.substring(0, sb.length() - 1);
    }

    public static void debug(String tag, String message) {
        // A message passes when logLevel is at or below its own level; the Log constants rise from
        // VERBOSE through DEBUG, INFO and WARN to ERROR.
        if (logLevel <= Log.DEBUG) {
            app.log4.YoliLog.debug(tag, message);
        }
    }

    public static void debug(String tag, String message, Throwable t) {
        if (logLevel <= Log.DEBUG) {
            // Only the Throwable's toString is added, not its stack trace.
            app.log4.YoliLog.debug(tag, message + ", ex=" + t);
        }
    }

    public static void error(String tag, String message) {
        if (logLevel <= Log.ERROR) {
            app.log4.YoliLog.error(tag, message);
        }
    }

    public static void error(String tag, String message, Throwable t) {
        if (logLevel <= Log.ERROR) {
            app.log4.YoliLog.error(tag, message + ", ex=" + t);
        }
    }

    public static void info(String tag, String message) {
        if (logLevel <= Log.INFO) {
            app.log4.YoliLog.info(tag, message);
        }
    }

    public static void verbose(String tag, String message) {
        if (logLevel <= Log.VERBOSE) {
            app.log4.YoliLog.verbose(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (logLevel <= Log.WARN) {
            app.log4.YoliLog.warn(tag, message);
        }
    }

    public static void warn(String tag, String message, Throwable t) {
        if (logLevel <= Log.WARN) {
            app.log4.YoliLog.warn(tag, message + ", ex=" + t);
        }
    }

    public static boolean isDebugEnabled() {
      return (logLevel <= Log.DEBUG);
    }
}
