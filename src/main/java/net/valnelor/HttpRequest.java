/*
 * Immutable HTTP request value built through the nested fluent RequestBuilder2. newGet or newPost
 * preset the method and URL, and further setters add a body, a content type and headers. build()
 * then copies the builder's fields into the final request through static accessor methods.
 */
package net.valnelor;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest implements http.HttpRequest {
    private final String method;
    private final String url;
    private final String content;
    private final String contentType;
    private final Map<String, String> headers;

    @NonNull
    @Override
    public Map<String, String> getHeaders() {
        // Headers stay null when no header setter ran, so this returns a fresh empty map on each
        // call to keep the non-null contract. A request that has headers returns the builder's own
        // map, not a copy.
        return null == headers ? new HashMap<String, String>(0) : headers;
    }

    /**
     * Each field is taken from the builder as is, so later changes to the builder's headers map
     * also show through this request.
     */
    private HttpRequest(RequestBuilder2 builder) {
        this.method = RequestBuilder2.getMethod2(builder);
        this.url = RequestBuilder2.getUrl3(builder);
        this.content = RequestBuilder2.getContent2(builder);
        this.contentType = RequestBuilder2.getContentType3(builder);
        this.headers = RequestBuilder2.getHeaders2(builder);
    }

    public static RequestBuilder2 newGet(String url){
       return new RequestBuilder2().setMethod("GET").setUrl(url);
    }

    public static RequestBuilder2 newPost(String url){
        return new RequestBuilder2().setMethod("POST").setUrl(url);
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @NonNull
    @Override
    public String getMethod() {
        return method;
    }

    @NonNull
    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Mutable builder whose setters return this so calls can be chained. build() can be called
     * more than once, and every request it returns shares the same headers map.
     */
    public static class RequestBuilder2 {
        private String method;
        private String url;
        private String content;
        private String contentType;
        private Map<String, String> headers;

        public RequestBuilder2 addHeader(String key, String value) {
            // The map is created lazily, so a builder that never receives a header call leaves
            // headers null.
            if (null == this.headers) this.headers = new HashMap<>();
            this.headers.put(key, value);
            return this;
        }

        public RequestBuilder2 addHeaders(Map<String, String> headers) {
            if (null == this.headers) this.headers = new HashMap<>();
            this.headers.putAll(headers);
            return this;
        }

        public RequestBuilder2 setBody(@NonNull String body, @NonNull String contentType) {
            this.content = body;
            this.contentType = contentType;
            return this;
        }

        public HttpRequest build() {
            return new HttpRequest(this);
        }

        public static String getMethod2(RequestBuilder2 builder) {
            return builder.method;
        }

        public static String getUrl3(RequestBuilder2 builder) {
            return builder.url;
        }

        public static String getContent2(RequestBuilder2 builder) {
            return builder.content;
        }

        public static String getContentType3(RequestBuilder2 builder) {
            return builder.contentType;
        }

        /**
         * Returns a raw Map, which the constructor assigns to the typed field without a check.
         */
        public static Map getHeaders2(RequestBuilder2 builder) {
            return builder.headers;
        }

        /**
         * Replaces the whole map by reference and discards any headers added earlier. Passing null
         * returns the builder to the lazy state, where the next addHeader creates a new map.
         */
        public RequestBuilder2 setHeaders(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public RequestBuilder2 setMethod(String method) {
            this.method = method;
            return this;
        }

        public RequestBuilder2 setUrl(@NonNull String url) {
            this.url = url;
            return this;
        }
    }
}
