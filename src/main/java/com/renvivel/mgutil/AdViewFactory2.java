package com.renvivel.mgutil;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Naming and id helpers of the ad SDK: cache file names derived from a resource's address, and
 * the hashed form in which device ids go into tracking URLs (never the plain id).
 */
public final class AdViewFactory2 {
    private AdViewFactory2() {
    }

    /** A file name for the resource at url: the MD5 of the address in lower-case hex ("" for none). */
    public static String toFileName(String url) {
        return md5Hex(url);
    }

    /** The id as it is put into a tracking URL: its MD5 in upper-case hex; "" for an empty id. */
    public static String encodeId(String id) {
        return md5Hex(id).toUpperCase(Locale.US);
    }

    /** The id as a lower-case MD5 hex string; "" for an empty id. */
    public static String hashId(String id) {
        return md5Hex(id);
    }

    private static String md5Hex(String s) {
        if (TextUtils.isEmpty(s)) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
