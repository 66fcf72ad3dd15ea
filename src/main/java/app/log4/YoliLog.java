/*
 * Gives static logging entry points that forward to two Log classes. The level methods go to the
 * imported Log with a tag, an optional throwable, a format and arguments. Setup, flushing, closing
 * and log export go to the common.log Log. The plain-message forms wrap the text in "%s", and
 * logLong splits long text into 4096-character info lines. Console output is switched through
 * XlogUtil by reflection, and the class cannot be instantiated.
 */
package app.log4;

import android.content.Context;

import com.heytap.browser.yoli.log.Log;

public class YoliLog {

    /**
     * These values equal the VERBOSE to ASSERT constants of android.util.Log, so they can be
     * passed straight to isLoggable.
     */
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_WARN = 5;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_ASSERT = 7;

    /**
     * 14 days: 14 × 86,400,000 = 1,209,600,000 ms; the L suffix makes the last multiply a long
     * one.
     */
    public static final long LOG_RETENTION_MS = 14 * 24 * 60 * 60 * 1000L;//14 * 24 * 60 * 60 * 1000L = 2周
    /**
     * Counted in chars, as String.length and substring count them.
     */
    private static final int MAX_CHUNK_LENGTH = 4 * 1024;

    /**
     * Throwing here also stops reflection from creating an instance.
     */
    private YoliLog() {
        /*cannot be instantiated */
        throw new AssertionError("can't init static class");
    }

    public static void logLong(String tag, String string) {
        if (string == null || string.isEmpty()) {
            return;
        }
        int length = string.length();
        if (length > MAX_CHUNK_LENGTH) {
            // (length − 1) / 4096 is the index of the last chunk. 9000 chars gives 2, so the
            // chunks are [0,4096), [4096,8192) and [8192,9000). 8192 chars gives 1, so there are
            // two full chunks and no empty third one.
            int chunkCount = (length - 1) / MAX_CHUNK_LENGTH;     // integer division
            int i;
            for (i = 0; i <= chunkCount; i++) {
                int max = MAX_CHUNK_LENGTH * (i + 1);
                // The last chunk ends at length rather than max, which keeps substring in bounds.
                if (max >= length) {
                    // Each chunk is passed as the format with no arguments, unlike logInfo, which
                    // wraps its text in "%s".
                    info(tag, string.substring(MAX_CHUNK_LENGTH * i, length));
                } else {
                    info(tag, string.substring(MAX_CHUNK_LENGTH * i, max));
                }
            }
        } else {
            info(tag, string);
        }
    }

    /**
     * Asks the Android system, not the imported Log, whether tag is enabled at level; the LEVEL_
     * constants above fit here.
     */
    public static boolean isLoggable(String tag, int level) {
        return android.util.Log.isLoggable(tag, level);
    }

    public static boolean exportRecentLogs(final String outputPath,
                                           String preferBundlePath) {
        return com.heytap.browser.common.log.Log.exportRecentLogsForUpload(outputPath,
                preferBundlePath);
    }

    /**
     * Same export as above, with maxAge passed through as well.
     */
    public static boolean exportRecentLogsMaxAge(final String outputPath,
                                                 String preferBundlePath, long maxAge) {
        return com.heytap.browser.common.log.Log.exportRecentLogsForUpload(outputPath,
                preferBundlePath, maxAge);
    }

    /**
     * 获取底层的写log函数地址
     */
    public static long getLogWriteFunctor() {
        return com.heytap.browser.common.log.Log.getLoggerWriteFunctor();
    }

    public static void setExportRecentLogsEnabled(boolean enabled) {
        com.heytap.browser.common.log.Log.setExportRecentLogsEnabled(enabled);
    }

    /**
     * Logs the request, then switches; a reflection failure inside XlogUtil is only logged, never
     * thrown.
     */
    public static void setConsoleOpen(boolean enabled) {
        info("YoliLog", "setConsoleLogOpen open:" + enabled);
        XlogUtil.setConsoleLogOpen(enabled);
    }

    /**
     * isClientProcess is passed through unchanged; initLogWithOptions adds the entrance, the
     * process name and the stand-alone flag.
     */
    public static void initLog(Context context, boolean isClientProcess) {
        com.heytap.browser.common.log.Log.init(context, isClientProcess);
    }

    public static void initLogWithOptions(Context context, boolean isClientProcess,
                                          String entrance, String clientProcessName, boolean isStandAlone) {
        com.heytap.browser.common.log.Log.init(context, isClientProcess, entrance,
                clientProcessName, isStandAlone);
    }

    public static void closeLogAppender() {
        com.heytap.browser.common.log.Log.appenderClose();
    }

    public static void flushLogAppender(boolean sync) {
        com.heytap.browser.common.log.Log.appenderFlush(sync);
    }

    /**
     * The forms without a throwable pass null as the throwable to the four-argument Log call.
     */
    public static void verbose(String tag, String format,
                               Object... args) {
        Log.v(tag, null, format, args);
    }

    public static void verboseThrown(String tag, Throwable t,
                                     String format, Object... args) {
        // Logs at verbose level with the throwable attached.
        Log.v(tag, t, format, args);
    }

    public static void verboseIf(boolean condition, String tag, String format,
                                 Object... args) {
        Log.v(condition, tag, format, args);
    }

    /**
     * Goes through debugIfThrown with the condition fixed at false.
     */
    public static void debugThrown(String tag, Throwable t,
                                   String format, Object... args) {

        debugIfThrown(false, tag, t, format, args);
    }

    public static void debug(String tag, String format, Object... args) {

        Log.d(tag, null, format, args);
    }

    public static void debugIf(boolean condition, String tag, String format,
                               Object... args) {

        Log.d(condition, tag, format, args);
    }

    public static void debugIfThrown(boolean condition, String tag, Throwable t,
                                     String format, Object... args) {

        Log.d(condition, tag, t, format, args);
    }

    /**
     * Like debugThrown: it forwards with the condition fixed at false.
     */
    public static void infoThrown(String tag, Throwable t,
                                  final String format, final Object... args) {
        infoIfThrown(false, tag, t, format, args);
    }

    public static void info(String tag, String format, Object... args) {
        Log.i(tag, null, format, args);
    }

    /**
     * Plain-message forms: the message is logged as it is, never read as a format, so a '%' in
     * it is harmless.
     */
    public static void logInfo(String tag, String msg) {
        info(tag, "%s", msg);
    }

    public static void logDebug(String tag, String msg) {
        debug(tag, "%s", msg);
    }

    public static void logWarn(String tag, String msg) {
        warn(tag, "%s", msg);
    }

    /**
     * Makes the same call as logDebug.
     */
    public static void logD(String tag, String msg) {
        debug(tag, "%s", msg);
    }

    public static void logE(String tag, String msg) {
        error(tag, "%s", msg);
    }

    public static void infoIfThrown(boolean condition, String tag, Throwable t,
                                    String format, Object... args) {

        Log.i(condition, tag, t, format, args);
    }

    public static void infoIf(boolean condition, String tag, String format,
                              Object... args) {
        Log.i(condition, tag, format, args);
    }


    /**
     * Makes the same Log.i call as infoIfThrown.
     */
    public static void infoIfThrown2(boolean condition, String tag,
                                     Throwable t, final String format, final Object... args) {
        Log.i(condition, tag, t, format, args);
    }

    public static void warn(String tag, String format, Object... args) {
        Log.w(tag, null, format, args);
    }

    public static void warnIf(boolean condition, String tag, String format,
                              Object... args) {

        Log.w(condition, tag, format, args);
    }

    /**
     * Unlike debugThrown and infoThrown, this calls Log.w directly, still with the condition
     * false.
     */
    public static void warnThrown(String tag, Throwable t,
                                  String format, Object... args) {

        Log.w(false, tag, t, format, args);
    }

    public static void warnIfThrown(boolean condition, String tag,
                                    Throwable t, String format, Object... args) {
        Log.w(condition, tag, t, format, args);
    }

    /**
     * Also calls Log.e directly, with the condition false.
     */
    public static void errorThrown(String tag, Throwable t,
                                   String format, Object... args) {

        Log.e(false, tag, t, format, args);
    }

    public static void error(String tag, String format, Object... args) {
        Log.e(tag, null, format, args);
    }

    public static void errorIf(boolean condition, String tag, String format,
                               Object... args) {

        Log.e(condition, tag, format, args);
    }

    public static void errorIfThrown(boolean condition, String tag,
                                     Throwable t, String format, Object... args) {
        Log.e(condition, tag, t, format, args);
    }

    // Short forms that many callers use: the same as verbose/debug/info/warn/error(If) above.

    public static void v(String tag, String format, Object... args) {
        verbose(tag, format, args);
    }

    public static void d(String tag, String format, Object... args) {
        debug(tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        info(tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        warn(tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        error(tag, format, args);
    }

    /**
     * With a boolean first argument this overload is chosen, so e(cond, tag, fmt) goes to errorIf
     * and not to error.
     */
    public static void e(boolean condition, String tag, String format, Object... args) {
        errorIf(condition, tag, format, args);
    }
}
