package com.obrilor.video.util;

import com.obrilor.toolkits.android.tksdk.common.crypto.Digests;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;

/**
 * Digest helpers of the video SDK.
 */
public class FSDigest {

    /** Lower-case hex MD5 of the text's UTF-8 bytes; "" for null text. */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            return Digests.hexDigest(text.getBytes(StandardCharsets.UTF_8), Digests.Algorithm.MD5);
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
