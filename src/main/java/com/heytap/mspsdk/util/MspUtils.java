package com.heytap.mspsdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Facts about the MSP core app on the device. */
public final class MspUtils {

    /** The MSP core app (the app PaySdk names when pay goes through it). */
    public static final String MSP_CORE_PACKAGE = "com.heytap.htms";
    /** The action of the core's activity that hands over its binder (ApiProxy starts it). */
    public static final String ACTION_CORE = "com.heytap.msp.action.CORE";

    private MspUtils() {
    }

    public static PackageInfo getMspCorePackageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(MSP_CORE_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    /** Whether the installed core answers the SDK: it is installed and has the core activity. */
    public static boolean isMspCoreSupported(PackageInfo packageInfo) {
        if (packageInfo == null) {
            return false;
        }
        Context context = com.heytap.mspsdk.core.SdkRunTime.getInstance().getContext();
        if (context == null) {
            return false;
        }
        android.content.Intent intent = new android.content.Intent(ACTION_CORE).setPackage(packageInfo.packageName);
        return context.getPackageManager().resolveActivity(intent, 0) != null;
    }
}
