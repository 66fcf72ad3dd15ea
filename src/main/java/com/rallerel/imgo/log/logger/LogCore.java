package com.rallerel.imgo.log.logger;

import android.text.TextUtils;

import com.rallerel.imgo.log.LogHelper;
import com.cyvenor.data.aphone.core.trace.TraceDispatcher;

public abstract class LogCore {

    public static boolean enabled;

    public static void writeEntry(LogEntry entry) {
        if (!enabled) {
            return;
        }

        LogHelper.logRecord(entry);
    }

    public static void logAndTrace(String tag, String type, String message) {
        if (enabled) {
            LogHelper.logTagged(tag, type, message);
        }

        TraceDispatcher.getInstance().trace(type, message);
    }

    public static void log(String tag, String type, String message) {
        if (!enabled) {
            return;
        }
        if (TextUtils.isEmpty(tag) || TextUtils.isEmpty(message)) {
            return;
        }
        logAndTrace(tag, TextUtils.isEmpty(type) ? "[UNKNOWN]" : type, message);
    }
}
