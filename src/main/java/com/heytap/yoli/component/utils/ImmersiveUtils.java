/*
 * Sets up an activity window to draw behind a transparent status bar, and styles the status bar
 * and navigation bar from dark-mode flags. applyImmersive and applyImmersiveWithFlags share the
 * same steps: take over system-bar backgrounds, make the status bar transparent, lay the content
 * out stable and full screen, then pass dark-mode choices to setViewDarkMode and
 * applyNavigationBarColor. The other methods set only the navigation bar color. They use either a
 * fixed value or a resource chosen by AppUtilsVideo's dark-mode check.
 */
package com.heytap.yoli.component.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import com.heytap.yoli.component.R;
import com.heytap.yoli.component.compat.AndroidCompatManager;
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo;

public class ImmersiveUtils {
    private static final String logTag = "ImmersiveUtils";

    /**
     * Returns false only for a null activity. A null window is skipped, but the method still
     * returns true.
     */
    public static boolean applyImmersive(Activity activity, Boolean isDarkMode) {

        if (activity == null) {
            return false;
        }

        Window lWindow = activity.getWindow();
        if (lWindow != null) {
            //设置statusBar透明
            lWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置statusbar防止页面重绘，页面变形
            final View lDecor = lWindow.getDecorView();
            lWindow.setStatusBarColor(Color.TRANSPARENT);
            lDecor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            boolean isDarkModeStat = AppUtilsVideo.isDarkMode(activity);
            // A null isDarkMode falls back to the app's dark-mode state for the status bar. The
            // navigation bar always follows that state, whatever the argument is.
            setViewDarkMode(lDecor, null == isDarkMode ? isDarkModeStat : isDarkMode);
            applyNavigationBarColor(lWindow, isDarkModeStat);
        }
        return true;
    }

    /**
     * 应用状态栏和导航栏颜色。
     *
     * @param statusBarDarkMode     状态栏颜色
     * @param navigationBarDarkMode 导航栏颜色
     * @return 如果应用成功，则返回true
     */
    public static boolean applyImmersiveWithFlags(Activity activity, boolean statusBarDarkMode, boolean navigationBarDarkMode) {

        if (activity == null) {
            return false;
        }

        Window lWindow = activity.getWindow();
        if (lWindow != null) {
            //设置statusBar透明
            lWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置statusBar防止页面重绘，页面变形
            final View lDecor = lWindow.getDecorView();
            lWindow.setStatusBarColor(Color.TRANSPARENT);
            lDecor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // Unlike applyImmersive, the two bars take independent flags here, and the app's
            // dark-mode state is not consulted.
            setViewDarkMode(lDecor, statusBarDarkMode);
            applyNavigationBarColor(lWindow, navigationBarDarkMode);
        }
        return true;
    }

    /**
     * 根据是否深色模式设置导航栏颜色
     */
    public static void applyNavigationBarColor(Window window, boolean isDarkMode) {
        Context context = window.getContext();
        int colorResourceId = isDarkMode ? R.color.operation_nav_bar_color_dark : R.color.operation_nav_bar_color;
        window.setNavigationBarColor(context.getResources().getColor(colorResourceId));
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    public static boolean setNavigationBarColorValue(Window window, @ColorInt int color) {
        if (window == null) {
            return false;
        }
        // From Q on, force dark is turned off for the decor view, so the system's automatic dark
        // theming does not alter the given color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.getDecorView().setForceDarkAllowed(false);
        }
        window.setNavigationBarColor(color);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        return true;
    }

    /**
     * @Description: 按深色模式选择颜色资源设置navigationBarColor
     * @Return boolean
     */
    public static boolean setNavigationBarColorByMode(Window window, int normalMode, int darkMode) {
        if (window == null) {
            return false;
        }
        if (null != window) {
            Context context = window.getContext();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            boolean isDarkModeStat = AppUtilsVideo.isDarkMode(context);
            int colorResourceId;
            colorResourceId = isDarkModeStat ? darkMode : normalMode;
            window.setNavigationBarColor(context.getResources().getColor(colorResourceId));
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        return true;
    }

    /**
     * Same as applyImmersive with a null flag, so both bars follow the app's dark-mode state.
     */
    public static boolean applyImmersiveDefault(Activity activity) {
        return applyImmersive(activity, null);
    }

    public static void setViewDarkMode(View view, boolean isDarkMode){
        AndroidCompatManager.setLightStatusBar(view, isDarkMode);
    }
}
