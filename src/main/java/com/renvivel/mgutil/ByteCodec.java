package com.renvivel.mgutil;

import android.util.Base64;

/**
 * Base64 text form of the SDK's cipher output (AES and XXTEA tokens travel as Base64 strings).
 * Encoding writes one line without line breaks; decoding accepts wrapped or unwrapped input.
 * Malformed input decodes to null.
 */
public final class ByteCodec {

    private ByteCodec() {
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String encodeToString(byte[] data) {
        return encode(data);
    }

    public static byte[] decode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Base64.decode(text, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static byte[] decodeToBytes(String text) {
        return decode(text);
    }
}
