/*
 * URL-encodes and URL-decodes text with java.net form encoding, using UTF-8 unless a charset is
 * given, and returns an empty string on null or empty input and on any exception.
 */
package com.ixtavio.cmn.an.crypt;

import com.ixtavio.cmn.an.ext.StringTool;
import com.ixtavio.cmn.an.logan.LogTool;

import java.net.URLDecoder;
import java.net.URLEncoder;

public final class UrlCoderTool {
    private static final String TAG = "UrlCoderTool";

    public static String decode(String cipherText) {
        return decode(cipherText, "UTF-8");
    }

    public static String encode(String plainText) {
        return encode(plainText, "UTF-8");
    }

    public static String decode(String cipherText, String enc) {
        String result = "";
        if (!StringTool.isNullOrEmpty(cipherText) && !StringTool.isNullOrEmpty(enc)) {
            try {
                // Exceptions such as an unknown charset or a bad % escape are logged and leave the
                // empty result, so callers cannot tell a failure from empty input.
                result = URLDecoder.decode(cipherText, enc);
            } catch (Exception exception) {
                LogTool.w(TAG, "decode", exception);
            }
        }
        return result;
    }

    public static String encode(String plainText, String enc) {
        String result = "";
        if (!StringTool.isNullOrEmpty(plainText) && !StringTool.isNullOrEmpty(enc)) {
            try {
                // Form encoding turns spaces into plus signs, so "a b&c" becomes "a+b%26c".
                result = URLEncoder.encode(plainText, enc);
            } catch (Exception exception) {
                LogTool.w(TAG, "encode", exception);
            }
        }
        return result;
    }
}
