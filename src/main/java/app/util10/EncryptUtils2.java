/*
 * Provides hex conversion, MD5, SHA and URL encoding helpers. MD5 has two separate paths. md5,
 * md5Gbk and md5WithCharset encode the text in a named charset and build zero-padded lowercase hex
 * by hand. md5Lower and md5Upper go through md5Hex, which uses the platform default charset and
 * the byteToHex digit tables. Byte and hex conversions are delegated to AppUsageStatsUtils.
 */
package app.util10;

import com.android.sohu.sdk.common.encrypt.HashEncrypt;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import codec.AppUsageStatsUtils;

public class EncryptUtils2 {
    /**
     * Both tables are indexed by a nibble value from 0 to 15.
     */
    public static char[] LOWER_HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static char[] UPPER_HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String bytesToHex(byte[] bArr) {
        return AppUsageStatsUtils.bytesToHex(bArr);
    }

    public static byte[] hexToBytes(String str) throws UnsupportedEncodingException {
        return AppUsageStatsUtils.hexToBytes(str);
    }

    public static String encodeHex(String str) {
        // getBytes() uses the platform default charset.
        return AppUsageStatsUtils.bytesToHex(str.getBytes());
    }

    public static String md5(String str) {
        // Encodes in GBK, so for non-ASCII text the result can differ from md5Lower whenever the
        // default charset is not GBK.
        return md5Gbk(str);
    }

    public static String sha1(String str) {
        return HashEncrypt.b(HashEncrypt.CryptType.SHA1, str);
    }

    public static String sha256(String str) {
        return HashEncrypt.b(HashEncrypt.CryptType.SHA256, str);
    }

    public static String md5Gbk(String str) {
        return md5WithCharset(str, "GBK");
    }

    /**
     * A null input throws NullPointerException inside md5Hex, which is caught here, so the method
     * returns "".
     */
    public static String md5Lower(String str) {
        String str2 = "";
        try {
            return md5Hex(str, "lower");
        } catch (NoSuchAlgorithmException | NullPointerException e) {
            return str2;
        }
    }

    public static String md5Upper(String str) {
        String str2 = "";
        try {
            return md5Hex(str, "upper");
        } catch (NoSuchAlgorithmException | NullPointerException e) {
            return str2;
        }
    }

    public static String urlDecode(String str) throws UnsupportedEncodingException {
        return URLDecoder.decode(str, "utf-8");
    }

    public static String urlEncode(String str) throws UnsupportedEncodingException {
        // URLEncoder writes spaces as + and encodes ~ while leaving * as is. The replacements turn
        // these into percent-encoding, for example "a b*~" becomes "a+b*%7E" and then "a%20b%2A~".
        return URLEncoder.encode(str, "utf-8").replaceAll("\\+", "%20").replaceAll("%7E", "~").replaceAll("\\*", "%2A");
    }

    public static String md5WithCharset(String str, String str2) {
        // Null or empty input is returned unchanged, without hashing. An unsupported charset name
        // makes the method return "".
        if (str == null || str.length() == 0) {
            return str;
        }
        StringBuffer stringBuffer = new StringBuffer();
        String str3 = "";
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(str.getBytes(str2));
            byte[] digest = instance.digest();
            for (int i = 0; i < digest.length; i++) {
                // Pads values below 16 to two digits. For example, byte 0x0a gives "0a" rather
                // than "a", which keeps the result at 32 characters.
                if ((digest[i] & 255) < 16) {
                    stringBuffer.append("0" + Integer.toHexString(digest[i] & 255));
                } else {
                    stringBuffer.append(Integer.toHexString(digest[i] & 255));
                }
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            return str3;
        }
    }

    public static String byteToHex(byte b, String str) {
        char[] cArr;
        // Any case name other than lower or upper, in any letter case, throws RuntimeException.
        if (str.equalsIgnoreCase("lower")) {
            cArr = LOWER_HEX_DIGITS;
        } else if (str.equalsIgnoreCase("upper")) {
            cArr = UPPER_HEX_DIGITS;
        } else {
            throw new RuntimeException("");
        }
        // The byte is sign-extended to int, and & 15 keeps only the wanted nibble. For example, -1
        // (0xff) gives "ff".
        return new String(new char[]{cArr[(b >>> 4) & 15], cArr[b & 15]});
    }

    public static String md5Hex(String str, String str2) throws NoSuchAlgorithmException, NullPointerException {
        MessageDigest instance = MessageDigest.getInstance("MD5");
        instance.update(str.getBytes());
        String str3 = "";
        // Concatenates two digits per digest byte, so 16 bytes give 32 characters.
        for (byte value : instance.digest()) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(str3);
            stringBuilder.append(byteToHex(value, str2));
            str3 = stringBuilder.toString();
        }
        return str3;
    }
}
