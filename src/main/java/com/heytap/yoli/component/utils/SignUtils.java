package com.heytap.yoli.component.utils;

import java.util.Map;

/**
 * Signature of request parameters with the client key (see {@link RequestSigner}): the sorted
 * "key=value&amp;" pairs plus the key, MD5, upper-case hex.
 */
public final class SignUtils {

    private SignUtils() {
    }

    public static String sign(Map<String, Object> params) {
        return RequestSigner.sign(params);
    }

    public static String getSign(Map<String, Object> params) {
        return RequestSigner.sign(params);
    }
}
