package com.renvivel.mgutil;

import java.io.UnsupportedEncodingException;

/**
 * @Description: XXTEA加密的简单代码.
 */
public final class XxteaCipher {

    /**
     * Value that is added to the value when performing
     * the TEA block encode/decode.
     */
    private static final int TEA_DELTA = 0x9e3779b9;

    /**
     * Convenience method for converting a string to a byte
     * array, encrypting it and then encoding it to a string.
     *
     * @param dataPlain
     *            The plain data string to be encoded and
     *            encrypted.
     * @param key
     *            The plain text string encyption key. It is
     *            padded or truncated to 16 bytes as needed.
     */
    public static final String encryptToEncodedString(String dataPlain, String key) {
        // Null only when UTF-8 encoding is unavailable.
        byte[] encrypted = encryptUtf8(dataPlain, key);
        if (encrypted == null)
            return null;

        return ByteCodec.encode(encrypted);
    }

    public static final String decryptFromEncodedString(String dataEncoded, String key) {
        try {
            byte[] dataEnc = ByteCodec.decode(dataEncoded);
            byte[] data = decryptBytesWithKey(dataEnc, key);
            if (data == null)
                return null;

            return new String(data, "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Encrypts an arbitrary block of bytes of any length.
     * The original length is stored with the encrypted block.
     *
     * @param data
     *            The data to be encrypted. If a length of 0
     *            is supplied it is returned unchanged.
     * @param key
     *            The encrpytion key as a byte array. It is
     *            padded or truncated to 16 bytes.
     */
    public static final byte[] encryptBytes(byte[] data, byte[] key) {
        // Empty input is returned as is, with no length word added, so it also decrypts back to
        // empty.
        if (data.length == 0)
            return data;

        // Bytes are packed little-endian into ints, and the byte length is appended as a final
        // word. For example, 5 bytes give 2 data ints plus 1 length int.
        int[] params = bytesToInts(data, true);
        // The key is always used as 16 bytes, that is, four ints.
        int[] keyBlock = bytesToInts(padKey16(key), false);
        int[] result = encryptInts(params, keyBlock);
        return intsToBytes(result, false);
    }

    /**
     * Decrypts an arbitrary block of bytes of any length.
     * Returns null if the stored length is invalid.
     *
     * @param data
     *            The data to be decrypted.
     * @param key
     *            The decryption key. It is padded or
     *            truncated to 16 bytes.
     */
    public static final byte[] decryptBytes(byte[] data, byte[] key) {
        if (data.length == 0)
            return data;
        // No length word is added here. The stored length is the last int after decryption;
        // intsToBytes checks it and returns null when it does not fit.
        int[] params = bytesToInts(data, false);
        int[] keyBlock = bytesToInts(padKey16(key), false);
        int[] result = decryptInts(params, keyBlock);
        return intsToBytes(result, true);
    }

    public static final byte[] encryptUtf8(String plain, String key) {
        try {
            byte[] data = plain.getBytes("UTF-8");
            byte[] keyBytes = key.getBytes("UTF-8");
            return encryptBytes(data,keyBytes);
        }
        catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static final byte[] decryptBytesWithKey(byte[] encrypted, String key) {
        try {
            byte[] keyBytes = key.getBytes("UTF-8");
            return decryptBytes(encrypted,keyBytes);
        }
        catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * The actual core decryption is here. The block is
     * decrypted in memory and the result replaces the
     * original input block in the params block which was
     * passed in.
     *
     * @param params
     *            The block to be decrypted. After the
     *            operation completes the cleartext version
     *            of this block will be available in the
     *            same buffer.
     * @param keys
     *            The decryption keys as a four integer
     *            element array. If the array is too short
     *            then an error will be thrown. If it is too
     *            long only the first four elements will be used.
     */
    public static int[] decryptInts(int[] params, int[] keys)
    {
        // n is the index of the last word. A block of fewer than two ints is returned unchanged.
        int n = params.length - 1;
        int z;
        int y;
        int q;
        int sum;
        int e;

        if (n < 1) {
            return params; // Nothing to do
        }

        y = params[0];
        // Number of rounds. For example, 3 words give 6 + 52/3 = 23 rounds. Longer blocks get
        // fewer rounds, never fewer than 6.
        q = 6 + 52 / (n + 1);
        // Starts from the sum the encryption ended with and counts back. Int overflow wraps the
        // same way in both directions, so sum reaches exactly 0 after q rounds.
        sum = q * TEA_DELTA;
        while (sum != 0) {
            e = sum >>> 2 & 3;
            int p = n;
            while (p > 0) {
                z = params[p - 1];
                y = params[p] -= mix(sum, y, z, p, e, keys);
                p--;
            }
            z = params[n];
            // After the inner loop p is 0, so the first word is mixed with the last one using
            // index 0.
            y = params[0] -= mix(sum, y, z, p, e, keys);
            sum = sum - TEA_DELTA;
        }

        return params;
    }


    /**
     * Convenience method for decoding the input string and
     * then returning its cleartext decrypted string value.
     *
     * @param dataEnc
     *            The encoded encrypted data string to be
     *            decoded and decrypted.
     * @param key
     *            The encyption key as a byte array. It is
     *            padded or truncated to 16 bytes.
     */
    public static final String decryptToString(String dataEnc, byte[] key) {
        try {
            byte[] dataDec = ByteCodec.decode(dataEnc);
            byte[] data = decryptBytes(dataDec, key);
            if (data == null) {
                return null;
            } else {
                String plain = new String(data, "UTF-8");
                return plain;
            }
        }
        catch (UnsupportedEncodingException e) {
            return null;
        }
    }


    /**
     * The actual TEA encryption functionality is here.
     * The block is encrypted in memory and the result
     * replaces the original input block in the params block
     * which was passed in.
     *
     * @param params
     *            The block to be encrypted. After the
     *            operation completes the ciphertext version
     *            of this block will be available in the
     *            same buffer.
     * @param keys
     *            The encryption keys as a four integer
     *            element array. If the array is too short
     *            then an error will be thrown. If it is too
     *            long only the first four elements will be used.
     */
    public static int[] encryptInts(int[] params, int[] keys) {
        int n = params.length - 1;
        int z;
        int y;
        int q;
        int sum;
        int e;

        if (n < 1) {
            return params; // Nothing to do
        }

        z = params[n];
        q = 6 + 52 / (n + 1);
        sum = 0;
        // sum is increased before each round; decryption undoes the rounds in reverse order.
        while (q-- > 0) {
            sum = sum + TEA_DELTA;
            e = sum >>> 2 & 3;
            int p;
            for (p = 0; p < n; p++) {
                y = params[p + 1];
                z = params[p] += mix(sum, y, z, p, e, keys);
            }

            y = params[0];
            // Here p equals n. This wrap-around step mixes the last word using the first.
            z = params[n] += mix(sum, y, z, p, e, keys);
        }

        return params;
    }

    /**
     * The Corrected Block TEA mx function.
     */
    private static int mix(int sum, int y, int z, int p, int e, int[] k) {
        // In Java, + binds tighter than ^, so this is (a + b) ^ (c + d). Changing the grouping
        // makes existing ciphertext undecryptable.
        return (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (sum ^ y) + (k[p & 3 ^ e] ^ z);
    }

    /**
     * Ensure that we have a valid key of exactly 16 bytes in
     * length.
     *
     * @param key
     *            The raw key value as supplied
     */
    private static byte[] padKey16(byte[] key) {

        // A 16-byte key is returned as the same array. Shorter keys are zero-padded and longer
        // keys truncated.
        if (key.length == 16) {
            return key;
        }

        byte[] result = new byte[16];

        if (key.length < 16) {
            System.arraycopy(key, 0, result, 0, key.length);
        }
        else {
            System.arraycopy(key, 0, result, 0, 16);
        }

        return result;
    }

    private static int[] bytesToInts(byte[] inBuf, boolean withLength) {
        int count;

        // count is the byte length divided by 4, rounded up. For example, 5 bytes give 2 ints and
        // 8 bytes give 2 ints.
        if ((inBuf.length & 0x03) == 0) {
            count = (inBuf.length >>> 2);
        }
        else {
            count = (inBuf.length >>> 2) + 1;
        }

        int outBuf[];
        if (withLength) {
            outBuf = new int[count + 1];
            outBuf[count] = inBuf.length;
        }
        else {
            outBuf = new int[count];
        }

        for (int i = 0; i < inBuf.length; i++) {
            // Byte i goes into int i/4 at bit offset 8*(i%4). The 0xff mask stops sign extension
            // from setting the higher bits.
            outBuf[i >>> 2] |= (0x000000ff & inBuf[i]) << ((i & 0x03) << 3);
        }

        return outBuf;
    }

    private static byte[] intsToBytes(int[] intBuf, boolean withLength)
    {
        int buflen = intBuf.length << 2;
        if (withLength) {
            int actualLen = intBuf[intBuf.length - 1];
            // buflen includes the length word, so a valid length leaves at most 3 padding bytes in
            // the data words. With 3 ints, buflen is 12 and the length must be 5 to 8.
            if (actualLen < buflen - 7 || actualLen > buflen - 4) {
                return null; // Invalid
            }
            buflen = actualLen;
        }

        byte[] buffer = new byte[buflen];
        for (int i = 0; i < buflen; i++) {
            // Reverses the packing: byte i is taken from bit offset 8*(i%4) of int i/4.
            buffer[i] = (byte) (intBuf[i >>> 2] >>> ((i & 0x03) << 3));
        }

        return buffer;
    }
}
