/*
 * Stand-in for the Heymedia player library (com.heytap.heymedia), which no registry serves.
 * The library is absent: its factory cannot create players and its config cannot be set up, so
 * the ad SDK's player wrapper falls back to the system MediaPlayer.
 */
package com.heytap.heymedia.player;

import android.app.Application;
import android.content.Context;

public class HeymediaPlayerConfig {
    private HeymediaPlayerConfig() {
    }

    public static void initInstance(Context context, HeymediaPlayerConfig config) {
        throw new UnsupportedOperationException("Heymedia player is not part of this build");
    }

    public static class Builder {
        public Builder(Application application) {
        }

        public HeymediaPlayerConfig build() {
            return new HeymediaPlayerConfig();
        }
    }
}
