/*
 * Routes log calls to one pluggable ILog sink held in a static field. Each static level method
 * reads that field into a local and does nothing when no sink is set, so logging is off until
 * setLoggerImpl is called. The singleton returned by getInstance only reads and writes the shared
 * static field, so a sink set through any instance applies to all static calls. The two-argument
 * overloads pass a null throwable, and the three-argument ones forward the caller's throwable.
 */
package com.heytap.tbl.webkit.log;

public class Logger {

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, which is the first call to get, so
         * getInstance builds the Logger lazily and exactly once.
         */
        private static Logger INSTANCE = new Logger();

        public static Logger get() {
            return INSTANCE;
        }
    }

    public static Logger getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Shared by all callers; null means every log call below returns without output.
     */
    private static ILog impl;

    public ILog getLoggerImpl() {
        return impl;
    }

    public boolean isLogHookValid() {
        // True once a non-null sink has been set; setting null makes it false again.
        return impl != null;
    }

    public void setLoggerImpl(ILog iLog) {
        impl = iLog;
    }

    public static void d(String format, String msg) {
        // Copying to a local means the null check and the call use the same sink even if
        // setLoggerImpl replaces it in between.
        ILog log = impl;
        if (null != log) {
            // The short overloads always send null as the throwable.
            log.d(format, msg, null);
        }
    }

    public static void e(String format, String msg) {
        ILog log = impl;
        if (null != log) {
            log.e(format, msg, null);
        }
    }

    public static void i(String format, String msg) {
        ILog log = impl;
        if (null != log) {
            log.i(format, msg, null);
        }
    }

    public static void v(String format, String msg) {
        ILog log = impl;
        if (null != log) {
            log.v(format, msg, null);
        }
    }

    public static void w(String format, String msg) {
        ILog log = impl;
        if (null != log) {
            log.w(format, msg, null);
        }
    }

    public static void wtf(String format, String msg) {
        ILog log = impl;
        if (null != log) {
            log.wtf(format, msg, null);
        }
    }

    /**
     * Forwards tr as given, so a null tr behaves like the two-argument overload.
     */
    public static void d(String format, String msg, Throwable tr) {
        ILog log = impl;
        if (null != log) {
            log.d(format, msg, tr);
        }
    }

    public static void e(String format, String msg, Throwable tr) {
        ILog log = impl;
        if (null != log) {
            log.e(format, msg, tr);
        }
    }

    public static void i(String format, String msg, Throwable tr) {
        ILog log = impl;
        if (null != log) {
            log.i(format, msg, tr);
        }
    }

    public static void v(String format, String msg, Throwable tr) {
        ILog log = impl;
        if (null != log) {
            log.v(format, msg, tr);
        }
    }

    public static void w(String format, String msg, Throwable tr) {
        ILog log = impl;
        if (null != log) {
            log.w(format, msg, tr);
        }
    }

    public static void wtf(String format, String msg, Throwable tr) {
        ILog log = impl;
        if (null != log) {
            log.wtf(format, msg, tr);
        }
    }
}
