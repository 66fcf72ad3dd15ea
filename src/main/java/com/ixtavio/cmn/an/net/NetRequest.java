package com.ixtavio.cmn.an.net;

import java.util.Collections;
import java.util.Map;

/**
 * One request for NetTool.execute. protocol picks the executor: 0 http, 1 https, 2 http2, 3 spdy
 * (anything else: http).
 */
public class NetRequest {
    public final int protocol;
    public final String url;
    public final String method;
    public final Map<String, String> headers;
    public final byte[] body;
    public final int timeoutMs;

    public NetRequest(int protocol, String url, String method, Map<String, String> headers, byte[] body, int timeoutMs) {
        this.protocol = protocol;
        this.url = url;
        this.method = method == null ? "GET" : method;
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
        this.body = body;
        this.timeoutMs = timeoutMs;
    }
}
