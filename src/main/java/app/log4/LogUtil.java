package app.log4;

/**
 * Short log calls (i, e, error) over YoliLog. error takes a format and its arguments
 * (String.format style); a message that does not format is written as given.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void i(String tag, String msg) {
        YoliLog.info(tag, msg);
    }

    public static void e(String tag, String msg) {
        YoliLog.error(tag, msg);
    }

    public static void error(String tag, String format, Object... args) {
        String msg = format;
        if (format != null && args != null && args.length > 0) {
            try {
                msg = String.format(format, args);
            } catch (RuntimeException ignored) {
                // written unformatted
            }
        }
        YoliLog.error(tag, msg);
    }
}
