package com.heytap.yoli.component.utils;

import android.view.Window;

/**
 * Window helpers.
 */
public class WindowUtils {

    /**
     * Gives the window's navigation bar the colour, so a dialog at the bottom sits on that colour.
     */
    public static void setWindowColor(Window window, int color) {
        if (window == null) {
            return;
        }
        window.setNavigationBarColor(color);
    }
}
