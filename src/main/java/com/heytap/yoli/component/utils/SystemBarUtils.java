/*
 * Static helpers around the window and device. They cover package version lookups, screen and
 * system bar sizes, presets of system UI visibility flags for immersive, fullscreen and
 * transparent bars, foreground, monkey and notification checks, clipboard copy and text sharing.
 * Status and navigation bar heights are cached in static fields that start at -1 and keep the
 * first successful read, even if the configuration changes. Each setSystemUiVisibility call
 * replaces the decor view's whole flag set, except in setNavigationBarTransparent.
 */
package com.heytap.yoli.component.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.heytap.browser.tools.util.AppUtils;
import com.heytap.common.utils.toast.ToastEx;
import com.heytap.yoli.component.R;

import app.AppContextHolder;
import app.log4.YoliLog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class SystemBarUtils {
    private static final String TAG = "e3";
    /**
     * -1 means not read yet. If the lookup fails the value stays -1, so the next call tries again
     * and callers get -1 meanwhile.
     */
    private static int cachedStatusBarHeight = -1;
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static int cachedNavigationBarHeight = -1;
    public int immersiveFlags = 6918;

    public static long getVersionCode(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // From API 28 the long version code is read; older releases only have the int field.
            // Any failure, such as a package that is not installed, returns -1.
            if (Build.VERSION.SDK_INT >= 28)
                return packageInfo.getLongVersionCode();
            else
                return packageInfo.versionCode;
        } catch (Exception e) {
            return -1L;
        }
    }

    public static String getVersionName(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getNavigationBarHeight(Context context) {
        if (cachedNavigationBarHeight == -1) {
            try {
                int id;
                // The internal dimension resource id is read from the field's value through
                // reflection, then resolved to pixels for this context. On failure the cache keeps
                // -1.
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object object = c.newInstance();
                Field field = c.getField("navigation_bar_height");
                id = Integer.parseInt(field.get(object).toString());

                cachedNavigationBarHeight = context.getResources().getDimensionPixelSize(id);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedNavigationBarHeight;
    }


    public static Point getNavigationBarSize(Context context) {
        Point appUsableSize = getScreenSize(context);
        Point realScreenSize = getRealScreenSize(context);

        // The side where the app area is smaller than the real screen is taken as the navigation
        // bar, with width checked first. Example: usable 1080x2220 on a real 1080x2340 gives
        // (1080, 120); equal sizes give (0, 0).
        if (appUsableSize.x < realScreenSize.x) {
            return new Point(realScreenSize.x - appUsableSize.x, appUsableSize.y);
        }

        if (appUsableSize.y < realScreenSize.y) {
            return new Point(appUsableSize.x, realScreenSize.y - appUsableSize.y);
        }

        return new Point();
    }

    @SuppressLint("ObsoleteSdkInt")

    public static Point getRealScreenSize(Context context) {
        // getRealSize includes system decorations, while getScreenSize below uses getSize, which
        // leaves them out. getNavigationBarSize relies on that difference.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        return size;
    }

    public static int getStatusBarHeight(Context context) {
        if (cachedStatusBarHeight == -1) {
            int statusBarHeightId = context.getResources().getIdentifier
                    ("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the resource is absent, which leaves the cache at -1.
            if (statusBarHeightId > 0) {
                cachedStatusBarHeight = context.getResources()
                        .getDimensionPixelSize(statusBarHeightId);
            }
        }
        return cachedStatusBarHeight;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static Point getScreenSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getPackageName3(Context context) {
        return context.getPackageName();
    }

    public static void setImmersiveMode(Window window) {
        // Only hiding the navigation bar is set at first. The listener then reapplies the fuller
        // immersive set each time the visibility changes and ignores the reported value.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        window.getDecorView().setOnSystemUiVisibilityChangeListener((it) -> reapplyImmersiveFlags(window, it));

        // Removing FLAG_NOT_FOCUSABLE lets the window take focus.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void setImmersiveFlags(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        );
    }

    private static void reapplyImmersiveFlags(Window window, int visibility) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void hideSystemUi(Window window) {
        View decorView = window.getDecorView();
        // Both the window flag and the decor flags are set. The decor flags use plain IMMERSIVE,
        // so bars revealed by a swipe stay until they are hidden again.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        decorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_IMMERSIVE);
    }

    public static void setStatusBarColorWithFlags(Activity activity, int flags) {
        Window window = activity.getWindow();
        // Caller flags are ORed onto the layout flags, e.g. View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
        // Content is laid out under the status bar, which is then made transparent.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | flags);
        // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManage = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcess = activityManage.getRunningAppProcesses();
        if (runningProcess == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcess) {
            // Only a process named exactly like the package counts, so a process named pkg:remote
            // never reports foreground. A null process list gives false.
            if (processInfo.processName.equals(context.getPackageName())) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isMonkeyRunning() {
        long start = System.currentTimeMillis();
        // Three sources are ORed: the platform's monkey flag, a system property that must read
        // exactly "true", and the app's own monkey build check. The first two lookups are timed
        // and logged.
        boolean isSysMonkey = ActivityManager.isUserAMonkey();
        YoliLog.warn(TAG, "isSysMonkey consume time:%d", (System.currentTimeMillis() - start));
        start = System.currentTimeMillis();

        String monkeyStr = SystemPropertyUtils.getProperty("oppo.autotest.monkeyRunning");

        YoliLog.debug(TAG, "isMonkey monkeyStr: " + monkeyStr);
        boolean isCustomMonkey = "true".equals(monkeyStr);
        YoliLog.warn(TAG, "isCustomMonkey consume time:%d", (System.currentTimeMillis() - start));

        YoliLog.warn(TAG, "isMonkey isSysMonkey= %b,isCustomMonkey = %b", isSysMonkey, isCustomMonkey);

        return isSysMonkey || isCustomMonkey || AppUtils.isMonkeyVersion(AppContextHolder.getInstance().getContext());
    }

    public static boolean hasNavigationBar(Activity activity) {
        Display d = activity.getWindowManager().getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        // Real metrics cover the whole display, while app metrics leave out system decorations, so
        // any shortfall in width or height is taken as a navigation bar.
        d.getRealMetrics(realDisplayMetrics);

        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }

    public static boolean areNotificationsEnabled(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.
                getSystemService(Context.NOTIFICATION_SERVICE);
        // When the NotificationManager lookup succeeds, its answer is used directly. The AppOps
        // path below runs only when that lookup returns null.
        if (notificationManager != null) {
            return notificationManager.areNotificationsEnabled();
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        try {
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());

            String opPostNotificationValue = OP_POST_NOTIFICATION;
            Method checkOpNoThrowMethod =
                    appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);

            Field opPostNotificationField = appOpsClass.getDeclaredField(opPostNotificationValue);

            // The op code is a static field, so the argument to get is ignored. The check passes
            // only when checkOpNoThrow returns MODE_ALLOWED, and any of the listed reflection
            // failures gives false.
            int value = (int) opPostNotificationField.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (ClassNotFoundException
                | NoSuchMethodException
                | NoSuchFieldException
                | InvocationTargetException
                | IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void copyToClipboard(Context context, CharSequence text, int notifyTextId) {
        ClipboardManager clipboard = (ClipboardManager) context.
                getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            // The clip label is empty. A SecurityException from setPrimaryClip is logged, and the
            // toast is still shown.
            ClipData clip = ClipData.newPlainText("", text);
            clipboard.setPrimaryClip(clip);
        } catch (SecurityException e) {
            YoliLog.error(TAG, "setPrimaryClip error", e);
        }
        // Zero or a negative id skips the toast.
        if (notifyTextId > 0) {
            ToastEx.makeText(context, notifyTextId, Toast.LENGTH_SHORT).show();
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static final void shareText(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Besides the standard extras, the title and text also go under the plain keys "subject"
        // and "sms_body", and the caller's package goes under "send_entrance".
        intent.putExtra("subject", title);
        intent.putExtra("sms_body", text);
        intent.putExtra("send_entrance", context.getPackageName());
        String shareTitle = context.getString(R.string.share);
        try {
            // The chooser shows the app picker each time. A failure to start it, such as no
            // matching activity, is logged instead of thrown.
            context.startActivity(Intent.createChooser(intent, shareTitle));
        } catch (Exception e) {
            YoliLog.error(TAG, "sharePage", e);
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void resetSystemUi(Activity activity) {
        // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every visibility flag set by the methods
        // above.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }

    public static void setNavigationBarTransparent(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // This ORs onto the current flags, so earlier settings stay. A null activity is ignored.
        int option = decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(option);

        // From Android Q the system may draw a contrast scrim behind a transparent navigation bar;
        // turning enforcement off keeps the bar fully transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);
        }

        //设置虚拟导航按钮的颜色
        window.setNavigationBarColor(Color.TRANSPARENT);
    }
}
