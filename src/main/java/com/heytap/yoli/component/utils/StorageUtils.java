package com.heytap.yoli.component.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class StorageUtils {
    /**
     * Uses internal storage when external storage is both unmounted and removable, or when the
     * external directory is unavailable; in every other case external storage is used.
     */
    public static String getDiskFilesDir(Context context) {
        if (!"mounted".equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
            return context.getFilesDir().getPath();
        }
        // getExternalFilesDir can return null when the storage is unavailable, in which case
        // internal storage is used.
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir.getPath() : context.getFilesDir().getPath();
    }

    public static String getDiskCacheDir(Context context) {
        if (!"mounted".equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
            return context.getCacheDir().getPath();
        }
        // getExternalCacheDir can also return null, in which case internal storage is used.
        File dir = context.getExternalCacheDir();
        return dir != null ? dir.getPath() : context.getCacheDir().getPath();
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
