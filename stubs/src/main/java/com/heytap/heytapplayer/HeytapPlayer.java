/*
 * Stand-in for the HeytapPlayer media library (com.heytap.heytapplayer), a vendor build of
 * ExoPlayer that no registry serves. The library is absent: creating its manager or a player
 * throws, so the ad SDK's player wrapper falls back to the system MediaPlayer.
 */
package com.heytap.heytapplayer;

import com.google.android.exoplayer2.SimpleExoPlayer;

/** Never instantiated: HeytapPlayerManager cannot create players. */
public class HeytapPlayer extends SimpleExoPlayer {
    protected HeytapPlayer() {
        super();
    }
}
