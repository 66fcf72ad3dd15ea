package com.rallerel.media.player.utils;

/**
 * Reads the player's error codes.
 */
public final class CodeUtil {
    private CodeUtil() {
    }

    /**
     * Whether an error is an HTTP client error (4xx): the extra code carries the HTTP status in
     * its last three digits (404 as 404 or as 100404).
     */
    public static boolean isHttp4XX(int what, int extra) {
        int status = Math.abs(extra) % 1000;
        return status >= 400 && status < 500;
    }
}
