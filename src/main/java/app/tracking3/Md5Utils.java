/*
 * Turns strings or byte arrays into lowercase 32-character hexadecimal MD5 digests, using one
 * MessageDigest shared by all calls.
 */
package app.tracking3;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static MessageDigest digest = null;

    static {
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
        }
    }

    public Md5Utils() {
    }

    /**
     * Writes the high nibble, then the low one. Masking removes sign extension, so byte 0xFF (-1)
     * gives "ff" and 0x3A gives "3a".
     */
    public static void appendHexByte(byte b, StringBuffer buffer) {
        char c1 = HEX_DIGITS[(b & 0xf0) >> 4];
        char c0 = HEX_DIGITS[b & 15];
        buffer.append(c1);
        buffer.append(c0);
    }

    public static String bytesToHex(byte bytes[], int offset, int length) {
        StringBuffer buffer = new StringBuffer(length * 2);

        for (int i = offset; i < offset + length; i++) {
            appendHexByte(bytes[i], buffer);
        }

        return buffer.toString();
    }

    public static String md5String(String str) {
        // Null or empty input gives "" without hashing.
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // getBytes uses the platform default charset.
        byte[] bytes = str.getBytes();
        return md5Bytes(bytes);
    }

    public static String md5Bytes(byte[] bytes) {
        digest.update(bytes);
        // digest() also resets the shared digest for the next call.
        String str = toHexString(digest.digest());
        return str;
    }

    public static String toHexString(byte bytes[]) {
        return bytesToHex(bytes, 0, bytes.length);
    }
}
