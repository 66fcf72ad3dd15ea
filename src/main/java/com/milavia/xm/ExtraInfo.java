/*
 * Mutable holder passed alongside a play URL, carrying the media type and whether the source is an
 * offline download. The no-arg constructor leaves mediaType null, and toString leaves mediaType
 * out.
 */
package com.milavia.xm;

public class ExtraInfo {

    public MediaType mediaType;

    public boolean isOfflineDownload = false;

    public ExtraInfo() {
    }

    public ExtraInfo(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public boolean isOfflineDownload() {
        return isOfflineDownload;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setOfflineDownload(boolean isOfflineDownload) {
        this.isOfflineDownload = isOfflineDownload;
    }

    @Override
    public String toString() {
        return "ExtraInfo{" + "isOfflineDownload=" + isOfflineDownload + '}';
    }
}
