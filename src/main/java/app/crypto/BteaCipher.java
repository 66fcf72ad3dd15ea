/*
 * Decrypts data with the XXTEA (Corrected Block TEA) scheme. Ciphertext bytes are packed
 * little-endian into ints, and the key is zero-padded or cut to 16 bytes and packed into four
 * ints. The rounds are undone in reverse order, and the plaintext is unpacked using the original
 * byte length stored in the final word.
 */
package app.crypto;

import java.io.UnsupportedEncodingException;

public final class BteaCipher {

    /**
     * Round constant added once per round during encryption and subtracted once per round here, so
     * sum returns to zero after the last round.
     */
    private final static int DELTA = 0x9e3779b9;

    /**
     * Mixing function. Since & binds tighter than ^, the key index is (p & 3) ^ e, which always
     * picks one of the four key words.
     */
    public static int mx(int s, int y, int z, int p, int e, int[] k) {
        return (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((s ^ y) + ((k[p & 3 ^ e] ^ z)));
    }

    public final static byte[] decrypt(byte[] data, String key) {
        try {
            return decryptBytes(data, key.getBytes("UTF-8"));
        } catch (final UnsupportedEncodingException e) {
            return null;
        }
    }

    public final static String decryptToString(byte[] data, String key) {
        try {
            byte[] buf = decrypt(data, key);
            if (buf == null) {
                return null;
            }
            return new String(buf, "UTF-8");
        } catch (final UnsupportedEncodingException e) {
            return null;
        }
    }

    public final static byte[] decryptBytes(byte[] data, byte[] key) {
        if (data.length == 0) {
            return data;
        }
        // The ciphertext is packed without a length word, because its last word after decryption
        // already holds the plaintext length that toBytes checks.
        return toBytes(decryptBlocks(toInts(data, false), toInts(padTo16(key), false)), true);
    }

    public static int[] decryptBlocks(int[] v, int[] k) {
        int length = v.length - 1;
        if (length < 1) {
            return v;
        }
        // Works on the array in place. With n = length + 1 words there are q = 6 + 52 / n rounds,
        // so 8 words give 12 rounds, and sum starts at 12 * DELTA and wraps back to exactly 0
        // after 12 subtractions.
        int z, y = v[0], p, q = 6 + 52 / (length + 1), e, sum = q * DELTA;
        while (sum != 0) {
            e = sum >>> 2 & 3;
            for (p = length; p > 0; p--) {
                z = v[p - 1];
                y = v[p] -= mx(sum, y, z, p, e, k);
            }
            z = v[length];
            // The inner loop exits with p at 0, so the first word is mixed with key index 0 ^ e.
            y = v[0] -= mx(sum, y, z, p, e, k);
            sum -= DELTA;
        }
        return v;
    }

    public static byte[] padTo16(byte[] data) {
        if (data.length == 16) {
            return data;
        }
        final byte[] endata = new byte[16];
        // Longer keys are cut to their first 16 bytes, and shorter ones are zero-filled.
        System.arraycopy(data, 0, endata, 0, data.length < 16 ? data.length : 16);
        return endata;
    }

    public static byte[] toBytes(int[] data, boolean includeLength) {
        int n = data.length << 2;
        if (includeLength) {
            int m = data[data.length - 1];
            n -= 4;
            // The stored length m must fit inside the other words with at most 3 padding bytes.
            // For 3 words n is 8, so m must be 5 to 8, and any other value is rejected as null.
            if ((m < n - 3) || (m > n)) {
                return null;
            }
            n = m;
        }
        final byte[] result = new byte[n];
        for (int i = 0; i < n; i++) {
            result[i] = (byte) ((data[i >>> 2] >>> ((i & 3) << 3)));
        }
        return result;
    }

    public static int[] toInts(byte[] data, boolean includeLength) {
        // Rounds up to whole words: 5 bytes need 2 ints, plus one more when a length word is
        // appended.
        int[] result = new int[((data.length & 3) == 0 ? (data.length >>> 2)
                : ((data.length >>> 2) + 1)) + (includeLength ? 1 : 0)];
        if (includeLength) {
            result[result.length - 1] = data.length;
        }
        for (int i = 0, n = data.length; i < n; i++) {
            // Masking with 0xff stops a negative byte from sign-extending into the upper bits of
            // the word.
            result[i >>> 2] |= (0x000000ff & (int) data[i]) << ((i & 3) << 3);
        }
        return result;
    }

}
