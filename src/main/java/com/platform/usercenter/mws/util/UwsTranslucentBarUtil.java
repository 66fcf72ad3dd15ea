package com.platform.usercenter.mws.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

/**
 * Status bar helpers for web pages: its height, and whether its text and icons are drawn light
 * (white, over a dark page) or dark (black, over a light page).
 */
public final class UwsTranslucentBarUtil {

    private UwsTranslucentBarUtil() {
    }

    /** The status bar height in pixels, 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Dark (black) status bar text and icons, for a light bar. */
    public static void toStatusbarDark(Window window) {
        setStatusBarTextColor(window, false);
    }

    /** Light (white) status bar text and icons, for a dark or transparent bar. */
    public static void toStatusbarLight(Window window) {
        setStatusBarTextColor(window, true);
    }

    /** Light (white) text when isLight, else dark (black) text. */
    public static void setStatusBarTextColor(Window window, boolean isLight) {
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (isLight) {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** True when the status bar text is drawn light (white). */
    public static boolean isStatusBarTextColorLight(Window window) {
        if (window == null) {
            return true;
        }
        return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) == 0;
    }
}
