package com.renvivel.netlib.base;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Name/value pairs of one request, kept apart by where they travel: as HTTP headers or as fields
 * of a form body.
 */
public class HeaderMap2 {

    public enum HeaderKind {
        HEADER,
        BODY
    }

    private final Map<String, String> headers = new LinkedHashMap<>();
    private final Map<String, String> body = new LinkedHashMap<>();

    public void put(String key, String value, HeaderKind kind) {
        if (key == null || value == null) {
            return;
        }
        (kind == HeaderKind.BODY ? body : headers).put(key, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public Map<String, String> getBody() {
        return body;
    }
}
