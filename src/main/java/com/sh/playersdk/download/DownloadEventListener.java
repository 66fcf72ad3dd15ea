package com.sh.playersdk.download;

/**
 * Events of the player SDK's download tasks, delivered to the host.
 */
public interface DownloadEventListener {

    /** A task's status changed (see {@link DownloadInfo#status}). */
    void onStatusChanged(IDownloadManager downloadManager, DownloadInfo downloadInfo);

    /** A running task made progress. */
    void onProgressUpdate(IDownloadManager downloadManager, DownloadInfo downloadInfo);

    /** A task failed with the given error code. */
    void onError(IDownloadManager downloadManager, DownloadInfo downloadInfo, String errorCode);
}
