/*
 * Encrypts one string under a key made from another, using the algorithm and transformation named
 * by CipherConfig, and renders the ciphertext as uppercase hex by chaining encryptToHex, encrypt
 * and toHexString.
 */
package app.install;

import android.content.Context;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import util.BytesToString;
import app.common.CipherConfig;
import app.deeplink.Logger2;

public class CipherUtil2 {

    public final static String hexDigits = "0123456789ABCDEF";
    /**
     * Both strings become bytes in the platform default charset; any failure is logged and yields
     * null.
     */
    public static String encryptToHex(boolean useIv, String fromString, String toEnc){

        try {
            byte[] key = fromString.getBytes();
            byte[] msg = toEnc.getBytes();
            byte[] bytes = encrypt(useIv, key, msg);
            return toHexString(bytes);
        } catch (Throwable tr) {
            Logger2.logThrowable(tr);
        }

        return null;
    }

    public static String toHexString(byte[] b) {
        if (b == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            // Masking with 0x0f drops the sign bits the shift carries over, so byte -1 gives "FF"
            // rather than a negative index.
            sb.append(hexDigits.charAt((b[i] >> 4) & 0x0f));
            sb.append(hexDigits.charAt(b[i] & 0x0f));
        }
        return sb.toString();
    }

    /**
     * With useIv the key must be at least 16 bytes long; without it only the algorithm name is
     * passed, so mode and padding are the provider defaults.
     */
    public static byte[] encrypt(boolean useIv, byte[] raw, byte[] clear) throws Exception {
        String alg = CipherConfig.getAlgorithm();
        String trans = CipherConfig.getTransformation();
        SecretKeySpec skey = new SecretKeySpec(raw, alg);
        Cipher cipher;
        if (useIv) {
            cipher = Cipher.getInstance(trans);
            // the IV is taken from the first 16 bytes of the key
            cipher.init(Cipher.ENCRYPT_MODE, skey, new IvParameterSpec(skey.getEncoded(), 0, 16));
        } else {
            cipher = Cipher.getInstance(alg);
            cipher.init(Cipher.ENCRYPT_MODE, skey);
        }
        return cipher.doFinal(clear);
    }

    public static boolean isOapsVersionSupported(Context context, String packageName) {
        int versionCode = BytesToString.getInt(context, "oaps_version_code", packageName);
        return versionCode >= 313;
    }
}
