package com.obrilor.toolkits.android.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

public class DeviceInfoHelper {

    /**
     * Always returns "", whatever the context.
     */
    @NonNull
    public static String getDeviceId(Context context) {
        return "";
    }
}
