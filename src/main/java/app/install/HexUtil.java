package app.install;

/**
 * Hex text of digests: each byte as two lower-case hex digits, high nibble first.
 */
final class HexUtil {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexUtil() {
    }

    static char[] encodeHex(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0, j = 0; i < data.length; i++) {
            out[j++] = DIGITS[(data[i] >> 4) & 0x0f];
            out[j++] = DIGITS[data[i] & 0x0f];
        }
        return out;
    }
}
