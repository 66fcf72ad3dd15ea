/*
 * Static getters and setters over one private SharedPreferences file whose name is the package
 * name plus ".feed". Each call looks the preferences up again, and the setters use apply, so the
 * new value is readable at once while the disk write happens asynchronously.
 */
package com.ixtavio.ca.basetools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sharedPreferences 存储
 */
public class PreferenceUtilities {

    /**
     * Key names meant for the accessors below; this class itself reads none of them.
     */
    public static final String KEY_UUID = "uuid";
    public static final String KEY_MARKET_DOWN_SUPPORT = "market_down_support";
    public static final String KEY_REQUEST_SUCCESS_STAT = "request_success_stat";
    public static final String KEY_DISABLE_SDK_REMOTE_DOWNLOAD = "disableSdkRemoteDownload";
    public static final String KEY_DISABLE_SDK_MIX_STAT = "disableSdkMixStat";
    public static final String KEY_MSP_TRANSPARENT = "msp_transparent";
    public static final String KEY_WEB_OCCLUDE_REMOVE_TIME = "web_occlude_remove_time";

    //获取SharedPreferences
    public static SharedPreferences getSharedPreferences(Context sContext) {
        // For package "com.example.app" the file is "com.example.app.feed"; MODE_PRIVATE keeps it
        // readable only by the calling app.
        return sContext.getSharedPreferences(sContext.getPackageName() + ".feed", Context.MODE_PRIVATE);
    }

    public static int getInt(Context sContext, String key, int value) {
        SharedPreferences mPrefs = getSharedPreferences(sContext);
        // The last argument is returned when the key is absent; a value stored under another type
        // makes SharedPreferences throw ClassCastException.
        return mPrefs.getInt(key, value);
    }

    public static void putInt(Context sContext, String key, int value) {
        // apply does not report failure, unlike commit, so callers get no signal when a write
        // fails.
        getSharedPreferences(sContext).edit().putInt(key, value).apply();
    }

    public static float getFloat(Context sContext, String key, float value) {
        SharedPreferences mPrefs = getSharedPreferences(sContext);
        return mPrefs.getFloat(key, value);
    }

    public static void putFloat(Context sContext, String key, float value) {
        getSharedPreferences(sContext).edit().putFloat(key, value).apply();
    }

    public static long getLong(Context sContext, String key, long value) {
        SharedPreferences mPrefs = getSharedPreferences(sContext);
        return mPrefs.getLong(key, value);
    }

    public static void putLong(Context sContext, String key, long value) {
        getSharedPreferences(sContext).edit().putLong(key, value).apply();
    }

    public static String getString(Context sContext, String key, String value) {
        SharedPreferences mPrefs = getSharedPreferences(sContext);
        // A null default yields null for a missing key.
        return mPrefs.getString(key, value);
    }

    public static void putString(Context sContext, String key, String value) {
        getSharedPreferences(sContext).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context sContext, String key, boolean bln) {
        SharedPreferences mPrefs = getSharedPreferences(sContext);
        return mPrefs.getBoolean(key, bln);
    }

    public static void putBoolean(Context sContext, String key, boolean bln) {
        getSharedPreferences(sContext).edit().putBoolean(key, bln).apply();
    }


}
