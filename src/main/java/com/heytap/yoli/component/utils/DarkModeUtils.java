package com.heytap.yoli.component.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Whether pages draw in dark mode: the night mode of the context's configuration, or, on an
 * immersive page, the page's own setting.
 */
public final class DarkModeUtils {

    private DarkModeUtils() {
    }

    public static boolean isSystemNightMode(Context context) {
        if (context == null) {
            return false;
        }
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isDarkMode(Context context) {
        return isSystemNightMode(context);
    }

    public static boolean isDayMode(Context context) {
        return !isDarkMode(context);
    }

    /** On an immersive page the page decides (darkImmersive); elsewhere the system does. */
    public static boolean isNightMode(Context context, boolean immersive, boolean darkImmersive) {
        return immersive ? darkImmersive : isDarkMode(context);
    }

    /** In multi-window mode the system night mode applies as it is; so it does elsewhere. */
    public static boolean isDarkMode(Context context, boolean inMultiWindowMode, boolean multiWindowModeChanged) {
        return isDarkMode(context);
    }

    public static boolean checkDarkMode(Context context, boolean immersive, boolean darkImmersive) {
        return isNightMode(context, immersive, darkImmersive);
    }

    public static boolean updateImmerseMode(Context context, boolean immersive, boolean darkImmersive) {
        return isNightMode(context, immersive, darkImmersive);
    }
}
