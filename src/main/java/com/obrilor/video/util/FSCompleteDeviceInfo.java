package com.obrilor.video.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Facts about the host app for the SDK's reports.
 */
public final class FSCompleteDeviceInfo {
    private FSCompleteDeviceInfo() {
    }

    /** The host's package name, or "" without a context. */
    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    /** The host's label as the launcher shows it, or "" when it cannot be read. */
    public static String getAPPName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = context.getApplicationInfo();
            CharSequence label = info == null ? null : pm.getApplicationLabel(info);
            return label == null ? "" : label.toString();
        } catch (RuntimeException e) {
            return "";
        }
    }
}
