/*
 * HTTP request value with final fields, built through a nested builder. newGet and newPost preset
 * the method and URL, the setters fill body, content type and headers, and build copies the
 * builder's fields into a new request. The header map is passed by reference, so builder and
 * request share the same instance.
 */
package net.jalvovia;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest implements app.network4.HttpRequest {

    private final String method;
    private final String url;
    private final String content;
    private final String contentType;
    private final Map<String, String> headers;


    @NonNull
    @Override
    public Map<String, String> getHeaders() {
        // Without headers, each call returns a new empty map, so changes to it are lost; with
        // headers, the stored map itself is returned.
        return headers == null ? new HashMap<>(0) : headers;
    }

    public static class RequestBuilder2 {

        private String method;
        private String url;
        private String content;
        private String contentType;
        private Map<String, String> headers;


        public RequestBuilder2 setMethod(String method) {
            this.method = method;
            return this;
        }

        public RequestBuilder2 setUrl(@NonNull String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder2 setBody(@NonNull String s, @NonNull String contentType) {
            this.content = s;
            this.contentType = contentType;
            return this;
        }

        /**
         * Stores the caller's own map; later addHeader or addHeaders calls write into that caller
         * map, and null clears all headers.
         */
        public RequestBuilder2 setHeaders(Map<String,String> headers)
        {
            this.headers = headers;
            return this;
        }

        /**
         * Creates a HashMap on first use and overwrites existing keys; a null argument throws from
         * putAll.
         */
        public RequestBuilder2 addHeaders(Map<String,String> headers)
        {
            if(this.headers==null)
            {
                this.headers = new HashMap<>();
            }
            this.headers.putAll(headers);
            return this;
        }

        public RequestBuilder2 addHeader(String key,String value)
        {
            if(this.headers==null)
            {
                this.headers = new HashMap<>();
            }
            this.headers.put(key,value);
            return this;
        }

        public HttpRequest build()
        {
            return new HttpRequest(this);
        }
    }

    public static RequestBuilder2 newGet(String url)
    {
        return new RequestBuilder2().setMethod("GET").setUrl(url);
    }

    public static RequestBuilder2 newPost(String url)
    {
        return new RequestBuilder2().setMethod("POST").setUrl(url);
    }

    /**
     * Private so requests come only from build; fields are taken as they are, with no check for a
     * missing method or URL.
     */
    private HttpRequest(RequestBuilder2 builder)
    {
        method = builder.method;
        url = builder.url;
        content = builder.content;
        contentType = builder.contentType;
        headers = builder.headers;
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
}
