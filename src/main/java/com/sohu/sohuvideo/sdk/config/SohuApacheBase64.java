package com.sohu.sohuvideo.sdk.config;

import android.util.Base64;

/**
 * The SDK's copy of commons-codec's Base64, reduced to the one form it uses: URL-safe Base64
 * ('-' and '_' in place of '+' and '/'), without padding or line breaks.
 */
public class SohuApacheBase64 {

    public static String encodeBase64URLSafeString(byte[] binaryData) {
        if (binaryData == null) {
            return null;
        }
        return Base64.encodeToString(binaryData, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
