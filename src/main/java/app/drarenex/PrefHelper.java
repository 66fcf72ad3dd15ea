package app.drarenex;

import android.content.Context;

/** TrackKit's stored values. */
public final class PrefHelper {
    private static final String NAME = "trackkit";

    private PrefHelper() {
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }
}
