/*
 * Builds strings at runtime from int arrays: each value is XORed with a fixed key and narrowed to
 * a byte, and the parts are joined in a chosen order. decode joins one fixed sequence.
 * decodeFormat uses a sequence that includes partEight as a format pattern for the caller's text.
 */
package strings;

public class StringDecoder {
    private static final int XOR_KEY = 0x11;

    private static final int[] partOne = { 0x79,  0x65,  0x65,  0x61,  0x62,  0x2b,  0x3e,  0x3e };
    private static final int[] partTwo = { 0x7c,  0x75,  0x61,  0x3c,  0x70,  0x61,  0x61,  0x72,  0x7e,  0x7f,  0x77 };
    private static final int[] partThree = { 0x79,  0x74,  0x68,  0x65,  0x70,  0x61 };
    private static final int[] partFour = { 0x75,  0x7e,  0x66,  0x7f,  0x7d,  0x7e,  0x70,  0x75 };
    private static final int[] partFive = { 0x72, 0x7e, 0x7c };
    private static final int[] partSix = { 0x75,  0x7d };
    private static final int[] partSeven = { 0x3f };
    private static final int[] partEight = { 0x3c,  0x34,  0x62 };
    private static final int[] partNine = { 0x3c,  0x72,  0x7f };

    // Unmasks each part and joins them into one string.
    private static final String concatDecode(int[]... parts) {
        // The total length is summed first so the result array is allocated once; each unmasked
        // part is then copied at a running offset, e.g. parts of 8 and 11 values fill positions
        // 0–7 and then 8–18.
        int totalLen = 0;
        for (int[] item : parts) {
            totalLen += item.length;
        }

        int alreadyCopyLen = 0;
        byte[] totalBytes = new byte[totalLen];
        for (int i = 0; i < parts.length; i++) {
            byte[] itemBytes = xorBytes(parts[i]);
            System.arraycopy(itemBytes, 0, totalBytes, alreadyCopyLen, parts[i].length);
            alreadyCopyLen = alreadyCopyLen + parts[i].length;
        }

        // Bytes are turned into text with the platform's default charset.
        return new String(totalBytes);
    }

    private static final byte[] xorBytes(int[] codes) {
        int[] newInts = new int[codes.length];
        byte[] newBytes = new byte[codes.length];
        for (int i = 0; i < codes.length; i++) {
            // XOR with the same key undoes itself, and the cast keeps only the low 8 bits of each
            // value.
            newInts[i] = codes[i] ^ XOR_KEY;
            newBytes[i] = (byte)newInts[i];
        }
        return newBytes;
    }

    public static final String decode() {
        return concatDecode(partOne, partTwo, partNine, partSeven, partThree, partFour, partSeven, partFive);
    }

    public static final String decodeFormat(String str) {
        // Null or empty input skips formatting and returns the same sequence without partEight.
        if (str != null && !str.isEmpty()) {
            return String.format(concatDecode(partOne, partTwo, partEight, partSeven, partThree, partSix, partSeven, partFive), str);
        }
        return concatDecode(partOne, partTwo, partSeven, partThree, partSix, partSeven, partFive);
    }
}
