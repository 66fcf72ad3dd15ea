/*
 * Hashes a string with MD5 and writes the 16-byte digest as 32 lowercase hex characters; md5_16
 * keeps only the middle 16 of them.
 */
package com.heytap.common.clientid;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The tool of MD5.
 */
class MD5 {
    public static String md5(String src) {
        String md5Str = "";
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(src.getBytes());
            byte[] m = md5.digest();

            StringBuilder sb = new StringBuilder();

            for (int i = 0; i < m.length; i++) {
                int k = m[i];

                // Java bytes are signed, so -1 becomes 255 here; otherwise toHexString would print
                // ffffffff.
                if (k < 0) {
                    k += 256;
                }

                // Values below 16 give one hex digit, so a leading zero keeps every byte two
                // characters wide, e.g. 10 gives 0a.
                if (k < 16) {
                    sb.append("0");
                }

                sb.append(Integer.toHexString(k));
            }

            md5Str = sb.toString();
        } catch (NoSuchAlgorithmException ex) {
            // ignore.
        }
        return md5Str;
    }

    public static String md5_16(String src) {
        String str = md5(src);
        if (!TextUtils.isEmpty(str)) {
            // Characters 8 to 23 of the hex string, which are digest bytes 4 through 11.
            str = str.substring(8, 24);
        }
        return str;
    }
}
