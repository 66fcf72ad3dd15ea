package com.cyvenor.data.aphone.core.util;

import android.util.Base64;

/**
 * Encodes report fields that may hold any text (an error's details) as Base64 without line breaks,
 * so they travel as one URL-safe value.
 */
public class EncodeUtils {

    private EncodeUtils() {
    }

    public static String encode(byte[] data) {
        if (data == null) {
            return "";
        }
        return Base64.encodeToString(data, Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
