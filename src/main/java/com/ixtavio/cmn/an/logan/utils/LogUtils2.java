package com.ixtavio.cmn.an.logan.utils;

import android.util.Log;

import com.ixtavio.cmn.an.logan.apiimpl.msg.LogMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the basic logger: debug-mode detection and the text form of a log message.
 */
public final class LogUtils2 {
    /**
     * Debug output is switched on for a device with `setprop log.tag.cmn_logan VERBOSE`.
     */
    private static final String DEBUG_TAG = "cmn_logan";

    private static volatile boolean sDebugOutput = false;
    private static SimpleDateFormat sDateFormat;

    private LogUtils2() {
    }

    /**
     * The basic logger keeps no files of its own; this only readies the time formatter used by
     * format.
     */
    public static synchronized void prepareFiles() {
        if (sDateFormat == null) {
            sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        }
    }

    public static boolean isDebugMode() {
        return sDebugOutput || Log.isLoggable(DEBUG_TAG, Log.VERBOSE);
    }

    public static void enableDebugOutput() {
        sDebugOutput = true;
    }

    /**
     * "time [tag] payload extraInfo", followed by the stack trace of the throwable if there is one.
     */
    public static String format(LogMessage msg) {
        StringBuilder sb = new StringBuilder();
        if (msg.timeMillis > 0) {
            prepareFiles();
            synchronized (LogUtils2.class) {
                sb.append(sDateFormat.format(new Date(msg.timeMillis)));
            }
            sb.append(' ');
        }
        sb.append('[').append(msg.tag).append("] ").append(msg.payload);
        if (msg.extraInfo != null && !msg.extraInfo.isEmpty()) {
            sb.append(' ').append(msg.extraInfo);
        }
        if (msg.throwable != null) {
            sb.append('\n').append(Log.getStackTraceString(msg.throwable));
        }
        return sb.toString();
    }
}
