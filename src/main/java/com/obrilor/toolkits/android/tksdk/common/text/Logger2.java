package com.obrilor.toolkits.android.tksdk.common.text;

import android.text.TextUtils;

public class Logger2 {
    public static void requireNonEmpty(String str, String message) {
        // Only evaluates the emptiness checks; the results are not used
        TextUtils.isEmpty(str);
        TextUtils.isEmpty(message);
    }

    /**
     * String.format runs before the check, so a format that does not match args throws here
     * whatever str holds.
     */
    public static void requireNonEmptyWithFormat(String str, String format, Object... args) {
        requireNonEmpty(str, String.format(format, args));
    }
}
