package com.heytap.longvideo.framework.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps track of the film pages that are open (weakly, so a finished page drops out on its own)
 * and sets the system bars of their windows.
 */
public final class ActivityTrackHelper {

    private static final List<WeakReference<Activity>> TRACKED = new ArrayList<>();

    private ActivityTrackHelper() {
    }

    /** Starts tracking the page; a page already tracked is not added twice. */
    public static synchronized void attach(Activity activity) {
        if (activity == null) {
            return;
        }
        prune();
        for (WeakReference<Activity> ref : TRACKED) {
            if (ref.get() == activity) {
                return;
            }
        }
        TRACKED.add(new WeakReference<>(activity));
    }

    public static void trackActivity(Activity activity) {
        attach(activity);
    }

    /** The pages tracked that are still open, oldest first. */
    public static synchronized List<Activity> getTrackedActivities() {
        prune();
        List<Activity> result = new ArrayList<>();
        for (WeakReference<Activity> ref : TRACKED) {
            result.add(ref.get());
        }
        return result;
    }

    private static void prune() {
        Iterator<WeakReference<Activity>> it = TRACKED.iterator();
        while (it.hasNext()) {
            Activity activity = it.next().get();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                it.remove();
            }
        }
    }

    private static WindowInsetsControllerCompat controller(Window window) {
        return WindowCompat.getInsetsController(window, window.getDecorView());
    }

    /**
     * A page's decor view has a wrapper of the application as its context, not the page, so the
     * controller is asked of the view itself.
     */
    private static WindowInsetsControllerCompat controllerOf(View decorView) {
        return decorView != null ? ViewCompat.getWindowInsetsController(decorView) : null;
    }

    public static void setStatusBarColor(Window window, int color) {
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setNavigationBarColor(Window window, int color) {
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(color);
    }

    public static void setStatusBarTranslucent(Window window, boolean translucent) {
        if (window == null) {
            return;
        }
        if (translucent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            WindowCompat.setDecorFitsSystemWindows(window, false);
        } else {
            WindowCompat.setDecorFitsSystemWindows(window, true);
        }
    }

    /** {@code lightIcons} true: light icons (for a dark background); false: dark icons. */
    public static void setLightStatusBar(View decorView, boolean lightIcons) {
        WindowInsetsControllerCompat controller = controllerOf(decorView);
        if (controller != null) {
            controller.setAppearanceLightStatusBars(!lightIcons);
        }
    }

    public static void setStatusBarDarkIcon(View decorView, boolean darkIcons) {
        WindowInsetsControllerCompat controller = controllerOf(decorView);
        if (controller != null) {
            controller.setAppearanceLightStatusBars(darkIcons);
        }
    }

    public static void setNavigationBarDarkIcon(Window window, boolean darkIcons) {
        if (window != null) {
            controller(window).setAppearanceLightNavigationBars(darkIcons);
        }
    }

    /** Puts the status and navigation bars back as the theme has them: dark icons by day. */
    public static void resetSystemBars(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        int night = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean dayMode = night != Configuration.UI_MODE_NIGHT_YES;
        WindowInsetsControllerCompat controller = controller(activity.getWindow());
        controller.setAppearanceLightStatusBars(dayMode);
        controller.setAppearanceLightNavigationBars(dayMode);
    }
}
