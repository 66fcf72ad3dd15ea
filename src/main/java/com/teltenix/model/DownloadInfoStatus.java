package com.teltenix.model;

/**
 * How an ad's click is offered in small form: its text, the download URL and the download state.
 */
public class DownloadInfoStatus {

    private CharSequence detailText;
    private String downloadUrl;
    private int isDownloading;

    public CharSequence getDetailText() {
        return detailText;
    }

    public void setDetailText(CharSequence detailText) {
        this.detailText = detailText;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getIsDownloading() {
        return isDownloading;
    }

    public void setIsDownloading(int isDownloading) {
        this.isDownloading = isDownloading;
    }
}
