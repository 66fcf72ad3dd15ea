/*
 * Logging wrappers that join tag and method into a single tag and build the message with
 * String.format before passing both to Log. For example, debug("Player", "play", "id=%s", "a")
 * logs tag "Player.play" with message "id=a". The When variants hand Log an enable flag along with
 * the message, which is already formatted, and an empty argument array.
 */
package app.log2;

import com.heytap.browser.yoli.log.Log;

public class LogHelper {
    public static void debug(String tag, String method, String format, Object... args) {
        Log.d(String.format("%s.%s", tag, method), String.format(format, args));
    }

    /**
     * The message is formatted even when enable is false, so a malformed format throws
     * IllegalFormatException regardless of the flag.
     */
    public static void debugWhen(boolean enable, String tag, String method, String format, Object... args) {
        Log.d(enable, String.format("%s.%s", tag, method), String.format(format, args), new Object[0]);
    }

    public static void error(String tag, String method, String format, Object... args) {
        Log.e(String.format("%s.%s", tag, method), String.format(format, args));
    }

    public static void errorWhen(boolean enable, String tag, String method, String format, Object... args) {
        Log.e(enable, String.format("%s.%s", tag, method), String.format(format, args), new Object[0]);
    }

    public static void info(String tag, String method, String format, Object... args) {
        Log.i(String.format("%s.%s", tag, method), String.format(format, args));
    }

    public static void infoWhen(boolean enable, String tag, String method, String format, Object... args) {
        Log.i(enable, String.format("%s.%s", tag, method), String.format(format, args), new Object[0]);
    }

    public static void verbose(String tag, String method, String format, Object... args) {
        Log.v(String.format("%s.%s", tag, method), String.format(format, args));
    }

    public static void verboseWhen(boolean enable, String tag, String method, String format, Object... args) {
        Log.v(enable, String.format("%s.%s", tag, method), String.format(format, args), new Object[0]);
    }

    public static void warn(String tag, String method, String format, Object... args) {
        Log.w(String.format("%s.%s", tag, method), String.format(format, args));
    }

    public static void warnWhen(boolean enable, String tag, String method, String format, Object... args) {
        Log.w(enable, String.format("%s.%s", tag, method), String.format(format, args), new Object[0]);
    }
}
