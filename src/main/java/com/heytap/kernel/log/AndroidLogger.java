/*
 * Sends only error-level output to Android logcat, filtered by a numeric threshold in level. log
 * and logE print at threshold 4 or lower, and logF at 5 or lower. The verbose, info, debug and
 * warn calls, along with the appender, export and path methods, do nothing or return 0 or null.
 */
package com.heytap.kernel.log;

import android.util.Log;

public class AndroidLogger implements Logger2 {
    public int level;

    public AndroidLogger(boolean debug) {
        // 0 logs everything, 3 only the higher levels
        this.level = debug ? 0 : 3;
    }

    @Override
    public void log(int appid, int level, String module, String msg) {
        // Drops any message below the threshold. Only levels 4 and 5 print after that: with a
        // threshold of 0, a level-3 message passes this check but matches no case.
        if (this.level > level) {
            return;
        }
        switch (level) {
            case 4:
            case 5:
                Log.e(module, msg);
                break;
        }
    }

    @Override
    public void logV(String module, int appId, long instancePtr, long flag, String msg) {

    }

    @Override
    public void logI(String module, int appId, long instancePtr, long flag, String msg) {

    }

    @Override
    public void logD(String module, int appId, long instancePtr, long flag, String msg) {

    }

    @Override
    public void logW(String module, int appId, long instancePtr, long flag, String msg) {

    }

    @Override
    public void logE(String module, int appId, long instancePtr, long flag, String msg) {
        // Both constructor defaults (0 and 3) are at most 4, so logE prints unless setLogLevel has
        // raised the threshold above 4.
        if (this.level <= 4) {
            Log.e(module, msg);
        }
    }

    @Override
    public void logF(String module, int appId, long instancePtr, long flag, String msg) {
        // Prints unless the threshold is above 5, so it still prints at thresholds where logE goes
        // quiet.
        if (this.level > 5) {
            return;
        } else {
            Log.e(module, msg);
        }
    }

    /**
     * Replaces the threshold set by the constructor for all checks that follow.
     */
    @Override
    public void setLogLevel(int level)
    {
        this.level = level;
    }

    @Override
    public void captureConsoleLog(String cmd) {

    }

    @Override
    public void appenderFlush(boolean isSync) {

    }

    @Override
    public void appenderClose() {

    }

    @Override
    public long getLoggerWriteFunctor() {
        return 0;
    }

    @Override
    public long getLoggerSyncFlushFunctor()
    {
        return 0;
    }

    @Override
    public String getCurrLogFilePath() {
        return null;
    }


    @Override
    public String exportDayLog(String outputDirPath, String outputFilePrefix, long outYyyyMMdd) {
        return null;
    }

    @Override
    public String exportRecentLogs(String outputDirPath, String outFilePrefix, long recentNumber) {
        return null;
    }
}
