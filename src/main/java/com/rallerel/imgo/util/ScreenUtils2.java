/*
 * Static helpers for screen geometry, rotation lock, keep-awake and immersive mode, working from a
 * Context or Activity. getScreenSize keeps one shared Point across calls and stores it with the
 * shorter side in x and the longer in y on every path, so callers get the same shape in portrait
 * and landscape. It reads the real display size first and falls back to getScreenWidth and
 * getScreenHeight when that throws. Most lookups catch failures and return -1 or false instead of
 * throwing.
 */
package com.rallerel.imgo.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Px;

public class ScreenUtils2 {

    /**
     * Content URIs for system brightness settings; the third is built from a literal setting name
     * rather than a Settings constant.
     */
    public static final Uri brightnessModeUri = android.provider.Settings.System
            .getUriFor(android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE);

    public static final Uri brightnessUri = android.provider.Settings.System
            .getUriFor(android.provider.Settings.System.SCREEN_BRIGHTNESS);

    public static final Uri brightnessAdjUri = android.provider.Settings.System
            .getUriFor("screen_auto_brightness_adj");

    private static boolean flag = false;
    private static Point screenSize = null;
    public static boolean enabled = false;

    /**
     * Rounds to nearest by adding 0.5 before truncating: 10dp at density 2.75 gives 27.5 + 0.5 =
     * 28. Returns -1 when the display metrics cannot be read, which callers must tell apart from a
     * real size.
     */
    @Px
    public static int dpToPx(Context context, float dp) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return -1;
        }

        return (int) (dp * density + 0.5f);
    }

    /**
     * Auto-rotate is stored as ACCELEROMETER_ROTATION, and 0 means it is off, so the screen counts
     * as locked. If the setting is missing the method reports unlocked.
     */
    public static boolean isRotationLocked(Context context) {
        try {
            return android.provider.Settings.System.getInt(context.getContentResolver(),
                    android.provider.Settings.System.ACCELEROMETER_ROTATION) == 0;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    @NonNull
    public static Point getScreenSize(Context context) {
        // Reuse the cached Point only when both sides are nonzero, swapping in place if needed so
        // x stays the shorter side. A newly created Point is 0x0 and so forces a fresh read.
        if (screenSize != null && screenSize.x != 0 && screenSize.y != 0) {
            if (screenSize.x > screenSize.y) { // 保持大小分别是x, y
                int temp = screenSize.x;
                screenSize.x = screenSize.y;
                screenSize.y = temp;
            }
            return screenSize;
        } else if (screenSize == null) {
            screenSize = new Point();
        }

        try {
            Display display = ((WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            display.getMetrics(realDisplayMetrics);

            Point rs = new Point();
            // getRealSize gives the whole display size, while the fallback's DisplayMetrics values
            // can leave out areas taken by system decorations.
            display.getRealSize(rs);

            int rv_width = rs.x;
            int rv_height = rs.y;

            screenSize.x = rv_width;
            screenSize.y = rv_height;
            // Store the shorter side in x: a 2400x1080 landscape reading becomes x=1080, y=2400.
            if (rv_width > rv_height) {
                screenSize.y = rv_width;
                screenSize.x = rv_height;
            }
            return screenSize;
        } catch (Exception e) {
            // Fallback path: either side may be -1 if the metrics cannot be read, and the result
            // is still stored in the shared Point.
            screenSize.x = getScreenWidth(context);
            screenSize.y = getScreenHeight(context);
            if (screenSize.x > screenSize.y) {
                int temp = screenSize.x;
                screenSize.x = screenSize.y;
                screenSize.y = temp;
            }
        }

        return screenSize;
    }

    /**
     * Width from DisplayMetrics for the current configuration, so it changes with rotation; -1 on
     * failure.
     */
    public static int getScreenWidth(Context context) {
        try {
            return context.getResources().getDisplayMetrics().widthPixels;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 保持屏幕常亮
     *
     * @param activity 上下文
     */
    public static void keepScreenOn(Activity activity) {
        // Only adds the window flag; it stays set until it is cleared on the window.
        if (activity == null) return;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * app内常规沉浸式模式
     *
     * @param activity
     * @param isFullScreenMode 是否全屏（即沉浸式）模式
     */
    public static void setFullScreenMode(Activity activity, boolean isFullScreenMode) {
        if (activity == null) return;
        // Skip an activity that is finishing or already destroyed.
        if (activity.isFinishing() || activity.isDestroyed()) return;

        try {
            View decor = activity.getWindow().getDecorView();
            // Start from the decor view's current flags so that bits set elsewhere survive the OR
            // and AND-NOT edits below.
            int uiOptions = decor.getSystemUiVisibility();
            if (isFullScreenMode) { // 设置沉浸式
                uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;

                uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

                uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

                // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen's decorated areas.
                // On API 28 and up, the short-edges cutout mode lets content draw into display
                // cutouts.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    activity.getWindow().setAttributes(lp);
                }
            } else { // 退出沉浸式
                // Exit clears the hide and layout flags and restores the default cutout mode; bits
                // not named here are left as they were read.
                uiOptions &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                uiOptions &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
                uiOptions &= ~View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                uiOptions &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
                    activity.getWindow().setAttributes(lp);
                }
            }
            // Apply the combined flags in one call. Any Throwable from the block is swallowed, so
            // a failure part-way leaves the changes already made in place.
            decor.setSystemUiVisibility(uiOptions);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Height from DisplayMetrics for the current configuration; -1 on failure.
     */
    public static int getScreenHeight(Context context) {
        try {
            return context.getResources().getDisplayMetrics().heightPixels;
        } catch (Exception e) {
            return -1;
        }
    }
}
