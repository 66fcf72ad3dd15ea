package com.cyvenor.ssp.play;

/**
 * What the partner player core is asked to play: a video id, a live id or a local content id,
 * with the media-info source string it was made from.
 */
public class MediaInfo {
    public String videoId;
    public String liveId;
    public String contentId;
    public final String source;

    public MediaInfo() {
        this(null);
    }

    public MediaInfo(String source) {
        this.source = source;
    }
}
