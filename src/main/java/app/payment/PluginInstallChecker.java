package app.payment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.List;

/**
 * Checks for the payment app the pay flow hands over to (the current package first, the older
 * one as fallback) and for what it supports.
 */
public final class PluginInstallChecker {

    /** Payment app packages, newest first. */
    private static final String[] PAY_PACKAGES = {"com.oplus.pay", "com.nearme.atlas"};

    private PluginInstallChecker() {
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName) != null;
    }

    /** Whether any payment app is installed. */
    public static boolean isPayInstalled(Context context) {
        return !TextUtils.isEmpty(getPayApkPackage(context));
    }

    /** The installed payment app's package, "" when none is installed. */
    public static String getPayApkPackage(Context context) {
        for (String packageName : PAY_PACKAGES) {
            if (isPackageInstalled(context, packageName)) {
                return packageName;
            }
        }
        return "";
    }

    /** The installed payment app's version name, "" when none is installed. */
    public static String getPayApkVersion(Context context) {
        PackageInfo info = getPackageInfo(context, getPayApkPackage(context));
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The source the pay request is made from: this app's package. */
    public static String getSource(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    /** Whether packageName has a service or activity that answers action. */
    public static boolean isActionSupported(Context context, String packageName, String action) {
        if (context == null || TextUtils.isEmpty(packageName) || TextUtils.isEmpty(action)) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            Intent intent = new Intent(action);
            intent.setPackage(packageName);
            List<ResolveInfo> services = pm.queryIntentServices(intent, 0);
            if (services != null && !services.isEmpty()) {
                return true;
            }
            List<ResolveInfo> activities = pm.queryIntentActivities(intent, 0);
            return activities != null && !activities.isEmpty();
        } catch (Exception e) {
            return false;
        }
    }

    private static PackageInfo getPackageInfo(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }
}
