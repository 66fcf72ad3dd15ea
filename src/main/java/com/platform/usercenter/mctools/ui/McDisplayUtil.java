package com.platform.usercenter.mctools.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen sizes for user-center pages, and resources that ignore the system font scale.
 */
public final class McDisplayUtil {

    private McDisplayUtil() {
    }

    /**
     * The given resources with font scale 1, so text sizes do not follow the system font size.
     * The resources are updated in place and returned.
     */
    @SuppressWarnings("deprecation")
    public static Resources getFontNoScaleResource(Context context, Resources resources) {
        if (resources == null) {
            return null;
        }
        Configuration current = resources.getConfiguration();
        if (current.fontScale != 1.0f) {
            Configuration config = new Configuration(current);
            config.fontScale = 1.0f;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }

    /** The width the app may draw in, in pixels. */
    public static int getScreenDisplayWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /** The height the app may draw in, in pixels. */
    public static int getScreenDisplayHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /** The full width of the screen, system bars included, in pixels. */
    public static int getRealScreenWidth(Context context) {
        Point size = getRealSize(context);
        return size != null ? size.x : getScreenDisplayWidth(context);
    }

    /** The full height of the screen, system bars included, in pixels. */
    public static int getRealScreenHeight(Context context) {
        Point size = getRealSize(context);
        return size != null ? size.y : getScreenDisplayHeight(context);
    }

    @SuppressWarnings("deprecation")
    private static Point getRealSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return null;
        }
        Display display = wm.getDefaultDisplay();
        if (display == null) {
            return null;
        }
        Point size = new Point();
        display.getRealSize(size);
        return size;
    }
}
