package app.hooks;

public interface StringCodec {
    String encode(String toEncode);
    String decode(String encodedStr);
    /**
     * Callers check isReady before using encode or decode.
     */
    boolean isReady();
}
