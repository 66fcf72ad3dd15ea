package com.obrilor.toolkits.android.tksdk.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrilor.toolkits.android.http.RequestBody2;
import com.obrilor.toolkits.android.tksdk.common.config.EngineConfig;

import java.io.IOException;
import java.util.Map;

public final class HttpRequests {

    private static HttpRequests instance;
    private static HttpClient defaultClient;

    private HttpClient client;

    private static HttpClient createDefaultClient() {

        synchronized (HttpRequests.class) {

            if (defaultClient == null) {
                defaultClient = new DefaultHttpClient2();
            }

            return defaultClient;
        }
    }

    public static HttpRequests getInstance() {

        synchronized (HttpRequests.class) {

            if (instance == null) {
                instance = new HttpRequests();
            }

            return instance;
        }
    }

    public void reportDefault(HttpClient client) {
        this.client = client;
    }

    public void report(@Nullable EngineConfig config) {
        report(config, new RequestOptions2());
    }

    public void report(@Nullable EngineConfig config, RequestOptions2 options) {

        if (client == null) {
            return;
        }

        client.report(config, options);
    }

    public HttpResponse2 get(String url, @Nullable Map<String, String> params) throws IOException {
        return execute(HttpMethod.GET, url, params, null);
    }

    public HttpResponse2 post(String url, @NonNull RequestBody2 body, @Nullable Map<String, String> params) throws IOException {
        return execute(HttpMethod.POST, url, params, body);
    }

    private HttpResponse2 execute(HttpMethod method, @NonNull String url, @Nullable Map<String, String> params,
                                  @Nullable RequestBody2 body) throws IOException {

        HttpClient client = this.client;
        if (client == null) {
            client = createDefaultClient();
        }

        return client.execute(method, url, params, body);
    }

    public HttpResponse2 getWithoutParams(String url) throws IOException {
        return get(url, null);
    }
}
