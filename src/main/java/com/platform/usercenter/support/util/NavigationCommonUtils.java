package com.platform.usercenter.support.util;

import android.app.Activity;
import android.graphics.Insets;
import android.view.View;
import android.view.Window;

import com.platform.usercenter.mws.util.UwsTranslucentBarUtil;

/**
 * Keeps page content clear of the navigation bar (or taskbar) and of the status bar.
 */
public final class NavigationCommonUtils {

    private NavigationCommonUtils() {
    }

    /**
     * Pads the decor view by the navigation bar (or taskbar) insets and draws the navigation bar
     * in the page background colour, so content ends above the bar.
     */
    public static void taskbarAdapter(Activity activity, Insets navigationInsets, int bgColor, View decorView) {
        if (activity == null || decorView == null) {
            return;
        }
        if (navigationInsets != null) {
            decorView.setPadding(navigationInsets.left, decorView.getPaddingTop(),
                    navigationInsets.right, navigationInsets.bottom);
        }
        Window window = activity.getWindow();
        if (window != null) {
            window.setNavigationBarColor(bgColor);
        }
    }

    /**
     * A page that lays itself out under the status bar (layout fullscreen) gets its top padded by
     * the status bar height, so scrolled content starts below the bar.
     */
    public static void scrollPageNeedStatusBarPadding(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        int flags = view.getSystemUiVisibility();
        if ((flags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0) {
            int statusBarHeight = UwsTranslucentBarUtil.getStatusBarHeight(activity);
            view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
        }
    }
}
