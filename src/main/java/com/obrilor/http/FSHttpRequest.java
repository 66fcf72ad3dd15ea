package com.obrilor.http;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One GET request of {@link FSHttp}: the address, its parameters, extra headers, the timeout and
 * how many times a failed connection is tried again.
 */
public class FSHttpRequest {
    private static final AtomicLong SEQ = new AtomicLong();

    private final String uniqueID = "req-" + SEQ.incrementAndGet();
    private final String url;
    private final FSHttpParams params;
    private final Map<String, String> headers;
    private final int timeoutMs;
    private final int retryCount;

    public FSHttpRequest(String url, FSHttpParams params, Map<String, String> headers, int timeoutMs, int retryCount) {
        this.url = url == null ? "" : url;
        this.params = params;
        this.headers = headers == null ? new LinkedHashMap<String, String>() : new LinkedHashMap<>(headers);
        this.timeoutMs = timeoutMs;
        this.retryCount = Math.max(0, retryCount);
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public String getUrl() {
        return url;
    }

    public FSHttpParams getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return Collections.unmodifiableMap(headers);
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** The address with the encoded parameters appended as its query. */
    public String getFullUrl() {
        String query = params == null ? "" : params.encode();
        if (query.length() == 0) {
            return url;
        }
        return url + (url.indexOf('?') >= 0 ? "&" : "?") + query;
    }

    @Override
    public String toString() {
        return "FSHttpRequest{" + uniqueID + ", " + getFullUrl() + "}";
    }
}
