package com.obrilor.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's HTTP client: GET requests run on a small worker pool and their results come back on
 * the main thread through an {@link FSHttpHandler}. A connection error is tried again up to the
 * request's retry count.
 */
public class FSHttp {
    public static final int DEFAULT_TIMEOUT_MS = 10000;

    private static volatile FSHttp sDefault;

    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile String userAgent;

    public static FSHttp defaultHttpClient() {
        if (sDefault == null) {
            synchronized (FSHttp.class) {
                if (sDefault == null) {
                    sDefault = new FSHttp();
                }
            }
        }
        return sDefault;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public FSHttpRequest get(String url, FSHttpParams params, int retryCount, FSHttpHandler handler) {
        return get(url, params, null, DEFAULT_TIMEOUT_MS, retryCount, handler);
    }

    public FSHttpRequest get(String url, FSHttpParams params, Map<String, String> headers, int timeoutMs,
                             int retryCount, final FSHttpHandler handler) {
        final FSHttpRequest request = new FSHttpRequest(url, params, headers,
                timeoutMs > 0 ? timeoutMs : DEFAULT_TIMEOUT_MS, retryCount);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                execute(request, handler);
            }
        });
        return request;
    }

    private void execute(final FSHttpRequest request, final FSHttpHandler handler) {
        String lastError = null;
        for (int attempt = 0; attempt <= request.getRetryCount(); attempt++) {
            if (attempt > 0 && handler != null) {
                final String error = lastError;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onRetry(request, error);
                    }
                });
            }
            try {
                final FSHttpResponse response = open(request);
                if (handler != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (response.isSuccessful()) {
                                handler.onSuccess(request, response);
                            } else {
                                handler.onFailed(request, response);
                            }
                        }
                    });
                }
                return;
            } catch (IOException | RuntimeException e) {
                lastError = String.valueOf(e.getMessage());
            }
        }
        if (handler != null) {
            final String error = lastError;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.onError(request, error);
                }
            });
        }
    }

    private FSHttpResponse open(FSHttpRequest request) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.getFullUrl()).openConnection();
        try {
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(request.getTimeoutMs());
            conn.setReadTimeout(request.getTimeoutMs());
            if (!TextUtils.isEmpty(userAgent)) {
                conn.setRequestProperty("User-Agent", userAgent);
            }
            for (Map.Entry<String, String> h : request.getHeaders().entrySet()) {
                if (!TextUtils.isEmpty(h.getKey()) && !TextUtils.isEmpty(h.getValue())) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            return new FSHttpResponse(code, read(in));
        } finally {
            conn.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
