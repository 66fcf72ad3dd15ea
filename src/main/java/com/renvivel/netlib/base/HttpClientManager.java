package com.renvivel.netlib.base;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the one HTTP client that every request of the net library goes through.
 */
public final class HttpClientManager {

    private static OkHttpClient client;

    private HttpClientManager() {
    }

    public static synchronized void init() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
    }

    public static synchronized OkHttpClient getClient() {
        init();
        return client;
    }
}
