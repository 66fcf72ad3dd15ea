package com.ixtavio.cmn.an.net.impl;

import android.content.Context;

import com.ixtavio.cmn.an.net.IHttpExecutor;
import com.ixtavio.cmn.an.net.NetRequest;
import com.ixtavio.cmn.an.net.NetResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The default executors' common part: the request over the platform's HttpURLConnection, which
 * speaks HTTP/1.1 over http and https alike. The connection of each running task code is kept so
 * that shutDown can cut it.
 */
public abstract class UrlConnectionExecutor implements IHttpExecutor {
    private final Map<Long, HttpURLConnection> running = new ConcurrentHashMap<>();

    @Override
    public NetResponse execute(Context context, long taskCode, NetRequest request) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
        running.put(taskCode, conn);
        try {
            conn.setRequestMethod(request.method);
            if (request.timeoutMs > 0) {
                conn.setConnectTimeout(request.timeoutMs);
                conn.setReadTimeout(request.timeoutMs);
            }
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
            if (request.body != null) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(request.body);
                }
            }
            int code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = stream.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                }
            }
            return new NetResponse(code, conn.getResponseMessage(), conn.getHeaderFields(), body.toByteArray());
        } finally {
            running.remove(taskCode);
            conn.disconnect();
        }
    }

    @Override
    public void shutDown(long taskCode) {
        HttpURLConnection conn = running.remove(taskCode);
        if (conn != null) {
            conn.disconnect();
        }
    }
}
