package com.ixtavio.acs.cmn;

import com.ixtavio.cmn.an.logan.LogTool;

/**
 * Log helper of the statistics SDK: writes through the common log tool under the SDK's own tag
 * prefix.
 */
public final class LogUtil {

    private static final String PREFIX = "acs_";

    private LogUtil() {
    }

    public static void d(String tag, String msg) {
        LogTool.d(PREFIX + tag, msg);
    }

    public static void i(String tag, String msg) {
        LogTool.i(PREFIX + tag, msg);
    }

    public static void w(String tag, String msg) {
        LogTool.w(PREFIX + tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        LogTool.w(PREFIX + tag, msg, tr);
    }

    public static void e(String tag, String msg) {
        LogTool.e(PREFIX + tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        LogTool.e(PREFIX + tag, msg, tr);
    }
}
