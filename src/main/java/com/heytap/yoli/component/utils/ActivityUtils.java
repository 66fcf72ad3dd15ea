package com.heytap.yoli.component.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.AppContextHolder;

/**
 * Screen and window helpers: the app window's size, system bar heights, orientation, full
 * screen, and a guard against double taps.
 */
public final class ActivityUtils {

    private static final long CLICK_INTERVAL_MS = 500L;
    private static long lastClickTime;

    private ActivityUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        Context c = context != null ? context : AppContextHolder.getInstance().getAppContext();
        return c != null ? c.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int getAppScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getAppScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return getAppScreenWidth(context);
    }

    public static int getDeviceScreenWidth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return Math.min(dm.widthPixels, dm.heightPixels);
    }

    private static int dimen(Context context, String name) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    public static int getCurrentNavigationBarHeight(Activity activity) {
        return isGestureNavigation(activity) ? 0 : getNavigationBarHeight(activity);
    }

    /** Whether the system navigates by gestures (navigation mode 2) rather than buttons. */
    public static boolean isGestureNavigation(Context context) {
        if (context == null) {
            return false;
        }
        return Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0) == 2;
    }

    public static boolean isPortraitOrientation() {
        Context c = AppContextHolder.getInstance().getAppContext();
        Resources res = c != null ? c.getResources() : Resources.getSystem();
        return res.getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLandscape() {
        return !isPortraitOrientation();
    }

    /** True when called again within 500 ms of the last call that returned false. */
    public static synchronized boolean isClickTooFast() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static int getFullScreenUiFlags() {
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    }

    public static void setFullScreen(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(getFullScreenUiFlags());
    }
    /**
     * True when the activity's window is in full-screen mode (shown with FLAG_FULLSCREEN and not
     * sharing the display with another window).
     */
    public static boolean isFullScreenMode(Activity activity) {
        if (activity == null || activity.getWindow() == null || activity.isInMultiWindowMode()) {
            return false;
        }
        int flags = activity.getWindow().getAttributes().flags;
        return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    /**
     * True when the activity's window spans the full width of the display (no split screen or
     * floating window narrowing it).
     */
    public static boolean isFullWidth(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        if (activity.isInMultiWindowMode()) {
            return false;
        }
        int windowWidth = activity.getWindow().getDecorView().getWidth();
        if (windowWidth <= 0) {
            // Not laid out yet: the window has the app's full width.
            return true;
        }
        return windowWidth >= metrics(activity).widthPixels;
    }
}
