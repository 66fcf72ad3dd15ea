package com.rallerel.media.player.libnative;

/**
 * Stands in for the native engine's RTMP client, whose library this build does not ship (see
 * {@code ImgoMediaPlayerLib}): opening, reading or closing a stream fails as a missing library
 * does, with an {@link UnsatisfiedLinkError}.
 */
public class ImgoRtmpClient {
    private static final String NOT_SHIPPED = "native RTMP client (ImgoMediaPlayer) is not part of this build";

    public int open(String url) {
        throw new UnsatisfiedLinkError(NOT_SHIPPED);
    }

    public int read(byte[] buffer, int offset, int size) {
        throw new UnsatisfiedLinkError(NOT_SHIPPED);
    }

    public void close() {
        throw new UnsatisfiedLinkError(NOT_SHIPPED);
    }
}
