/*
 * Builds a "Class.method" tag and a String.format message, then hands both to the imported Log at
 * verbose, debug, info, warn or error level. Each level has a plain form and an "If" form that
 * also passes a condition through to Log. The short methods at the end only forward to the debug,
 * error and info forms.
 */
package app.log4;

import com.heytap.browser.yoli.log.Log;

//增加用于打印格式化日志的方法，以减少输出字符串拼接代码
public class FormattedLog {

    /**
     * For verbose("Player", "start", "pos=%d", 5) the tag is "Player.start" and the message is
     * "pos=5".
     */
    public static void verbose(String classSimpleName, String method, String message, Object... args) {
        String ftag = String.format("%s.%s", classSimpleName, method);
        // String.format throws IllegalFormatException when a specifier has no matching argument,
        // so a literal percent sign in message must be written "%%"; a null message throws
        // NullPointerException.
        String fmessage = String.format(message, args);
        Log.v(ftag, fmessage);
    }

    /**
     * Both strings are formatted before the condition reaches Log.v, so the formatting cost and
     * any format exception occur whatever the condition is.
     */
    public static void verboseIf(boolean condition, String classSimpleName, String method, String message, Object... args) {
        String ftag = String.format("%s.%s", classSimpleName, method);
        String fmessage = String.format(message, args);
        Log.v(condition, ftag, fmessage);
    }

    public static void debug(String classSimpleName, String method, String message, Object... args) {
        String ftag = String.format("%s.%s", classSimpleName, method);
        String fmessage = String.format(message, args);
        Log.d(ftag, fmessage);
    }

    /**
     * Same shape as verboseIf: the condition is handed on untouched, after formatting.
     */
    public static void debugIf(boolean condition, String classSimpleName, String method, String message, Object... args) {
        String ftag = String.format("%s.%s", classSimpleName, method);
        String fmessage = String.format(message, args);
        Log.d(condition, ftag, fmessage);
    }

    public static void info(String classSimpleName, String method, String message, Object... args) {
        String ftag = String.format("%s.%s", classSimpleName, method);
        String fmessage = String.format(message, args);
        Log.i(ftag, fmessage);
    }

    public static void infoIf(boolean condition, String classSimpleName, String method, String message, Object... args) {
        String ftag = String.format("%s.%s", classSimpleName, method);
        String fmessage = String.format(message, args);
        Log.i(condition, ftag, fmessage);
    }

    public static void warn(String classSimpleName, String method, String message, Object... args) {
        String ftag = String.format("%s.%s", classSimpleName, method);
        String fmessage = String.format(message, args);
        Log.w(ftag, fmessage);
    }

    public static void warnIf(boolean condition, String classSimpleName, String method, String message, Object... args) {
        String ftag = String.format("%s.%s", classSimpleName, method);
        String fmessage = String.format(message, args);
        Log.w(condition, ftag, fmessage);
    }

    public static void error(String classSimpleName, String method, String message, Object... args) {
        String ftag = String.format("%s.%s", classSimpleName, method);
        String fmessage = String.format(message, args);
        Log.e(ftag, fmessage);
    }

    public static void errorIf(boolean condition, String classSimpleName, String method, String message, Object... args) {
        String ftag = String.format("%s.%s", classSimpleName, method);
        String fmessage = String.format(message, args);
        Log.e(condition, ftag, fmessage);
    }

    /** Short form of {@link #debug}. */
    public static void d(String classSimpleName, String method, String message, Object... args) {
        // Goes through debug, so the same tag shape and format rules apply.
        debug(classSimpleName, method, message, args);
    }

    /** Short form of {@link #error}. */
    public static void e(String classSimpleName, String method, String message, Object... args) {
        error(classSimpleName, method, message, args);
    }

    /** A plain log line, at info level. */
    public static void log(String classSimpleName, String method, String message, Object... args) {
        // Logs at info level, with the same tag and message building as info.
        info(classSimpleName, method, message, args);
    }
}
