package app.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Stores string values as Base64 of their UTF-8 bytes.
 */
public class Base64Codec implements ValueCodec {

    @Override
    public String encode(String value) {
        if (value == null) {
            return null;
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Override
    public String decode(String value) {
        if (value == null) {
            return null;
        }
        return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
