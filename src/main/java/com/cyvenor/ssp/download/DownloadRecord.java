/*
 * Pairs a download row with an active flag set at construction; FileDownloader keeps these for
 * rows restored as fully downloaded.
 */
package com.cyvenor.ssp.download;

import androidx.annotation.NonNull;

import com.cyvenor.ssp.download.dao3.DownloadInfo2;

public class DownloadRecord {

    private DownloadInfo2 info;
    private boolean active;

    public DownloadRecord(@NonNull DownloadInfo2 info) {
        this.info = info;
        this.active = true;
    }

    public DownloadInfo2 getInfo() {
        return info;
    }
}
