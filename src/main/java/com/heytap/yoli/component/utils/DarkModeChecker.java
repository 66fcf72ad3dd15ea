package com.heytap.yoli.component.utils;

import android.content.Context;

/**
 * Dark-mode checks for list items and pages; the rules are those of {@link DarkModeUtils}.
 */
public final class DarkModeChecker {

    private DarkModeChecker() {
    }

    /** The system night mode of this context's configuration. */
    public static boolean isDarkMode(Context context) {
        return DarkModeUtils.isDarkMode(context);
    }

    /** Same as {@link #isDarkMode(Context)}. */
    public static boolean isNightMode(Context context) {
        return DarkModeUtils.isDarkMode(context);
    }

    /**
     * Whether icons are drawn for a dark background: on an immersive page the page's own dark
     * setting decides, elsewhere the system night mode.
     */
    public static boolean isDarkIcon(Context context, boolean immersive, boolean darkImmersive) {
        return DarkModeUtils.isNightMode(context, immersive, darkImmersive);
    }
}
