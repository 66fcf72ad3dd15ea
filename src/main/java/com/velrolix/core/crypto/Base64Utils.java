package com.velrolix.core.crypto;

import android.util.Base64;

/**
 * Standard Base64 for the cipher's text form (Xxtea): one line on encoding, line breaks accepted
 * on decoding.
 */
public class Base64Utils {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
