package com.cyvenor.ssp.apkDownload.model;

import com.cyvenor.ssp.download.dao3.DownloadInfo2;

/**
 * One apk download event handed to the notification handler: the download, its progress or
 * error, and which notification shows it (a random id unless the caller names one).
 */
public class DownloadMessage {
    public DownloadInfo2 downloadInfo;
    public int progress;
    public String errorMessage;
    public boolean useRandomNotificationId = true;
    public int notificationId = -1;
}
