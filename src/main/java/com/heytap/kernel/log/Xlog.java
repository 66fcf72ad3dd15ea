package com.heytap.kernel.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The file log back end of UnifiedLogKit: appends each message at or above the level to a day file
 * "namePrefix_yyyyMMdd.log" in the log directory (opened by {@link #b}), and to logcat while the
 * console log is open. Levels: 0 verbose, 1 debug, 2 info, 3 warn, 4 error, 5 fatal.
 */
public class Xlog implements Logger2 {

    private static final String TAG = "Xlog";
    private static final String[] LEVEL_NAMES = {"V", "D", "I", "W", "E", "F"};

    private static volatile boolean consoleLogOpen = false;
    private static volatile long maxFileSize = 0;
    private static volatile int appenderLevel = 0;
    private static volatile String logDir;
    private static volatile String filePrefix = "log";
    private static final Object LOCK = new Object();

    private volatile int level = appenderLevel;

    public static void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    /** Largest size of one log file in bytes; 0 or less is no limit. A full file gets no more lines. */
    public static void setMaxFileSize(long size) {
        maxFileSize = size;
    }

    /**
     * Opens the appender: level is the lowest level written, files go to logDir (created when
     * missing) under namePrefix. The cache directory and the mode are not used by this back end.
     */
    public static void b(boolean isAsync, int level, int mode, String cacheDir, String logDir, String namePrefix) {
        appenderLevel = level;
        Xlog.logDir = logDir;
        if (namePrefix != null && !namePrefix.isEmpty()) {
            filePrefix = namePrefix;
        }
        if (logDir != null) {
            File dir = new File(logDir);
            if (!dir.exists() && !dir.mkdirs()) {
                Log.w(TAG, "cannot create log dir " + logDir);
            }
        }
    }

    /** Debug aid of the crash reporting: there is no native part here, so it fails in Java. */
    public static void testNativeCrash() {
        throw new IllegalStateException("Xlog test crash");
    }

    private static String dayOf(long timeMs) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(timeMs));
    }

    private static File currentFile() {
        String dir = logDir;
        if (dir == null) {
            return null;
        }
        return new File(dir, filePrefix + "_" + dayOf(System.currentTimeMillis()) + ".log");
    }

    private void write(int msgLevel, String module, String msg) {
        if (msgLevel < level) {
            return;
        }
        String levelName = msgLevel >= 0 && msgLevel < LEVEL_NAMES.length ? LEVEL_NAMES[msgLevel] : String.valueOf(msgLevel);
        if (consoleLogOpen) {
            Log.println(msgLevel >= 5 ? Log.ASSERT : Math.max(Log.VERBOSE, msgLevel + Log.VERBOSE), module, msg == null ? "null" : msg);
        }
        File file = currentFile();
        if (file == null) {
            return;
        }
        synchronized (LOCK) {
            long limit = maxFileSize;
            if (limit > 0 && file.length() >= limit) {
                return;
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            try (Writer writer = new FileWriter(file, true)) {
                writer.write(time + " " + levelName + "/" + module + ": " + msg + "\n");
            } catch (IOException e) {
                Log.w(TAG, "write failed: " + e.getMessage());
            }
        }
    }

    @Override
    public void log(int appid, int level, String module, String msg) {
        write(level, module, msg);
    }

    @Override
    public void logV(String module, int appid, long instancePtr, long timeMS, String msg) {
        write(0, module, msg);
    }

    @Override
    public void logI(String module, int appid, long instancePtr, long timeMS, String msg) {
        write(2, module, msg);
    }

    @Override
    public void logD(String module, int appid, long instancePtr, long timeMS, String msg) {
        write(1, module, msg);
    }

    @Override
    public void logW(String module, int appid, long instancePtr, long timeMS, String msg) {
        write(3, module, msg);
    }

    @Override
    public void logE(String module, int appid, long instancePtr, long timeMS, String msg) {
        write(4, module, msg);
    }

    @Override
    public void logF(String module, int appid, long instancePtr, long timeMS, String msg) {
        write(5, module, msg);
    }

    @Override
    public void setLogLevel(int level) {
        this.level = level;
    }

    @Override
    public void captureConsoleLog(String cmd) {
        write(2, "console", cmd);
    }

    /** Lines are written as they come, so there is nothing to flush. */
    @Override
    public void appenderFlush(boolean isSync) {
    }

    @Override
    public void appenderClose() {
        logDir = null;
    }

    /** No native functors in this back end. */
    @Override
    public long getLoggerWriteFunctor() {
        return 0;
    }

    @Override
    public long getLoggerSyncFlushFunctor() {
        return 0;
    }

    @Override
    public String getCurrLogFilePath() {
        File file = currentFile();
        return file == null ? null : file.getAbsolutePath();
    }

    /** Copies the day file of outYyyyMMdd into outputDirPath; the copy's path, or null without one. */
    @Override
    public String exportDayLog(String outputDirPath, String outputFilePrefix, long outYyyyMMdd) {
        String dir = logDir;
        if (dir == null || outputDirPath == null) {
            return null;
        }
        File source = new File(dir, filePrefix + "_" + outYyyyMMdd + ".log");
        if (!source.exists()) {
            return null;
        }
        File target = new File(outputDirPath, (outputFilePrefix == null ? filePrefix : outputFilePrefix) + "_" + outYyyyMMdd + ".log");
        return copy(source, target) ? target.getAbsolutePath() : null;
    }

    /** Copies the newest recentNumber log files into outputDirPath; the directory, or null when none. */
    @Override
    public String exportRecentLogs(String outputDirPath, String outFilePrefix, long recentNumber) {
        String dir = logDir;
        if (dir == null || outputDirPath == null || recentNumber <= 0) {
            return null;
        }
        File[] files = new File(dir).listFiles((d, name) -> name.startsWith(filePrefix + "_") && name.endsWith(".log"));
        if (files == null || files.length == 0) {
            return null;
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        list.sort((a, b) -> b.getName().compareTo(a.getName()));
        int copied = 0;
        for (File file : list) {
            if (copied >= recentNumber) {
                break;
            }
            String name = outFilePrefix == null ? file.getName() : outFilePrefix + "_" + file.getName();
            if (copy(file, new File(outputDirPath, name))) {
                copied++;
            }
        }
        return copied > 0 ? outputDirPath : null;
    }

    private static boolean copy(File source, File target) {
        File parent = target.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (java.io.InputStream in = new java.io.FileInputStream(source);
             java.io.OutputStream out = new java.io.FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            Log.w(TAG, "copy failed: " + e.getMessage());
            return false;
        }
    }
}
