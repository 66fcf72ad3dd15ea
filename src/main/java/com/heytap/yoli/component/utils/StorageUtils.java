package com.heytap.yoli.component.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

public class StorageUtils {
    /**
     * Uses internal storage only when external storage is both unmounted and removable; in every
     * other case external storage is used.
     */
    public static String getDiskFilesDir(Context context) {
        if (!"mounted".equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
            return context.getFilesDir().getPath();
        }
        // getExternalFilesDir can return null when the storage is unavailable, which would make
        // this throw.
        return context.getExternalFilesDir(null).getPath();
    }

    public static String getDiskCacheDir(Context context) {
        if (!"mounted".equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
            return context.getCacheDir().getPath();
        }
        // getExternalCacheDir can also return null, which would make this throw.
        return context.getExternalCacheDir().getPath();
    }

    public static long availableDataSpace() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        // Both factors are longs, so a large volume cannot overflow int; 4096-byte blocks times
        // 1000 free blocks gives 4096000 bytes.
        return statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
    }

    public static long totalDataSpace() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        return statFs.getBlockSizeLong() * statFs.getBlockCountLong();
    }
}
