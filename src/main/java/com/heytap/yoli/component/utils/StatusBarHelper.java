/*
 * Adjusts an activity's status bar to one of several looks: a solid colour, a drawable shown
 * through a placeholder view sized to the status bar, a transparent bar, or light or dark icons.
 * The colour and drawable paths share one window flag sequence. Both then change the root content
 * view's fitsSystemWindows and request new insets so the layout reacts at once.
 */
package com.heytap.yoli.component.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.garberex.appcompat.darkmode.COUIDarkModeUtil;

public class StatusBarHelper {
    /**
     * Lets setStatusBarDrawable find and reuse the placeholder in the decor view instead of adding
     * another one.
     */
    private static final int STATUS_BAR_VIEW_ID = R.id.example_status_bar_view_id;
    private static final int DEFAULT_ALPHA = 16;

    /**
     * Returns a {@link View} that represents the status bar by generating a view that is the
     * same height as the status bar.
     * 该方法用于创建一个占位 View，其高度与状态栏相同
     */
    private static View createStatusBarView(Activity activity) {
        View statusBarView = new View(activity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        statusBarView.setLayoutParams(layoutParams);
        statusBarView.setId(STATUS_BAR_VIEW_ID);
        return statusBarView;
    }

    /**
     * Calculates the height of the status bar in pixels.
     * 返回当前设备状态栏的高度（单位：像素）
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimen by name; if it is missing, the id is 0 and
        // getDimensionPixelSize throws Resources.NotFoundException.
        int id = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(id);
    }

    /**
     * Blends color with black to simulate a lower alpha effect.
     * 用于给颜色添加一个黑色混合效果，模拟透明度变化的效果
     */
    private static int blendColorAlpha(@ColorInt int color, int alpha) {
        // Each RGB channel is scaled by 1 - alpha/255 and rounded, so alpha 16 turns 255 into 239.
        // The result is opaque and drops the input colour's alpha, except when alpha is 0 and the
        // colour is returned untouched.
        if (alpha == 0) {
            return color;
        }

        float factor = 1 - ((float) alpha / 255f);
        int red = (int) (((color >> 16) & 0xff) * factor + 0.5);
        int green = (int) (((color >> 8) & 0xff) * factor + 0.5);
        int blue = (int) (((color) & 0xff) * factor + 0.5);
        return Color.argb(0xff, red, green, blue);
    }

    /**
     * 设置状态栏颜色(设置状态栏的背景色)状态栏不再透明，背景为指定的颜色。
     */
    public static void setStatusBarColor(@NonNull Activity activity, @ColorInt int statusColor) {
        // The decor view's system UI flags are zeroed below, which also drops any light-status-bar
        // or fullscreen-layout flags set earlier by setLightStatusBar or setTransparentStatusBar.
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        ViewGroup theContent = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态颜色
        window.setStatusBarColor(statusColor);
        //清除所有系统 UI 标志
        decorView.setSystemUiVisibility(0);

        //解决状态栏占位问题，修改根 View 的 FitsSystemWindows
        View rootView = theContent.getChildAt(0);
        // Turning fitsSystemWindows off removes the inset padding from the root content.
        // requestApplyInsets then re-dispatches insets so the change applies now rather than at
        // the next inset change.
        if (rootView != null) {
            ViewCompat.setFitsSystemWindows(rootView, false);
            ViewCompat.requestApplyInsets(theContent);
        }
    }

    /**
     * 使用指定的 Drawable 作为状态栏背景，状态栏区域由一个占位 View 覆盖。
     */
    public static void setStatusBarDrawable(@NonNull Activity activity, @DrawableRes int statusDrawable) {
        Window window = activity.getWindow();
        ViewGroup decorView = (ViewGroup) window.getDecorView();
        ViewGroup theContent = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
        //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态颜色
        window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
        //清除所有系统 UI 标志
        decorView.setSystemUiVisibility(0);

        //解决状态栏占位问题，修改根 View 的 FitsSystemWindows
        View rootView = theContent.getChildAt(0);
        if (rootView != null) {
            // Here fitsSystemWindows is turned on so the root content is padded below the status
            // bar, leaving that strip to the placeholder view.
            ViewCompat.setFitsSystemWindows(rootView, true);
            ViewCompat.requestApplyInsets(theContent);
        }

        // A placeholder from an earlier call is reused and made visible again; otherwise a new one
        // is created at status bar height and added to the decor view.
        View statusBarView = decorView.findViewById(STATUS_BAR_VIEW_ID);
        if (statusBarView != null) {
            if (statusBarView.getVisibility() == View.GONE) {
                statusBarView.setVisibility(View.VISIBLE);
            }
            statusBarView.setBackground(activity.getResources().getDrawable(statusDrawable));
        } else {
            statusBarView = createStatusBarView(activity);
            statusBarView.setBackground(activity.getResources().getDrawable(statusDrawable));
            decorView.addView(statusBarView);
        }
    }

    public static void setLightStatusBar(Activity activity) {
        Window window = activity.getWindow();
        final int sdkInt = Build.VERSION.SDK_INT;
        //View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN 全屏模式，内容会延伸到状态栏下面
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.WHITE);

        View view = window.getDecorView();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The flags are read back after the set call above replaced every other flag with
        // LAYOUT_FULLSCREEN, so only the light bar flags are added on top of it.
        int windowFlag = view.getSystemUiVisibility();
        //夜间模式：清除浅色状态栏标志；导航栏为白色，使用浅色导航栏标志
        if (sdkInt >= Build.VERSION_CODES.Q && COUIDarkModeUtil.isNightMode(activity)) {
            windowFlag &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            windowFlag |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        } else {
            //非夜间模式：使用深色状态栏图标和深色导航栏图标
            windowFlag |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            windowFlag |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        view.setSystemUiVisibility(windowFlag);

    }

    public static void setTransparentStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Replaces all system UI flags, so the light icon flags are cleared and the icons turn
        // light. Content lays out under the status bar, and LAYOUT_STABLE keeps those insets fixed
        // when the bars show or hide.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }


    /**
     * A page in dark mode gets light status bar icons, else dark ones, as
     * {@link ImmersiveUtils#setViewDarkMode} sets them on the window's decor view.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean isDarkMode) {
        if (activity == null) {
            return;
        }
        ImmersiveUtils.setViewDarkMode(activity.getWindow().getDecorView(), isDarkMode);
    }

}
