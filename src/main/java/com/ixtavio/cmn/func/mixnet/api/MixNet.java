package com.ixtavio.cmn.func.mixnet.api;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's network entry: runs a {@link NetRequest} over HttpURLConnection, on the calling
 * thread ({@link #execSync}) or on its own pool ({@link #execAsync}).
 */
public final class MixNet {
    private static volatile MixNet sInstance;

    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    private MixNet() {
    }

    public static MixNet getInstance() {
        if (sInstance == null) {
            synchronized (MixNet.class) {
                if (sInstance == null) {
                    sInstance = new MixNet();
                }
            }
        }
        return sInstance;
    }

    /** The response, or null when the request could not be sent. */
    public NetResponse execSync(Context context, NetRequest request) {
        try {
            return execute(request);
        } catch (Exception e) {
            return null;
        }
    }

    public void execAsync(final Context context, final NetRequest request, final NetCallback callback) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                NetResponse response;
                try {
                    response = execute(request);
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onFailure(e);
                    }
                    return;
                }
                if (callback != null) {
                    callback.onResponse(response);
                } else {
                    response.close();
                }
            }
        });
    }

    private static NetResponse execute(NetRequest request) throws IOException {
        if (request == null || request.url == null) {
            throw new IOException("no request url");
        }
        final HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
        conn.setRequestMethod(request.httpMethod);
        conn.setConnectTimeout(request.connectTimeout);
        conn.setReadTimeout(request.readTimeout);
        for (Map.Entry<String, String> header : request.headerMap.entrySet()) {
            conn.setRequestProperty(header.getKey(), header.getValue());
        }
        try {
            if (request.data != null) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(request.data);
                }
            }
            int code = conn.getResponseCode();
            InputStream body = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            final Map<String, List<String>> fields = conn.getHeaderFields();
            IResponseHeaders headers = new IResponseHeaders() {
                @Override
                public String get(String name) {
                    if (name == null || fields == null) {
                        return null;
                    }
                    for (Map.Entry<String, List<String>> e : fields.entrySet()) {
                        if (name.equalsIgnoreCase(e.getKey()) && e.getValue() != null && !e.getValue().isEmpty()) {
                            return e.getValue().get(0);
                        }
                    }
                    return null;
                }
            };
            return new NetResponse(code, conn.getResponseMessage(), headers, conn.getContentLengthLong(), body,
                    conn::disconnect);
        } catch (IOException e) {
            conn.disconnect();
            throw e;
        }
    }
}
