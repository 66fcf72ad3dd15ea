package storage;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

/**
 * Utility class for storage operations.
 */
public class StorageUtils {
    /**
     * Check external storage mounted; read-only storage does not count.
     * @return isExternalDirExists
     */
    public static boolean isExternalStorageMounted() {
        // Only the fully mounted, writable state returns true; read-only and every other state
        // return false.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        }
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(
                Environment.getExternalStorageState())) {
            return false;
        }
        return false;
    }

    /**
     * check storage access.
     * @param context context
     * @return Return true when external storage mounted and has read and write permission.
     */
    public static boolean hasStorageAccess(Context context) {
        // Any exception, including one thrown from the package lookup, yields false instead of
        // propagating.
        try {
            // From API 30 on, all-files access is required in addition to read and write
            // permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        return Environment.isExternalStorageManager() && hasReadWritePermission(
                                context);
            } else {
                return hasReadWritePermission(context);
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * check read write permission.
     * @param context context
     * @return return isHasAccess.
     */
    public static boolean hasReadWritePermission(Context context) {
        // Short-circuits, so permissions are not looked up when storage is not mounted.
        return isExternalStorageMounted() && PermissionUtils.hasPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE
        ) && PermissionUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
