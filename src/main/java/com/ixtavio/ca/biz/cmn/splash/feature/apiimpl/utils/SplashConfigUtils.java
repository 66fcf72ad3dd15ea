package com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The splash SDK's stored settings (those the server sends in a response's ext), kept in the
 * app's preferences.
 */
public final class SplashConfigUtils {
    private static final String PREFS = "splash_config";

    private SplashConfigUtils() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
