package com.cyvenor.ssp.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

/**
 * XXTEA decryption helper.
 */
public final class Xxtea {

    /**
     * XXTEA Decodes the data; the last int of the decoded
     * stream holds the clear length.
     *
     * @param data        encoded data
     * @param keyUnpadded unpadded 128-bit key
     * @return decoded data (clear), or null if the length slot is invalid
     */
    public static final byte[] decrypt(final byte[] data,
                                       final byte[] keyUnpadded) {

        // Empty input is returned as is, without decoding.
        if (data.length == 0)
            return data;

        // Data is read without a length slot; the decoded stream's last int holds the clear
        // length.
        return toByteArray(xxteaDecode(toIntArray(data, false),
                toIntArray(padKey(keyUnpadded),
                        false)), true);
    }

    /**
     * XXTEA Decodes the data with a UTF-8 key.
     *
     * @param data        encoded data
     * @param keyUnpadded unpadded 128-bit key
     * @return decoded data (clear)
     */
    public static final byte[] decrypt(final byte[] data,
                                       final String keyUnpadded) {
        // UTF-8 is always present, so the catch is not expected in practice.
        try {
            return decrypt(data, keyUnpadded.getBytes("UTF-8"));

        } catch (UnsupportedEncodingException uee) {

            return null;
        }
    }

    /**
     * XXTEA Decodes Base64 text into a UTF-8 string.
     *
     * @param data        encoded data
     * @param keyUnpadded unpadded 128-bit key
     * @return decoded data (clear)
     */
    public static final String decryptString(final String data,
                                             final String keyUnpadded) {
        try {

            // Null or empty text is returned unchanged, so null input gives null.
            if (TextUtils.isEmpty(data))
                return data;

            final byte[] decrypted =
                    decrypt(Base64Codec.decode(data), keyUnpadded);

            // An invalid length slot gives an empty string rather than null.
            return (decrypted == null) ? "" : new String(decrypted, "UTF-8");

        } catch (UnsupportedEncodingException uee) {

            return "";
        }
    }

    /**
     * XXTEA Decoding.
     *
     * @param data encoded data
     * @param key  valid key
     * @return int-stream of clear data
     */
    private static int[] xxteaDecode(int[] data, final int[] key) {

        // n is the last index; 0x9e3779b9 is the standard XXTEA delta.
        final int n = data.length - 1, ppDelta = 0x9e3779b9;
        int z, y;

        // Fewer than two ints cannot be processed and are returned as is.
        if (n < 1)
            return data;

        y = data[0];

        // Round count is 6 + 52/words; e.g. 4 words gives 6 + 13 = 19 rounds. Sum starts at rounds
        // times delta, with int overflow intended.
        int q = 6 + (52 / (n + 1)),
                sum = (q * ppDelta), e;

        while (sum != 0) {

            e = (sum >>> 2) & 0x03;

            // Rounds undo encryption in reverse, from the last word down to word 1, then word 0
            // wraps using the last word.
            for (int p = n; p > 0; p--) {

                z = data[p - 1];
                y = data[p] -= mix(sum, y, z, p, e, key);
            }

            z = data[n];
            y = data[0] -= mix(sum, y, z, 0, e, key);
            sum -= ppDelta;
        }

        return data;
    }

    /**
     * Pads a non-(15/16)-byte key to a minimum of 16
     * bytes with null bytes.  If larger than 16, then
     * the first 16 bytes are copied.
     *
     * @param key bytes to pad
     * @return padded key
     */
    private static final byte[] padKey(final byte[] key) {

        // A 16-byte key is used directly; any other length is zero-padded or cut to 16 bytes.
        if (key.length == 16)
            return key;

        final byte[] result = new byte[16];

        if (key.length < 16) {

            System.arraycopy(key, 0,
                    result, 0, key.length);
        } else {

            System.arraycopy(key, 0,
                    result, 0, 16);

        }

        return result;
    }

    /**
     * Converts an array of bytes to an array of integers.
     *
     * @param data data
     * @param dv   prepend a 'length' slot
     * @return int[] integer image of data
     */
    private static int[] toIntArray(final byte[] data,
                                    final boolean dv) {

        // Rounds up to whole ints; e.g. 5 bytes gives 2 ints.
        int n = ((data.length & 3) == 0) ?
                (data.length >>> 2) :
                ((data.length >>> 2) + 1);

        final int[] result;

        if (dv) {

            result = new int[n + 1];
            // The length slot goes after the data words, at index n.
            result[n] = data.length;

        } else {

            result = new int[n];
        }

        n = data.length;

        for (int i = 0; i < n; i++) {

            // Little-endian packing: byte i goes to bits 8*(i%4) of int i/4.
            result[i >>> 2] |=
                    (0x000000ff & data[i]) << ((i & 3) << 3);
        }

        return result;
    }

    /**
     * Converts an array of integers to an array of bytes.
     *
     * @param data data
     * @param dv   decode, using trailing 'length' slot
     * @return byte[] byte-stream data
     */
    private static byte[] toByteArray(final int[] data,
                                      final boolean dv) {

        final int n;
        final byte[] result;

        if (dv) {

            // Length slot must fit within the data words less up to 3 padding bytes; e.g. 3 data
            // ints allow 9 to 12 bytes.
            n = data[data.length - 1];

            if (n < ((data.length - 1) << 2) - 3 ||
                    n > ((data.length - 1) << 2))

                return null;

        } else {

            n = data.length << 2;
        }

        result = new byte[n];

        for (int i = 0; i < n; i++) {

            // Reverses the little-endian packing of toIntArray.
            result[i] = (byte) (data[i >>> 2] >>> ((i & 3) << 3));
        }

        return result;
    }

    /**
     * XXTEA's MX statement
     */
    private static int mix(final int sum, final int y, final int z,
                           final int p, final int e, final int[] key) {

        return ((((z >>> 5) ^ (y << 2)) +
                ((y >>> 3) ^ (z << 4))) ^
                ((sum ^ y) +
                        (key[(p & 3) ^ e] ^ z)));
    }

}
