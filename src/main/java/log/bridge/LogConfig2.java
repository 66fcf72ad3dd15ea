package log.bridge;

/**
 * Process-wide switches of the trace log: debug mode (set through setDebugMode, e.g. by the
 * trace log manager) and whether logs are printed outside debug mode. The formatters and loggers
 * read them to decide how much to print.
 */
public class LogConfig2 {
    private static volatile boolean debugEnabled;
    private static volatile boolean logEnabled;

    public static boolean isDebug() {
        return debugEnabled;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public void setDebugMode(boolean debug) {
        debugEnabled = debug;
    }
}
