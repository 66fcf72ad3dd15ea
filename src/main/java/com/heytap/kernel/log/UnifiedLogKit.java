/*
 * Static logging facade that holds one shared Logger2 backend and routes every call through it. It
 * starts with an AndroidLogger and is swapped for an Xlog backend by init. Each level method
 * passes only when the backend is non-null and logLevel is at most that method's threshold. The
 * message is then built by formatMessage and handed over with the pid, the current thread id and
 * the main thread id. init and updateLogLevel set testMode, defaultLogLevel and logLevel, and init
 * also decides exportEnabled, which gates three of the export methods. The static initializer
 * resolves an optional reflective Log method and builds the buildInfo string once per process.
 */
package com.heytap.kernel.log;

import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;

import com.heytap.browser.common.log.XLogFileObserver;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Locale;

public class UnifiedLogKit implements LogApi {
    private static final String TAG = "common.log";
    private static final String QUALITY_TAG = "Quality";
    /**
     * Worked out as 1000 × 60 × 60 × 24 × 14 = 1,209,600,000 ms.
     */
    public static final long MAX_LOG_AGE_MS = 1000L * 60L * 60L * 24L * 14L; // 14 days

    /**
     * Levels are compared as logLevel <= threshold: verbose 0, debug 1, info 2, warn 3, error 4,
     * fatal 5. With logLevel 2, logDebug is dropped because 2 <= 1 is false, while logInfo passes.
     */
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    /**
     * Stays null when the reflective lookup fails; logQuality only invokes it when non-null.
     */
    private static final Method systemPrintMethod;

    /**
     * Every log, flush and export call is skipped while this is null; init replaces it with an
     * Xlog instance.
     */
    private static Logger2 backend;
    /**
     * Read by exportDayLog, exportLogsWithin and exportLogsIfEnabled; exportLogs ignores it.
     */
    private static boolean exportEnabled = false;
    private static final boolean qeAssertEnabled;
    private static boolean testMode = false;
    /**
     * Restored by setTestModeEnabled(false); it is 3 until init or updateLogLevel changes it.
     */
    private static int defaultLogLevel = 3;
    private static int logLevel = 3;
    private static final String buildInfo;

    static {
        Method temp = null;
        try {
            // Any lookup failure is swallowed so that class initialization can't fail here.
            temp = Log.class.getMethod("p", String.class, String.class);
        } catch (Throwable e) {
        }
        systemPrintMethod = temp;
        // Calls made before init are handled by this logger.
        backend = new AndroidLogger(false);
        qeAssertEnabled = isQeAssertEnabled();

        StringBuilder sb = new StringBuilder();
        // Produces "VERSION.RELEASE:[...] VERSION.CODENAME:[...] ... USER:[...]". If reading a
        // field throws, the text built so far is kept.
        try {
            sb.append("VERSION.RELEASE:[").append(android.os.Build.VERSION.RELEASE);
            sb.append("] VERSION.CODENAME:[").append(android.os.Build.VERSION.CODENAME);
            sb.append("] VERSION.INCREMENTAL:[").append(android.os.Build.VERSION.INCREMENTAL);
            sb.append("] BOARD:[").append(android.os.Build.BOARD);
            sb.append("] DEVICE:[").append(android.os.Build.DEVICE);
            sb.append("] DISPLAY:[").append(android.os.Build.DISPLAY);
            sb.append("] FINGERPRINT:[").append(android.os.Build.FINGERPRINT);
            sb.append("] HOST:[").append(android.os.Build.HOST);
            sb.append("] MANUFACTURER:[").append(android.os.Build.MANUFACTURER);
            sb.append("] MODEL:[").append(android.os.Build.MODEL);
            sb.append("] PRODUCT:[").append(android.os.Build.PRODUCT);
            sb.append("] TAGS:[").append(android.os.Build.TAGS);
            sb.append("] TYPE:[").append(android.os.Build.TYPE);
            sb.append("] USER:[").append(android.os.Build.USER);
            sb.append("]");
        } catch (Throwable e) {
            Log.e(TAG, e.getMessage());
        }
        buildInfo = sb.toString();
    }

    private UnifiedLogKit() {
        // no instances
    }

    /**
     * Set log level manually
     *
     * @param level new log level
     */
    public static void setLogLevel(int level) {
        // Updates both the facade's gate and the backend. updateLogLevel and init assign logLevel
        // directly without calling backend.setLogLevel.
        logLevel = level;
        new StringBuilder().append("new log level: ").append(level);
        if (null != backend) {
            backend.setLogLevel(level);
        }
    }

    /**
     * Sets the max size of a single log file.
     *
     * @param size the max size in bytes.
     */
    public static void setMaxFileSize(long size) {
        new StringBuilder().append("set max file size: ").append(size);
        Xlog.setMaxFileSize(size);
    }

    /**
     * Switches to the most verbose level when enabled, back to the default level otherwise.
     *
     * @param enabled whether test mode is enabled
     */
    public static void setTestModeEnabled(boolean enabled) {
        new StringBuilder().append("setTestModeEnabled enabled: ").append(enabled);
        // Enabling sets level 0 so every level passes; disabling returns to whatever
        // defaultLogLevel the last init or updateLogLevel chose.
        setLogLevel(enabled ? 0 : defaultLogLevel);
    }

    public static void logVerbose(String tag, String format, Object... args) {
        logVerbose(tag, null, format, args);
    }

    public static void logVerbose(String tag, Throwable t, String format, Object... args) {
        // Verbose messages are handed to the backend in testMode as well as otherwise.
        if (null != backend && logLevel <= 0) {
            if (testMode) {
                backend.logV(tag, Process.myPid(), Thread.currentThread().getId(),
                        Looper.getMainLooper().getThread().getId(),
                        formatMessage(t, format, args));
            } else {
                backend.logV(tag, Process.myPid(), Thread.currentThread().getId(),
                        Looper.getMainLooper().getThread().getId(),
                        formatMessage(t, format, args));
            }
        }
    }

    public static void logWarn(String tag, String format, Object... args) {
        logWarn(tag, null, format, args);
    }

    public static void logWarn(String tag, Throwable t, String format, Object... args) {
        // At the default level 3, warn, error and fatal pass while verbose, debug and info are
        // dropped.
        if (null != backend && logLevel <= 3) {
            backend.logW(tag, Process.myPid(), Thread.currentThread().getId(),
                    Looper.getMainLooper().getThread().getId(),
                    formatMessage(t, format, args));
        }
    }

    /**
     * Passes a message to the backend's console log capture.
     */
    public static void captureConsoleLog(String msg){
        if(backend != null) {
            backend.captureConsoleLog(msg);
        }
    }

    public static void appenderFlush(boolean isSync){
        if(null != backend) {
            backend.appenderFlush(isSync);
        }
    }

    public static void appenderClose(){
        if(null != backend) {
            backend.appenderClose();
        }
    }

    /**
     * @see android.util.Log#d(String,String)
     */
    public static void logDebug(String tag, String format, Object... args) {
        logDebug(tag, null, format, args);
    }

    public static void logDebug(String tag, Throwable t, String format, Object... args) {
        // Passes only at level 0 or 1.
        if (null != backend && logLevel <= LEVEL_DEBUG) {
            backend.logD(tag, Process.myPid(), Thread.currentThread().getId(),
                    Looper.getMainLooper().getThread().getId(),
                    formatMessage(t, format, args));
        }
    }

    public static void disableConsoleLog() {
        Xlog.setConsoleLogOpen(false);
    }

    /**
     * @see android.util.Log#e(String,String)
     */
    public static void logError(String tag, String format, Object... args) {
        logError(tag, null, format, args);
    }

    public static void logError(String tag, Throwable t, String format, Object... args) {
        // Passes unless logLevel is 5 or higher.
        if (null != backend && logLevel <= 4) {
            backend.logE(tag, Process.myPid(), Thread.currentThread().getId(),
                    Looper.getMainLooper().getThread().getId(),
                    formatMessage(t, format, args));
        }
    }

    /**
     * Export the recent logs.
     *
     * @param logPath    path of log files
     * @param targetPath path of dump file
     * @return real path of dump file, null for failed
     */
    public static String exportLogs(String logPath, String targetPath) {

        String filePath = null;
        if (null != backend) {
            // Passing -1 as the duration, with no exportEnabled check; returns whatever path the
            // backend reports, or null.
            filePath = backend.exportRecentLogs(logPath, targetPath, -1);
        }
        return filePath;
    }

    /**
     * Export the log of last work day.
     *
     * @param logPath          path of log files
     * @param targetPath       path of dump file
     * @param lastWorkdayMills millis second of last work day
     * @return true if the log was exported
     */
    public static boolean exportDayLog(String logPath, String targetPath, long lastWorkdayMills) {
        boolean result = false;
        if (exportEnabled && null != backend) {
            // Counts as exported when the backend returns a non-null path.
            result = null != backend.exportDayLog(logPath, targetPath, lastWorkdayMills);
        }
        return result;
    }

    public static String getCurrLogFilePath() {
        String filePath = null;
        if (null != backend) {
            filePath = backend.getCurrLogFilePath();
        }
        return filePath;
    }

    public static boolean exportLogsWithin(String logPath, String targetPath, long duration) {
        boolean result = false;
        if (exportEnabled && null != backend) {
            result = null != backend.exportRecentLogs(logPath, targetPath, duration);
        }
        return result;
    }

    public static boolean exportLogsIfEnabled(String logPath, String targetPath) {
        boolean result = false;
        if (exportEnabled && null != backend) {
            result = null != backend.exportRecentLogs(logPath, targetPath, -1);
        }
        return result;
    }

    public static void setExportEnabled(boolean enabled) {
        exportEnabled = enabled;
    }

    public static long getLoggerSyncFlushFunctor() {
        try {
            // Yields 0 both when no backend exists and when the backend call throws, so callers
            // must treat 0 as unavailable.
            return null == backend ? 0 : backend.getLoggerSyncFlushFunctor();
        } catch (Throwable t) {
            return 0;
        }
    }

    public static long getLoggerWriteFunctor(){
        try {
            return null == backend ? 0 : backend.getLoggerWriteFunctor();
        } catch (Throwable t) {
            return 0;
        }
    }

    public static void logFatal(String tag, String format, Object... args) {
        logFatal(tag, null, format, args);
    }

    public static void logFatal(String tag, Throwable t, String format, Object... args) {
        // Fatal is the highest threshold, so it passes at every level up to 5.
        if (null != backend && logLevel <= 5) {
            backend.logF(tag, Process.myPid(), Thread.currentThread().getId(),
                    Looper.getMainLooper().getThread().getId(),
                    formatMessage(t, format, args));
        }
    }

    /**
     * If t is null and the last vararg is a Throwable, that value is taken as the throwable and
     * dropped from the args. For example, logError("T", "open %s", path, e) becomes "open /x"
     * followed by two spaces and e's stack trace. With no args left, format is not passed through
     * String.format, so a literal % stays untouched. A null format becomes "".
     */
    private static String formatMessage(Throwable t, String format, Object... args) {
        Throwable throwable = t;
        if (null == throwable) {
            throwable = extractThrowable(args);
            if (null != throwable) {
                // If args was only [e], it becomes empty here and the String.format step is
                // skipped.
                args = Arrays.copyOf(args, args.length - 1);
            }
        }
        if (null != args && 0 != args.length && null != format) {
            // Locale.US keeps number formatting independent of the device locale.
            format = String.format(Locale.US, format, args);
        }
        if (null == format) {
            format = "";
        }
        if (null != throwable) {
            format = format + "  " + Log.getStackTraceString(throwable);
        }
        return format;
    }

    private static Throwable extractThrowable(Object[] args) {
        if (null != args && 0 != args.length) {
            Object tail = args[args.length - 1];
            if (tail instanceof Throwable) {
                return (Throwable) tail;
            }
        }
        return null;
    }

    public static void logInfo(String tag, String format, Object... args) {
        logInfo(tag, null, format, args);
    }

    public static void logInfo(String tag, Throwable t, String format, Object... args) {
        if (null != backend && logLevel <= LEVEL_INFO) {
            backend.logI(tag, Process.myPid(), Thread.currentThread().getId(),
                    Looper.getMainLooper().getThread().getId(),
                    formatMessage(t, format, args));
        }
    }

    public static void updateLogLevel(Context context, boolean debugMode) {
        // A debuggable app gets level 0. Otherwise it gets 1 only when debugMode and the QE
        // property are both true, else 3.
        testMode = AppInfo2.isDebuggable(context);
        defaultLogLevel = testMode ? 0 :
                (!debugMode || !qeAssertEnabled ? 3 : LEVEL_DEBUG);
        logLevel = defaultLogLevel;
    }

    /**
     * @param storePath 存储路径
     * @param namePrefix 存储名称前缀
     */
    public static void init(Context context, boolean debugMode, String storePath, String namePrefix){
        init(context,debugMode,storePath,namePrefix,true);
    }

    /**
     * @param storePath 存储路径
     * @param namePrefix 存储名称前缀
     */
    public static void init(Context context, boolean debugMode, String storePath, String namePrefix, boolean consoleOut) {
        init(context,debugMode,storePath,namePrefix,consoleOut,new LogFileConfig());
    }

    /**
     * @param storePath 存储路径
     * @param namePrefix 存储名称前缀
     * @param logFileConfig 日志文件管理配置信息
     */
    public static void init(Context context, boolean debugMode, String storePath, String namePrefix, boolean consoleOut, LogFileConfig logFileConfig) {
        // Both storePath and namePrefix must be non-null and non-empty, otherwise
        // IllegalArgumentException is thrown before any state changes.
        if(TextUtils.isEmpty(storePath)){
            throw new IllegalArgumentException("name prefix cannot be null");
        }
        if(TextUtils.isEmpty(namePrefix)){
            throw new IllegalArgumentException("name prefix cannot be null");
        }
        testMode = AppInfo2.isDebuggable(context);
        // Cache files go under <cacheDir>/xlog and log files under <storePath>/xlog.
        String cachePath = context.getCacheDir().getAbsolutePath() + File.separator + "xlog";
        File logPath = new File(storePath,"xlog");
        String logDirAbsolutePath = logPath.getAbsolutePath();
        String.format(Locale.US, "UnifiedLogKit.init cachePath:%s, logPath:%s",
        cachePath, logDirAbsolutePath);
        // Debuggable apps log everything and cannot use the gated export methods; other apps start
        // at debug (1) when the QE property is set, otherwise info (2), and may export.
        if (testMode) {
            defaultLogLevel = 0;
            logLevel = defaultLogLevel;
            Xlog.b(true, 0, 0, cachePath, logDirAbsolutePath ,namePrefix);
            exportEnabled = false;
        } else {
            defaultLogLevel = qeAssertEnabled ? LEVEL_DEBUG : LEVEL_INFO;
            logLevel = defaultLogLevel;
            Xlog.b(true, defaultLogLevel, 0, cachePath, logDirAbsolutePath, namePrefix);
            exportEnabled = true;
        }
        // When consoleOut is set, console output is opened for debuggable builds, debug builds
        // with the QE property, or test builds.
        Xlog.setConsoleLogOpen(consoleOut && (testMode || (debugMode && qeAssertEnabled) || AppInfo2.isTestBuild(context)));
        // Swapped in after Xlog is configured, so earlier calls still went to the AndroidLogger.
        backend = new Xlog();
        if(logFileConfig.getOpenCutFile()){
            // The size is given in megabytes; for example, 5 becomes 5 × 1024 × 1024 = 5,242,880
            // bytes. Size watching is only registered when file cutting is on.
            setMaxFileSize(logFileConfig.getSizeOfSingleFile()*1024L*1024L);
            if(logFileConfig.getNeedControlLogSize()) {
                XLogFileObserver.addWatching(logDirAbsolutePath,namePrefix!=null ? namePrefix : "",logFileConfig.getTotalFileSize(),logFileConfig.getSizeOfSingleFile());
            }
        }
    }

    /**
     * Reads the boolean system property persist.sys.assert.panic through reflection, defaulting to
     * false. Any failure is logged and false is returned. It runs once from the static
     * initializer, so the value is fixed for the process.
     */
    private static boolean isQeAssertEnabled() {
        try {
            int PROP_NAME_MAX = SystemProperties.PROP_NAME_MAX;
            Class<?> clazz = SystemProperties.class;
            Method m = clazz.getMethod("getBoolean", String.class, boolean.class);
            return (Boolean) m.invoke(null, "persist.sys.assert.panic", false);
        } catch (Throwable t) {
            Log.e(TAG, "isQEAssertEnabled " + t.getMessage());
        }
        return false;
    }

    public static Logger2 getBackend() {
        return backend;
    }

    public static void logWithLevel(int backendLogLevel, int loglevel, String tag, Throwable t,
                                    String format,
                                    Object... args) {
        // loglevel is the value checked against logLevel, while backendLogLevel is passed through
        // separately; unlike the level methods, no pid or thread ids are sent.
        if (null != backend && logLevel <= loglevel) {
            backend.log(backendLogLevel, loglevel, tag, formatMessage(t, format, args));
        }
    }

    public static int getLogLevel() {
        return logLevel;
    }

    public static String getBuildInfo() {
        return buildInfo;
    }

    public static void triggerNativeCrash(){
        Xlog.testNativeCrash();
    }

    /**
     * Ignores logLevel; it needs only a backend. It also calls the reflectively found Log method
     * when one exists, and ignores any error from it.
     */
    public static void logQuality(String msg) {
        if (backend != null) {
            backend.logI(QUALITY_TAG, Process.myPid(), Thread.currentThread().getId(),
                    Looper.getMainLooper().getThread().getId(),
                    msg);
            try {
                if (null != systemPrintMethod) {
                    systemPrintMethod.invoke(null, QUALITY_TAG, msg);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    public static void logCrash(String processName, Thread thread, Throwable throwable) {
        // A null throwable logs nothing.
        if(throwable == null){
            return;
        }
        // Goes through captureConsoleLog, not a level check. The time uses the yyyyMMdd_HHmmssSSS
        // format, and if printing the trace fails, LogUtil2 returns null, which concatenates as
        // "null".
        UnifiedLogKit.captureConsoleLog("FATAL Process: "+processName+"(pid:"+Process.myPid()+") was Crashed"+" At:"+ LogUtil2.formatTimestamp(System.currentTimeMillis())+"\nThread:"+thread+"\n"+LogUtil2.getStackTraceString(throwable));
    }
}
