// Stands in for com.android.sohu.sdk.common.encrypt.HashEncrypt of the outside Sohu video SDK (no
// registry serves it): b(type, text) gives the lower-case hex digest of the text's UTF-8 bytes,
// as app.util10.EncryptUtils2's sha1/sha256 use it; "" when the text is null.
package com.android.sohu.sdk.common.encrypt;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class HashEncrypt {
    public enum CryptType {
        MD5("MD5"), SHA1("SHA-1"), SHA256("SHA-256");

        final String algorithm;

        CryptType(String algorithm) {
            this.algorithm = algorithm;
        }
    }

    public static String b(CryptType type, String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance(type.algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
