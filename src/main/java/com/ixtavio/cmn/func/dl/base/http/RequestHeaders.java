/*
 * Carries the request headers passed to a connect call as one map.
 */
package com.ixtavio.cmn.func.dl.base.http;

import java.util.Map;

public class RequestHeaders {
    /**
     * May be null, in which case MixNetHttpClient adds no headers. The map is stored as given, not
     * copied.
     */
    public final Map<String, String> headers;

    public RequestHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
