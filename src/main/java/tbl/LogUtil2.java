/*
 * Sends log calls to the webkit Logger when its log hook is valid. Otherwise debug, info and warn
 * output is dropped, while both error variants fall back to android.util.Log, so errors are always
 * written one way or the other.
 */
package tbl;

import android.util.Log;

import com.heytap.tbl.webkit.log.Logger;

public class LogUtil2 {

    private static boolean enabled;

    public static void debug(String tag, String message){
        if (Logger.getInstance().isLogHookValid()) {
            Logger.d(tag, message);
        }
    }

    public static void error(String tag, String message, Throwable tr){
        if (Logger.getInstance().isLogHookValid()) {
            Logger.e(tag, message, tr);
        } else {
            // The throwable is passed on in both paths, so its stack trace is kept either way.
            Log.e(tag, message, tr);
        }
    }

    public static void error(String tag, String message){
        if (Logger.getInstance().isLogHookValid()) {
            Logger.e(tag, message);
        } else {
            Log.e(tag, message);
        }
    }

    public static void info(String tag, String message){
        if (Logger.getInstance().isLogHookValid()) {
            Logger.i(tag, message);
        }
    }

    public static void warn(String tag, String message){
        if (Logger.getInstance().isLogHookValid()) {
            Logger.w(tag, message);
        }
    }

    public static void setEnabled(boolean enabled) {
        LogUtil2.enabled = enabled;
    }
}
