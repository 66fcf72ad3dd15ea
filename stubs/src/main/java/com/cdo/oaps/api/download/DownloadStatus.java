// Stand-in for com.cdo.oaps.api.download.DownloadStatus of the oaps (app-market link) SDK, which
// no registry serves: the states of a market download, each with its int index.
package com.cdo.oaps.api.download;

public enum DownloadStatus {
    UNINITIALIZED(-1),
    PREPARE(0),
    STARTED(1),
    PAUSED(2),
    FINISHED(3),
    INSTALLING(4),
    INSTALLED(5),
    FAILED(6),
    RESERVED(7),
    UPDATE(8);

    private final int index;

    DownloadStatus(int index) {
        this.index = index;
    }

    public int index() {
        return index;
    }

    /** The status with this index; UNINITIALIZED for an unknown one. */
    public static DownloadStatus valueOf(int index) {
        for (DownloadStatus status : values()) {
            if (status.index == index) {
                return status;
            }
        }
        return UNINITIALIZED;
    }
}
