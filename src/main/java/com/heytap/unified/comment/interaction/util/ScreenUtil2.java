/*
 * Reads screen, window and system bar metrics, mostly through static caches that are filled on
 * first use and kept for the life of the process. Screen size is stored once as short side then
 * long side, and the size getters choose an order from that array. Bar heights come from system
 * dimension resources, with fixed pixel fallbacks. Other helpers report lock state, multi-window
 * offset and orientation, and set window brightness.
 */
package com.heytap.unified.comment.interaction.util;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

public class ScreenUtil2 {

    /**
     * A separate flag is needed because zero is a valid navigation bar height, so the cached value
     * alone could not mark it as computed.
     */
    private static boolean navBarHeightReady;
    private static int brightnessCache = -1;
    /**
     * Zero means not yet known; getStatusBarHeight only keeps a positive value here.
     */
    private static int statusBarHeightCache;
    private static int navBarHeightCache;
    /**
     * Short side at index 0 and long side at index 1; filled once and never refreshed.
     */
    private static int[] screenSizeCache;

    public static int getNavigationBarHeight(Context context) {
        if (!navBarHeightReady) {
            navBarHeightCache = computeNavigationBarHeight(context);
            navBarHeightReady = true;
        }
        return navBarHeightCache;
    }

    private static int computeNavigationBarHeight(Context context) {
        // A device with a hardware menu key is treated as having no navigation bar. Otherwise the
        // system dimen is used, with 76 pixels when that resource is missing.
        if (ViewConfiguration.get(context).hasPermanentMenuKey()) {
            return 0;
        }
        int navBarHeight;
        int resourceId = context.getResources().getIdentifier(
                "navigation_bar_height", "dimen",
                "android"
        );
        if (resourceId > 0) {
            navBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            navBarHeight = 76;
        }
        return navBarHeight;
    }

    public static int getRotation2(Context context) {
        WindowManager windowService = (WindowManager)
                context.getSystemService(Context.WINDOW_SERVICE);
        if (windowService == null) {
            // Without a window manager the rotation is taken from the orientation: 1 for landscape
            // and 0 for portrait, matching Surface.ROTATION_90 and ROTATION_0.
            return !isPortrait(context) ? 1 : 0;
        }
        return windowService.getDefaultDisplay().getRotation();
    }

    public static int getScreenBrightness(Context context) {
        int curBrightnessValue;
        try {
            curBrightnessValue = Settings.System.getInt(
                    context.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS
            );
        } catch (Exception e) {
            // Falls back to full brightness, 255, when the setting cannot be read.
            curBrightnessValue = 255;
        }

        return curBrightnessValue;
    }

    public static int getScreenLongSide(Context context) {
        return getOrientedScreenSize(context, true)[1];
    }

    /**
     * With isLandscapeMode true the result is always short side then long side. With false it is
     * width then height for the current orientation. Example: a 1080 by 2400 panel caches {1080,
     * 2400}, and in landscape with false the result is {2400, 1080}. A new array is returned each
     * time, so callers cannot change the cache.
     */
    public static int[] getOrientedScreenSize(Context context, boolean isLandscapeMode) {
        if (screenSizeCache == null) {
            WindowManager windowService = (WindowManager) context.getSystemService(
                    Context.WINDOW_SERVICE);
            Display display = windowService.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            try {
                // getRealMetrics is called by reflection to get the full panel size including
                // system bars; if that call fails, the resource display metrics are used instead.
                Class.forName("android.view.Display")
                        .getMethod("getRealMetrics", new Class[]
                                {DisplayMetrics.class}).invoke(display, new Object[]
                        {displayMetrics});
            } catch (Exception e) {
                displayMetrics = context.getResources().getDisplayMetrics();
            }
            int largestHeight = displayMetrics.widthPixels;
            int densityWidth = displayMetrics.heightPixels;
            // keep the short side first and the long side second
            if (largestHeight > densityWidth) {
                int shortHeight = densityWidth;
                densityWidth = largestHeight;
                largestHeight = shortHeight;
            }
            screenSizeCache = new int[]{largestHeight, densityWidth};
        }
        if (!isLandscapeMode && !isPortrait(context)) {
            return new int[]{screenSizeCache[1], screenSizeCache[0]};
        }
        return new int[]{screenSizeCache[0], screenSizeCache[1]};
    }

    public static int getStatusBarHeight(Context context) {
        if (statusBarHeightCache > 0) {
            return statusBarHeightCache;
        }
        // The visible frame's top matches the status bar height only when the window starts at the
        // top of the screen. Offset multi-window windows skip this step and use the resource
        // value.
        if (context instanceof Activity && !isContentOffsetScreen((Activity) context)) {
            Rect localRect = new Rect();
            ((Activity) context).getWindow().getDecorView().
                    getWindowVisibleDisplayFrame(localRect);
            statusBarHeightCache = localRect.top;
        }
        if (statusBarHeightCache <= 0) {
            statusBarHeightCache = computeStatusBarHeight(context);
        }
        return statusBarHeightCache;
    }

    private static int computeStatusBarHeight(Context context) {
        int statusBarHeight;
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            // Fallback in pixels for when the system dimen is missing.
            statusBarHeight = 38;
        }
        return statusBarHeight;
    }

    /**
     * Returns true only in multi-window mode when the decor view does not start at screen y 0. A
     * missing window or decor view gives false.
     */
    public static boolean isContentOffsetScreen(Activity activity) {
        View decorView = null;

        if (activity.getWindow() != null) {
            decorView = activity.getWindow().getDecorView();
        }
        if (decorView == null) {
            return false;
        }

        if (!isInMultiWindow(activity)) {
            return false;
        }

        int[] location = new int[2];
        decorView.getLocationOnScreen(location);
        return location[1] != 0;
    }

    public static boolean isPortrait(Context context) {
        Configuration resConfig = context.getResources().getConfiguration();
        if (resConfig == null) {
            return true;
        } else if (resConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            return true;
        }
        return false;
    }

    public static boolean isScreenLocked(Context context) {
        PowerManager powerManager = (PowerManager)
                context.getSystemService(Context.POWER_SERVICE);
        // A screen that is off counts as locked; otherwise the keyguard state decides.
        if (!powerManager.isScreenOn()) {
            return true;
        }
        KeyguardManager km =
                (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km.inKeyguardRestrictedInputMode();
    }


    public static void setWindowBrightness(Activity activity, int brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Maps the 0-255 range to the 0-1 range the window expects, e.g. 128 becomes about 0.50.
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }

    /**
     * Width in the current orientation, taken from resource metrics rather than from the cached
     * full panel size.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int[] getScreenSize(Context activity) {
        return getOrientedScreenSize(activity, true);
    }

    public static int getScreenShortSide(Context context) {
        return getOrientedScreenSize(context, true)[0];
    }

    /**
     * Check if the window is in full screen mode
     * @param w The window to be checked for full screen.
     * @return true if the window is full screen, false otherwise
     */
    public static boolean isFullscreen(Window w) {
        if ((w.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) ==
                WindowManager.LayoutParams.FLAG_FULLSCREEN) {
            return true;
        }
        return false;
    }

    /**
     * See {@link Activity#isInMultiWindowMode()}
     */
    public static boolean isInMultiWindow(Activity pActivity) {
        return pActivity.isInMultiWindowMode();
    }
}
