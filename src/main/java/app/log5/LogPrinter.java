/*
 * Output contract that AppLog2 forwards to. It has one pair of methods per level (debug, error,
 * info, verbose, warn): one plain and one taking a Throwable, both with a printf-style format and
 * its arguments.
 */
package app.log5;

public interface LogPrinter {
    void d(String tag, String format, Object... args);
    void d(String tag, Throwable throwable, String format, Object... args);
    void e(String tag, String format, Object... args);
    void e(String tag, Throwable throwable, String format, Object... args);
    void i(String tag, String format, Object... args);
    void i(String tag, Throwable throwable, String format, Object... args);
    void v(String tag, String format, Object... args);
    void v(String tag, Throwable throwable, String format, Object... args);
    void w(String tag, String format, Object... args);
    void w(String tag, Throwable throwable, String format, Object... args);
}
