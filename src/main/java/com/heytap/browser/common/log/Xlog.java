package com.heytap.browser.common.log;

import android.os.Process;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * File log appender that Log swaps in on a full init: lines go to logDir/namePrefix_yyyyMMdd.xlog
 * (a new numbered file once one exceeds the max size), and to logcat while the console is open.
 * Exports copy the day's file, or all recent ones, into destPath/name.
 */
class Xlog implements ILogImp {
    private static final String[] LEVEL_NAMES = {"V", "D", "I", "W", "E", "F"};
    private static final Object LOCK = new Object();
    private static volatile boolean sConsoleOpen;
    private static volatile int sLevel = 3;
    private static String sLogDir;
    private static String sNamePrefix = "log";
    private static long sMaxFileSize;
    private static Writer sWriter;
    private static File sCurrentFile;

    static void open(boolean isAsync, int level, int mode, String cacheDir, String logDir, String namePrefix) {
        synchronized (LOCK) {
            sLevel = level;
            sLogDir = logDir;
            sNamePrefix = namePrefix == null ? "log" : namePrefix;
            new File(logDir).mkdirs();
            closeWriter();
        }
    }

    static void setConsoleLogOpen(boolean open) {
        sConsoleOpen = open;
    }

    static void setMaxFileSize(long size) {
        sMaxFileSize = size;
    }

    static void testNativeCrash() {
        throw new IllegalStateException("Xlog crash test");
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(millis));
    }

    private static void closeWriter() {
        if (sWriter != null) {
            try {
                sWriter.close();
            } catch (IOException ignored) {
            }
            sWriter = null;
            sCurrentFile = null;
        }
    }

    /** The file for today; past the max size, the next free numbered one. */
    private static File fileFor(long millis) {
        File file = new File(sLogDir, sNamePrefix + "_" + day(millis) + ".xlog");
        for (int i = 1; sMaxFileSize > 0 && file.length() >= sMaxFileSize; i++) {
            file = new File(sLogDir, sNamePrefix + "_" + day(millis) + "_" + i + ".xlog");
        }
        return file;
    }

    private static void write(int level, String tag, int pid, long tid, String msg) {
        if (level < sLevel) {
            return;
        }
        String name = LEVEL_NAMES[Math.max(0, Math.min(level, LEVEL_NAMES.length - 1))];
        if (sConsoleOpen) {
            android.util.Log.println(Math.min(level + 2, android.util.Log.ASSERT), tag, msg);
        }
        synchronized (LOCK) {
            if (sLogDir == null) {
                return;
            }
            long now = System.currentTimeMillis();
            try {
                File file = fileFor(now);
                if (!file.equals(sCurrentFile)) {
                    closeWriter();
                    sWriter = new FileWriter(file, true);
                    sCurrentFile = file;
                }
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(now));
                sWriter.write("[" + name + "][" + time + "][" + pid + ", " + tid + "][" + tag + "] " + msg + "\n");
            } catch (IOException e) {
                android.util.Log.e("Xlog", "write failed: " + e);
            }
        }
    }

    private static String copy(File[] files, String destPath, String name) {
        if (files == null || files.length == 0) {
            return null;
        }
        File dest = new File(destPath, name);
        dest.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            for (File f : files) {
                try (InputStream in = new FileInputStream(f)) {
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
            }
            return dest.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    private static File[] logFiles(String dayPrefix) {
        if (sLogDir == null) {
            return null;
        }
        File[] files = new File(sLogDir).listFiles((dir, n) -> n.startsWith(dayPrefix) && n.endsWith(".xlog"));
        if (files != null) {
            Arrays.sort(files, Xlog::compareLogs);
        }
        return files;
    }

    /** Orders by day, then by part number, the unnumbered file first. */
    private static int compareLogs(File a, File b) {
        int from = sNamePrefix.length() + 1;
        String x = a.getName().substring(from, a.getName().length() - ".xlog".length());
        String y = b.getName().substring(from, b.getName().length() - ".xlog".length());
        int ix = x.indexOf('_');
        int iy = y.indexOf('_');
        int c = (ix < 0 ? x : x.substring(0, ix)).compareTo(iy < 0 ? y : y.substring(0, iy));
        if (c != 0) {
            return c;
        }
        String nx = ix < 0 ? "" : x.substring(ix + 1);
        String ny = iy < 0 ? "" : y.substring(iy + 1);
        c = Integer.compare(nx.length(), ny.length());
        return c != 0 ? c : nx.compareTo(ny);
    }

    @Override
    public void appenderClose() {
        synchronized (LOCK) {
            closeWriter();
        }
    }

    @Override
    public void appenderFlush(boolean sync) {
        synchronized (LOCK) {
            if (sWriter != null) {
                try {
                    sWriter.flush();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public void captureConsoleLog(String log) {
        write(5, "Console", Process.myPid(), Thread.currentThread().getId(), log);
    }

    @Override
    public String exportDayLog(String destPath, String name, long timeMillis) {
        appenderFlush(true);
        return copy(logFiles(sNamePrefix + "_" + day(timeMillis)), destPath, name);
    }

    @Override
    public String exportRecentLogs(String destPath, String name, long timeMillis) {
        appenderFlush(true);
        return copy(logFiles(sNamePrefix + "_"), destPath, name);
    }

    @Override
    public String getCurrLogFilePath() {
        synchronized (LOCK) {
            return sLogDir == null ? null : fileFor(System.currentTimeMillis()).getAbsolutePath();
        }
    }

    /** Native writer functions: none here. */
    @Override
    public long getLoggerSyncFlushFunctor() {
        return 0;
    }

    @Override
    public long getLoggerWriteFunctor() {
        return 0;
    }

    @Override
    public int getLogLevel() {
        return sLevel;
    }

    @Override
    public void logD(String tag, int pid, long tid, long mainTid, String msg) {
        write(1, tag, pid, tid, msg);
    }

    @Override
    public void log(int module, int level, String tag, String msg) {
        write(level, tag, Process.myPid(), Thread.currentThread().getId(), msg);
    }

    @Override
    public void logE(String tag, int pid, long tid, long mainTid, String msg) {
        write(4, tag, pid, tid, msg);
    }

    @Override
    public void logF(String tag, int pid, long tid, long mainTid, String msg) {
        write(5, tag, pid, tid, msg);
    }

    @Override
    public void logI(String tag, int pid, long tid, long mainTid, String msg) {
        write(2, tag, pid, tid, msg);
    }

    @Override
    public void logV(String tag, int pid, long tid, long mainTid, String msg) {
        write(0, tag, pid, tid, msg);
    }

    @Override
    public void logW(String tag, int pid, long tid, long mainTid, String msg) {
        write(3, tag, pid, tid, msg);
    }

    @Override
    public void setLogLevel(int level) {
        sLevel = level;
    }
}
