package com.cyvenor.ssp.play;

/**
 * What the partner player core is asked to play: a video id, a live id or a local content id,
 * with the media-info source string it was made from, and the scene it plays in (sense; 1 is a
 * short clip, which the core plays as "ShortShot").
 */
public class MediaInfo {
    public String videoId;
    public String liveId;
    public String contentId;
    public int sense;
    public final String source;

    public MediaInfo() {
        this(null);
    }

    public MediaInfo(String source) {
        this.source = source;
    }
}
