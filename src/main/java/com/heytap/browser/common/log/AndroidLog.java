/*
 * Implements ILogImp on top of the Android system log, with one threshold, mLevel, deciding what
 * passes. Only error-type output reaches logcat: logE, logF, and log at level 4 or 5 call
 * android.util.Log.e once mLevel allows them. The other log, flush, export and functor methods
 * write nothing and return null or 0. Log installs an instance of this class as its backend at
 * class load and keeps it until a file-based init replaces it with Xlog.
 */
package com.heytap.browser.common.log;

class AndroidLog implements ILogImp {
    /**
     * Minimum level a message needs to pass; it stays 3 unless the constructor or setLogLevel
     * changes it.
     */
    private int mLevel = 3;

    /**
     * Debug mode sets the threshold to 0, so every gated call passes its level test; otherwise 3,
     * which still admits levels 4 and 5.
     */
    public AndroidLog(boolean debug) {
        this.mLevel = debug ? 0 : 3;
    }

    @Override // com.heytap.browser.common.log.ILogImp
    public void appenderClose() {
    }

    @Override // com.heytap.browser.common.log.ILogImp
    public void appenderFlush(boolean sync) {
    }

    @Override // com.heytap.browser.common.log.ILogImp
    public void captureConsoleLog(String log) {
    }

    @Override // com.heytap.browser.common.log.ILogImp
    public String exportDayLog(String destPath, String name, long timeMillis) {
        return null;
    }

    @Override // com.heytap.browser.common.log.ILogImp
    public String exportRecentLogs(String destPath, String name, long timeMillis) {
        return null;
    }

    @Override // com.heytap.browser.common.log.ILogImp
    public String getCurrLogFilePath() {
        return null;
    }

    @Override // com.heytap.browser.common.log.ILogImp
    public long getLoggerSyncFlushFunctor() {
        return 0;
    }

    @Override // com.heytap.browser.common.log.ILogImp
    public long getLoggerWriteFunctor() {
        return 0;
    }

    @Override // com.heytap.browser.common.log.ILogImp
    public int getLogLevel() {
        return this.mLevel;
    }

    @Override // com.heytap.browser.common.log.ILogImp
    public void logD(String tag, int pid, long tid, long mainTid, String msg) {
    }

    @Override // com.heytap.browser.common.log.ILogImp
    public void log(int module, int level, String tag, String msg) {
        // There are two gates: the level must reach mLevel, and then only 4 or 5 is printed. For
        // example, with mLevel 3, level 3 passes the first test but the second drops it, while
        // level 4 is printed.
        if (this.mLevel <= level) {
            if (level == 4 || level == 5) {
                android.util.Log.e(tag, msg);
            }
        }
    }

    @Override // com.heytap.browser.common.log.ILogImp
    public void logE(String tag, int pid, long tid, long mainTid, String msg) {
        // Uses the fixed level 4, so it prints unless setLogLevel has raised mLevel above 4.
        if (this.mLevel <= 4) {
            android.util.Log.e(tag, msg);
        }
    }

    @Override // com.heytap.browser.common.log.ILogImp
    public void logF(String tag, int pid, long tid, long mainTid, String msg) {
        if (this.mLevel <= 5) {
            android.util.Log.e(tag, msg);
        }
    }

    @Override // com.heytap.browser.common.log.ILogImp
    public void logI(String tag, int pid, long tid, long mainTid, String msg) {
    }

    @Override // com.heytap.browser.common.log.ILogImp
    public void logV(String tag, int pid, long tid, long mainTid, String msg) {
    }

    @Override // com.heytap.browser.common.log.ILogImp
    public void logW(String tag, int pid, long tid, long mainTid, String msg) {
    }

    /**
     * Log.setLevel forwards here, which keeps this threshold in step with Log.sLevel.
     */
    @Override // com.heytap.browser.common.log.ILogImp
    public void setLogLevel(int level) {
        this.mLevel = level;
    }
}
