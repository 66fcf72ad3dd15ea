/*
 * Stand-in for the Heymedia player library (com.heytap.heymedia), which no registry serves.
 * The library is absent: its factory cannot create players and its config cannot be set up, so
 * the ad SDK's player wrapper falls back to the system MediaPlayer.
 */
package com.heytap.heymedia.player;

import android.content.Context;

public final class HeymediaPlayerFactory {
    private static final String ABSENT = "Heymedia player is not part of this build";

    private HeymediaPlayerFactory() {
    }

    public static HeymediaPlayer createLocalPlayer(Context context) {
        throw new UnsupportedOperationException(ABSENT);
    }

    public static HeymediaPlayer createRemotePlayer(Context context) {
        throw new UnsupportedOperationException(ABSENT);
    }
}
