package com.heytap.tbl.webkit.log;

/**
 * A log sink that the web engine writes through (see {@link Logger#setLoggerImpl}); the throwable
 * may be null.
 */
public interface ILog {
    void d(String tag, String msg, Throwable tr);

    void e(String tag, String msg, Throwable tr);

    void i(String tag, String msg, Throwable tr);

    void v(String tag, String msg, Throwable tr);

    void w(String tag, String msg, Throwable tr);

    void wtf(String tag, String msg, Throwable tr);
}
