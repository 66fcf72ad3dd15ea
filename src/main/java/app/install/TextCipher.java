/*
 * Encrypts text. The UTF-8 bytes are enciphered by XteaCipher with a key made by applying
 * KeyUtils.derive twice to a fixed string's bytes. The cipher output is passed through
 * AdStatReporter.encode, and those bytes are read back as a UTF-8 string.
 */
package app.install;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class TextCipher {

    /**
     * 对字符串加密
     *
     * @param content 待加密文本
     * @return 加密后的文本
     */
    public static String encrypt(String content) {
        // Null in gives null out, whereas toUtf8Bytes alone maps null to an empty array.
        if (content == null) {
            return null;
        }

        byte[] contentBytes = toUtf8Bytes(content);

        byte[] xteb64 = new XteaCipher().encryptWithKey(
                contentBytes,
                KeyUtils.derive(KeyUtils.derive("YOUR_CIPHER_KEY".getBytes()))
        );

        byte[] encBytes = AdStatReporter.encode(xteb64);

        return decodeBytes(encBytes);
    }

    public static byte[] toUtf8Bytes(String content) {
        if (content == null) {
            return new byte[0];
        }
        byte[] strBytes;
        try {
            // Falls back to DataOutputStream.writeUTF, which writes modified UTF-8; that differs
            // from standard UTF-8 for U+0000 and for characters outside the BMP.
            strBytes = content.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            try {
                ByteArrayOutputStream utfOut = new ByteArrayOutputStream();
                DataOutputStream dataOut = new DataOutputStream(utfOut);
                dataOut.writeUTF(content);
                byte[] bytes = utfOut.toByteArray();
                utfOut.close();
                dataOut.close();
                // writeUTF prefixes a two-byte length
                strBytes = new byte[bytes.length - 2];
                // Copies from index 2 onward: for "ab", writeUTF gives 4 bytes and 2 remain.
                System.arraycopy(bytes, 2, strBytes, 0, strBytes.length);
            } catch (IOException ioException) {
                return new byte[0];
            }
        }
        return strBytes;
    }

    public static String decodeBytes(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        return decodeBytesRange(bytes, 0, bytes.length);
    }

    /**
     * Bytes that are not valid UTF-8 are replaced, not rejected, by the String constructor's
     * default decoding.
     */
    public static String decodeBytesRange(byte[] bytes, int offset, int length) {
        if (bytes == null) {
            return "";
        }
        try {
            return new String(bytes, offset, length, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // should never happen, it will be UTF-8
            return "";
        }
    }

}
