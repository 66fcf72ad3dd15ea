package network;

import http.HttpClient;
import http.RequestInterceptor;
import httpimpl.DefaultHttpFactory;

/**
 * The HTTP client that net.valnelor.JsonHttpClient sends with (the tree's HttpURLConnection
 * client, httpimpl.DefaultHttpFactory), and the request interceptor it applies first (none is
 * registered).
 */
public class HttpClientManager {

    private static final HttpClientManager INSTANCE = new HttpClientManager();

    private final HttpClient httpClient = new DefaultHttpFactory();
    private volatile RequestInterceptor requestInterceptor;

    public static HttpClientManager getInstance() {
        return INSTANCE;
    }

    public RequestInterceptor getRequestInterceptor() {
        return requestInterceptor;
    }

    public HttpClient getHttpClient() {
        return httpClient;
    }
}
