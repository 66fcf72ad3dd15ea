/*
 * Holds one process-wide OkHttpClient built by init; once a client exists, later calls do nothing.
 * With a config, the client gets the config's interceptors, then a User-Agent interceptor, the
 * cookie jar, a DNS resolver and an optional connection pool. With a null config, OkHttp defaults
 * are used and config and dns stay null. It also has helpers that open plain HttpURLConnection
 * objects outside OkHttp.
 */
package com.cyvenor.task.http;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.ConnectionPool;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClientManager {
    /**
     * Null until init runs; getClient returns this same field.
     */
    public static OkHttpClient client;
    private static HttpDnsResolver dns;
    private static ClientConfig config;

    public HttpClientManager() {
    }

    public static void init(Context context, final ClientConfig clientConfig) {
        if (null != client) {
            return;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (clientConfig != null) {
            // OkHttp runs application interceptors in the order they were added, so the config's
            // interceptors see the request before the User-Agent header is added.
            ArrayList<Interceptor> interceptors = clientConfig.getInterceptors();
            if (interceptors != null) {
                for (Interceptor interceptor : interceptors) {
                    builder.addInterceptor(interceptor);
                }
            }
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String userAgent = clientConfig.getUserAgent();
                    // The header is added only when the config gives a non-empty agent and the
                    // request has none, so an explicit per-request User-Agent is kept.
                    if (!TextUtils.isEmpty(userAgent)
                            && TextUtils.isEmpty(request.header("User-Agent"))) {
                        Request.Builder builder = request.newBuilder();
                        builder.addHeader("User-Agent", userAgent);
                        return chain.proceed(builder.build());
                    }
                    return chain.proceed(request);
                }
            });
            if (clientConfig.getCookieJar() != null) {
                builder.cookieJar(clientConfig.getCookieJar());
            }
            config = clientConfig;
            // The resolver is stored statically along with the config, so both are set only when
            // init gets a non-null config.
            dns = HttpDnsResolver.create(context);
            builder.dns(dns);
            if (ClientConfig.isConnectionPoolEnabled(clientConfig)) {
                // Allows at most 5 idle connections, each kept for up to 120 minutes; without this
                // flag, OkHttp's default pool is used.
                builder.connectionPool(new ConnectionPool(5, 120, TimeUnit.MINUTES));
            }
        }
        client = builder.build();
    }

    public static ClientConfig getConfig() {
        return config;
    }

    @Nullable
    private static HttpURLConnection openHttpConnection(@NonNull String url) {
        // Returns null if the URL is malformed or opening fails; openConnection prepares the
        // connection but does not connect.
        URL url4 = null;
        HttpURLConnection connection = null;
        try {
            url4 = new URL(url);
            connection = (HttpURLConnection) url4
                    .openConnection();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return connection;
    }

    @Nullable
    private static HttpsURLConnection openHttpsConnection(@NonNull String url) {
        URL url4 = null;
        HttpsURLConnection connection = null;
        try {
            url4 = new URL(url);
            // Any failure, including a failed cast, gives null instead of an exception.
            connection = (HttpsURLConnection) url4
                    .openConnection();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return connection;
    }

    public static OkHttpClient getClient() {
        return client;
    }

    @Nullable
    public static HttpURLConnection openConnection4(@NonNull String url) {
        HttpURLConnection connection = null;
        if (url.startsWith("http://")) {
            connection = openHttpConnection(url);
        } else if (url.startsWith("https://")) {
            connection = openHttpsConnection(url);
        }
        return connection;
    }

    public static class ClientConfig {
        private boolean connectionPoolEnabled;

        /**
         * The argument must be non-null; the flag defaults to false.
         */
        public static boolean isConnectionPoolEnabled(ClientConfig clientConfig) {
            return clientConfig.connectionPoolEnabled;
        }

        public void setConnectionPoolEnabled(boolean connectionPoolEnabled) {
            this.connectionPoolEnabled = connectionPoolEnabled;
        }

        private ArrayList<Interceptor> interceptors = new ArrayList<>();
        private HashMap<String, String> headers = new HashMap<String, String>();
        private HashMap<String, String> params = new HashMap<String, String>();
        private CookieJar cookieJar;

        /**
         * The default agent is used unless the config's field is changed.
         */
        private String userAgent = "okhttp/imgotv";

        private boolean debug = false;

        public String getUserAgent() {
            return userAgent;
        }

        public ClientConfig addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        /**
         * Replaces the whole map instead of merging, so earlier entries are lost.
         */
        public ClientConfig setParams(HashMap<String, String> params) {
            this.params = params;
            return this;
        }

        public CookieJar getCookieJar() {
            return cookieJar;
        }

        public ArrayList<Interceptor> getInterceptors() {
            return interceptors;
        }

        public HashMap<String, String> getParams() {
            return params;
        }

    }

}
