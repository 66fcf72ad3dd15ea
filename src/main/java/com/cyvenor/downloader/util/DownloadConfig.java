package com.cyvenor.downloader.util;

/**
 * What the download SDK is started with: the app's id and key and how many downloads may run at
 * once (DownloadSdk keeps it between 1 and 5).
 */
public class DownloadConfig {
    public String appId;
    public String appKey;
    public int maxDownloadTaskNum = 1;
}
