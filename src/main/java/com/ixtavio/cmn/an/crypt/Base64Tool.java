/*
 * Null-tolerant wrappers over Android Base64 using NO_WRAP, so encoded output has no line breaks;
 * the string variants return an empty string and the byte variants null when there is no input.
 */
package com.ixtavio.cmn.an.crypt;

import android.util.Base64;

import com.ixtavio.cmn.an.ext.StringTool;

public final class Base64Tool {
    private static final String TAG = "Base64Tool";

    public static String decodeToString(byte[] cipherText) {
        String result = "";
        if (null != cipherText) {
            // Decoded bytes become text in the platform default charset; malformed input makes
            // Base64.decode throw IllegalArgumentException, which is not caught here.
            result = new String(Base64.decode(cipherText, Base64.NO_WRAP));
        }
        return result;
    }

    public static String encodeToString(byte[] origin) {
        String result = "";
        if (null != origin) {
            result = Base64.encodeToString(origin, Base64.NO_WRAP);
        }
        return result;
    }

    public static String decodeToString(String cipherText) {
        String result = "";
        if (!StringTool.isNullOrEmpty(cipherText)) {
            result = decodeToString(cipherText.getBytes());
        }
        return result;
    }

    public static String encodeToString(String origin) {
        String result = "";
        if (!StringTool.isNullOrEmpty(origin)) {
            // Encodes the default-charset bytes, so for example "hi" becomes "aGk="; an empty
            // string returns empty without calling Base64.
            result = encodeToString(origin.getBytes());
        }
        return result;
    }

    public static byte[] decode(byte[] cipherText) {
        byte[] result = null;
        if (null != cipherText) {
            result = Base64.decode(cipherText, Base64.NO_WRAP);
        }
        return result;
    }

    public static byte[] encode(byte[] origin) {
        byte[] value = null;
        if (null != origin) {
            value = Base64.encode(origin, Base64.NO_WRAP);
        }
        return value;
    }

}
