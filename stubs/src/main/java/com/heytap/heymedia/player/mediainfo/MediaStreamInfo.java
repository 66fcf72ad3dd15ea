/*
 * Stand-in for the Heymedia player library (com.heytap.heymedia), which no registry serves.
 * The library is absent: its factory cannot create players and its config cannot be set up, so
 * the ad SDK's player wrapper falls back to the system MediaPlayer.
 */
package com.heytap.heymedia.player.mediainfo;

public class MediaStreamInfo {
    private final MediaType type;

    public MediaStreamInfo(MediaType type) {
        this.type = type;
    }

    public MediaType getType() {
        return type;
    }
}
