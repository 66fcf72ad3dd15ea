package com.oplus.dcc.internal.common.utils;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Device facts read from the build: the region the device is set to, its model and OS version.
 */
public final class BuildUtils {

    private static final String USER_REGION = "persist.sys.oplus.region";
    private static final String PIPELINE_REGION = "ro.oplus.pipeline.region";
    private static final String ROM_VERSION = "ro.build.version.oplusrom";

    private BuildUtils() {
    }

    /** The region the user set, else the build's region, else the locale's country (upper case). */
    public static String getRegion() {
        String region = SystemPropertyUtils.get(USER_REGION, "");
        if (TextUtils.isEmpty(region)) {
            region = SystemPropertyUtils.get(PIPELINE_REGION, "");
        }
        if (TextUtils.isEmpty(region)) {
            region = Locale.getDefault().getCountry();
        }
        return region == null ? "" : region.toUpperCase(Locale.ROOT);
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    /** The ROM version when the build names one, else the Android release. */
    public static String getOSVersion() {
        String rom = SystemPropertyUtils.get(ROM_VERSION, "");
        if (!TextUtils.isEmpty(rom)) {
            return rom;
        }
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }
}
