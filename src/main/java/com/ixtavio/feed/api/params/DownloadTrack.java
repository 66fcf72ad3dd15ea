package com.ixtavio.feed.api.params;

import java.util.List;

/**
 * 下载跟踪信息<br>
 * Tracking URLs of one download, to be reported as the download progresses.
 */
public abstract class DownloadTrack {
    public abstract String getDownloadKey();

    public abstract String getPackageName();

    public abstract int getType();

    public abstract List<String> getUrls();
}
