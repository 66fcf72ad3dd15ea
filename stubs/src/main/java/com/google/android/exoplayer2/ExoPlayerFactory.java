/*
 * Stand-in for ExoPlayer 2 (com.google.android.exoplayer2) of the 2.9-2.11 line, which no
 * registry serves. Only the types and members the ad SDK's media player wrapper names are here.
 * ExoPlayerFactory cannot build a player: the wrapper falls back to the system MediaPlayer.
 */
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        throw new UnsupportedOperationException("ExoPlayer is not part of this build");
    }
}
