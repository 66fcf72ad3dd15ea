package app.storage;

import android.content.Context;
import android.os.storage.StorageManager;

import java.io.File;
import java.util.List;

/**
 * Android 存储相关的工具辅助接口
 */
public class StorageUtils {
    /**
     * Shared by every static method, so the path cache and the listener list are process-wide.
     */
    private static final StorageEnvironment provider = new StorageEnvironmentImpl();

    /**
     * Turns logging on for every StorageEnvironment instance; no matching call turns it off.
     */
    public static void enableLogging() {
        StorageEnvironment.logEnabled = true;
    }

    public static void registerListener(StorageListener listener) {
        provider.registerListener(listener);
    }

    public static void unregisterListener(StorageListener listener) {
        provider.unregisterListener(listener);
    }

    /**
     * Storage type constants
     */
    public static final int TYPE_UNKNOWN = -1;
    /**
     * Return values of getStorageType, which tests internal, then external, then OTG.
     */
    public static final int TYPE_INTERNAL = 1;
    public static final int TYPE_EXTERNAL = 2;
    public static final int TYPE_OTG = 3;

    /**
     * Storage state constants
     */
    public static final String STATE_UNKNOWN = "unknown";
    /**
     * These strings equal the matching Environment.MEDIA_ constants, so they compare directly with
     * states returned by StorageManager.
     */
    public static final String STATE_REMOVED = "removed";
    public static final String STATE_UNMOUNTED = "unmounted";
    public static final String STATE_CHECKING = "checking";
    public static final String STATE_NO_FS = "nofs";
    public static final String STATE_MOUNTED = "mounted";
    public static final String STATE_MOUNTED_READ_ONLY = "mounted_ro";
    public static final String STATE_SHARED = "shared";
    public static final String STATE_BAD_REMOVAL = "bad_removal";
    public static final String STATE_UNMOUNTABLE = "unmountable";
    public static final String STATE_EJECTING = "ejecting";

    /**
     * Get the type of storage media the given path represents.
     *
     * @param path
     *         the file path
     *
     * @return one of the storage type constants, or {@link #TYPE_UNKNOWN} if
     * the type cannot be determined
     */
    public static int getStorageType(final Context context, String path) {
        if (path == null || path.length() == 0) {
            return TYPE_UNKNOWN;
        }

        if (path.startsWith("file://")) {
            path = path.replaceFirst("file://", "");
        }

        final String mInternalSdDir = getInternalSdPath(context);
        // Matching is a plain string prefix: with internal path /storage/emulated/0, the path
        // /storage/emulated/0/DCIM/a.jpg returns TYPE_INTERNAL. Internal is checked first, so it
        // wins over the other types.
        if (mInternalSdDir != null && path.startsWith(mInternalSdDir)) {
            return TYPE_INTERNAL;
        }

        final String mExternalSdDir = getExternalSdPath(context);
        if (mExternalSdDir != null  && path.startsWith(mExternalSdDir)) {
            return TYPE_EXTERNAL;
        }

        if (isOtgPath(context, path)) {
            return TYPE_OTG;
        }

        return TYPE_UNKNOWN;
    }

    /* Check if the given path is a usb storage path. */
    public static boolean isOtgPath(final Context context, String path) {
        if (path == null || path.length() == 0) {
            return false;
        }

        if (path.startsWith("file://")) {
            path = path.replaceFirst("file://", "");
        }

        // Any OTG root that prefixes the path is enough; a null list or null entries are skipped.
        final List<String> otgPathList = getOtgPaths(context);
        if (otgPathList != null) {
            for (String otgPath : otgPathList) {
                if (otgPath != null && path.startsWith(otgPath)) {
                    return true;
                }
            }
        }

        return false;
    }

    /* Check if the given path is a storage path which is mounted. */
    public static boolean isMountedStoragePath(final Context context, String path) {
        if (path == null || path.length() == 0) {
            return false;
        }

        if (path.startsWith("file://")) {
            path = path.replaceFirst("file://", "");
        }

        try {
            // Reads the system volume list directly rather than the provider's cache.
            final StorageManager mStorageManager =  (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            final String[] volumePaths = StorageReflection.getVolumePaths(mStorageManager);
            boolean isStoragePath = false;
            // The first volume path that prefixes the path is chosen, and the state of that volume
            // is queried rather than that of the full path.
            for (String volumePath : volumePaths) {
                if (volumePath != null && path.startsWith(volumePath)) {
                    isStoragePath = true;
                    path = volumePath;
                    break;
                }
            }
            // False when no volume matches, including when reflection fails and gives an empty
            // array, and false for any state other than "mounted", such as "mounted_ro" or
            // "unknown".
            return isStoragePath && STATE_MOUNTED.equals(StorageReflection.getVolumeState(mStorageManager, path));
        } catch (Throwable e) {
            // Any exception, such as one from a null context, makes the path count as mounted.
            return true;
        }
    }

    /**
     * 获取内置外部储存设备（内置SD）
     */
    public static File getInternalSdDir(Context context) {
        // These wrappers add nothing of their own; they pass the context to the shared provider,
        // whose first call caches the StorageManager from it.
        return provider.getInternalSdDir(context);
    }

    /**
     * 获取内置外部储存设备（内置SD）路径
     */
    public static String getInternalSdPath(Context context) {
        return provider.getInternalSdPath(context);
    }

    /**
     * 获取内置外部储存设备Logic(内置SD)的Storage状态
     */
    public static String getInternalSdState(Context context) {
        return provider.getInternalSdState(context);
    }

    /**
     * 判断内置外部存储设备（内置SD）是否已挂载(mounted).
     */
    public static boolean isInternalSdMounted(Context context) {
        return provider.isInternalSdMounted(context);
    }

    /**
     * 获取可移除外部储存设备(TF or OTG)
     */
    public static File getExternalSdDir(Context context) {
        return provider.getExternalSdDir(context);
    }

    /**
     * 获取可移除外部储存设备(TF or OTG)路径
     */
    public static String getExternalSdPath(Context context) {
        return provider.getExternalSdPath(context);
    }

    /**
     * 获取可移除外部储存设备Logic(TF or OTG)的Storage状态
     */
    public static String getExternalSdState(Context context) {
        return provider.getExternalSdState(context);
    }

    /**
     * 判断可移除外部存储设备（TF OR OTG）是否已挂载(mounted).
     */
    public static boolean isExternalSdMounted(Context context) {
        return provider.isExternalSdMounted(context);
    }

    /**
     * 判断可移除外部存储设备（TF）是否已被移除(removed).
     */
    public static boolean isExternalSdRemoved(Context context) {
        return provider.isExternalSdRemoved(context);
    }

    /**
     * 获取OTG的存储路径.
     */
    public static List<String> getOtgPaths(Context context) {
        return provider.getOtgPaths(context);
    }

}
