/*
 * Implements LogPrinter by handing each call, unchanged, to the same-named level method of the
 * imported Log class. It does no formatting, filtering or throwable extraction of its own, so that
 * behaviour comes from that library and from the init call that configured it.
 */
package app.log5;

import com.heytap.browser.common.log.Log;

public class LogPrinterImpl implements LogPrinter {

    @Override
    public void d(String tag, String format, Object... args) {
        Log.d(tag, format, args);
    }

    @Override
    public void e(String tag, String format, Object... args) {
        Log.e(tag, format, args);
    }

    @Override
    public void i(String tag, String format, Object... args) {
        Log.i(tag, format, args);
    }

    @Override
    public void v(String tag, String format, Object... args) {
        Log.v(tag, format, args);
    }

    @Override
    public void w(String tag, String format, Object... args) {
        Log.w(tag, format, args);
    }

    /**
     * The throwable overloads pass the throwable as its own argument rather than appending it to
     * args.
     */
    @Override
    public void d(String tag, Throwable throwable, String format, Object... args) {
        Log.d(tag, throwable, format, args);
    }

    @Override
    public void e(String tag, Throwable throwable, String format, Object... args) {
        Log.e(tag, throwable, format, args);
    }

    @Override
    public void i(String tag, Throwable throwable, String format, Object... args) {
        Log.i(tag, throwable, format, args);
    }

    @Override
    public void v(String tag, Throwable throwable, String format, Object... args) {
        Log.v(tag, throwable, format, args);
    }

    @Override
    public void w(String tag, Throwable throwable, String format, Object... args) {
        Log.w(tag, throwable, format, args);
    }
}
