package com.ixtavio.ca.mixadpb.loader;

import android.content.Context;

import com.ixtavio.ca.mixadpb.api.IHttpRequest;
import com.ixtavio.ca.mixadpb.api.IHttpResponse;
import com.ixtavio.cmn.an.logan.LogTool;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The default request of the mixed ad loader: a plain HttpURLConnection POST. Null when the
 * request could not be sent.
 */
final class HttpRequestImpl implements IHttpRequest {
    private static final String TAG = "HttpRequestImpl";
    private static final int TIMEOUT_MS = 10_000;

    @Override
    public IHttpResponse syncPostRequest(Context context, String url, byte[] data, Map<String, String> headers) {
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
                out.write(data != null ? data : new byte[0]);
            } finally {
                out.close();
            }
            final int code = connection.getResponseCode();
            final String message = connection.getResponseMessage();
            final Map<String, String> responseHeaders = new HashMap<>();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                List<String> values = entry.getValue();
                if (entry.getKey() != null && values != null && !values.isEmpty()) {
                    responseHeaders.put(entry.getKey(), values.get(values.size() - 1));
                }
            }
            final HttpURLConnection conn = connection;
            final InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            return new IHttpResponse() {
                @Override
                public InputStream getInputStream() {
                    return in;
                }

                @Override
                public Map<String, String> getResponseHeaders() {
                    return responseHeaders;
                }

                @Override
                public int getCode() {
                    return code;
                }

                @Override
                public String getErrMsg() {
                    return message;
                }

                @Override
                public void close() {
                    try {
                        if (in != null) {
                            in.close();
                        }
                    } catch (Exception e) {
                        LogTool.w(TAG, "close", e);
                    }
                    conn.disconnect();
                }
            };
        } catch (Throwable t) {
            LogTool.w(TAG, "syncPostRequest: " + url, t);
            if (connection != null) {
                connection.disconnect();
            }
            return null;
        }
    }
}
