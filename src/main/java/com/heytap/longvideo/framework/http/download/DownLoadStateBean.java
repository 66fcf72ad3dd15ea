package com.heytap.longvideo.framework.http.download;

/**
 * Progress of a file download, posted on the bus as the body is read: {@code total} bytes in
 * all (-1 when unknown), {@code bytesLoaded} read so far, and the tag of the download.
 */
public class DownLoadStateBean {

    private final long total;
    private final long bytesLoaded;
    private final String tag;

    public DownLoadStateBean(long total, long bytesLoaded) {
        this(total, bytesLoaded, null);
    }

    public DownLoadStateBean(long total, long bytesLoaded, String tag) {
        this.total = total;
        this.bytesLoaded = bytesLoaded;
        this.tag = tag;
    }

    public long getTotal() {
        return total;
    }

    public long getBytesLoaded() {
        return bytesLoaded;
    }

    public String getTag() {
        return tag;
    }
}
