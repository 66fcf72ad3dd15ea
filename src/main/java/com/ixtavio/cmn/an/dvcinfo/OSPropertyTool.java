package com.ixtavio.cmn.an.dvcinfo;

import android.os.Build;

/**
 * OS version properties. The vendor OS version is a property only the vendor ROM carries; this
 * build runs without it, so its name is "" and its code 0.
 */
public final class OSPropertyTool {
    private OSPropertyTool() {
    }

    /** The vendor OS version name, "" when the ROM does not provide one. */
    public static String getCOSVerName() {
        return "";
    }

    /** The vendor OS version code, 0 when unknown. */
    public static int getCOSVerCode() {
        return 0;
    }

    /** The Android release name. */
    public static String getOSVerName() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }
}
