/*
 * Writes only level-5 messages, through Log.e, and only when the caller's flag is set and
 * LogConfig2 reports debug or logging enabled.
 */
package app.config6;

import android.util.Log;

import log.bridge.LogConfig2;

public class AndroidLogger extends BaseLogger {
    @Override
    public void log(String tag, String msg, boolean isEnableLog, byte logLevel) {
        if (logLevel < getLevel2() && getLevel2() == -1) {
            return;
        }
        if (isEnableLog && (LogConfig2.isDebugEnabled() || LogConfig2.isLogEnabled()) && logLevel == 5) {
            Log.e(tag, msg);
        }
    }
}
