package com.rallerel.imgo.util;

import android.os.Environment;

/**
 * Device checks that the download task makes before it writes.
 */
public class CpuArchUtils {

    /** True when the shared (external) storage is mounted and writable. */
    public static boolean isSdCardAvailable() {
        try {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Throwable e) {
            return false;
        }
    }
}
