/*
 * Static helpers that report screen and window metrics (sizes, rotation, bar heights, cutout,
 * brightness, lock state) and set a window's brightness. Some answers are cached in static fields
 * after the first computation and then kept for the process: the status bar height once it is
 * positive, the navigation bar height, and the cutout flag. Pixel sizes come from the display's
 * real metrics where available, with resource display metrics as the fallback.
 */
package com.heytap.browser.tools.util;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import java.lang.reflect.Method;

import app.task3.SystemPropKeys;

public class ScreenUtils {

    /**
     * 0 means not yet known; getStatusBarHeight caches any positive value here.
     */
    private static int m_iStatusBarHeight = 0;
    /**
     * -1 means not yet checked; after the check it is 1 for a screen with a cutout and 0
     * otherwise.
     */
    private static int sHeteromorphismScreen = -1;

    /**
     * Valid only once sInitNavBarHeight is true. 0 is a legitimate cached value when a permanent
     * menu key exists.
     */
    private static int sNavBarHeight;
    private static boolean sInitNavBarHeight;

    public static int getDisplayRotation(Context activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            // Without a WindowManager, rotation is guessed from orientation: portrait maps to
            // ROTATION_0 and landscape to ROTATION_90.
            return isPortrait(activity) ? Surface.ROTATION_0 : Surface.ROTATION_90;
        }
        Display display = wm.getDefaultDisplay();
        return display.getRotation();
    }

    /**
     * 获取可显示内容的宽高
     *
     * @param context
     * @return new int[]{iWidth, iHeight}
     */
    public static int[] getDisplayWindowSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // On R and later, system bar insets are subtracted even when the bars are hidden; e.g.
        // bounds of 1080x2400 with top 80 and bottom 130 give {1080, 2190}. Older releases return
        // the full real display size, bars included.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = wm.getCurrentWindowMetrics();
            Insets insetsWithoutVisibilityCheck = windowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            return new int[]{
                    windowMetrics.getBounds().width() - insetsWithoutVisibilityCheck.left - insetsWithoutVisibilityCheck.right,
                    windowMetrics.getBounds().height() - insetsWithoutVisibilityCheck.bottom - insetsWithoutVisibilityCheck.top};
        } else {
            if (display != null) {
                display.getRealMetrics(dm);
            } else {
                dm = context.getResources().getDisplayMetrics();
            }
            return new int[]{dm.widthPixels, dm.heightPixels};
        }
    }

    /**
     * Computed once per process; later calls return the cached value whatever context they pass.
     */
    public static int getNavigationBarHeight(Context context) {
        if (!sInitNavBarHeight) {
            sNavBarHeight = getNavigationBarHeightFromRes(context);
            sInitNavBarHeight = true;
        }
        return sNavBarHeight;
    }

    private static int getNavigationBarHeightFromRes(Context context) {
        // 判断是否存在虚拟菜单按键
        int iNavigationBarHeight = 0;
        ViewConfiguration cfg = ViewConfiguration.get(context);
        boolean bHasMenuKey = cfg.hasPermanentMenuKey();
        // With a permanent menu key, the height stays 0. Otherwise the system dimen is used, or a
        // fixed 76 pixels if the platform defines no such resource.
        if (!bHasMenuKey) {
            Resources rs = context.getResources();
            int iNavIdt = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            if (iNavIdt > 0) {
                iNavigationBarHeight = context.getResources().getDimensionPixelSize(iNavIdt);
            } else {
                iNavigationBarHeight = 76;
            }
        }
        return iNavigationBarHeight;
    }

    public static int getScreenBrightness(Context context) {
        int iVal = 255;
        try {
            // Returns 255 when the setting cannot be read.
            iVal = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
        }
        return iVal;
    }

    public static int getScreenHeight(Context context) {
        return getScreenSize(context, true)[1];
    }

    public static int[] getScreenSize(Context context) {
        return getScreenSize(context, true);
    }

    /**
     * For an Activity that isBelowOfScreen rejects, the top of the visible display frame is taken
     * as the bar height. If that gives 0, e.g. before layout or in full screen, the system dimen
     * is used instead. Only a positive result is cached.
     */
    public static int getStatusBarHeight(Context context) {
        if (m_iStatusBarHeight > 0) {
            return m_iStatusBarHeight;
        }
        if (context instanceof Activity && !isBelowOfScreen((Activity) context)) {
            Rect rect = new Rect();
            Activity activity = (Activity) context;
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            m_iStatusBarHeight = rect.top;
        }
        if (m_iStatusBarHeight <= 0) {
            m_iStatusBarHeight = getStatusBarHeightFromRes(context);
        }
        return m_iStatusBarHeight;
    }

    /**
     * 获取状态栏高度
     *
     * @param context
     * @return
     */
    private static int getStatusBarHeightFromRes(Context context) {
        int iStatsBarHeight = 0;

        Resources rs = context.getResources();
        int iNavIdt = rs.getIdentifier("status_bar_height", "dimen", "android");
        if (iNavIdt > 0) {
            iStatsBarHeight = context.getResources().getDimensionPixelSize(iNavIdt);
        } else {
            // Fixed fallback used when the platform defines no status_bar_height dimen.
            iStatsBarHeight = 38;
        }

        return iStatsBarHeight;
    }

    /**
     * True only in multi-window mode when the decor view's top edge is not at screen y = 0.
     * getStatusBarHeight then skips measuring from the window frame.
     */
    public static boolean isBelowOfScreen(Activity a) {
        View decorView = null;
        if (a.getWindow() != null) {
            decorView = a.getWindow().getDecorView();
        }
        if (decorView == null) {
            return false;
        }
        if (!isInMultiWindowMode(a)) {
            return false;
        }
        int[] location = new int[2];
        decorView.getLocationOnScreen(location);
        return location[1] != 0;
    }

    public static boolean isFullScreen(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        return (params.flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * Above SDK 29, checks the view's root window insets for a display cutout; a view not yet
     * attached has null insets and yields false. Earlier releases ask the package manager for a
     * system feature instead. The first answer is kept for all later calls, whatever context or
     * view they pass.
     */
    public static boolean isHeteromorphismScreen(Context activity, View view) {
        if (sHeteromorphismScreen == -1) {
            boolean bHeteromorphism = false;
            if (Build.VERSION.SDK_INT > 29) {
                WindowInsets windowInsets = view.getRootWindowInsets();
                bHeteromorphism =  windowInsets != null && windowInsets.getDisplayCutout() != null;
            } else {
                PackageManager pm = activity.getPackageManager();
                bHeteromorphism = pm.hasSystemFeature(SystemPropKeys.FEATURE_HETEROMORPHISM_SCREEN);
            }
            sHeteromorphismScreen = bHeteromorphism ? 1 : 0;
        }
        return sHeteromorphismScreen == 1;
    }


    public static boolean isInMultiWindowMode(Activity a) {
        return a.isInMultiWindowMode();
    }

    /**
     * True only when the system property equals "1"; an unset or other value gives false.
     */
    public static boolean isNavigationBarHide() {
        String hideNavPhase = SystemPropertiesReflect.get(SystemPropKeys.KEY_HIDE_NAVIGATION_BAR);
        return "1".equals(hideNavPhase);
    }

    /**
     * 是否竖屏
     *
     * @param contxt
     * @return
     */
    public static boolean isPortrait(Context contxt) {
        Configuration mConfiguration = contxt.getResources().getConfiguration(); //获取设置的配置信息
        if(mConfiguration == null) { //测试有可能上报空,为空true处理
            return true;
        }
        int ori = mConfiguration.orientation; //获取屏幕方向

        return ori == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * 判断屏幕是否已关闭或已锁定
     */
    public static boolean isScreenOffOrLocked(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A screen that is on still counts as locked while the keyguard restricts input.
        boolean isScreenOff = !powerManager.isScreenOn();
        if (isScreenOff) {
            return true;
        } else {
            KeyguardManager mKeyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            boolean flag = mKeyguardManager.inKeyguardRestrictedInputMode();
            return flag;
        }
    }

    /**
     * 方法描述：设置窗口的亮度（0-255）.0 最暗，255最高
     *
     * @param activity    Activity
     * @param brightness  0-255
     */
    public static void setBrightness(Activity activity, int brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        // Maps 0-255 onto the 0.0-1.0 scale of screenBrightness; e.g. 128 becomes about 0.502.
        localLayoutParams.screenBrightness = brightness / 255f;
        window.setAttributes(localLayoutParams);
    }

    /**
     * 屏幕尺寸长短是否正确
     *
     * @param bRight true 长短正确，false
     * @return 尺寸数值
     */
    public static int[] getScreenSize(Context context, boolean bRight) {
        // getRealMetrics is called through reflection, and resource display metrics are used if
        // that call throws.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        try {
            Class c = Class.forName("android.view.Display");
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
        } catch (Exception ignored) {
            dm = context.getResources().getDisplayMetrics();
        }

        int width = dm.widthPixels;
        int height = dm.heightPixels;

        int[] iArrays = new int[2];

        // 根据正确的单子返回（有可能底层返回是颠倒的）
        // width短边，height长边
        iArrays[0] = width > height ? height : width;
        iArrays[1] = width > height ? width : height;

        if (bRight || isPortrait(context)) {
            return iArrays;
        } else {
            // 反过来返回
            return new int[]{iArrays[1], iArrays[0]};
        }
    }

    /**
     * 屏幕宽度（低版本会显示虚拟按键宽度）
     *
     * @param context 上下文
     * @return 像素
     */
    public static int getDisplayWidth(Context context) {
        // Takes the resource display metrics directly and, unlike getScreenWidth, does not sort by
        // side length.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕宽度
     *
     * @param contxt Context
     * @return 屏幕的宽度，像素
     */
    public static int getScreenWidth(Context contxt) {
        return getScreenSize(contxt, true)[0];
    }

}
