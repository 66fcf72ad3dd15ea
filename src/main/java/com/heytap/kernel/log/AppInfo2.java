/*
 * Caches the app's version name and debuggable flag in static fields, so the platform is queried
 * only until a value has been stored.
 */
package com.heytap.kernel.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

public class AppInfo2 {
    public static String versionName;
    public static int   isDebuggable = -1;

    public static String getVersionName(Context context) {
        // A failed lookup or an empty name falls back to "1.0.0". That fallback is cached too, so
        // later calls skip the package manager.
        if (!TextUtils.isEmpty(versionName)) {
            return versionName;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                versionName = packageInfo.versionName;
            }
        } catch (Throwable e) {
            // ignore
        }
        if (TextUtils.isEmpty(versionName)) {
            versionName = "1.0.0";
        }
        return versionName;
    }

    public static boolean isDebuggable(Context context) {
        // -1 means not yet read; after the first call it is 1 or 0. A null ApplicationInfo counts
        // as not debuggable.
        if (isDebuggable == -1) {
            ApplicationInfo info = context.getApplicationInfo();
            isDebuggable = (info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) ? 1 : 0;
        }
        return isDebuggable != 0;
    }


    /**
     * True when the version name contains "test", for example "2.1.0-test". The fallback "1.0.0"
     * gives false.
     */
    public static boolean isTestBuild(Context context) {
        return getVersionName(context).contains("test");
    }
}
