package com.rallerel.media.drm.utils;

import java.util.UUID;

/**
 * Stands in for the DRM helpers of the native player engine, which this build does not ship.
 * Only the PSSH holder that the player backends pass around is kept: one protection-system
 * header, keyed in the engine's maps by its scheme UUID.
 */
public class MgtvDrmUtils {

    public static final class PSSH {
        public final UUID uuid;
        public final byte[] data;

        public PSSH(UUID uuid, byte[] data) {
            this.uuid = uuid;
            this.data = data;
        }
    }
}
