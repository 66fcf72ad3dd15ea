/*
 * Stand-in for the Heymedia player library (com.heytap.heymedia), which no registry serves.
 * The library is absent: its factory cannot create players and its config cannot be set up, so
 * the ad SDK's player wrapper falls back to the system MediaPlayer.
 */
package com.heytap.heymedia.player.mediainfo;

public class VideoStreamInfo extends MediaStreamInfo {
    private final int width;
    private final int height;

    public VideoStreamInfo(int width, int height) {
        super(MediaType.VIDEO);
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
