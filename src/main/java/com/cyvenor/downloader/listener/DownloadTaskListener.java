/*
 * Receives lifecycle events of a download task, each keyed by an int download id together with its
 * DownloadRecord. Only failure adds an error code and message and only completion adds a local
 * path, while update, retry and waiting add an extra string.
 */
package com.cyvenor.downloader.listener;

import com.cyvenor.downloader.net.entity.DownloadRecord;

public interface DownloadTaskListener {
    void onTaskStarted(int downloadId, DownloadRecord downloadRecord);

    void onTaskFailed(int downloadId,
                      DownloadRecord downloadRecord,
                      int errCode,
                      String errMsg);

    void onTaskCompleted(int downloadId,
                         DownloadRecord downloadRecord,
                         String localPath);

    void onTaskPaused(int downloadId, DownloadRecord downloadRecord);

    void onTaskUpdated(int downloadId,
                       DownloadRecord downloadRecord,
                       String extraData);

    void onTaskCancelled(int downloadId, DownloadRecord downloadRecord);

    void onTaskRetried(int downloadId,
                       DownloadRecord downloadRecord,
                       String extraData);

    void onTaskRemoved(int downloadId, DownloadRecord downloadRecord);

    void onTaskWaiting(int downloadId,
                       DownloadRecord downloadRecord,
                       String extraData);
}
