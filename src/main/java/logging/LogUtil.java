package logging;

/**
 * Log of the static-file and server-config SDK parts: a tag and a message that may hold String.format placeholders (see AppLog).
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void debug(String tag, String msg, Object... args) {
        AppLog.debug(tag, msg, args);
    }

    public static void info(String tag, String msg, Object... args) {
        AppLog.info(tag, msg, args);
    }

    public static void warn(String tag, String msg, Object... args) {
        AppLog.warn(tag, msg, args);
    }

    public static void error(String tag, String msg, Object... args) {
        AppLog.error(tag, msg, args);
    }
}
