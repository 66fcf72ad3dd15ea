/*
 * Computes an uppercase hex MD5 of a string's UTF-8 bytes with one shared MessageDigest, and holds
 * the class lock around digest() because that object is not thread-safe. Null or empty input, or a
 * missing MD5 algorithm, yields an empty string.
 */
package com.bykv.vk.openvk.component.video.api.util;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5工具类
 */
public class Md5Util {
    private Md5Util() {
    }

    //非线程安全，使用时需在类锁内
    private static final MessageDigest digest = createDigest();

    private static final char[] HEX_DIGITS = new char[]{
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    /**
     * Returns null when the algorithm is unavailable, and md5 then returns "" for every input.
     */
    private static MessageDigest createDigest() {
        try {
            return MessageDigest.getInstance ("md5");
        } catch (NoSuchAlgorithmException ignored) {
            return null;
        }
    }

    public static String md5(String string) {
        if (digest == null || TextUtils.isEmpty (string)) {
            return "";
        }
        byte[] data = string.getBytes (Charset.forName ("UTF-8"));
        byte[] md5;
        synchronized (Md5Util.class) {
            md5 = digest.digest (data);
        }
        return toHex (md5);
    }

    public static String toHex(byte[] bytes) {
        // Empty input gives null here, not "" as in md5.
        if(bytes == null || bytes.length == 0){
            return null;
        }
        // Each byte becomes two chars, high nibble first; byte 0x3C gives '3','C', so a 16-byte
        // MD5 gives 32 chars.
        char[] buff = new char[bytes.length << 1];
        int index = 0;
        for (byte b : bytes) {
            buff[index++] = HEX_DIGITS[(b & 0xf0) >> 4];
            buff[index++] = HEX_DIGITS[b & 0x0f];
        }
        return new String (buff);
    }
}
