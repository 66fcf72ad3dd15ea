/*
 * Builds an identifier from a raw value: each byte that is not an ASCII letter or digit becomes
 * '0', the device model is put in front, and the result is hashed to 16 hex characters with
 * MD5.md5_16. A CRC16 of that hash is appended after a comma.
 */
package com.heytap.common.clientid;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

public class idIOUtil {
    /**
     * Determine whether an Object is empty, either null or space, returns true
     *
     * @param object
     * @return boolean
     */
    public static boolean isNullOrEmpty(String object) {
        if (object == null) {
            return true;
        }

        if ("".equals(object.trim())) {
            return true;
        }

        return false;
    }

    private static String EXTRAS_KEY_GEN = "G0";

    @SuppressLint("DefaultLocale")
    public static String replaceNonHexChar(String src) {
        // Null or whitespace-only input is returned as is, with no prefix or checksum.
        if (isNullOrEmpty(src)) {
            return src;
        }
        byte[] data = src.getBytes();
        for (int i = 0; i < data.length; i++) {
            if (!isHexDigit(data[i])) {
                // 48 is the ASCII code of '0'; every byte of a multibyte character is replaced
                // too.
                data[i] = 48;
            }
        }
        String prodectCombinedTmp = Build.MODEL + new String(data);
        String crcStr;
        String srcTmp = MD5.md5_16(prodectCombinedTmp);
        if (TextUtils.isEmpty(srcTmp)) {
            srcTmp = "";
        }
        crcStr = srcTmp;
        // Output is G0, then the 16-character hash, a comma and the checksum; an empty hash leaves
        // G0, a comma and the checksum of no bytes.
        return EXTRAS_KEY_GEN + crcStr + "," + CRC16.calcCrc16(crcStr.getBytes());
    }

    private static boolean isHexDigit(byte ch) {
        return ((ch >= '0') && (ch <= '9')) || ((ch >= 'a') && (ch <= 'z')) || ((ch >= 'A') && (ch <= 'Z'));
    }
}
