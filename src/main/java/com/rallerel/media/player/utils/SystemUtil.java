package com.rallerel.media.player.utils;

import java.io.File;

/** Facts about the system that the player's DRM report carries. */
public class SystemUtil {
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/su/bin/su", "/system/app/Superuser.apk"
    };

    /** True when a su binary (or the Superuser app) is found: the device is rooted. */
    public static boolean isRoot1() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
