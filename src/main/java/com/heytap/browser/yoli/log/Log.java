/*
 * Static logging facade. Every method forwards, directly or through another overload, to an ILog
 * that is fetched lazily from ServiceFetcher and cached in sLog. Overloads without the boolean
 * pass false for on, and the f overloads without a Throwable pass null for it. Nothing is
 * formatted or filtered in this class; all output behaviour lives in the fetched implementation.
 */
package com.heytap.browser.yoli.log;

import service2.ServiceFetcher;

public class Log {

    /**
     * Set by getLog on first use and never reset, so the first instance fetched serves every later
     * call.
     */
    private static ILog sLog;

    public static void p(String msg) { //SUPPRESS CHECKSTYLE
        // Same as p(false, msg).
        p(false, msg);
    }

    public static void p(boolean on, String msg) { //SUPPRESS CHECKSTYLE
        getLog().p(on, msg);
    }

    public static void d(String tag, String format,
                             final Object... args) { //SUPPRESS CHECKSTYLE
        // Overloads without the flag all fill it with false; for example, Log.d("T", "msg") ends
        // up as getLog().d(false, "T", "msg") with an empty args array.
        d(false, tag, format, args);
    }

    public static void d(boolean on,
            String tag,
            String format,
            final Object... args) { //SUPPRESS CHECKSTYLE
        getLog().d(on, tag, format, args);
    }

    public static void d(String tag,
                             Throwable tr,
                             String format,
                             final Object... args) { //SUPPRESS CHECKSTYLE
        d(false, tag, tr, format, args);
    }

    public static void d(boolean on,
            String tag,
            Throwable tr,
            String format,
            final Object... args) { //SUPPRESS CHECKSTYLE
        getLog().d(on, tag, tr, format, args);
    }

    public static void i(String tag, String format,
                            final Object... args) { //SUPPRESS CHECKSTYLE
        i(false, tag, format, args);
    }

    public static void i(boolean on,
            String tag,
            String format,
            final Object... args) { //SUPPRESS CHECKSTYLE
        getLog().i(on, tag, format, args);
    }

    public static void i(String tag,
                            Throwable tr,
                            String format,
                            final Object... args) { //SUPPRESS CHECKSTYLE
        i(false, tag, tr, format, args);
    }

    public static void i(boolean on,
            String tag,
            Throwable tr,
            String format,
            final Object... args) { //SUPPRESS CHECKSTYLE
        getLog().i(on, tag, tr, format, args);
    }

    public static void w(String tag, String format,
                            final Object... args) { //SUPPRESS CHECKSTYLE
        w(false, tag, format, args);
    }

    public static void w(boolean on,
            String tag,
            String format,
            final Object... args) { //SUPPRESS CHECKSTYLE
        getLog().w(on, tag, format, args);
    }

    public static void w(String tag,
                            Throwable tr,
                            String format,
                            final Object... args) { //SUPPRESS CHECKSTYLE
        w(false, tag, tr, format, args);
    }

    public static void w(boolean on,
            String tag,
            Throwable tr,
            String format,
            final Object... args) { //SUPPRESS CHECKSTYLE
        getLog().w(on, tag, tr, format, args);
    }

    public static void e(String tag, String format,
                             final Object... args) { //SUPPRESS CHECKSTYLE
        e(false, tag, format, args);
    }

    public static void e(boolean on,
            String tag,
            String format,
            final Object... args) { //SUPPRESS CHECKSTYLE
        getLog().e(on, tag, format, args);
    }

    public static void e(String tag,
                             Throwable tr,
                             String format,
                             final Object... args) { //SUPPRESS CHECKSTYLE
        e(false, tag, tr, format, args);
    }

    public static void e(boolean on,
            String tag,
            Throwable tr,
            String format,
            final Object... args) { //SUPPRESS CHECKSTYLE
        getLog().e(on, tag, tr, format, args);
    }

    public static void f(String tag, String format,
                             final Object... args) { //SUPPRESS CHECKSTYLE
        // Unlike the other levels, this goes through the Throwable overload with null, which then
        // adds false for on, so it reaches getLog().f two hops down with both defaults filled in.
        f(tag, null, format, args);
    }

    public static void f(boolean on,
            String tag,
            String format,
            final Object... args) { //SUPPRESS CHECKSTYLE
        // Because both f overloads without a Throwable pass null here, this class never calls
        // ILog's f methods that lack a Throwable parameter.
        f(on, tag, null, format, args);
    }

    public static void f(String tag,
                             Throwable tr,
                             String format,
                             final Object... args) { //SUPPRESS CHECKSTYLE
        f(false, tag, tr, format, args);
    }

    public static void f(boolean on,
            String tag,
            Throwable tr,
            String format,
            final Object... args) { //SUPPRESS CHECKSTYLE
        getLog().f(on, tag, tr, format, args);
    }

    public static void v(String tag, String format,
                               final Object... args) { //SUPPRESS CHECKSTYLE
        v(false, tag, format, args);
    }

    public static void v(boolean on,
            String tag,
            String format,
            final Object... args) {
        getLog().v(on, tag, format, args);
    }

    public static void v(String tag,
                               Throwable tr,
                               String format,
                               final Object... args) { //SUPPRESS CHECKSTYLE
        v(false, tag, tr, format, args);
    }

    public static void v(boolean on,
            String tag,
            Throwable tr,
            String format,
            final Object... args) {
        getLog().v(on, tag, tr, format, args);
    }

    /**
     * The lookup runs only while sLog is null. If ServiceFetcher returns null, the lookup repeats
     * on the next call, and the forwarding call on the returned null throws NullPointerException.
     */
    private static ILog getLog() {
        if (sLog == null) {
            sLog = ServiceFetcher.getService(ILog.class);
        }
        return sLog;
    }
}
