package com.obrilor.toolkits.android.tksdk.common.log;

import android.content.Context;

import com.obrilor.toolkits.android.tksdk.common.config.AppInfo2;

public interface Logger2 {

    /**
     * Empty tags are ignored by DefaultLogger.
     */
    void setTag(String tag);

    void init(Context context, AppInfo2 appInfo);

    void logFormat(String format, Object... args);

    void info(String msg);

    /**
     * Logging is off until enabled.
     */
    void setEnabled(boolean enabled);

    boolean isEnabled();

    /**
     * Logs one line under the given tag (TaskRunner logs its runtime set-up so).
     */
    static void log(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
