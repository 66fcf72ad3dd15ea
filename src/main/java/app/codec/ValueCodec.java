package app.codec;

/**
 * Turns a stored string value into its stored form and back (EncodedSharedPreferences).
 */
public interface ValueCodec {

    String encode(String value);

    String decode(String value);
}
