package com.ixtavio.ca.core.utils;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one OkHttpClient the ad loaders share. init must run first; before it the client is null and
 * the loaders fall back to their own request code.
 */
public final class NetworkHelper {
    private static final int TIMEOUT_SECONDS = 10;
    private static volatile OkHttpClient sClient;

    private NetworkHelper() {
    }

    public static void init(Context context) {
        if (sClient == null) {
            synchronized (NetworkHelper.class) {
                if (sClient == null) {
                    sClient = new OkHttpClient.Builder()
                            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
    }

    public static OkHttpClient getOkHttpClient() {
        return sClient;
    }
}
