// Stand-in for the account centre SDK's preferences helper (com.platform.sdk.center), which this build does not carry: plain SharedPreferences.
package com.platform.sdk.center.utils;

import android.content.Context;

/** The account centre widgets' settings, in the app's shared preferences. */
public final class AcPreferencesUtils {

    private static final String FILE = "account_center_prefs";
    private static final String KEY_TIPS_SHOW_TIME = "tips_view_show_time";
    private static final String KEY_TIPS_STATUS = "tips_view_status";

    private AcPreferencesUtils() {
    }

    /** When the identity guide bar was last shown. */
    public static void setTipsViewShowTime(Context context, long time) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putLong(KEY_TIPS_SHOW_TIME, time).apply();
    }

    /** Whether the identity guide bar is showing (false once dismissed). */
    public static void setTipsViewStatus(Context context, boolean shown) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putBoolean(KEY_TIPS_STATUS, shown).apply();
    }
}
