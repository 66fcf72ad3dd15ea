package com.heytap.msp.util;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs the MSP request string ("k=v&k=v") with the app secret: HMAC-SHA256, lower-case hex.
 * A missing secret or string gives an empty signature.
 */
public final class APISignUtils {

    private APISignUtils() {
    }

    public static String dsdao(String appSecret, String content) {
        if (appSecret == null || content == null) {
            return "";
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(appSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
