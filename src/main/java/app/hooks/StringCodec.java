package app.hooks;

public interface StringCodec {
    String encode(String toEncode);
    String decode(String encodedStr);
    /**
     * Callers check isReady before using encode or decode.
     */
    boolean isReady();

    /** A source code's icon URL: the same lookup as encode. */
    default String convertSource(String source) { return encode(source); }

    /** A mark code's icon URL: the same lookup as encode. */
    default String getMarkIconUrl(String markCode) { return encode(markCode); }

    default String getMarkIcon(String markCode) { return encode(markCode); }
}
