/*
 * Chooses a bitrate cap by device family, checked in order: 15, 8 or 4 times LIMIT_KB (240, 128 or
 * 64), and 0 when no family matches.
 */
package app.video.util;

import device2.OppoDeviceChecks;

public class BitrateLimits {

    private static final int LIMIT_KB = 16;

    public static long getMaxBitrate() {
        if (OppoDeviceChecks.isFindRenoKOrR()) {
            return 15 * LIMIT_KB;
        }
        if (OppoDeviceChecks.isOppoPOrAce()) {
            return 8 * LIMIT_KB;
        }
        if (OppoDeviceChecks.isOppoA()) {
            return 4 * LIMIT_KB;
        }
        return 0;
    }

    private BitrateLimits() {
    }
}
