package com.ixtavio.cmn.biz.monitor.impl.net;

import android.content.Context;
import android.text.TextUtils;

import com.ixtavio.cmn.an.logan.LogTool;
import com.ixtavio.cmn.biz.monitor.net.IRequestResolver;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 默认的监测请求实现：HttpURLConnection 发出 GET，不自动跟随跳转（跳转由 RequestTask 控制次数）。
 */
public class DefaultRequestResolver implements IRequestResolver {
    private static final String TAG = "DefaultRequestResolver";
    private static final int TIMEOUT_MS = 10000;

    @Override
    public Response request(Context context, String url, Map<String, String> headers) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setInstanceFollowRedirects(false);
            connection.setUseCaches(false);
            if (headers != null) {
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    if (!TextUtils.isEmpty(e.getKey()) && e.getValue() != null) {
                        connection.setRequestProperty(e.getKey(), e.getValue());
                    }
                }
            }
            int code = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            byte[] body = null;
            if (code >= 200 && code < 300) {
                body = readAll(connection.getInputStream());
            }
            return new Response(code, body, location);
        } catch (Throwable t) {
            LogTool.w(TAG, "request failed, url:" + url, t);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
