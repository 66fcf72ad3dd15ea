// Stand-in for the account centre SDK's app helper (com.platform.sdk.center), which this build does not carry.
package com.platform.sdk.center.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether an app (the account app) is enabled, and the prompt to enable it. */
public final class AcAppUtils {

    private AcAppUtils() {
    }

    /** False only when the package is installed and switched off; an absent package counts as enabled. */
    public static boolean checkEnable(Context context, String packageName) {
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting(packageName);
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (RuntimeException e) {
            return true;
        }
    }

    /** Would ask the user to enable the account app, which is not part of this build: shows nothing. */
    public static void showMBADialog(Context context, String packageName) {
    }
}
