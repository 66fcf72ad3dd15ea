package com.cyvenor.ssp.download.dao3;

/**
 * One apk file download of the SSP module, as stored in its "MgSspFileDownload" database: the
 * task's uuid and url, where the file goes, how much of it is down, its state and when it was
 * created. id is null until the row is inserted.
 */
public class DownloadInfo2 {
    public Long id;
    public String uuid;
    public String url;
    public String filePath;
    public String fileName;
    public long downloadedSize;
    public long totalSize;
    public Integer status;
    public long createTime;

    public DownloadInfo2() {
    }

    public DownloadInfo2(Long id, String uuid, String url, String filePath, String fileName, long downloadedSize,
                         long totalSize, Integer status, long createTime) {
        this.id = id;
        this.uuid = uuid;
        this.url = url;
        this.filePath = filePath;
        this.fileName = fileName;
        this.downloadedSize = downloadedSize;
        this.totalSize = totalSize;
        this.status = status;
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getUrl() {
        return url;
    }

    /** True once the whole file is down (a known, non-zero size reached). */
    public boolean isCompleted() {
        return totalSize > 0 && downloadedSize >= totalSize;
    }

    @Override
    public String toString() {
        return "DownloadInfo{id=" + id + ", uuid='" + uuid + "', url='" + url + "', filePath='" + filePath
                + "', fileName='" + fileName + "', downloadedSize=" + downloadedSize + ", totalSize=" + totalSize
                + ", status=" + status + ", createTime=" + createTime + "}";
    }
}
