package com.heytap.msp.sdk.base.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** Facts about the MSP app on the device. */
public final class AppUtils {
    /** The MSP app (PaySdk names it as the pay app when the app is used). */
    public static final String MSP_APP_PACKAGE = "com.heytap.htms";

    private AppUtils() {
    }

    /** The installed MSP app's version code, 0 when it is not installed. */
    @SuppressWarnings("deprecation")
    public static int getMspAppVersionCode(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            return context.getPackageManager().getPackageInfo(MSP_APP_PACKAGE, 0).versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }
}
