package logging;

/**
 * Short-named static logging calls, passed on to Logger2's sink.
 */
public class Logger {

    public static void log(String tag, String msg) {
        Logger2.info(tag, msg);
    }

    public static void d(String tag, String msg) {
        Logger2.debug(tag, msg);
    }

    public static void i(String tag, String msg) {
        Logger2.info(tag, msg);
    }

    public static void w(String tag, String msg) {
        Logger2.warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger2.error(tag, msg);
    }
}
