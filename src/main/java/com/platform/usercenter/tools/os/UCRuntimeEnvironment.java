package com.platform.usercenter.tools.os;

import android.os.Build;

/**
 * What the account module knows of the device it runs on: the ROM line (the maker's "orange" and
 * "red" ROM brands), the ROM version code, and whether it runs against the experiment (test)
 * environment. A plain device has none of the maker's ROMs, so both brand flags stay false.
 */
public final class UCRuntimeEnvironment {

    /** Runs on the maker's second ROM brand. */
    public static boolean isOrange = false;
    /** Runs on the maker's third ROM brand. */
    public static boolean isRed = false;
    /** Runs against the experiment (test) server environment. */
    public static boolean sIsExp = false;
    /** The maker's ROM version code; the SDK level stands in where no such ROM is present. */
    public static int mRomVersionCode = Build.VERSION.SDK_INT;

    private UCRuntimeEnvironment() {
    }
}
