package app.common;

/**
 * The cipher CipherUtil2 encrypts oaps queries with: a block cipher keyed by the caller's secret,
 * whose IV is the first 16 bytes of the key, i.e. AES (16-byte blocks), in CBC mode with PKCS#5
 * padding when an IV is used.
 */
public class CipherConfig {

    public static String getAlgorithm() {
        return "AES";
    }

    public static String getTransformation() {
        return "AES/CBC/PKCS5Padding";
    }
}
