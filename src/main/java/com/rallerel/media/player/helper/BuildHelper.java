package com.rallerel.media.player.helper;

import android.os.Build;

/**
 * Platform checks of the media player.
 */
public final class BuildHelper {
    private BuildHelper() {
    }

    public static int getSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isApi14_IceCreamSandwichOrLater() {
        return Build.VERSION.SDK_INT >= 14;
    }

    public static boolean isApi16_JellyBeanOrLater() {
        return Build.VERSION.SDK_INT >= 16;
    }

    /** Below API 18 (Android 4.3). */
    public static boolean isApiLess18_JellyBeanMR2() {
        return Build.VERSION.SDK_INT < 18;
    }

    /** True when the device's ABIs include an x86 one. */
    public static boolean supportX86() {
        String[] abis = Build.SUPPORTED_ABIS;
        if (abis == null) {
            return false;
        }
        for (String abi : abis) {
            if (abi != null && abi.startsWith("x86")) {
                return true;
            }
        }
        return false;
    }
}
