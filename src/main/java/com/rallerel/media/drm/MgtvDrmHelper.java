package com.rallerel.media.drm;

import android.media.MediaDrm;

/**
 * Keeps a short message on whether the platform supports Widevine, for reports and logs.
 */
public class MgtvDrmHelper {
    private static volatile String sWidevineSupportMsg = "";

    public static void updateWidevineSupportMsg() {
        String msg;
        try {
            msg = MediaDrm.isCryptoSchemeSupported(MgtvDrmConstans.WIDEVINE_UUID) ? "1" : "0";
        } catch (Throwable e) {
            msg = "0_" + e.getClass().getSimpleName();
        }
        sWidevineSupportMsg = msg;
    }

    public static String getWidevineSupportMsg() {
        return sWidevineSupportMsg;
    }

    /**
     * The same message for Huawei's WisePlay DRM. The tree does not name WisePlay's scheme id, so
     * its support cannot be asked of the platform: reported as not supported.
     */
    public static String getWisePlaySupportMsg() {
        return "0_noid";
    }
}
