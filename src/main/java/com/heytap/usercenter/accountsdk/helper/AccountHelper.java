package com.heytap.usercenter.accountsdk.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Facts about the maker's account (user center) app on the device. The app is looked up
 * through the PackageManager; where it is not installed, the answers say so (version 0, no
 * intent).
 */
public final class AccountHelper {

    private static final String UC_PACKAGE_NEW = "com.heytap.usercenter";
    private static final String UC_PACKAGE_OPS = "com.oplus.account";
    private static final String ACTION_USER_CENTER = "com.heytap.usercenter.account.setting";

    private AccountHelper() {
    }

    private static boolean installed(Context context, String pkg) {
        return versionOf(context, pkg) > 0;
    }

    @SuppressWarnings("deprecation")
    private static int versionOf(Context context, String pkg) {
        if (context == null) {
            return 0;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkg, 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }

    public static boolean isNewAccountPackage(Context context) {
        return installed(context, UC_PACKAGE_NEW);
    }

    public static boolean isOPSAccountPackage(Context context) {
        return installed(context, UC_PACKAGE_OPS);
    }

    /** The version code of the installed account app, 0 when there is none. */
    public static int getUserCenterVersionCode(Context context) {
        int v = versionOf(context, UC_PACKAGE_NEW);
        return v > 0 ? v : versionOf(context, UC_PACKAGE_OPS);
    }

    /** The intent of the account app's settings page, or null when no app answers it. */
    public static Intent getUserCenterIntent(Context context) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(ACTION_USER_CENTER);
        return context.getPackageManager().resolveActivity(intent, 0) == null ? null : intent;
    }
}
