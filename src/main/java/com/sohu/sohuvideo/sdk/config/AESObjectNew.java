/*
 * Encrypts a UTF-8 string with AES in ECB mode with PKCS5 padding, and returns the ciphertext as
 * URL-safe Base64. Any failure returns an empty string.
 */
package com.sohu.sohuvideo.sdk.config;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密，结果为URL安全的Base64字符串
 * <p/>
 */
public class AESObjectNew {
    private final static String CHARSET = "UTF-8";

    public static String encryptURLSafe(String source, String key) {
        try {
            byte[] byteSource = source.getBytes(CHARSET);
            // The key bytes use the platform default charset. AES accepts only 16, 24 or 32 bytes,
            // and any other length ends in the empty result.
            byte[] strKey = key.getBytes();
            SecretKey secretKey = new SecretKeySpec(strKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] aecByte = cipher.doFinal(byteSource);
            return SohuApacheBase64.encodeBase64URLSafeString(aecByte);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
