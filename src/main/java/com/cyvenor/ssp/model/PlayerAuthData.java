package com.cyvenor.ssp.model;

/**
 * The authorization data of the video the partner player core prepared, as the core hands it to
 * its error views: the ids and name of the clip, its default quality, its time and where the paid
 * preview ends.
 */
public class PlayerAuthData {
    public String clipId;
    public String videoId;
    public String videoName;
    public String fstlvlId;
    public String plId;
    public int defaultQuality;
    public int time;
    public int previewEnd;
}
