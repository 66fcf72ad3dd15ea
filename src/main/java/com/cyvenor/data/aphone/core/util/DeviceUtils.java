package com.cyvenor.data.aphone.core.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.view.WindowManager;

import com.rallerel.imgo.util.AppInfo2;

/**
 * Device facts for the big-data reports: maker, model, OS and SDK version, the debug flag, the
 * location tag, free storage (MB) and whether the page is full screen.
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getManufacturer() {
        return AppInfo2.getManufacturer();
    }

    public static String getModel() {
        return AppInfo2.getModel();
    }

    public static String getSystemVersion() {
        return AppInfo2.getOsVersion();
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    /** "1" on a debuggable build, else "0". */
    public static String getDebugFlag() {
        return "eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE) ? "1" : "0";
    }

    /** No location is read by this SDK: the tag stays empty unless the host sets one on HttpReporter. */
    public static String getGps() {
        return "";
    }

    /** Free space of the data partition in MB; 0 when it cannot be read. */
    public static long getAvailableSpace() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            return stat.getAvailableBytes() / (1024L * 1024L);
        } catch (Throwable e) {
            return 0L;
        }
    }

    /** True when the context is an activity whose window is full screen. */
    public static boolean isFullScreen(Context context) {
        if (context instanceof Activity && ((Activity) context).getWindow() != null) {
            int flags = ((Activity) context).getWindow().getAttributes().flags;
            return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
        }
        return false;
    }
}
