/*
 * Declares the logging operations that Log forwards to. Each level d, i, w, e, f and v comes in
 * four overloads, combining an optional boolean on flag and an optional Throwable with a tag, a
 * format string and arguments; p takes a bare message, with or without the flag. The interface
 * extends IService, and Log obtains its implementation through
 * ServiceFetcher.getService(ILog.class). It is package-private, so only code in this package can
 * name it.
 */
package com.heytap.browser.yoli.log;

interface ILog extends IService {
    void p(String msg);

    void p(boolean on, String msg);

    void d(String tag, String format, Object... args);

    void i(String tag, String format, Object... args);

    void w(String tag, String format, Object... args);

    void e(String tag, String format, Object... args);

    void f(String tag, String format, Object... args);

    void v(String tag, String format, Object... args);

    void d(boolean on, String tag, String format, Object... args);

    void i(boolean on, String tag, String format, Object... args);

    void w(boolean on, String tag, String format, Object... args);

    void e(boolean on, String tag, String format, Object... args);

    void f(boolean on, String tag, String format, Object... args);

    void v(boolean on, String tag, String format, Object... args);

    void d(boolean on, String tag, Throwable tr, String format, Object... args);

    void i(boolean on, String tag, Throwable tr, String format, Object... args);

    void w(boolean on, String tag, Throwable tr, String format, Object... args);

    void e(boolean on, String tag, Throwable tr, String format, Object... args);

    void f(boolean on, String tag, Throwable tr, String format, Object... args);

    void v(boolean on, String tag, Throwable tr, String format, Object... args);

    void d(String tag, Throwable tr, String format, Object... args);

    void i(String tag, Throwable tr, String format, Object... args);

    void w(String tag, Throwable tr, String format, Object... args);

    void e(String tag, Throwable tr, String format, Object... args);

    void f(String tag, Throwable tr, String format, Object... args);

    void v(String tag, Throwable tr, String format, Object... args);
}
