/*
 * Static helpers that read and write the default SharedPreferences, fetched from the given Context
 * on each call. Getters without a default return false, 0, 0L or "". Setters use apply(), so a
 * write shows in memory at once but may not yet be on disk. The clear-database-file task time is
 * kept as a long under a fixed key.
 */
package com.qualevel.statistic.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * @describe SharedPreference帮助类
 */

public class SpUtil {

    /**
     * Stored as a long by setExecuteClearDbFileTaskTime; reading it through another typed getter
     * would throw ClassCastException.
     */
    public final static String KEY_EXECUTE_CLEAR_DB_FILE_TASK = "key_execute_clear_db_file_task";

    public static boolean getBoolean(Context context, final String key) {
        return getBoolean(context, key, false);
    }

    public static int getInt(Context context, final String key) {
        return getInt(context, key, 0);
    }

    public static long getLong(Context context, String key) {
        return getLong(context, key, 0L);
    }

    public static String getString(Context context, final String key) {
        return getString(context, key, "");
    }

    public static HashSet<String> getStringSet(Context context, final String key, final Set<String> defValues) {
        // When the key is absent, defValues is returned as is, so a default that is not a HashSet
        // would fail this cast; a null default passes as null.
        return (HashSet<String>) getSharedPreference(context).getStringSet(key, defValues);
    }

    public static void setBoolean(Context context, final String key, final boolean value) {
        getSharedPreference(context).edit().putBoolean(key, value).apply();
    }

    public static void setInt(Context context, final String key, final int value) {
        getSharedPreference(context).edit().putInt(key, value).apply();
    }

    public static void setLong(Context context, final String key, final long value) {
        getSharedPreference(context).edit().putLong(key, value).apply();
    }

    public static void setString(Context context, final String key, final String value) {
        getSharedPreference(context).edit().putString(key, value).apply();
    }

    public static void setStringSet(Context context, final String key, final Set<String> values) {
        getSharedPreference(context).edit().putStringSet(key, values).apply();
    }

    public static boolean getBoolean(Context context, final String key, final boolean defaultValue) {
        return getSharedPreference(context).getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, final String key, final int defaultValue) {
        return getSharedPreference(context).getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defVal) {
        return getSharedPreference(context).getLong(key, defVal);
    }

    public static String getString(Context context, final String key, final String defaultValue) {
        return getSharedPreference(context).getString(key, defaultValue);
    }

    /**
     * Returns 0 if no task time has been stored yet.
     */
    public static long getExecuteClearDbFileTaskTime(Context context) {
        return getLong(context, KEY_EXECUTE_CLEAR_DB_FILE_TASK, 0L);
    }

    public static SharedPreferences getSharedPreference(Context context) {
        // Every helper goes through here, so all keys share the default preferences file of the
        // Context's package.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void setExecuteClearDbFileTaskTime(Context context, long time) {
        setLong(context, KEY_EXECUTE_CLEAR_DB_FILE_TASK, time);
    }
}
