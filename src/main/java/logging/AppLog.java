package logging;

import android.util.Log;

import java.util.Locale;

/**
 * The app's log front end: a tag, a message that may hold String.format placeholders, and its
 * arguments (a trailing Throwable is logged with its stack trace).
 */
public final class AppLog {

    private AppLog() {
    }

    private static String format(String msg, Object... args) {
        if (msg == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return msg;
        }
        try {
            return String.format(Locale.US, msg, args);
        } catch (RuntimeException e) {
            StringBuilder sb = new StringBuilder(msg);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }

    private static Throwable lastThrowable(Object... args) {
        if (args != null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            return (Throwable) args[args.length - 1];
        }
        return null;
    }

    public static void verbose(String tag, String msg, Object... args) {
        Log.v(tag, format(msg, args), lastThrowable(args));
    }

    public static void debug(String tag, String msg, Object... args) {
        Log.d(tag, format(msg, args), lastThrowable(args));
    }

    public static void info(String tag, String msg, Object... args) {
        Log.i(tag, format(msg, args), lastThrowable(args));
    }

    public static void warn(String tag, String msg, Object... args) {
        Log.w(tag, format(msg, args), lastThrowable(args));
    }

    public static void error(String tag, String msg, Object... args) {
        Log.e(tag, format(msg, args), lastThrowable(args));
    }

    public static void error(String tag, Throwable t, String msg, Object... args) {
        Log.e(tag, format(msg, args), t);
    }

    /** Logs the message as an error only when the condition holds. */
    public static void errorIf(boolean condition, String tag, String msg, Object... args) {
        if (condition) {
            error(tag, msg, args);
        }
    }
    public static void errorThrown(String tag, Throwable t, String msg, Object... args) {
        Log.e(tag, format(msg, args), t);
    }

    public static void warnThrown(String tag, Throwable t, String msg, Object... args) {
        Log.w(tag, format(msg, args), t);
    }

    public static void infoThrown(String tag, Throwable t, String msg, Object... args) {
        Log.i(tag, format(msg, args), t);
    }

    public static void debugThrown(String tag, Throwable t, String msg, Object... args) {
        Log.d(tag, format(msg, args), t);
    }
}
