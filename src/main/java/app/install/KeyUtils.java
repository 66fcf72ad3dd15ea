package app.install;

/** Key material for TextCipher's XTEA: a key is the 16-byte MD5 digest of the bytes it is derived from. */
public final class KeyUtils {
    private KeyUtils() {
    }

    public static byte[] derive(byte[] input) {
        return DigestUtil.md5Bytes(input);
    }
}
