package app.log4;

/** Player plugin log over YoliLog. */
public final class Logger {

    private Logger() {
    }

    public static void info(String tag, String msg) {
        YoliLog.info(tag, msg);
    }

    public static void debug(String tag, String msg) {
        YoliLog.debug(tag, msg);
    }
}
