package com.sohu.sofa.sofaplayer_java;

/**
 * Timings of one seek, one of the ten slots SofaMediaPlayerMonitor keeps for its play summary
 * ("seeks"): a slot whose seekLoadDuration is 0 is unused and ends the list.
 */
public class SofaMediaPlayerMonitorSubItem {
    // time from the seek until playback could go on
    public long seekLoadDuration = 0;
    // position sought to
    public long seekOffset = 0;
    // time spent handling the seek request before loading
    public long seekHandleDuration = 0;
    // time to load the first key packet after the seek
    public long seekKeyPacketLoadDuration = 0;
    // time to decode the first packet after the seek
    public long seekPacketDecodeDuration = 0;
    // 1 when the seek was served from the cache, else 0
    public int seekCacheFlag = 0;
}
