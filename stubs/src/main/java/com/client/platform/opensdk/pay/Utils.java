// Stand-in for the payment open SDK's Utils (com.client.platform.opensdk.pay), which no registry
// serves. No payment app is present here, so its version reads as 0 (not installed); the version
// of any other installed package is read from the package manager.
package com.client.platform.opensdk.pay;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class Utils {

    private Utils() {
    }

    /** The version code of the payment app: 0, as none is installed. */
    public static int getPayApkVersionCode(Context context) {
        return 0;
    }

    /** The version code of an installed package, or 0 when it is not installed. */
    public static int getVersionCode(Context context, String packageName) {
        if (context == null || packageName == null) {
            return 0;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }
}
