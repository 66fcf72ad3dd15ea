/*
 * Stand-in for the HeytapPlayer media library (com.heytap.heytapplayer), a vendor build of
 * ExoPlayer that no registry serves. The library is absent: creating its manager or a player
 * throws, so the ad SDK's player wrapper falls back to the system MediaPlayer.
 */
package com.heytap.heytapplayer.source;

import com.google.android.exoplayer2.source.MediaSource;

public class SingleUriMediaSource implements MediaSource {
    public final String uri;

    public SingleUriMediaSource(String uri) {
        this.uri = uri;
    }
}
