/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) of the 2.9-2.11 line, which no
 * registry serves. Only the types and members the ad SDK's media player wrapper names are here.
 * ExoPlayerFactory cannot build a player: the wrapper falls back to the system MediaPlayer.
 */
package com.google.android.exoplayer2.audio;

public final class AudioAttributes {
    public final int usage;
    public final int contentType;

    private AudioAttributes(int usage, int contentType) {
        this.usage = usage;
        this.contentType = contentType;
    }

    public static final class Builder {
        private int usage;
        private int contentType;

        public Builder setUsage(int usage) {
            this.usage = usage;
            return this;
        }

        public Builder setContentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        public AudioAttributes build() {
            return new AudioAttributes(usage, contentType);
        }
    }
}
