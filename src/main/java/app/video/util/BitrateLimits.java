package app.video.util;

import device2.DeviceChecks;

public class BitrateLimits {

    private static final int LIMIT_KB = 16;

    /**
     * Returns 15, 8 or 4 times LIMIT_KB by device tier, checked from high to low, so 240, 128 or
     * 64; an unmatched device gets 0.
     */
    public static long getMaxBitrate() {
        if (DeviceChecks.isHighEndDevice()) {
            return 15 * LIMIT_KB;
        }
        if (DeviceChecks.isMidEndDevice()) {
            return 8 * LIMIT_KB;
        }
        if (DeviceChecks.isLowEndDevice()) {
            return 4 * LIMIT_KB;
        }
        return 0;
    }

    private BitrateLimits() {
    }
}
