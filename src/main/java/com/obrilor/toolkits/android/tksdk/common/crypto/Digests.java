package com.obrilor.toolkits.android.tksdk.common.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Message digests as lower-case hex strings.
 */
public final class Digests {

    public enum Algorithm {
        MD5("MD5"),
        SHA1("SHA-1"),
        SHA256("SHA-256");

        public final String javaName;

        Algorithm(String javaName) {
            this.javaName = javaName;
        }
    }

    private Digests() {
    }

    public static byte[] digest(byte[] data, Algorithm algorithm) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(algorithm.javaName).digest(data);
    }

    public static String hexDigest(byte[] data, Algorithm algorithm) throws NoSuchAlgorithmException {
        byte[] digest = digest(data, algorithm);
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
