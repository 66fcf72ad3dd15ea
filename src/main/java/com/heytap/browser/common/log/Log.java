/*
 * Static logging facade that formats messages and routes them to one shared ILogImp held in
 * logImp. The class initializer installs an AndroidLog and builds a device summary string. The
 * short init only picks levels, while the init that takes a log directory opens Xlog, sets levels
 * and console output, swaps logImp to an Xlog and can cap file sizes. Each level method checks
 * sLevel against a fixed threshold before it formats anything, then passes the pid and the ids of
 * the current and main threads. sLevel, sDefaultLevel, sDebug and sExportLogsEnabled are
 * unsynchronized statics shared by all callers.
 */
package com.heytap.browser.common.log;

import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.os.SystemProperties;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Locale;

public class Log implements LogLevel {
    /**
     * Equals 14 days in milliseconds: 14 × 24 × 3600 × 1000 = 1209600000.
     */
    public static final long LOG_VALID_TIME_MILLIS = 1209600000;
    public static final int MODULE_KERNEL = 2;
    public static final int MODULE_SHELL = 1;
    private static final String TAG = "common.log";
    private static final String TAG_QUALITY = "Quality";
    /**
     * Built once in the class initializer; if reading a Build field fails, it keeps whatever text
     * came before the failure.
     */
    private static final String SYS_INFO;

    /**
     * Reflective handle to a p(String, String) method on android.util.Log, or null when the
     * platform has none; p() calls it only when it is present.
     */
    private static final Method sMethodLogP;
    /**
     * Each public method copies this into a local before use, so its null check and its call act
     * on the same object.
     */
    private static ILogImp logImp;
    private static boolean sExportLogsEnabled;
    /**
     * Read once at class load, so later changes to the system property take effect only after the
     * process restarts.
     */
    private static final boolean QE_ASSERT;
    private static boolean sDebug;
    /**
     * sDefaultLevel is the level init chose, while sLevel is the live threshold;
     * setTestModeEnabled(false) copies sDefaultLevel back into sLevel.
     */
    private static int sDefaultLevel;
    private static int sLevel;

    private Log() {
    }

    static {
        Method method = null;
        // getMethod throws where the method does not exist; the catch leaves sMethodLogP null.
        try {
            method = android.util.Log.class.getMethod("p", String.class, String.class);
        } catch (Throwable ignored) {
        }
        sMethodLogP = method;
        logImp = new AndroidLog(false); // 默认使用Log
        sExportLogsEnabled = false;
        QE_ASSERT = isQEAssertEnabled();
        sDebug = false;
        sDefaultLevel = 3;
        sLevel = 3;

        // An exception while reading Build fields is logged under TAG, and the partial text is
        // kept rather than failing class loading.
        StringBuilder stringBuilder = new StringBuilder();
        try {
            stringBuilder.append("VERSION.RELEASE:[");
            stringBuilder.append(Build.VERSION.RELEASE);
            stringBuilder.append("] VERSION.CODENAME:[");
            stringBuilder.append(Build.VERSION.CODENAME);
            stringBuilder.append("] VERSION.INCREMENTAL:[");
            stringBuilder.append(Build.VERSION.INCREMENTAL);
            stringBuilder.append("] BOARD:[");
            stringBuilder.append(Build.BOARD);
            stringBuilder.append("] DEVICE:[");
            stringBuilder.append(Build.DEVICE);
            stringBuilder.append("] DISPLAY:[");
            stringBuilder.append(Build.DISPLAY);
            stringBuilder.append("] FINGERPRINT:[");
            stringBuilder.append(Build.FINGERPRINT);
            stringBuilder.append("] HOST:[");
            stringBuilder.append(Build.HOST);
            stringBuilder.append("] MANUFACTURER:[");
            stringBuilder.append(Build.MANUFACTURER);
            stringBuilder.append("] MODEL:[");
            stringBuilder.append(Build.MODEL);
            stringBuilder.append("] PRODUCT:[");
            stringBuilder.append(Build.PRODUCT);
            stringBuilder.append("] TAGS:[");
            stringBuilder.append(Build.TAGS);
            stringBuilder.append("] TYPE:[");
            stringBuilder.append(Build.TYPE);
            stringBuilder.append("] USER:[");
            stringBuilder.append(Build.USER);
            stringBuilder.append("]");
        } catch (Throwable th) {
            android.util.Log.e(TAG, th.getMessage());
        }
        SYS_INFO = stringBuilder.toString();
    }

    /**
     * An explicit th wins. Otherwise a Throwable in the last arg slot becomes the stack trace. For
     * example, format "x=%d" with args {5, ex} gives "x=5", two spaces, then ex's stack trace.
     */
    private static String formatLog(Throwable th, String format, Object... args) {
        Throwable throwableToLog = th;
        if (throwableToLog == null) {
            // a trailing Throwable argument is logged as the stack trace
            throwableToLog = getThrowableToLog(args);
            if (throwableToLog != null) {
                // The Throwable is dropped so the remaining args line up with the format's
                // specifiers.
                args = Arrays.copyOf(args, args.length - 1);
            }
        }
        String message = format;
        // With no args, the format string is used verbatim, so a literal % in it is not
        // interpreted.
        if (!(args == null || args.length == 0 || format == null)) {
            try {
                message = String.format(Locale.US, format, args);
            } catch (Exception e) {
                // A bad format string throws only in debuggable apps; otherwise the raw format
                // text is logged.
                if (sDebug) {
                    throw e;
                }
            }
        }
        // A null format with no args yields an empty message instead of null.
        if (message == null) {
            message = "";
        }
        if (throwableToLog == null) {
            return message;
        }
        return message + "  " + android.util.Log.getStackTraceString(throwableToLog);
    }

    public static void appenderClose() {
        ILogImp imp = logImp;
        if (imp != null) {
            imp.appenderClose();
        }
    }

    public static void appenderFlush(boolean sync) {
        ILogImp imp = logImp;
        if (imp != null) {
            imp.appenderFlush(sync);
        }
    }

    public static void captureConsoleLog(String log) {
        ILogImp imp = logImp;
        if (imp != null) {
            imp.captureConsoleLog(log);
        }
    }

    public static void d(String tag, String format, Object... args) {
        d(tag, (Throwable) null, format, args);
    }

    public static void disableConsoleLog() {
        Xlog.setConsoleLogOpen(false);
    }

    public static void e(String tag, String format, Object... args) {
        e(tag, (Throwable) null, format, args);
    }

    /**
     * Returns true only when exports are enabled, a backend exists and the backend returned a
     * non-null path.
     */
    public static boolean exportDayLog(String destPath, String name, long timeMillis) {
        ILogImp imp;
        return sExportLogsEnabled && (imp = logImp) != null && imp.exportDayLog(destPath, name, timeMillis) != null;
    }

    public static boolean exportRecentLogsForUpload(String destPath, String name) {
        ILogImp imp;
        // Gated by sExportLogsEnabled, which the file-based init sets to true only for
        // non-debuggable apps.
        return sExportLogsEnabled && (imp = logImp) != null && imp.exportRecentLogs(destPath, name, -1) != null;
    }

    /**
     * Unlike the upload variants, this ignores sExportLogsEnabled and returns the backend's path
     * or null.
     */
    public static String exportRecentLogsForDev(String destPath, String name) {
        ILogImp imp = logImp;
        if (imp != null) {
            return imp.exportRecentLogs(destPath, name, -1);
        }
        return null;
    }

    public static void f(String tag, String format, Object... args) {
        f(tag, (Throwable) null, format, args);
    }

    public static String getCurrLogFilePath() {
        ILogImp imp = logImp;
        if (imp != null) {
            return imp.getCurrLogFilePath();
        }
        return null;
    }

    public static ILogImp getImpl() {
        return logImp;
    }

    public static int getLogLevel() {
        return sLevel;
    }

    /**
     * Returns 0 when there is no backend or when the backend throws.
     */
    public static long getLoggerSyncFlushFunctor() {
        ILogImp imp = logImp;
        if (imp == null) {
            return 0;
        }
        try {
            return imp.getLoggerSyncFlushFunctor();
        } catch (Throwable unused) {
            return 0;
        }
    }

    public static long getLoggerWriteFunctor() {
        ILogImp imp = logImp;
        if (imp == null) {
            return 0;
        }
        try {
            return imp.getLoggerWriteFunctor();
        } catch (Throwable unused) {
            return 0;
        }
    }

    /**
     * Returns null for null or empty args, or when the last element isn't a Throwable.
     */
    private static Throwable getThrowableToLog(Object[] args) {
        if (args == null || args.length == 0) {
            return null;
        }
        Object last = args[args.length - 1];
        if (last instanceof Throwable) {
            return (Throwable) last;
        }
        return null;
    }

    public static String getSysInfo() {
        return SYS_INFO;
    }

    public static void i(String tag, String format, Object... args) {
        i(tag, (Throwable) null, format, args);
    }

    /**
     * Sets levels without opening log files, and logImp stays as it is. A debuggable app gets 0.
     * Otherwise useQeAssert together with the QE property gives 1, and anything else gives 3; for
     * example, a release app passing useQeAssert true with the property false gets 3.
     */
    public static void init(Context context, boolean useQeAssert) {
        int level;
        sDebug = AppUtils.isAppDebuggable(context);
        if (sDebug) {
            level = 0;
        } else if (!useQeAssert || !QE_ASSERT) {
            level = 3;
        } else {
            level = 1;
        }
        sLevel = sDefaultLevel = level;
    }

    public static void init(Context context, boolean useQeAssert, String logDir, String namePrefix) {
        init(context, useQeAssert, logDir, namePrefix, true);
    }

    /**
     * Uses a default AdditionalConfig.
     */
    public static void init(Context context, boolean useQeAssert, String logDir, String namePrefix, boolean reserved) {
        init(context, useQeAssert, logDir, namePrefix, reserved, new AdditionalConfig());
    }

    /**
     * Both logDir and namePrefix must be non-empty, or an IllegalArgumentException is thrown.
     */
    public static void init(Context context, boolean useQeAssert, String logDir, String namePrefix, boolean reserved, AdditionalConfig additionalConfig) {
        if (TextUtils.isEmpty(logDir)) {
            throw new IllegalArgumentException("name prefix cannot be null");
        } else if (TextUtils.isEmpty(namePrefix)) {
            throw new IllegalArgumentException("name prefix cannot be null");
        } else {
            sDebug = AppUtils.isAppDebuggable(context);
            // Xlog gets a cache directory under the app cache dir and a log directory under
            // logDir, each inside an xlog subfolder.
            String cachePath = context.getCacheDir().getAbsolutePath() + "/xlog";
            String absolutePath = new File(logDir, "xlog").getAbsolutePath();
            String.format(Locale.US, "UnifiedLogKit.init cachePath:%s, logPath:%s", cachePath, absolutePath);
            // Debuggable apps log everything at level 0 and turn the export gate off. Release apps
            // use level 1 when the QE property is set, or 2 otherwise, and turn exports on.
            if (sDebug) {
                sDefaultLevel = 0;
                sLevel = 0;
                Xlog.open(true, 0, 0, cachePath, absolutePath, namePrefix);
                sExportLogsEnabled = false;
            } else {
                int level = QE_ASSERT ? 1 : 2;
                sDefaultLevel = level;
                sLevel = level;
                Xlog.open(true, level, 0, cachePath, absolutePath, namePrefix);
                sExportLogsEnabled = true;
            }
            // Console output stays on for debuggable apps, when both useQeAssert and the QE
            // property are set, or when the version name contains "test".
            Xlog.setConsoleLogOpen(sDebug || ((useQeAssert && QE_ASSERT) || AppUtils.isTestVersion(context)));
            // From here on, every facade call goes to Xlog instead of the initial AndroidLog.
            logImp = new Xlog();
            if (additionalConfig.getOpenCutFile()) {
                // For example, a single-file size of 5 becomes 5 × 1024 × 1024 = 5242880. The long
                // cast happens before the multiply, so large sizes don't overflow int.
                setMaxFileSize(((long) additionalConfig.getSizeOfSingleFile()) * 1024 * 1024); // 单位 M
                // Total-size watching is set up only when file cutting is also enabled.
                if (additionalConfig.getNeedControlLogSize()) {
                    XLogFileObserver.addWatching(absolutePath, namePrefix == null ? "" : namePrefix, additionalConfig.getTotalFileSize(), additionalConfig.getSizeOfSingleFile());
                }
            }
        }
    }

    private static boolean isQEAssertEnabled() {
        try {
            // Calls the hidden SystemProperties.getBoolean through reflection with a default of
            // false; any failure is logged and treated as false.
            return (Boolean) SystemProperties.class.getMethod("getBoolean", String.class, Boolean.TYPE).invoke(null, "persist.sys.assert.panic", false);
        } catch (Throwable th) {
            android.util.Log.e(TAG, "isQEAssertEnabled " + th.getMessage());
            return false;
        }
    }

    public static void log(int module, int level, String tag, Throwable th, String format, Object... args) {
        ILogImp imp = logImp;
        // Generic entry point: the caller supplies the level, which is compared with sLevel like
        // the thresholds fixed in the level methods.
        if (imp != null && sLevel <= level) {
            imp.log(module, level, tag, formatLog(th, format, args));
        }
    }

    /**
     * Writes at info level under the Quality tag without checking sLevel. It also writes through
     * android.util.Log.p when that method exists, and errors from that call are ignored.
     */
    public static void p(String message) {
        ILogImp imp = logImp;
        if (imp != null) {
            imp.logI(TAG_QUALITY, Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), message);
            Method method = sMethodLogP;
            if (method != null) {
                try {
                    method.invoke(null, TAG_QUALITY, message);
                } catch (Throwable ignored) { }
            }
        }
    }

    /**
     * Sends the crash text through captureConsoleLog instead of a level method, so sLevel does not
     * filter it; a null th writes nothing.
     */
    public static void printUncaughtException(String processName, Thread thread, Throwable th) {
        if (th != null) {
            captureConsoleLog("FATAL Process: " + processName
                    + "(pid:" + Process.myPid()
                    + ") was Crashed At:" + LogUtil.formatDateFull(System.currentTimeMillis())
                    + "\nThread:" + thread
                    + "\n" + LogUtil.getStackTrace(th));
        }
    }

    public static void setExportRecentLogsEnabled(boolean enabled) {
        sExportLogsEnabled = enabled;
    }

    /**
     * Updates both the facade threshold and the backend's own level, so both filters agree.
     */
    public static void setLevel(int level) {
        sLevel = level;
        new StringBuilder().append("new log level: ").append(level);
        ILogImp imp = logImp;
        if (imp != null) {
            imp.setLogLevel(level);
        }
    }

    public static void setMaxFileSize(long size) {
        new StringBuilder().append("set max file size: ").append(size);
        Xlog.setMaxFileSize(size);
    }

    /**
     * Enabling forces level 0 so everything passes, and disabling returns to the level init chose.
     */
    public static void setTestModeEnabled(boolean enabled) {
        new StringBuilder().append("setTestModeEnabled enabled: ").append(enabled);
        setLevel(enabled ? 0 : sDefaultLevel);
    }

    public static void testNativeCrash() {
        Xlog.testNativeCrash();
    }

    public static void v(String tag, String format, Object... args) {
        v(tag, (Throwable) null, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        w(tag, (Throwable) null, format, args);
    }

    /**
     * The level methods below all follow this pattern, with thresholds v 0, d 1, i 2, w 3, e 4, f
     * 5, and formatting runs only after the check passes. For example, after a release init at
     * level 2, d writes nothing but i does.
     */
    public static void d(String tag, Throwable th, String format, Object... args) {
        ILogImp imp = logImp;
        if (imp != null && sLevel <= 1) {
            imp.logD(tag, Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), formatLog(th, format, args));
        }
    }

    public static void e(String tag, Throwable th, String format, Object... args) {
        ILogImp imp = logImp;
        if (imp != null && sLevel <= 4) {
            imp.logE(tag, Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), formatLog(th, format, args));
        }
    }

    public static boolean exportRecentLogsForUpload(String destPath, String name, long timeMillis) {
        ILogImp imp;
        return sExportLogsEnabled && (imp = logImp) != null && imp.exportRecentLogs(destPath, name, timeMillis) != null;
    }

    public static void f(String tag, Throwable th, String format, Object... args) {
        ILogImp imp = logImp;
        if (imp != null && sLevel <= 5) {
            imp.logF(tag, Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), formatLog(th, format, args));
        }
    }

    public static void i(String tag, Throwable th, String format, Object... args) {
        ILogImp imp = logImp;
        if (imp != null && sLevel <= 2) {
            imp.logI(tag, Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), formatLog(th, format, args));
        }
    }

    public static void v(String tag, Throwable th, String format, Object... args) {
        ILogImp imp = logImp;
        if (imp != null && sLevel <= 0) {
            if (sDebug) {
                formatLog(th, format, args);
            } else {
                imp.logV(tag, Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), formatLog(th, format, args));
            }
        }
    }

    public static void w(String tag, Throwable th, String format, Object... args) {
        ILogImp imp = logImp;
        if (imp != null && sLevel <= 3) {
            imp.logW(tag, Process.myPid(), Thread.currentThread().getId(), Looper.getMainLooper().getThread().getId(), formatLog(th, format, args));
        }
    }
}
