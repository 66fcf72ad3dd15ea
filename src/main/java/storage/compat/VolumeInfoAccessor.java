/*
 * Casts an untyped object to the com.color VolumeInfoWrapper and returns one of its getters boxed
 * as Object. Any other type fails with ClassCastException, so callers must pass that wrapper.
 */
package storage.compat;

import com.color.inner.os.storage.VolumeInfoWrapper;

public class VolumeInfoAccessor {
    public static Object getFsUuid3(Object obj) {
        return ((VolumeInfoWrapper) obj).getFsUuid();
    }

    public static Object getId3(Object obj) {
        return ((VolumeInfoWrapper) obj).getId();
    }

    public static Object getPath3(Object obj) {
        return ((VolumeInfoWrapper) obj).getPath();
    }

    public static Object getStringPath3(Object obj) {
        return ((VolumeInfoWrapper) obj).getStringPath();
    }

    public static Object isSd3(Object obj) {
        return ((VolumeInfoWrapper) obj).isSd();
    }
}
