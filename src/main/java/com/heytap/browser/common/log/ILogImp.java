package com.heytap.browser.common.log;

/**
 * What Log forwards to: AndroidLog until a file appender is set up.
 */
public interface ILogImp {
    void appenderClose();

    void appenderFlush(boolean sync);

    void captureConsoleLog(String log);

    String exportDayLog(String destPath, String name, long timeMillis);

    String exportRecentLogs(String destPath, String name, long timeMillis);

    String getCurrLogFilePath();

    long getLoggerSyncFlushFunctor();

    long getLoggerWriteFunctor();

    int getLogLevel();

    void logD(String tag, int pid, long tid, long mainTid, String msg);

    void log(int module, int level, String tag, String msg);

    void logE(String tag, int pid, long tid, long mainTid, String msg);

    void logF(String tag, int pid, long tid, long mainTid, String msg);

    void logI(String tag, int pid, long tid, long mainTid, String msg);

    void logV(String tag, int pid, long tid, long mainTid, String msg);

    void logW(String tag, int pid, long tid, long mainTid, String msg);

    void setLogLevel(int level);
}
