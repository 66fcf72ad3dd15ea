package com.cyvenor.ssp.apkDownload.listener;

/**
 * Follows one apk download, named by its uuid: its progress, a failure (or pause) and its end.
 */
public interface TaskListener {
    void onDownloadProgress(String uuid, int progress);

    void onDownloadFailed(String uuid);

    void onDownloadFinished(String uuid);
}
