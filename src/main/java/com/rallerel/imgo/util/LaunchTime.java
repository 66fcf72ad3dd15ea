package com.rallerel.imgo.util;

/**
 * When the partner player's current launch started (epoch milliseconds, 0 when none is timed): the
 * player core resets it and stamps the start each time it prepares a video. The player control
 * keeps the cost of each launch stage here too (source, url, prepare; -1 when a stage was skipped),
 * which the first-frame report sends, and the local player the delay before an offline start.
 */
public class LaunchTime {
    public static long startTime;
    public static long sourceCost;
    public static long urlCost;
    public static long prepareCost;
    public static long startDelay;

    public static void reset() {
        startTime = 0;
    }

    private LaunchTime() {
    }
}
