/*
 * Stand-in for the Heymedia player library (com.heytap.heymedia), which no registry serves.
 * The library is absent: its factory cannot create players and its config cannot be set up, so
 * the ad SDK's player wrapper falls back to the system MediaPlayer.
 */
package com.heytap.heymedia.player.mediainfo;

import java.util.ArrayList;
import java.util.List;

public class MediaInfo {
    private final long durationUs;
    private final List<MediaStreamInfo> streams;

    public MediaInfo(long durationUs, List<MediaStreamInfo> streams) {
        this.durationUs = durationUs;
        this.streams = streams;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public MediaStreamInfo[] getStreams(MediaType type) {
        List<MediaStreamInfo> out = new ArrayList<>();
        if (streams != null) {
            for (MediaStreamInfo s : streams) {
                if (s.getType() == type) {
                    out.add(s);
                }
            }
        }
        return out.toArray(new MediaStreamInfo[0]);
    }
}
