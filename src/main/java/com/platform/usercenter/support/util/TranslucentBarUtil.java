package com.platform.usercenter.support.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.platform.usercenter.mws.util.UwsTranslucentBarUtil;

/**
 * Status bar helpers for user-center pages: a transparent bar the page draws under, a bar tinted
 * with one colour, the bar height, and light or dark bar text.
 */
public final class TranslucentBarUtil {

    private TranslucentBarUtil() {
    }

    /** A transparent status bar with the page laid out beneath it. */
    public static void generateTranslucentBar(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** A status bar drawn in the given colour. */
    public static void generateTintBar(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static int getStatusBarHeight(Context context) {
        return UwsTranslucentBarUtil.getStatusBarHeight(context);
    }

    /** The height pages reserve for the status bar: the system's status bar height. */
    public static int getStatusBarStandardHeight(Context context) {
        return UwsTranslucentBarUtil.getStatusBarHeight(context);
    }

    /** Light (white) text when isLight, else dark (black) text. */
    public static void setStatusBarTextColor(Window window, boolean isLight) {
        UwsTranslucentBarUtil.setStatusBarTextColor(window, isLight);
    }

    public static boolean isStatusBarTextColorLight(Window window) {
        return UwsTranslucentBarUtil.isStatusBarTextColorLight(window);
    }
}
