package com.ixtavio.acei.core;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.acei.api.net.INetEngine;
import com.ixtavio.acei.api.net.NetResponse;
import com.ixtavio.cmn.an.logan.LogTool;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The engine used when the caller sets none: a plain HttpURLConnection POST. Any failure gives a
 * null response, which the loader reports as 4003 or 4000.
 */
final class DefaultNetEngine implements INetEngine {
    private static final int TIMEOUT_MS = 15_000;

    @Override
    public NetResponse doRequest(Context context, String url, byte[] requestBody, Map<String, String> headers) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }
            }
            OutputStream out = connection.getOutputStream();
            try {
                out.write(requestBody != null ? requestBody : new byte[0]);
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            Map<String, String> respHeaders = new HashMap<>();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                List<String> values = entry.getValue();
                if (entry.getKey() != null && values != null && !values.isEmpty()) {
                    respHeaders.put(entry.getKey(), values.get(values.size() - 1));
                }
            }
            // NetResponse reads the whole stream and closes it.
            return new NetResponse(in, respHeaders, code, connection.getResponseMessage());
        } catch (Throwable t) {
            LogTool.w("DefaultNetEngine", "doRequest error:" + url, t);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
