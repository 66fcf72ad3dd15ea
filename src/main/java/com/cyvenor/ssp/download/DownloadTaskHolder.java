/*
 * Ties a download row to the thread running it. Holders restored from the database carry only the
 * row, so getThread returns null until the task is resumed.
 */
package com.cyvenor.ssp.download;

import com.cyvenor.ssp.download.dao3.DownloadInfo2;

public class DownloadTaskHolder {

    private DownloadInfo2 downloadInfo;
    private FileDownloader.DownloadThread thread;

    public DownloadInfo2 getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(DownloadInfo2 info) {
        this.downloadInfo = info;
    }

    public void setThread(FileDownloader.DownloadThread t) {
        this.thread = t;
    }

    public FileDownloader.DownloadThread getThread() {
        return thread;
    }
}
