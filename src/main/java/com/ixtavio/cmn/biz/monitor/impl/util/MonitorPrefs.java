package com.ixtavio.cmn.biz.monitor.impl.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 监测模块自己的 SharedPreferences
 */
public final class MonitorPrefs {
    private static final String PREFS_NAME = "opos_monitor_prefs";

    private MonitorPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (context == null) {
            return defValue;
        }
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        if (context == null) {
            return;
        }
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
