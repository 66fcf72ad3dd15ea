package com.renvivel.mgutil;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

public class StorageUtils2 {
    public static long getAvailableBytes(String path) {
        try {
            StatFs sf = new StatFs(path);
            return sf.getBlockSizeLong() * sf.getAvailableBlocksLong();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getAppStoragePath(Context context) {
        String appStoragePath;
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) {
            appStoragePath = context.getFilesDir().getAbsolutePath();
        } else {
            try {
                appStoragePath = context.getExternalFilesDir(null).getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                appStoragePath = context.getFilesDir().getAbsolutePath();
            }
        }

        return appStoragePath;
    }
}
