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
}
