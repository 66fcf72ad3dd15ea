// Stand-in for com.color.inner.os.storage.StorageVolumeWrapper, a wrapper of the phone maker's OS
// framework (ColorOS inner API, served by no registry) over Android's StorageVolume. The volume
// id and path come from StorageVolume's own members; the read-only type is the maker's own
// field, which this host does not have: no result.
package com.color.inner.os.storage;

import android.os.storage.StorageVolume;

public class StorageVolumeWrapper {
    public static int getFatVolumeId(StorageVolume volume) {
        return volume.getFatVolumeId();
    }

    public static Object getReadOnlyType(StorageVolume volume) {
        return null;
    }

    public static String getPath(StorageVolume volume) {
        return volume.getPath();
    }
}
