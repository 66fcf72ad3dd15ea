/*
 * Rewrites every outgoing request so it goes to the scheme and host of a configured base URL while
 * keeping its path and query.
 */
package app.network3;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseUrlInterceptor implements Interceptor {
    public static final String IVIDEO_BASE_URL = "http://content-staging.example/";
    public static final String VOD_BASE_URL = "http://media-staging.example/";
    private final HttpUrl baseUrl;

    /**
     * The string must parse as an http or https URL, because rewriteUrl reads its scheme and host
     * on every request.
     */
    public BaseUrlInterceptor(String baseUrl) {
        this.baseUrl = HttpUrl.parse(baseUrl);
    }

    private HttpUrl rewriteUrl(HttpUrl originalUrl) {
        return originalUrl.newBuilder().scheme(this.baseUrl.scheme()).host(this.baseUrl.host()).build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        HttpUrl newUrl = rewriteUrl(originalRequest.url());
        return chain.proceed(originalRequest.newBuilder().url(newUrl).build());
    }
}
