package com.rallerel.media.utils;

/**
 * Byte array helpers of the media player.
 */
public final class ByteUtil {
    private ByteUtil() {
    }

    /** True for a null or zero-length array. */
    public static boolean isEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }
}
