package com.ixtavio.cmn.nt.crypt;

/**
 * Entry to the ad SDK's native request cipher. The cipher (its keys and algorithm) lives in a
 * native library that the vendor ships with its servers, and this build carries no such library:
 * {@link #isSoEnabled()} is false and every call reports failure (null), which the callers already
 * handle: the ad request is sent unencrypted, without the "encrypt" header, and an encrypted
 * coordinate is treated as absent.
 */
public final class EncryptUtils {
    private EncryptUtils() {
    }

    /** Whether the native cipher library is loaded. */
    public static boolean isSoEnabled() {
        return false;
    }

    /** Encrypts a request body; null when the native cipher is not available. */
    public static byte[] executeEncryptBytesV2(byte[] data) {
        return null;
    }

    /** Runs the v3 string cipher in the given mode; null when the native cipher is not available. */
    public static String executeDecryptStringV3(String data, int mode) {
        return null;
    }
}
