/*
 * Static pass-throughs that hand a StorageVolume to the matching StorageVolumeWrapper getter and
 * return its result untyped as Object, so callers must cast it themselves.
 */
package storage.compat;

import android.os.storage.StorageVolume;

import com.color.inner.os.storage.StorageVolumeWrapper;

public class StorageVolumeCompat {
    public static Object getFatVolumeId(StorageVolume storagevolume) {
        return StorageVolumeWrapper.getFatVolumeId(storagevolume);
    }

    public static Object getReadOnlyType(StorageVolume storagevolume) {
        return StorageVolumeWrapper.getReadOnlyType(storagevolume);
    }

    public static Object getPath(StorageVolume storagevolume) {
        return StorageVolumeWrapper.getPath(storagevolume);
    }
}
