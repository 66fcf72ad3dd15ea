package com.ixtavio.ca.biz.cmn.splash.feature.apiimpl.loader.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * How many days a cached splash ad stays valid for the prefetch request ("cachedAdDate" in a
 * response's ext). -1 (nothing set) means every cached ad counts.
 */
public final class CacheDateUtils {
    private static final String PREFS = "splash_config";
    private static final String KEY = "cachedAdDate";

    private CacheDateUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setCachedAdDate(Context context, int days) {
        prefs(context).edit().putInt(KEY, days).apply();
    }

    /** The stored day count as of currentTimeMillis (the count does not age), or -1. */
    public static long getCachedAdDays(Context context, long currentTimeMillis) {
        return prefs(context).getInt(KEY, -1);
    }
}
