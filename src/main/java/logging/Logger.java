package logging;

/**
 * Static logging front end that prefixes each message with its tag and a colon before passing it
 * to the current sink.
 */
public class Logger {

    /**
     * Can be replaced or set to null through setSink; a null sink silently discards every message.
     */
    private static LogSink sink = new AndroidLogger();

    public static void info(String tag, String msg) {
        if (sink != null) {
            sink.print(0, tag + ":" + msg);
        }
    }

    public static void error(String tag, String msg) {
        if (sink != null) {
            sink.print(4, tag + ":" + msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (sink != null) {
            sink.print(1, tag + ":" + msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if (sink != null) {
            sink.print(2, tag + ":" + msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (sink != null) {
            sink.print(3, tag + ":" + msg);
        }
    }

    public static void setSink(LogSink sink) {
        Logger.sink = sink;
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }
}
