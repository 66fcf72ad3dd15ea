/*
 * Stand-in for the HeytapPlayer media library (com.heytap.heytapplayer), a vendor build of
 * ExoPlayer that no registry serves. The library is absent: creating its manager or a player
 * throws, so the ad SDK's player wrapper falls back to the system MediaPlayer.
 */
package com.heytap.heytapplayer;

import android.content.Context;

public class HeytapPlayerManager {
    private static final String ABSENT = "HeytapPlayer is not part of this build";

    public HeytapPlayerManager() {
        throw new UnsupportedOperationException(ABSENT);
    }

    public static void initialization(HeytapPlayerConfig.ConfigSupplier supplier) {
        throw new UnsupportedOperationException(ABSENT);
    }

    public static HeytapPlayer createPlayer(Context context) {
        throw new UnsupportedOperationException(ABSENT);
    }

    public static HeytapPlayer createRemotePlayer(Context context) {
        throw new UnsupportedOperationException(ABSENT);
    }
}
