package app.cast.util;

/**
 * Masks personal values (device names, addresses, ids) before they are logged: only the first and
 * last characters stay readable.
 */
public final class DataMasker {

    private DataMasker() {
    }

    /** "null" for null; values up to 2 characters become all '*'; longer ones keep their ends. */
    public static String mask(String value) {
        if (value == null) {
            return "null";
        }
        int length = value.length();
        if (length <= 2) {
            return repeat('*', length);
        }
        int keep = Math.max(1, length / 4);
        return value.substring(0, keep) + repeat('*', length - 2 * keep) + value.substring(length - keep);
    }

    private static String repeat(char c, int count) {
        StringBuilder sb = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            sb.append(c);
        }
        return sb.toString();
    }
}
