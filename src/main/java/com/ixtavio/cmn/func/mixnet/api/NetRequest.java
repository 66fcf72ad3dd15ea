package com.ixtavio.cmn.func.mixnet.api;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An HTTP request for {@link MixNet}: method (GET by default), url, headers and an optional body.
 */
public class NetRequest {
    public final String httpMethod;
    public final String url;
    public final Map<String, String> headerMap;
    public final byte[] data;
    public final int connectTimeout;
    public final int readTimeout;

    private NetRequest(Builder builder) {
        httpMethod = builder.httpMethod;
        url = builder.url;
        headerMap = Collections.unmodifiableMap(new HashMap<>(builder.headerMap));
        data = builder.data;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
    }

    @Override
    public String toString() {
        return "NetRequest{httpMethod=" + httpMethod + ", url=" + url + ", headerMap=" + headerMap + "}";
    }

    public static class Builder {
        private String httpMethod = "GET";
        private String url;
        private final Map<String, String> headerMap = new HashMap<>();
        private byte[] data;
        private int connectTimeout = 30000;
        private int readTimeout = 30000;

        public Builder setHttpMethod(String httpMethod) {
            if (httpMethod != null) {
                this.httpMethod = httpMethod;
            }
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setHeaderMap(Map<String, String> headerMap) {
            this.headerMap.clear();
            if (headerMap != null) {
                this.headerMap.putAll(headerMap);
            }
            return this;
        }

        public Builder addHeader(String name, String value) {
            headerMap.put(name, value);
            return this;
        }

        public Builder setData(byte[] data) {
            this.data = data;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
