package logging;

/**
 * Log of the comment features, in the short d/i/w/e form (see AppLog).
 */
public final class CommentLog {

    private CommentLog() {
    }

    public static void d(String tag, String msg, Object... args) {
        AppLog.debug(tag, msg, args);
    }

    public static void i(String tag, String msg, Object... args) {
        AppLog.info(tag, msg, args);
    }

    public static void w(String tag, String msg, Object... args) {
        AppLog.warn(tag, msg, args);
    }

    public static void e(String tag, String msg, Object... args) {
        AppLog.error(tag, msg, args);
    }
}
