package com.heytap.msp.sdk.brand.support;

import android.content.Context;

/**
 * The brand environment SDK's settings: the application context it was started with, read by the
 * logger's switch and the statistics helper.
 */
public class BrandConfig {
    private static volatile Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        BrandLogger.onLogSwitchChanged();
    }

    public static Context getContext() {
        return appContext;
    }
}
