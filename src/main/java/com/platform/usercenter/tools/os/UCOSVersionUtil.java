package com.platform.usercenter.tools.os;

import android.os.Build;

/** The ROM version, as the account pages report it in their user agent. */
public final class UCOSVersionUtil {

    private UCOSVersionUtil() {
    }

    /** The ROM's version code; without the maker's ROM, the Android SDK level. */
    public static int getOSVersionCode() {
        return UCRuntimeEnvironment.mRomVersionCode;
    }

    /** The ROM's version name ("X.Y.Z"); without the maker's ROM, the Android release. */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }
}
