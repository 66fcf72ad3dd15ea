package com.cyvenor.task.http;

import com.cyvenor.task.http.retry.RetryStrategy;

/**
 * The parameter of an HttpRequest: URL, parameters, trace, per-request settings and an optional
 * channel for the body.
 */
public class HttpRequestObject {
    public String url;
    public HttpParams params;
    public HttpTraceObject traceData;
    public HttpChannel channel;
    public final Config config = new Config();
    public final Options options = new Options();

    /** Timeouts in milliseconds; 0 keeps the client's own. */
    public static class Config {
        private int connectTimeout;
        private int readTimeout;
        private RetryStrategy retryStrategy;

        public int getConnectTimeout() {
            return connectTimeout;
        }

        public void setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
        }

        public int getReadTimeout() {
            return readTimeout;
        }

        public void setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
        }

        public RetryStrategy getRetryStrategy() {
            return retryStrategy;
        }

        public void setRetryStrategy(RetryStrategy retryStrategy) {
            this.retryStrategy = retryStrategy;
        }
    }

    public static class Options {
        /** Hand the whole body to the callback as data, not only its "data" member. */
        public boolean wholeResponse;
        public boolean enableSmartDns;
    }
}
