package com.heytap.webpro.preload.res.entity;

import androidx.annotation.NonNull;

/**
 * What to download for one app's package: the full package url, or the patch url from oldVersion
 * (the local version) when isPatch, and the version and md5 the result must have.
 */
public class DownloadParam {
    public int appId;
    public String version;
    public String url;
    public String md5;
    public boolean isPatch;
    public String patchUrl;
    public String oldVersion;

    /** A full download; the local version is carried along. */
    public static DownloadParam from(PreloadOffline.PreloadOfflineData data, String localVersion) {
        DownloadParam param = new DownloadParam();
        param.appId = data.appId;
        param.version = data.version;
        param.url = data.url;
        param.md5 = data.md5;
        param.oldVersion = localVersion;
        return param;
    }

    /** A patch download from the local version; the full url stays for the fallback. */
    public static DownloadParam from(PreloadOffline.PreloadOfflineData data, String localVersion, String patchUrl) {
        DownloadParam param = from(data, localVersion);
        param.isPatch = true;
        param.patchUrl = patchUrl;
        return param;
    }

    @NonNull
    @Override
    public String toString() {
        return "DownloadParam{appId=" + appId + ", version=" + version + ", url=" + url + ", isPatch=" + isPatch
                + ", patchUrl=" + patchUrl + ", oldVersion=" + oldVersion + "}";
    }
}
