// Stand-in for the app store's external download SDK (com.heytap.market.external.download.*),
// which no registry serves. No store is reachable here: the helper gives no manager, so the
// caller's market downloader reports itself unsupported.
package com.heytap.market.external.download.api;

public class MarketDownloadInfo {
    private String pkgName;
    private MarketDownloadStatus downloadStatus = MarketDownloadStatus.UNINITIALIZED;
    private int failedCode;
    private float percent;
    private long totalLength;
    private long speed;
    private String clientTraceId;

    public String getPkgName() {
        return pkgName;
    }

    public MarketDownloadStatus getDownloadStatus() {
        return downloadStatus;
    }

    public int getFailedCode() {
        return failedCode;
    }

    public float getPercent() {
        return percent;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public long getSpeed() {
        return speed;
    }

    public String getClientTraceId() {
        return clientTraceId;
    }

    @Override
    public String toString() {
        return "MarketDownloadInfo{pkgName=" + pkgName + ", status=" + downloadStatus + ", percent=" + percent + "}";
    }
}
