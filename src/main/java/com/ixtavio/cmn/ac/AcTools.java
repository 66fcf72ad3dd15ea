package com.ixtavio.cmn.ac;

/**
 * Boot and update marks (device identifiers for ad attribution) come from a native library that
 * this build does not carry: the library counts as not loaded and both marks are "".
 */
public final class AcTools {
    private AcTools() {
    }

    /** Whether the native library is loaded. */
    public static boolean isSoEnabled() {
        return false;
    }

    /** The boot mark, "" without the native library. */
    public static String getBootMark() {
        return "";
    }

    /** The update mark, "" without the native library. */
    public static String getUpdateMark() {
        return "";
    }
}
