package com.cyvenor.ssp.util;

import android.util.Base64;

/**
 * Base64 text to bytes, for the encrypted fields that the SDK's responses carry.
 */
public final class Base64Codec {

    private Base64Codec() {
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
