package app.install;

import android.util.Base64;

/** Turns TextCipher's cipher bytes into text-safe bytes (Base64, no line breaks). */
public final class AdStatReporter {
    private AdStatReporter() {
    }

    public static byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
