package com.rallerel.media.player.datasource.p2p;

/**
 * What a direct data source learned from the last playlist (m3u8) it fetched from the CDN: the
 * size the server announced, the size of the body it read, and whether the two disagree.
 */
public class CdnM3u8Entity {
    public String url;
    public long contentLength = -1;
    public long httpBodySize;
    public boolean isSizeError;

    public CdnM3u8Entity(String url, long contentLength) {
        this.url = url;
        this.contentLength = contentLength;
    }

    /** Called when the body has been read to its end. */
    public void finish(long bodySize) {
        httpBodySize = bodySize;
        isSizeError = contentLength >= 0 && contentLength != bodySize;
    }
}
