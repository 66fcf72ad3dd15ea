/*
 * Static helpers that turn bytes into Base64, hex or colon-separated MAC text and back, and mask
 * strings for display. maskNumber and maskBytes first render their input as text and then reuse
 * maskString, so all masking follows one rule.
 */
package app.cast.util;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Base64;

/**
 * @brief bytes object codec Util
 *
 */
public class CodecUtil {

    private static final int MAC_LENGTH = 6;

    private static final int HEX_RADIX = 16;

    public static byte[] decodeBase64(String value) {
        // Throws IllegalArgumentException when the input is not valid Base64.
        return Base64.getDecoder().decode(value);
    }

    public static String encodeBase64(byte[] value) {
        return Base64.getEncoder().encodeToString(value);
    }

    /**
     * Converts bytes to an upper-case hex string
     *
     * @param bs: Need to convert byte[]
     * @return Converted String
     */
    public static String bytesToHex(byte[] bs) {
        if (bs == null) {
            return null;
        }

        char[] digits = "0123456789ABCDEF".toCharArray();
        int bytesLen = bs.length;
        char[] chars = new char[bytesLen << 1];

        for (int i = 0, j = 0; i < bytesLen; i++) {
            int b = bs[i];
            // Masking with 0xff drops sign extension, so byte -1 becomes 255 and maps to "FF"
            // instead of giving a negative array index.
            b &= 0xff;
            chars[j++] = digits[b >>> 4];
            // Subtraction binds tighter than &, so this is b & 15, the low nibble.
            chars[j++] = digits[b & HEX_RADIX - 1];
        }
        return new String(chars);
    }

    /**
     * @brief string process mask
     */
    public static String maskString(String str) {
        // Null, empty and one-character strings come back unchanged.
        if (!TextUtils.isEmpty(str) && str.length() != 1) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < str.length(); i++) {
                // A character stays visible only if it is in the second half and among the last
                // four, so "123456789" gives "*****6789" and "abcd" gives "**cd".
                if (i < str.length() / 2 || str.length() - i > 4) {
                    sb.append("*");
                } else {
                    sb.append(str.charAt(i));
                }
            }
            return sb.toString();
        }
        return str;
    }

    public static byte[] hexToBytes(String str) {
        if (str == null) {
            return null;
        } else if (str.length() == 0) {
            return new byte[0];
        } else {
            // An odd-length input loses its last character, and a pair that is not hex makes
            // parseInt throw NumberFormatException.
            byte[] byteArray = new byte[str.length() / 2];
            for (int i = 0; i < byteArray.length; i++) {
                String subStr = str.substring(2 * i, 2 * i + 2);
                // Pairs above 7F wrap on the byte cast, so "FF" becomes -1.
                byteArray[i] = ((byte) Integer.parseInt(subStr, HEX_RADIX));
            }
            return byteArray;
        }
    }

    public static String bytesToMac(byte[] bytes) {
        if (bytes == null || bytes.length != MAC_LENGTH) {
            return null;
        }
        char[] digits = "0123456789ABCDEF".toCharArray();
        // Six two-digit groups plus five colons make 17 characters.
        char[] chars = new char[MAC_LENGTH * 3 - 1];

        for (int i = 0, j = 0; i < MAC_LENGTH; i++, j += 3) {
            int b = bytes[i];
            b &= 0xff;
            chars[j] = digits[b >>> 4];
            chars[j + 1] = digits[b & HEX_RADIX - 1];
            // Index 5 is the last byte, so no trailing separator is written.
            if (i != 5) {
                chars[j + 2] = ':';
            }
        }
        return new String(chars);
    }

    public static byte[] macToBytes(String str) {
        // Colons are tried before dots, and text with neither separator yields null; the result
        // length depends only on the hex digits left after the separators are removed.
        if (TextUtils.isEmpty(str)) {
            return null;
        } else if (str.contains(":")) {
            return hexToBytes(str.replace(":", ""));
        } else if (str.contains(".")) {
            return hexToBytes(str.replace(".", ""));
        }
        return null;
    }

    /**
     * Bundle转String
     *
     * @param src 需要转换的Bundle
     * @return 转换后的String
     */
    public static String bundleToString(Bundle src) {
        // Each key adds "key = value; " inside the braces, and a null src throws
        // NullPointerException at keySet.
        StringBuilder sb = new StringBuilder();
        sb.append("bundle value {");
        for (String key: src.keySet()) {
            sb.append(key).append(" = ");
            sb.append(src.get(key)).append("; ");
        }
        sb.append("}");
        return sb.toString();
    }

    public static String maskNumber(long src) {
        // For example, 123456789 becomes "*****6789".
        return maskString(String.valueOf(src));
    }

    public static String maskBytes(byte[] src) {
        // A null array stays null, because bytesToHex returns null and maskString hands it back
        // unchanged.
        return maskString(bytesToHex(src));
    }
}
