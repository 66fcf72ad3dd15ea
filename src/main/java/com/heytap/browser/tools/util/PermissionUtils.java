package com.heytap.browser.tools.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Runtime permission checks of the browser tools.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** Whether the app holds [permission] now; false without a context. */
    public static boolean checkPermission(Context context, String permission) {
        if (context == null || permission == null) {
            return false;
        }
        try {
            return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
