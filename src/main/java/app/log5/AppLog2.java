/*
 * Static logging facade: every debug, info, verbose, warn and error call, with or without a
 * Throwable, goes to the LogPrinter installed by setLogPrinter. LogInitializer installs that
 * printer. While no printer is installed, the error variants fall back to android.util.Log.e,
 * using text built by buildMessage. The enabled flag gates forwarding of debug, info and verbose,
 * while warn and error reach the printer whatever its value. init only records whether the app is
 * debuggable and has no part in printer setup.
 */
package app.log5;

import android.content.Context;
import android.util.Log;

import com.heytap.browser.tools.util.AppUtils;

import java.util.Arrays;
import java.util.Locale;

public final class AppLog2 {

    private static boolean debuggable;
    private static LogPrinter printer;
    /**
     * Defaults to true, so forwarding works as soon as a printer is installed; setLogPrinter
     * overwrites it together with the printer.
     */
    private static boolean enabled = true;

    public static void init(Context context) {
        debuggable = AppUtils.isAppDebuggable(context);
    }

    private AppLog2() {

    }

    public static void debug(final String tag,
                             final String format,
                             final Object ... args) {
        if (printer == null) {
            buildMessage(null, format, args);
        } else if (enabled) {
            printer.d(tag, format, args);
        }
    }

    public static void debugWithThrowable(
            final String tag,
            Throwable t,
            final String format,
            final Object ... args) {
        if (printer == null) {
            buildMessage(t, format, args);
        } else if (enabled) {
            printer.d(tag, t, format, args);
        }
    }

    public static void error(final String tag,
                             final String format,
                             final Object ... args) {
        if (printer == null) {
            // The error path ignores enabled: it falls back to the platform log when no printer is
            // set, and otherwise it always forwards.
            android.util.Log.e(tag, buildMessage(null, format, args));
        } else {
            printer.e(tag, format, args);
        }
    }

    public static void errorWithThrowable(
            final String tag,
            Throwable t,
            final String format,
            final Object ... args) {
        if (printer == null) {
            android.util.Log.e(tag, buildMessage(t, format, args));
        } else {
            printer.e(tag, t, format, args);
        }
    }

    /**
     * An explicit Throwable takes precedence. Otherwise a trailing Throwable in args is pulled out
     * and removed from the format arguments, so format "x=%d" with args 5 and ex yields "x=5", two
     * spaces, then the stack trace of ex.
     */
    private static String buildMessage(Throwable t, String logStr, Object[] args) {
        if (t == null) {
            t = extractThrowable(args);
            if (t != null) {
                args = Arrays.copyOf(args, args.length - 1);
            }
        }
        // Formatting is skipped when there are no arguments or no format, so a literal such as
        // "100%" passed without args comes back unchanged instead of failing in String.format.
        if (args == null || args.length == 0 || logStr == null) {
        } else {
            // Locale.US keeps number formatting the same whatever the device locale is.
            logStr = String.format(Locale.US, logStr, args);
        }
        // A null format still gives a usable string; with a Throwable the result is just two
        // spaces and the stack trace.
        if (logStr == null) {
            logStr = "";
        }
        return (t != null) ? (logStr + "  " + Log.getStackTraceString(t)) : logStr;
    }

    /**
     * Only the last element is inspected; a Throwable anywhere else stays an ordinary format
     * argument.
     */
    private static Throwable extractThrowable(Object[] args) {
        if (args == null || args.length == 0) {
            return null;
        }
        Object o = args[args.length - 1];
        if (o instanceof Throwable) {
            return (Throwable) o;
        }
        return null;
    }
    public static void info(final String tag,
                            final String format,
                            final Object ... args) {
        if (printer == null) {
            buildMessage(null, format, args);
        } else if (enabled) {
            printer.i(tag, format, args);
        }
    }

    public static void infoWithThrowable(
            final String tag,
            Throwable t,
            final String format,
            final Object ... args) {
        if (printer == null) {
            buildMessage(t, format, args);
        } else if (enabled) {
            printer.i(tag, t, format, args);
        }
    }

    /**
     * Passing a null printer sends every call back to the fallback path; enable false silences
     * debug, info and verbose but not warn and error.
     */
    public static void setLogPrinter(boolean enable, LogPrinter p) {
        printer = p;
        enabled = enable;
    }

    public static void verbose(final String tag,
                               final String format,
                               final Object ... args) {
        if (printer == null) {
            buildMessage(null, format, args);
        } else if (enabled) {
            printer.v(tag, format, args);
        }
    }

    public static void verboseWithThrowable(
            final String tag,
            Throwable t,
            final String format,
            final Object ... args) {
        if (printer == null) {
            buildMessage(t, format, args);
        } else if (enabled) {
            printer.v(tag, t, format, args);
        }
    }

    public static void warn(final String tag,
                            final String format,
                            final Object ... args) {
        if (printer == null) {
            buildMessage(null, format, args);
        } else {
            printer.w(tag, format, args);
        }
    }

    public static void warnWithThrowable(
            final String tag,
            Throwable t,
            final String format,
            final Object ... args) {
        if (printer == null) {
            buildMessage(t, format, args);
        } else {
            printer.w(tag, t, format, args);
        }
    }

}
