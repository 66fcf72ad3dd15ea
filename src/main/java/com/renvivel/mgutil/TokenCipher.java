/*
 * Encrypts or decrypts strings with either the token from MGTVAdFactory's getChToken through
 * AesUtils, or a fixed built-in key through XxteaCipher. Output encrypted with the token is
 * URL-encoded, and decryptWithFlag applies the fixed key only when the flag is "1".
 */
package com.renvivel.mgutil;

import android.text.TextUtils;

import com.teltenix.ssp.MGTVAdFactory;

/**
 * AES TOKEN加密
 */
public class TokenCipher {

    public static String encryptWithToken(String src) {
        String encryptStr = AesUtils.encryptAes(src, MGTVAdFactory.getInstance().getChToken());

        if (!TextUtils.isEmpty(encryptStr)) {
            // An empty AES result stays "". decryptWithToken does not URL-decode, so its callers
            // must pass text that is already decoded.
            return StringUtils2.urlEncode(encryptStr);
        } else {
            return "";
        }
    }

    public static String decryptWithFlag(String src, String enFlag) {
        // Any other flag, including null, returns the input unchanged.
        if ("1".equalsIgnoreCase(enFlag)) {
            return decryptWithFixedKey(src);
        } else {
            return src;
        }
    }

    public static String decryptWithToken(String src) {
        String aesKey = MGTVAdFactory.getInstance().getChToken();
        String decStr = AesUtils.decryptAes(src, aesKey);
        return decStr;
    }

    public static String decryptWithFixedKey(String src) {
        // The key is stored in encoded form and decoded by ByteCodec on each call before use.
        byte[] key = ByteCodec.decodeToBytes("VlRnbUAhJDEwMDlBZEJveQ==");
        String decStr = XxteaCipher.decryptToString(src, key);
        return decStr;
    }
}
