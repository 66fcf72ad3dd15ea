package com.heytap.msp.sdk.brand.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.browser.tools.util.DeviceUtil;
import com.heytap.openid.sdk.HeytapIDSDK;

import java.util.Locale;

/**
 * Device and app facts for the brand environment SDK: the region (read through the browser tools'
 * region reader), build values, the app's label and version, the system bar heights.
 */
public class BrandUtils {
    private static final String CHINA = "CN";

    /**
     * The device region, upper case; empty when the device gives none.
     */
    public static String region() {
        Context context = BrandConfig.getContext();
        String region = context == null ? null : DeviceUtil.reloadRegionValue(context);
        return region == null ? "" : region.trim().toUpperCase(Locale.ROOT);
    }

    /**
     * True unless the device names a region other than China: a device that gives no region is
     * not taken for one of another region.
     */
    public static boolean isChinaRegion() {
        String region = region();
        return TextUtils.isEmpty(region) || CHINA.equals(region);
    }

    public static String regionCode(boolean chinaRegion) {
        return chinaRegion ? CHINA : region();
    }

    /**
     * Class names reach the SDK as they are written; none is rewritten here.
     */
    public static String resolveClassName(String name) {
        return name;
    }

    public static String packageName(Context context) {
        return context.getPackageName();
    }

    public static String brand() {
        return Build.BRAND;
    }

    public static String model() {
        return Build.MODEL;
    }

    public static String osVersion() {
        return Build.VERSION.RELEASE;
    }

    public static long appVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    public static String getOpenId(Context context) {
        return HeytapIDSDK.isSupported() ? HeytapIDSDK.getOUID(context) : "";
    }

    /**
     * The label of the given package, as the dialog names the app; the package name when it has
     * none.
     */
    public static String buildMessage(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            CharSequence label = pm.getApplicationLabel(info);
            return TextUtils.isEmpty(label) ? packageName : label.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    public static int statusBarHeight(Context context) {
        return systemDimension(context, "status_bar_height");
    }

    public static int navigationBarHeight(Context context) {
        return systemDimension(context, "navigation_bar_height");
    }

    private static int systemDimension(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
