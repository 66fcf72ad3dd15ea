// Stand-in for com.oplus.inner.os.storage.VolumeInfoWrapper, a wrapper of the phone maker's OS
// framework (its Oplus inner API, served by no registry), like the ColorOS one beside it in
// com.color.inner.os.storage: it wraps Android's own VolumeInfo, whose members the stand-in reads.
package com.oplus.inner.os.storage;

import android.os.storage.DiskInfo;
import android.os.storage.VolumeInfo;

import java.io.File;

public class VolumeInfoWrapper {
    private final VolumeInfo volumeInfo;

    public VolumeInfoWrapper(VolumeInfo volumeInfo) {
        this.volumeInfo = volumeInfo;
    }

    public String getFsUuid() {
        return volumeInfo.getFsUuid();
    }

    public String getId() {
        return volumeInfo.getId();
    }

    public File getPath() {
        return volumeInfo.getPath();
    }

    public String getStringPath() {
        File path = volumeInfo.getPath();
        return path == null ? null : path.getAbsolutePath();
    }

    public boolean isSd() {
        DiskInfo disk = volumeInfo.getDisk();
        return disk != null && disk.isSd();
    }
}
