/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, using the UTF-8 bytes of
 * a string key. On both sides the ciphertext travels as text through ByteCodec, and runAesCipher
 * does the shared cipher step. Every failure is swallowed and becomes an empty string.
 */
package com.renvivel.mgutil;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 字符串AES加解密
 */
public class AesUtils {

    private static int defaultLength = 8;
    public static String charsetUtf8 = "UTF-8";

    public static String charsetUtf8Bom = "UTF-8_BOM";

    public static String charsetGbk = "GBK";

    /**
     * AES解密(默认)
     *
     * @param encryptedStr 需要解密的字符串
     * @param secretKey    密钥
     */
    public static String decryptAes(String encryptedStr, String secretKey) {
        String decryptStr = "";
        try {
            byte[] encryptedBytes = ByteCodec.decodeToBytes(encryptedStr);
            // The key string's UTF-8 bytes are used directly as the AES key, so their byte length
            // decides the key size. A length that AES does not accept makes runAesCipher return
            // null, and this method then returns "".
            byte[] secretKeyBytes = secretKey.getBytes(charsetUtf8);
            byte[] decryptedBytes = runAesCipher(encryptedBytes, secretKeyBytes, Cipher.DECRYPT_MODE);
            if (decryptedBytes == null) {
                return "";
            }
            decryptStr = new String(decryptedBytes, charsetUtf8);
        } catch (Throwable t) {
        }
        return decryptStr;
    }

    /**
     * AES加密(默认)
     *
     * @param decryptStr 需要加密的字符串（UTF-8）
     * @param secretKey  密钥
     */
    public static String encryptAes(String decryptStr, String secretKey) {
        String encryptedStr = "";
        try {
            byte[] decryptedBytes = decryptStr.getBytes(charsetUtf8);
            byte[] secretKeyBytes = secretKey.getBytes(charsetUtf8);
            byte[] encryptedBytes = runAesCipher(decryptedBytes, secretKeyBytes, Cipher.ENCRYPT_MODE);
            if (encryptedBytes == null) {
                return "";
            }
            encryptedStr = ByteCodec.encodeToString(encryptedBytes);
        } catch (Throwable t) {
        }
        return encryptedStr;
    }

    /**
     * Returns null instead of throwing on any failure. Examples are a bad key length or, when
     * decrypting, input that is not a whole number of blocks or has bad padding. Both public
     * callers turn null into "".
     */
    private static byte[] runAesCipher(byte[] data, byte[] secretKey, int encryptMode) {
        byte[] cipherBytes = null;
        try {
            SecretKeySpec keySpec = new SecretKeySpec(secretKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(encryptMode, keySpec);
            cipherBytes = cipher.doFinal(data);
        } catch (Throwable t) {
        }
        return cipherBytes;
    }
}
