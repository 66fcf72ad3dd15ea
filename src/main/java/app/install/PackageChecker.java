/*
 * Locates and versions the app published under the getMkPackage and getMkPackageAlt names, plus
 * any named package, through PackageManager lookups that turn a missing package into null, 0 or
 * false. The version checks build on getAppVersionCode and getVersionCodeOf and treat 0 as not
 * installed. The path arrays each add one entry to the previous one, so callers can pick the list
 * that includes /predown or /web.
 */
package app.install;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.util.PackageNames;

public class PackageChecker {

    public static final int versionMain = 5100;
    public static final int versionCompat = 4600;
    public static final int versionLegacy = 4550;
    public static final int versionMinimal = 390;

    /**
     * Resolved once, when the class is initialised.
     */
    public static final String primaryPackage = PackageNames.getMkPackage();

    public static final String[] paths = new String[]{"/dt", "/dtd", "/search", "/searchd", "/home"};
    public static final String[] pathsWithPredown = new String[]{"/dt", "/dtd", "/search", "/searchd", "/home", "/predown"};
    public static final String[] pathsWithWeb = new String[]{"/dt", "/dtd", "/search", "/searchd", "/home", "/predown", "/web"};

    /**
     * Checks the primary name first, the reverse of the order getAppVersionCode uses, so with both
     * installed this returns getMkPackage while the version comes from getMkPackageAlt.
     */
    public static String findInstalledPackage(Context context) {
        if (isPackageInstalled(context, primaryPackage)) {
            return primaryPackage;
        }
        if (isPackageInstalled(context, PackageNames.getMkPackageAlt())) {
            return PackageNames.getMkPackageAlt();
        }
        return null;
    }

    public static int getAppVersionCode(Context context) {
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
     * A 0 result means neither package was found, so this returns false even for version 0; an
     * installed version 4550 checked against versionCompat 4600 also gives false.
     */
    public static boolean isVersionAtLeast(Context context, int version) {
        int appVersion = getAppVersionCode(context);
        if (appVersion == 0) {
            return false;
        }
        return appVersion >= version;
    }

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

    /**
     * Unlike getVersionCodeOf, this catches every exception, so any lookup failure reads as not
     * installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            return packageInfo != null;
        } catch (Exception ignored) {

        }
        return false;
    }
}
