package com.cyvenor.downloader.util;

import android.content.Context;
import android.os.Build;

/**
 * What the downloader needs to know about the running app and device.
 */
public class AppState {

    /**
     * The folder, under an updated native module's path, that holds this device's build of the
     * library: the primary ABI name (arm64-v8a, armeabi-v7a, ...), or "" when none is known.
     */
    public static String getSubDir(Context context) {
        String[] abis = Build.SUPPORTED_ABIS;
        if (abis != null && abis.length > 0 && abis[0] != null) {
            return abis[0];
        }
        return Build.CPU_ABI == null ? "" : Build.CPU_ABI;
    }
}
