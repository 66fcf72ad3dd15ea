package com.ixtavio.cmn.an.syssvc.pkg;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Package manager helpers: installed check, version, label, launching an app's home page.
 */
public final class PkgMgrTool {
    private PkgMgrTool() {
    }

    private static PackageInfo packageInfo(Context context, String pkgName) {
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Throwable e) {
            return null;
        }
    }

    public static boolean hasPkgInstalled(Context context, String pkgName) {
        return packageInfo(context, pkgName) != null;
    }

    public static int getAppVerCode(Context context, String pkgName) {
        PackageInfo info = packageInfo(context, pkgName);
        return info == null ? -1 : info.versionCode;
    }

    public static String getAppVerName(Context context, String pkgName) {
        PackageInfo info = packageInfo(context, pkgName);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static ApplicationInfo getApplicationInfo(Context context, String pkgName) {
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return null;
        }
        try {
            return context.getPackageManager().getApplicationInfo(pkgName, 0);
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getAppName(Context context, String pkgName) {
        ApplicationInfo info = getApplicationInfo(context, pkgName);
        if (info == null) {
            return "";
        }
        try {
            CharSequence label = context.getPackageManager().getApplicationLabel(info);
            return label == null ? "" : label.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    public static boolean isActivityExists(Context context, Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        try {
            return intent.resolveActivity(context.getPackageManager()) != null;
        } catch (Throwable e) {
            return false;
        }
    }

    public static boolean launchAppHomePage(Context context, String pkgName) {
        if (context == null || TextUtils.isEmpty(pkgName)) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(pkgName);
            if (intent == null) {
                return false;
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
