/*
 * AES helpers with hex-string and byte-array front ends, plus small hex and integer encoding
 * routines. The string methods hex-encode or hex-decode and use password.getBytes() directly as
 * the raw key. They then call encryptAES or decryptAES, which both run through symmetricTemplate.
 * The CFB pair frames data as a 16-byte random IV followed by ciphertext: encryptAESWithCFB
 * prepends the IV and decryptAESWithCFB splits it off. Failures in the cipher paths are logged and
 * turned into null, so callers must check for null.
 */
package com.heytap.browser.tools.util;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.log5.AppLog2;

public class CipherUtil {
    private static final String TAG = "CipherUtil";
    private static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final String ALGORITHM_AES = "AES";
    private static final String AES_CTR_NOPadding = "AES/CTR/NoPadding";
    public static final String AES_CFB_PKCS5Padding = "AES/CFB/PKCS5Padding";

    public static final String MAGIC_V3 = "KPDBC0CEA02950C92D5AB2D4A1558A1F";


    /**
     * Each byte becomes two lowercase hex digits, high nibble first. Masking with 240 before the
     * unsigned shift gives 0-15 even for negative bytes, so (byte)0xC3 becomes "c3". Null input
     * gives null.
     */
    public static String bytesToHexString(byte[] bytes) {
        if (null == bytes) {
            return null;
        }
        int l = bytes.length;
        char[] out = new char[l << 1];
        int i = 0;

        for(int j = 0; i < l; ++i) {
            out[j++] = DIGITS_LOWER[(240 & bytes[i]) >>> 4];
            out[j++] = DIGITS_LOWER[15 & bytes[i]];
        }
        return new String(out);
    }

    /**
     * 以AES解密十六进制密文, varargs为可选的IV
     */
    public static String decrypt(String content, String password, String transformation, byte[] varargs) {
        byte encrypted[],  decrypted[];

        if (content == null || password == null) {
            return null;

        } else {
            // content must be hex. The key is password.getBytes() in the platform default charset,
            // and its length must be 16, 24 or 32 bytes, or the cipher fails and null comes back.
            // The plaintext is decoded with the default charset as well.
            encrypted = hexStringToBytes(content);
            decrypted = decryptAES(encrypted, password.getBytes(), transformation, varargs);

            if (null != decrypted) {
                return new String(decrypted);

            } else {
                return null;
            }
        }
    }

    /**
     * AES/CFB/PKCS5Padding
     */
    public static String decryptAESWithCFB(String content, String password) {
        byte encrypted[],  decrypted[];

        if (content == null || password == null) {
            return null;

        } else {
            // Expects the hex of IV plus ciphertext, as produced by encryptAESWithCFB(String,
            // String).
            encrypted = hexStringToBytes(content);
            decrypted = decryptAESWithCFB(encrypted, password.getBytes());

            if (null != decrypted) {
                return new String(decrypted);

            } else {
                return null;
            }
        }
    }

    public static String encrypt(String content, String password, String transformation, byte[] varargs) {
        byte encrypted[];
        if (content == null || password == null) {
            return null;

        } else {
            // The output is the hex of the raw ciphertext only. Any IV passed in varargs is not
            // included, so the caller must keep it for decrypt.
            encrypted = encryptAES(content.getBytes(), password.getBytes(), transformation, varargs);

            if (null != encrypted) {
                return bytesToHexString(encrypted);

            } else {
                return null;
            }
        }
    }

    /**
     * AES/CFB/PKCS5Padding
     */
    public static String encryptAESWithCFB(String content, String password) {
        byte encrypted[];
        if (content == null || password == null) {
            return null;

        } else {
            encrypted = encryptAESWithCFB(content.getBytes(), password.getBytes());

            if (null != encrypted) {
                return bytesToHexString(encrypted);

            } else {
                return null;
            }
        }
    }

    /**
     * opm goes to Cipher.init, so DECRYPT_MODE with the same key and counter block reverses the
     * operation. vi must be 16 bytes, and sid must be a valid AES key length.
     */
    public static byte[] encryptBytesAESWithCTR(byte data[], byte sid[], byte vi[], int opm) {
        // 数据加密
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec(vi);
            SecretKeySpec key = new SecretKeySpec(sid, ALGORITHM_AES);
            Cipher cipher = Cipher.getInstance(AES_CTR_NOPadding);
            cipher.init(opm, key, ivParameterSpec);
            byte[] ret = cipher.doFinal(data);
            return ret;
        } catch (Exception e) {
            AppLog2.infoWithThrowable(TAG, e, "encryptBytes error");
            // On failure null is returned, as in symmetricTemplate.
            return null;
        }
    }

    public static byte[] hexStringToBytes(String sourceString) {
        byte sourceBytes[] = null;
        int nStop;
        if (sourceString == null || sourceString.equals("")) {
            return null;

        } else {
            char[] acSource = sourceString.toCharArray();
            nStop = acSource.length;

            // An odd length drops the last character: "abc" decodes as "ab", giving one byte 0xab.
            // A single character gives null.
            if ((nStop & 1) != 0) {
                nStop--;
                if (nStop <= 0) {
                    return null;
                }
            }
            sourceBytes = new byte[nStop >> 1];

            for (int i = 0, j = 0; i < nStop; ) {
                // Two hex digits make one byte, the first shifted left by four: "3c" gives 3 << 4
                // | 12 = 60.
                int study = toDigit(acSource[i], i) << 4;
                i++;
                study |= toDigit(acSource[i], i);
                i++;
                sourceBytes[j] = (byte) (study & 255);
                j++;
            }
            return sourceBytes;
        }
    }

    public static String int2Len2String(int num) {
        String s = Integer.toHexString(num);
        // Only 0-255 fit in two hex digits: 10 gives "0a" and 255 gives "ff". 256 ("100") and any
        // negative number (eight digits) throw.
        if (s.length() > 2) throw new IllegalArgumentException("just 00 - ff");
        return s.length() == 1 ? "0" + s : s;
    }

    public static int len2String2int(String len2String) {

        // This reverses int2Len2String: "0a" gives 10. A string that is not exactly two
        // characters, or is not valid hex, gives -1.
        if (len2String.length() != 2) {
            return -1;
        }

        try {
            int keyIndex = Integer.parseInt(len2String, 16);
            // Two characters can still parse below zero, as "-1" does, and the range check maps
            // that to -1 too.
            if (keyIndex < 0 || keyIndex > 255) {
                return -1;
            }

            return keyIndex;
        } catch (Exception e) {
        }

        return -1;

    }


    public static byte[] longToByteArray(long dataValue) {
        byte[] retArray = null;
        try {
            ByteArrayOutputStream boutput = new ByteArrayOutputStream();
            DataOutputStream doutput = new DataOutputStream(boutput);
            // DataOutputStream writes big-endian, so 1L becomes eight bytes ending in 0x01.
            doutput.writeLong(dataValue);
            retArray = boutput.toByteArray();
        } catch (IOException e) {
            retArray = "01010101".getBytes();
        }
        return retArray;
    }

    public static byte[] intToByteArray(int value) {
        byte[] retArray = null;
        try {
            ByteArrayOutputStream boutput = new ByteArrayOutputStream();
            DataOutputStream doutput = new DataOutputStream(boutput);
            // Produces four big-endian bytes: 0x01020304 gives {1, 2, 3, 4}.
            doutput.writeInt(value);

            retArray = boutput.toByteArray();
        } catch (IOException e) {
            retArray = "1010".getBytes();
        }
        return retArray;
    }

    private static int toDigit(char ch, int index) {
        // Character.digit returns -1 for a character that is not a hex digit.
        return Character.digit(ch, 16);
    }

    private static byte[] symmetricTemplate(byte[] data, byte[] key,
                                            String variable, String transformation,
                                            byte[] varargs, boolean mode) {

        // Null or empty data or key returns null before any cipher work.
        if (data == null || data.length == 0 || key == null || key.length == 0) {
            return null;
        }

        byte[] bfinal;

        try {
            SecretKey secretKey;
            // An algorithm name other than AES goes through DESKeySpec, which uses the first 8 key
            // bytes and needs at least 8. The callers in this class all pass AES.
            if (!ALGORITHM_AES.equals(variable)) {
                DESKeySpec dks = new DESKeySpec(key);
                SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(variable);
                secretKey = keyFactory.generateSecret(dks);

            } else {
                secretKey = new SecretKeySpec(key, variable);
            }

            Cipher cipher = Cipher.getInstance(transformation);
            // An IV is applied only when varargs is non-empty; otherwise the cipher is initialised
            // with the key alone.
            if (varargs == null || varargs.length == 0) {
                cipher.init(mode ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, secretKey);
            } else {
                IvParameterSpec iv = new IvParameterSpec(varargs);
                cipher.init(mode ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, secretKey, iv);
            }
            bfinal = cipher.doFinal(data);
        } catch (Throwable th) {
            AppLog2.errorWithThrowable(CipherUtil.class.getSimpleName(), th, "SymmetricTemplate ERROR");
            return null;
        }

        return bfinal;
    }

    public static byte[] decryptAESWithCFB(byte[] data, byte[] key) {
        // Input must be longer than 16 bytes: the first 16 are the IV and the rest is ciphertext.
        if ( data == null || data.length <= 16) {
            return null;
        }

        // Integer division lets key lengths 16 through 39 pass here. AES itself accepts only 16,
        // 24 or 32, so other lengths in that range fail in symmetricTemplate and also give null.
        if ( key == null || key.length / 8 < 2 || key.length / 8 > 4){
            return null;
        }

        byte iv[] = Arrays.copyOfRange(data, 0, 16);
        return decryptAES(Arrays.copyOfRange(data, 16, data.length), key, AES_CFB_PKCS5Padding, iv);
    }

    public static byte[] encryptAESWithCFB(byte[] data, byte[] key) {
        // A fresh random IV is made on each call, so encrypting the same data twice gives
        // different output.
        byte iv[] = new byte[16];
        SecureRandom random = new SecureRandom();
        random.nextBytes(iv);
        byte encrypt[] = encryptAES(data, key, AES_CFB_PKCS5Padding, iv);
        if ( encrypt == null || encrypt.length == 0){
            return null;
        }
        // The layout is 16 IV bytes followed by the ciphertext, which decryptAESWithCFB splits at
        // offset 16.
        byte finalData[] = new byte[encrypt.length + 16];
        System.arraycopy(iv,0,finalData,0,16);
        System.arraycopy(encrypt,0,finalData,16,encrypt.length);
        return finalData;
    }

    public static byte[] decryptAES(byte[] data, byte[] key, String transformation, byte[] varargs) {
        return symmetricTemplate(data, key, ALGORITHM_AES, transformation, varargs, false);
    }

    public static byte[] encryptAES(byte[] data, byte[] key, String transformation, byte[] varargs) {
        return symmetricTemplate(data, key, ALGORITHM_AES, transformation, varargs, true);
    }
}
