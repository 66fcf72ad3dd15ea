/*
 * Wraps one private SharedPreferences file, named by prefsName, with static typed getters and
 * setters that tolerate a missing context. Every call fetches the preferences through
 * getSharedPreferences2. When that yields null, getters return the supplied default, put methods
 * return false and applyString does nothing. The put methods report success through commitEditor,
 * while applyString queues its write without a result.
 */
package com.rallerel.imgo.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.rallerel.imgo.BaseApplication;

/**
 * 说明：读写偏好
 */
public final class PreferencesUtil {
    /**
     * Public and not final, so reassigning it switches the file used by every later read and
     * write.
     */
    public static String prefsName = "MGTVCommon";

    public static String dataRawKey = "DATA_RAW";
    public static String errorKey = "ERROR";

    /**
     * Writes synchronously via commit and returns true only if the value was stored. For example,
     * a null application context gives false without touching storage.
     */
    public static boolean putString(String key, String value) {
        SharedPreferences prefs = getSharedPreferences2(prefsName);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            return commitEditor(editor);
        }
        return false;
    }

    /**
     * Uses apply, which updates memory at once and writes to disk in the background, so there is
     * no success flag to return.
     */
    public static void applyString(String key, String value) {
        SharedPreferences prefs = getSharedPreferences2(prefsName);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    public static boolean putInt(String key, int value) {
        SharedPreferences prefs = getSharedPreferences2(prefsName);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            return commitEditor(editor);
        }
        return false;
    }

    /**
     * Returns null when the key is absent or the preferences cannot be opened.
     */
    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defVal) {
        SharedPreferences prefs = getSharedPreferences2(prefsName);
        if (prefs == null) {
            return defVal;
        } else {
            return prefs.getString(key, defVal);
        }
    }

    public static long getLong(String key, long defVal) {
        SharedPreferences prefs = getSharedPreferences2(prefsName);
        if (prefs != null) {
            return prefs.getLong(key, defVal);
        }
        return defVal;
    }

    public static int getInt(String key, int defVal) {
        SharedPreferences prefs = getSharedPreferences2(prefsName);
        if (prefs != null) {
            return prefs.getInt(key, defVal);
        }
        return defVal;
    }

    public static boolean getBoolean(String key, boolean defVal) {
        SharedPreferences prefs = getSharedPreferences2(prefsName);
        if (prefs != null) {
            return prefs.getBoolean(key, defVal);
        }
        return defVal;
    }


    public static boolean putLong(String key, long value) {
        SharedPreferences prefs = getSharedPreferences2(prefsName);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong(key, value);
            return commitEditor(editor);
        }
        return false;
    }

    /**
     * Returns null both when the application context is null and when opening the file throws,
     * after printing the stack trace. Callers treat either case the same way.
     */
    private static SharedPreferences getSharedPreferences2(String name) {
        if (BaseApplication.getContext() != null) {
            try {
                return BaseApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static boolean putBoolean(String key, boolean value) {
        SharedPreferences prefs = getSharedPreferences2(prefsName);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            return commitEditor(editor);
        }
        return false;
    }

    /**
     * Catches Exception so a failing commit reports false instead of propagating.
     */
    private static boolean commitEditor(SharedPreferences.Editor editor) {
        try {
            return editor.commit();
        } catch (Exception e) {
            return false;
        }
    }


}
