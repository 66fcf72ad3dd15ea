/*
 * Typed static get and put helpers over one SharedPreferences instance obtained on each call, plus
 * the key names stored in it.
 */
package com.ixtavio.ca.core.innerapi.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取工具类，实际存储委托给 basetools 中的 PreferenceUtilities
 */

public class PreferenceUtilities {

    public static final String KEY_UUID = "uuid";
    public static final String KEY_WEB_OCCLUDE_REMOVE_TIME = "web_occlude_remove_time";

    public final static String KEY_REQUEST_SUCCESS_STAT = "request_success_stat";

    public static final String KEY_DISABLE_SDK_REMOTE_DOWNLOAD = "disableSdkRemoteDownload";
    /**
     * 关闭 SDK 混出统计
     */
    public static final String KEY_DISABLE_SDK_MIX_STAT = "disableSdkMixStat";

    /**
     * Looked up on every call, so this class caches no instance of its own.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        return com.ixtavio.ca.basetools.PreferenceUtilities.getSharedPreferences(context);
    }

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, so a
     * following get sees the new value, but the write's success is not reported.
     */
    public static void putString(Context context, String key, String value) {
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Returns defValue when the key is absent. SharedPreferences throws ClassCastException if the
     * key holds a value of another type, so each key should be read with the type it was written
     * with.
     */
    public static String getString(Context context, String key, String defValue) {
        return getSharedPreferences(context).getString(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        getSharedPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return getSharedPreferences(context).getInt(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        getSharedPreferences(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getSharedPreferences(context).getLong(key, defValue);
    }

    public static void putFloat(Context context, String key, float value) {
        getSharedPreferences(context).edit().putFloat(key, value).apply();
    }

    public static float getFloat(Context context, String key, float defValue) {
        return getSharedPreferences(context).getFloat(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSharedPreferences(context).getBoolean(key, defValue);
    }

}
