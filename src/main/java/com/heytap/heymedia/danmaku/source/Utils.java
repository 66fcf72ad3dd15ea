package com.heytap.heymedia.danmaku.source;

import java.util.concurrent.TimeUnit;

/**
 * Time helpers of the danmaku sources: the player side speaks microseconds, the loaders
 * milliseconds.
 */
final class Utils {

    private Utils() {
    }

    /** Microseconds to milliseconds, rounded down (1500 us gives 1 ms). */
    static long usToMs(long micros) {
        return TimeUnit.MICROSECONDS.toMillis(micros);
    }
}
