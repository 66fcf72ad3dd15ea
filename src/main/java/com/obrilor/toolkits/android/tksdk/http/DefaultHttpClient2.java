package com.obrilor.toolkits.android.tksdk.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrilor.toolkits.android.http.RequestBody2;
import com.obrilor.toolkits.android.tksdk.common.config.EngineConfig;
import com.obrilor.toolkits.android.tksdk.io.StreamUtils;
import com.obrilor.toolkits.android.tksdk.io.http.HttpResult2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class DefaultHttpClient2 implements HttpClient {

    @Override
    public HttpResponse2 execute(HttpMethod method, @NonNull String url, @Nullable Map<String, String> params, @Nullable RequestBody2 body) throws IOException {

        HttpResult2 result;
        if (method == HttpMethod.GET) {
            result = com.obrilor.toolkits.android.tksdk.io.http.HttpClient.get(url, params,
                    com.obrilor.toolkits.android.tksdk.io.http.HttpClient.ContentEncoding.None);
        } else {

            byte[] buf = null;
            if (null != body && null != body.contentType()) {

                if (null == params) {
                    params = new HashMap<>();
                }

                params.put("Content-Type", body.contentType().raw);

                ByteArrayOutputStream stream = null;
                try {
                    stream = new ByteArrayOutputStream();
                    body.writeTo(stream);
                    buf = stream.toByteArray();
                } finally {
                    StreamUtils.closeQuietly(stream);
                }
            }

            result = com.obrilor.toolkits.android.tksdk.io.http.HttpClient.post(url, buf, params);
        }

        return new HttpResponse2(new URL(result.requestUrl), result.statusCode,
                result.isSuccess() ? (byte[]) result.getPayload() : null);
    }

    @Override
    public void report(@Nullable EngineConfig config, RequestOptions2 options) {

    }

}
