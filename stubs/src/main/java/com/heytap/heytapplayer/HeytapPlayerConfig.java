/*
 * Stand-in for the HeytapPlayer media library (com.heytap.heytapplayer), a vendor build of
 * ExoPlayer that no registry serves. The library is absent: creating its manager or a player
 * throws, so the ad SDK's player wrapper falls back to the system MediaPlayer.
 */
package com.heytap.heytapplayer;

import android.content.Context;

public class HeytapPlayerConfig {
    public final boolean enableExtension;
    public final boolean enableCache;

    private HeytapPlayerConfig(Builder b) {
        this.enableExtension = b.enableExtension;
        this.enableCache = b.enableCache;
    }

    public interface ConfigSupplier {
        HeytapPlayerConfig getConfig();
    }

    public static class Builder {
        private boolean enableExtension;
        private boolean enableCache;

        public Builder(Context context) {
        }

        public Builder setEnableExtension(boolean enableExtension) {
            this.enableExtension = enableExtension;
            return this;
        }

        public Builder setEnableCache(boolean enableCache) {
            this.enableCache = enableCache;
            return this;
        }

        public HeytapPlayerConfig build() {
            return new HeytapPlayerConfig(this);
        }
    }
}
