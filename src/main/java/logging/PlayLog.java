package logging;

/**
 * Log of play events: each line names the event group and type, then a message that may hold String.format placeholders.
 */
public final class PlayLog {

    private PlayLog() {
    }

    private static String tag(String group, String type) {
        return group + "_" + type;
    }

    public static void debug(String group, String type, String msg, Object... args) {
        AppLog.debug(tag(group, type), msg, args);
    }

    public static void info(String group, String type, String msg, Object... args) {
        AppLog.info(tag(group, type), msg, args);
    }

    public static void error(String group, String type, String msg, Object... args) {
        AppLog.error(tag(group, type), msg, args);
    }
}
