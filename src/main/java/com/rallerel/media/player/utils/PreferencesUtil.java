package com.rallerel.media.player.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The player's own settings store, where it remembers what the device's decoders turned out not
 * to support (for instance a failed H.264 profile), so later plays skip it.
 */
public class PreferencesUtil {
    private static final String PREFS_NAME = "mgtv_media_player";

    private final SharedPreferences prefs;

    public PreferencesUtil(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
