package com.renvivel.netlib.request;

import com.renvivel.netlib.base.HeaderMap2;

import java.util.Map;

/**
 * One request to send: its URL, query parameters, headers and form fields, timeout and how often
 * a failed connection is tried again.
 */
public class RequestConfig extends com.renvivel.task.LoadParams2 {

    private final String url;
    private Map<String, String> params;
    private int timeout = 15000;
    private int requestType;
    private int retryCount;
    private final HeaderMap2 headers = new HeaderMap2();

    public RequestConfig(String url) {
        this.url = url;
    }

    public RequestConfig setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public RequestConfig setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public RequestConfig setRequestType(int requestType) {
        this.requestType = requestType;
        return this;
    }

    public RequestConfig setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public RequestConfig addHeader(String key, String value, HeaderMap2.HeaderKind kind) {
        headers.put(key, value, kind);
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public int getTimeout() {
        return timeout;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public HeaderMap2 getHeaders() {
        return headers;
    }
}
