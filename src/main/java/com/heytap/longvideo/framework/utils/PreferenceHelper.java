package com.heytap.longvideo.framework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContextHolder;

/**
 * The film pages' own preferences (first-show flags of guides, the time a retain strategy last
 * ran), kept in one shared-preferences file of the application.
 */
public final class PreferenceHelper {

    private static final String FILE_NAME = "long_video_preferences";
    private static volatile PreferenceHelper sInstance;

    private SharedPreferences preferences;

    private PreferenceHelper() {
    }

    public static PreferenceHelper getInstance() {
        if (sInstance == null) {
            synchronized (PreferenceHelper.class) {
                if (sInstance == null) {
                    sInstance = new PreferenceHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * The same shared instance; the name only tells which caller asks for it.
     */
    public static PreferenceHelper getInstance(String name) {
        return getInstance();
    }

    public static PreferenceHelper instance() {
        return getInstance();
    }

    private SharedPreferences prefs() {
        if (preferences == null) {
            Context context = AppContextHolder.getInstance().getAppContext();
            if (context == null) {
                return null;
            }
            preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public boolean getBoolean(String key, boolean defValue) {
        SharedPreferences sp = prefs();
        return sp == null ? defValue : sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putBoolean(key, value).apply();
        }
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long defValue) {
        SharedPreferences sp = prefs();
        return sp == null ? defValue : sp.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putLong(key, value).apply();
        }
    }

    public String getString(String key, String defValue) {
        SharedPreferences sp = prefs();
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    public int getInt(String key, int defValue) {
        SharedPreferences sp = prefs();
        return sp == null ? defValue : sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putInt(key, value).apply();
        }
    }
}
