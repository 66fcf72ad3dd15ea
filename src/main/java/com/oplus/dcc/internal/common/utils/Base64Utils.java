/*
 * Converts strings to and from Android Base64 with DEFAULT flags, which wrap encoded output into
 * lines.
 */
package com.oplus.dcc.internal.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64Utils {

    public static String decode(final String content) {
        byte[] bytes = Base64.decode(content, Base64.DEFAULT);
        // Uses the platform default charset, while encode uses UTF-8.
        return new String(bytes);
    }

    public static String encode(final String content) {
        byte[] bytes = Base64.encode(content.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        return new String(bytes);
    }
}
