/*
 * Computes MD5 and SHA digests of byte arrays or strings, returning either raw digest bytes or hex
 * text built with HexUtil.encodeHex. Each call obtains a fresh MessageDigest, so no digest state
 * is shared between calls or threads.
 */
package app.install;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {
    public static MessageDigest getDigestInstance(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            // Turns the checked lookup failure into an unchecked exception carrying only its
            // message, so callers need no try block.
            throw new RuntimeException(e.getMessage());
        }
    }

    public static MessageDigest newMd5Digest() {
        return getDigestInstance("MD5");
    }

    public static byte[] md5Bytes(byte[] input) {
        return newMd5Digest().digest(input);
    }

    public static String md5Hex(byte[] input) {
        return new String(HexUtil.encodeHex(md5Bytes(input)));
    }

    public static MessageDigest newShaDigest() {
        // "SHA" is the standard Java alias for SHA-1, which yields a 20-byte digest, or 40 hex
        // characters.
        return getDigestInstance("SHA");
    }

    public static byte[] md5BytesOf(String input) {
        // getBytes() uses the platform default charset, so non-ASCII strings hash consistently
        // only where that charset is the same.
        return md5Bytes(input.getBytes());
    }

    public static String md5HexOf(String input) {
        return new String(HexUtil.encodeHex(md5BytesOf(input)));
    }

    public static byte[] shaBytes(byte[] input) {
        return newShaDigest().digest(input);
    }

    public static String shaHex(byte[] input) {
        return new String(HexUtil.encodeHex(shaBytes(input)));
    }

    public static byte[] shaBytesOf(String input) {
        return shaBytes(input.getBytes());
    }

    public static String shaHexOf(String input) {
        return new String(HexUtil.encodeHex(shaBytesOf(input)));
    }
}
