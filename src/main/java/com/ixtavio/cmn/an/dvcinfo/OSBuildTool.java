package com.ixtavio.cmn.an.dvcinfo;

import android.os.Build;

/**
 * Build properties of the device: Android release name, ROM display id and model.
 */
public final class OSBuildTool {
    private OSBuildTool() {
    }

    /** The Android release name, e.g. "14". */
    public static String getAnVerName() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    /** The ROM build display id. */
    public static String getDisplay() {
        return Build.DISPLAY == null ? "" : Build.DISPLAY;
    }

    /** The device model. */
    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }
}
