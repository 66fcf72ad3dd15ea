package com.rallerel.media.player.libnative;

/**
 * Stands in for the native engine's FFmpeg entry points, whose library this build does not ship
 * (see {@code ImgoMediaPlayerLib}): a call fails as a missing library does, with an
 * {@link UnsatisfiedLinkError}.
 */
public class FFmpegApi {
    private static final String NOT_SHIPPED = "native FFmpeg library (ImgoMediaPlayer) is not part of this build";

    private FFmpegApi() {
    }

    /** The address the native DNS cache holds for a domain. */
    public static String get_dns_cache_ip(String domain) {
        throw new UnsatisfiedLinkError(NOT_SHIPPED);
    }

    /** Drops a domain from the native DNS cache. */
    public static int remove_dns_cache(String domain) {
        throw new UnsatisfiedLinkError(NOT_SHIPPED);
    }
}
