/*
 * Implements the XXTEA block cipher over little-endian 32-bit words with a 16-byte key. encrypt
 * turns UTF-8 text into words with the byte length appended, enciphers them, and Base64-encodes
 * the raw bytes. decrypt Base64-decodes, deciphers, and uses the trailing word to cut the bytes
 * back to the original length. If that length is inconsistent, the result is null.
 */
package com.velrolix.core.crypto;

import java.io.UnsupportedEncodingException;

public final class Xxtea {

    /**
     * Base64编码的目标串
     */
    public static String encodedTarget = "Y29tLm1ndHYudWkucGxheWVyLlZvZFBsYXllclBhZ2VBY3Rpdml0eQ==";

    /**
     * 字节数组按小端转为int数组，includeSize为true时末尾追加原始字节长度
     */
    private static int[] toIntArray(byte[] bytes, boolean includeSize) {
        int len;
        // Rounds up to whole words. For example, 5 bytes give 2 words, or 3 words with
        // includeSize, where the last word holds 5.
        if ((bytes.length & 3) == 0) {
            len = bytes.length >>> 2;
        } else {
            len = (bytes.length >>> 2) + 1;
        }
        int[] targets;
        if (includeSize) {
            targets = new int[len + 1];
            targets[len] = bytes.length;
        } else {
            targets = new int[len];
        }
        int length = bytes.length;
        for (int i = 0; i < length; i++) {
            // Byte i goes into word i/4 at bit shift 8*(i%4). For example, byte 5 lands in bits 8
            // to 15 of word 1.
            targets[i >>> 2] |= (bytes[i] & 0xff) << ((i & 3) << 3);
        }
        return targets;
    }

    /**
     * int数组按小端转回字节数组，includeSize为true时以末尾元素为长度，长度不合法返回null
     */
    private static byte[] toByteArray(int[] numbers, boolean includeSize) {
        int len = numbers.length << 2;
        if (includeSize) {
            int size = numbers[numbers.length - 1];
            len -= 4;
            // The stored size must fall within the last word's 4 bytes. For 3 words, len becomes
            // 8, and only sizes 5 to 8 pass; a wrong key or corrupt input usually fails here.
            if (size < len - 3 || size > len) {
                return null;
            }
            len = size;
        }
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = (byte) (numbers[i >>> 2] >>> ((i & 3) << 3));
        }
        return bytes;
    }

    /**
     * 解密
     */
    private static int[] decryptInts(int[] numbers, int[] keys) {
        int n = numbers.length - 1;
        int y, z, sum;
        int mx, e, p, q;
        // Arrays shorter than two words are returned unchanged, because the cipher needs at least
        // two.
        if (n < 1) {
            return numbers;
        }
        y = numbers[0];
        // The number of rounds shrinks as the data grows. For example, with 3 words (n = 2) there
        // are 6 + 52/3 = 23 rounds.
        q = 6 + 52 / (n + 1);
        int delta = 0x9e3779b9;
        // sum starts at q times delta with wrapping int arithmetic and steps down to zero, undoing
        // encryptInts in reverse order.
        for (sum = q * delta; sum != 0; sum -= delta) {
            e = sum >>> 2 & 3;
            for (p = n; p > 0; p--) {
                z = numbers[p - 1];
                mx = (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) +
                        (keys[p & 3 ^ e] ^ z);
                y = numbers[p] -= mx;
            }
            z = numbers[n];
            mx = (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) +
                    (keys[p & 3 ^ e] ^ z);
            y = numbers[0] -= mx;
        }

        return numbers;
    }

    /**
     * 加密
     */
    private static int[] encryptInts(int[] numbers, int[] keys) {
        int n = numbers.length - 1;
        if (n < 1) {
            return numbers;
        }
        int q, y, z, sum;
        int mx, e, p, delta;

        z = numbers[n];
        q = 6 + 52 / (n + 1);
        sum = 0;
        delta = 0x9e3779b9;
        // Each round adds delta to sum first, so sum ends at q times delta, which is where
        // decryptInts starts.
        while (--q >= 0) {
            sum += delta;
            e = sum >>> 2 & 3;
            p = 0;
            while (p < n) {
                y = numbers[p + 1];
                mx = (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^
                        y) + (keys[p & 3 ^ e] ^ z);
                z = numbers[p] += mx;
                p++;
            }
            y = numbers[0];
            mx = (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^
                    y) + (keys[p & 3 ^ e] ^ z);
            z = numbers[n] += mx;
        }
        return numbers;
    }

    /**
     * 解密数据
     */
    public static final String decrypt(String data, String keyStr) {
        try {
            byte[] _byte = decryptBytes(Base64Utils.decode(data), keyStr);
            if (_byte == null) {
                return null;
            }
            String target = new String(_byte, "UTF-8");
            return target;
        }
        catch (UnsupportedEncodingException e){
        }
        return null;
    }

    /**
     * 密钥补齐或截断为16字节
     */
    private static byte[] fixKey(byte[] keys) {
        int len = keys.length;
        if (len == 16) {
            return keys;
        }
        byte[] bytes = new byte[16];
        // A shorter key is padded with zero bytes and a longer one is cut to 16 bytes, giving
        // exactly four key words.
        System.arraycopy(keys, 0, bytes, 0, len < 16 ? len : 16);
        return bytes;
    }

    /**
     * 加密字符串
     */
    public static final String encrypt(String data, String keyStr) {
        byte[] _byte = encryptBytes(data, keyStr);
        if (_byte == null) {
            return null;
        }
        return Base64Utils.encode(_byte);
    }

    /**
     * 加密
     */
    private static byte[] encryptBytes(String data, String keyStr) {
        try {
            byte[] _byte = data.getBytes("UTF-8");
            byte[] _byte1 = keyStr.getBytes("UTF-8");
            // Empty input skips the cipher and returns an empty array.
            if (_byte.length == 0) {
                return _byte;
            }

            int keys[] = encryptInts(toIntArray(_byte, true), toIntArray(fixKey(_byte1), false));

            return toByteArray(keys, false);
        }
        catch (UnsupportedEncodingException e){
            return null;
        }
    }

    /**
     * 解密
     */
    private static byte[] decryptBytes(byte[] data, String keyStr) {
        try {
            byte[] _byte = keyStr.getBytes("UTF-8");
            if (data.length == 0) {
                return data;
            }
            int keys[] = decryptInts(toIntArray(data, false), toIntArray(fixKey(_byte), false));

            // A null from the length check passes up to decrypt, which returns null.
            return toByteArray(keys, true);
        }
        catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
