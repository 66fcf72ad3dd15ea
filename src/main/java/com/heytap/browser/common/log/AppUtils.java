/*
 * Caches two facts about the host app in statics for the logging package: its version name, which
 * falls back to "1.0.0" when it can't be read, and whether it is debuggable. The first call with a
 * Context fills each cache. isTestVersion reuses the version cache to look for the substring
 * "test".
 */
package com.heytap.browser.common.log;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

class AppUtils {
    private static final String TEST = "test";
    /**
     * -1 means not read yet; after the first call it holds 0 or 1.
     */
    private static int sDebugable = -1;
    private static String sVersionName;

    public static String getVersionName(Context context) {
        if (!TextUtils.isEmpty(sVersionName)) {
            return sVersionName;
        }
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                sVersionName = packageInfo.versionName;
            }
        } catch (Throwable unused) {
        }
        // Lookup failures are swallowed and the default is stored, so later calls return "1.0.0"
        // without retrying.
        if (TextUtils.isEmpty(sVersionName)) {
            sVersionName = "1.0.0";
        }
        return sVersionName;
    }

    public static boolean isAppDebuggable(Context context) {
        if (sDebugable == -1) {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            // The value 2 is ApplicationInfo.FLAG_DEBUGGABLE; a null ApplicationInfo counts as not
            // debuggable.
            sDebugable = (applicationInfo == null || (applicationInfo.flags & 2) == 0) ? 0 : 1;
        }
        return sDebugable != 0;
    }

    public static boolean isTestVersion(Context context) {
        return getVersionName(context).contains(TEST);
    }
}
