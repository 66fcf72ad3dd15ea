/*
 * Answers version and presence questions about installed apps by asking the PackageManager for
 * PackageInfo without flags and reading its versionCode. Failed lookups become 0 or false instead
 * of propagating, except in getVersionCodeOf, which only absorbs NameNotFoundException. The two
 * compatibility checks parse params into an OapsRequest and apply a minimum version only when the
 * host matches, so every other host passes.
 */
package app.install;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Map;

import app.base.BaseParams;
import app.util.PackageNames;
import app.deeplink.Logger2;

public class AppVersionChecker {


    /**
     * Compares the versionCode of the getMkPackage app with version; any exception from the
     * lookup, including the package being absent, is logged and yields false.
     */
    public static boolean isMainVersionAtLeast(Context context, int version) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(PackageNames.getMkPackage(), 0);
            return packageInfo.versionCode >= version;
        } catch (Exception e) {
            Logger2.logThrowable(e);
        }
        return false;
    }

    /**
     * Only the "gc" host is gated: the getGcPackage app must be at version 7300 or more, and since
     * an absent app reads as 0 it fails.
     */
    public static boolean checkGcCompatible(Context context, Map<String, Object> params) {
        OapsRequest request = OapsRequest.from(params);
        if ("gc".equals(request.getHost())) {
            return getVersionCodeOf(context, PackageNames.getGcPackage()) >= 7300;
        }
        return true;
    }


    public static final int versionFlag = 1;

    public static final int versionPrimary = 5100;
    public static final int versionThreshold4600 = 4600;
    public static final int versionThreshold4550 = 4550;
    public static final int versionThreshold390 = 390;
    public static final int versionThreshold5000 = 5000;
    public static final int versionThreshold6500 = 6500;
    public static final int versionThreshold6600 = 6600;
    public static final int versionThreshold7200 = 7200;
    public static final int versionThreshold8400 = 8400;

    public static final int versionThreshold2000000 = 2000000;

    /**
     * Prefers the getMkPackageAlt package and consults getMkPackage only when that lookup throws
     * NameNotFoundException; any other failure, or neither package being found, leaves the result
     * at 0.
     */
    public static int getMainVersionCode(Context context) {
        int tmpVersion = 0;
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(PackageNames.getMkPackageAlt(), 0);
            if (packageInfo != null) {
                tmpVersion = packageInfo.versionCode;
            }
        } catch (Exception e) {
            // fall back to the primary package when the secondary one is absent
            if (e instanceof PackageManager.NameNotFoundException) {
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(PackageNames.getMkPackage(), 0);
                    if (packageInfo != null) {
                        tmpVersion = packageInfo.versionCode;
                    }
                } catch (Exception ignored) {

                }
            }
        }
        return tmpVersion;
    }

    /**
     * Returns 0 when the package is not found; other exceptions from the package manager are not
     * caught and reach the caller.
     */
    public static int getVersionCodeOf(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo != null) {
                return packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        return 0;
    }

    public static boolean isPackageVersionAtLeast(Context context, String packageName, int version) {
        int appVersion = getVersionCodeOf(context, packageName);
        if (appVersion == 0) {
            return false;
        }
        return appVersion >= version;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo != null;
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * For the "mk" host the request passes when the main version is at least 5320 or the
     * BaseParams value is empty, so version 5000 with an empty value still passes.
     */
    public static boolean checkMkCompatible(Context context, Map<String, Object> params) {
        OapsRequest request = OapsRequest.from(params);
        if ("mk".equals(request.getHost())) {
            return getMainVersionCode(context) >= 5320
                || TextUtils.isEmpty(BaseParams.fromMap(params).getValue());
        }
        return true;
    }


    public static int getPrimaryVersionCode(Context context) {
        return getVersionCodeOf(context, PackageNames.getGcPackage());
    }

}
