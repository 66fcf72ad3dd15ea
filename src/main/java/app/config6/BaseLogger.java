/*
 * Maps each logging call to a numeric level and forwards it to the subclass's log method: v and
 * logDebug send 1, d sends 2, i and logInfo send 3, w and logVerbose send 4, and e sends 5. The
 * two-argument forms compute the enable flag from the stored level. The three-argument forms pass
 * the caller's flag through unchanged.
 */
package app.config6;

import log.bridge.LevelSource;
import log.bridge.LogWriter;

public abstract class BaseLogger implements LogWriter, LevelSource {
    /**
     * Only stored and returned by its accessors; no logging path here reads it.
     */
    private int fileLevel = 1;
    /**
     * Setting this to -1 makes every two-argument call pass false as its enable flag; any other
     * value passes true.
     */
    private int logLevel = 1;

    @Override
    public void d(String tag, String msg) {
        log(tag, msg, this.logLevel != -1, (byte) 2);
    }

    @Override
    public void e(String tag, String msg) {
        log(tag, msg, this.logLevel != -1, (byte) 5);
    }

    public int getFileLevel() {
        return this.fileLevel;
    }

    @Override
    public void d(String tag, String msg, boolean isEnableLog) {
        log(tag, msg, isEnableLog, (byte) 2);
    }

    @Override
    public void e(String tag, String msg, boolean isEnableLog) {
        log(tag, msg, isEnableLog, (byte) 5);
    }

    @Override
    public void i(String tag, String msg) {
        log(tag, msg, this.logLevel != -1, (byte) 3);
    }

    @Override
    public void logVerbose(String tag, String msg, boolean isEnableLog) {
        log(tag, msg, isEnableLog, (byte) 4);
    }

    @Override
    public void logDebug(String tag, String msg, boolean isEnableLog) {
        log(tag, msg, isEnableLog, (byte) 1);
    }

    @Override
    public void logInfo(String tag, String msg, boolean isEnableLog) {
        log(tag, msg, isEnableLog, (byte) 3);
    }

    @Override
    public int getLevel() {
        // Fixed at 101 regardless of setLevel; the stored level is read through getLevel2 instead.
        return 101;
    }

    public abstract void log(String str, String str2, boolean z, byte b);

    public int getLevel2() {
        return this.logLevel;
    }

    public void setLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setFileLevel(int fileLevel) {
        this.fileLevel = fileLevel;
    }

    @Override
    public void v(String tag, String msg) {
        log(tag, msg, this.logLevel != -1, (byte) 1);
    }

    @Override
    public void w(String tag, String msg) {
        log(tag, msg, this.logLevel != -1, (byte) 4);
    }
}
