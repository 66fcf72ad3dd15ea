package com.obrilor.toolkits.android.tksdk.common.crypto;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The SDK's codec for its own files and ids. The first commit does not tell its scheme; this one is
 * Base64: TestConfig reads its test config file (tksdk_test_config.json.daw) through decodeBytes,
 * and Udid turns the Android ID into the "jm_" fudid through encryptString (URL-safe, no padding,
 * so the id holds no '/', '+' or '=').
 */
public final class CodecUtil {

    private CodecUtil() {
    }

    public static byte[] decodeBytes(byte[] data) {
        return Base64.getMimeDecoder().decode(data);
    }

    public static String encryptString(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
