package com.obrilor.toolkits.android.tksdk.common.device;

import android.content.Context;
import android.provider.Settings;

/**
 * Device identifiers that the SDK's config reads (Udid derives its fudid from the Android ID).
 */
public final class DeviceInfo2 {

    private DeviceInfo2() {
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Whether this app holds the permission; false when it cannot be checked. */
    public static boolean hasPermission(Context context, String permission) {
        try {
            return context != null && context.checkCallingOrSelfPermission(permission)
                    == android.content.pm.PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            return false;
        }
    }

    /** A system property (android.os.SystemProperties) read by reflection; "" when unset or unreadable. */
    public static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Object value = clazz.getMethod("get", String.class, String.class).invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Throwable e) {
            return "";
        }
    }
}
