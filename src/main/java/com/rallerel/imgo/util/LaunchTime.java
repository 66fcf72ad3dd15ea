package com.rallerel.imgo.util;

/**
 * When the partner player's current launch started (epoch milliseconds, 0 when none is timed): the
 * player core resets it and stamps the start each time it prepares a video.
 */
public class LaunchTime {
    public static long startTime;

    public static void reset() {
        startTime = 0;
    }

    private LaunchTime() {
    }
}
