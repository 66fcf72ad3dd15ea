/*
 * Calls hidden StorageManager and UserHandle methods through reflection. Each wrapper looks up the
 * public method by name with getMethod, invokes it and catches every Throwable. On failure it
 * returns a fallback instead: an empty array, the "unknown" state, null, nothing, or user 0.
 */
package app.storage;

import android.os.UserHandle;
import android.os.storage.StorageEventListener;
import android.os.storage.StorageManager;
import android.os.storage.VolumeInfo;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Android 存储相关方法的反射
 */
public class StorageReflection {

    public static String[] getVolumePaths(StorageManager sm) {
        try {
            Class<?> smClz = StorageManager.class;
            Method m = smClz.getMethod("getVolumePaths");
            // The cast throws ClassCastException if the result is not a String array, and that is
            // caught like any other failure.
            return (String[]) m.invoke(sm);
        } catch (Throwable e) {
            String.format("StorageManager_getVolumePaths exception: %s", e.getMessage());
            return new String[0];
        }
    }

    public static String getVolumeState(StorageManager sm, String volumePath) {
        try {
            Class<?> objectClz = StorageManager.class;
            Method m = objectClz.getMethod("getVolumeState", String.class);
            return (String)m.invoke(sm, volumePath);
        } catch (Throwable e) {
            String.format("StorageManager_getVolumeState exception: %s", e.getMessage());
            // Equal to Environment.MEDIA_UNKNOWN, so callers that compare with MEDIA_MOUNTED or
            // MEDIA_REMOVED get false.
            return StorageUtils.STATE_UNKNOWN;
        }
    }

    public static List<VolumeInfo> getVolumes(StorageManager sm) {
        try {
            Class<?> smClz = StorageManager.class;
            Method m = smClz.getMethod("getVolumes");
            return (List<VolumeInfo>) m.invoke(sm);
        } catch (Throwable e) {
            String.format("StorageManager_getVolumes exception: %s", e.getMessage());
            // Null rather than an empty list; refreshVolumes treats both as no volumes and keeps
            // its cache.
            return null;
        }
    }

    public static void registerListener(StorageManager sm, StorageEventListener listener) {
        try {
            Class<?> smClz = StorageManager.class;
            Method m = smClz.getMethod("registerListener", StorageEventListener.class);
            m.invoke(sm, listener);
        } catch (Throwable e) {
            String.format("StorageManager_registerListener exception: %s", e.getMessage());
        }
    }

    public static int getMyUserId() {
        try {
            Class<?> userCls = UserHandle.class;
            Method m = userCls.getMethod("myUserId");
            // myUserId is static, so the receiver passed to invoke is null.
            Object res = m.invoke(null);
            return (int) res;
        } catch (Throwable e) {
            String.format("UserHandle_myUserId exception: %s", e.getMessage());
            // Falling back to 0 makes the internal path end in /0.
            return 0;
        }
    }
}
