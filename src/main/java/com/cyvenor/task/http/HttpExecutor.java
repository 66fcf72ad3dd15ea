package com.cyvenor.task.http;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.cyvenor.json.JsonUtils;
import com.cyvenor.task.TaskContext;
import com.cyvenor.task.TaskResult2;
import com.cyvenor.task.TaskWorker;
import com.cyvenor.task.http.retry.RetryStrategy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends an HttpRequestObject with the OkHttpClient of HttpClientManager. Failed attempts go to the
 * retry strategy, which names a backup URL or stops; the trace records each attempt.
 */
public class HttpExecutor implements TaskWorker<HttpRequestObject, HttpResponseObject> {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType XML = MediaType.parse("application/xml; charset=utf-8");
    private static OkHttpClient fallbackClient;

    @Nullable
    private final Context context;
    private RetryStrategy retryStrategy;

    public HttpExecutor(@Nullable Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public void setRetryStrategy(RetryStrategy retryStrategy) {
        this.retryStrategy = retryStrategy;
    }

    public RetryStrategy getRetryStrategy() {
        return retryStrategy;
    }

    @Override
    public TaskResult2<HttpResponseObject> run(@Nullable TaskContext taskContext, HttpRequestObject request) {
        HttpTraceObject trace = request.traceData != null ? request.traceData : new HttpTraceObject();
        request.traceData = trace;
        RetryStrategy strategy = request.config.getRetryStrategy() != null
                ? request.config.getRetryStrategy() : retryStrategy;
        String method = method(request.params);
        String url = request.url;
        trace.setUrl(url);
        trace.setMethod(method);
        while (true) {
            if (taskContext != null && taskContext.isCancelled()) {
                return new TaskResult2<>(null, trace, new IOException("Canceled"));
            }
            trace.setFinalUrl(url);
            long start = System.currentTimeMillis();
            try {
                HttpResponseObject response = execute(client(request, strategy, url, method), request, url, method, trace);
                trace.addStepDuration(System.currentTimeMillis() - start);
                return new TaskResult2<>(response, trace, null);
            } catch (Exception e) {
                trace.addStepDuration(System.currentTimeMillis() - start);
                String next = null;
                if (strategy != null) {
                    try {
                        next = strategy.retryWithBackup(url, method, e);
                    } catch (Exception stop) {
                        next = null;
                    }
                }
                if (TextUtils.isEmpty(next)) {
                    trace.setException(e);
                    return new TaskResult2<>(null, trace, e);
                }
                int interval = strategy.getRetryInterval(next, method);
                if (interval > 0) {
                    try {
                        Thread.sleep(interval);
                    } catch (InterruptedException ie) {
                        Thread.currentThread().interrupt();
                        trace.setException(e);
                        return new TaskResult2<>(null, trace, e);
                    }
                }
                url = next;
            }
        }
    }

    private static String method(HttpParams params) {
        String method = params != null ? params.getMethod() : null;
        return TextUtils.isEmpty(method) ? "GET" : method.toUpperCase();
    }

    private OkHttpClient client(HttpRequestObject request, @Nullable RetryStrategy strategy, String url, String method) {
        OkHttpClient base = HttpClientManager.getClient();
        if (base == null) {
            synchronized (HttpExecutor.class) {
                if (fallbackClient == null) {
                    fallbackClient = new OkHttpClient();
                }
                base = fallbackClient;
            }
        }
        int connectTimeout = request.config.getConnectTimeout();
        int readTimeout = request.config.getReadTimeout();
        if (strategy != null) {
            int timeout = strategy.getTimeout(url, method);
            if (timeout > 0) {
                connectTimeout = timeout;
                readTimeout = timeout;
            }
        }
        if (connectTimeout <= 0 && readTimeout <= 0) {
            return base;
        }
        OkHttpClient.Builder builder = base.newBuilder();
        if (connectTimeout > 0) {
            builder.connectTimeout(connectTimeout, TimeUnit.MILLISECONDS);
        }
        if (readTimeout > 0) {
            builder.readTimeout(readTimeout, TimeUnit.MILLISECONDS);
        }
        return builder.build();
    }

    private HttpResponseObject execute(OkHttpClient client, HttpRequestObject request, String url, String method,
                                       HttpTraceObject trace) throws IOException {
        HttpParams params = request.params;
        String fullUrl = url;
        if (params != null) {
            String query = params.buildParameter();
            if (!TextUtils.isEmpty(query)) {
                fullUrl = url + (url.contains("?") ? "&" : "?") + query;
            }
        }
        Request.Builder builder = new Request.Builder().url(fullUrl);
        if (params != null) {
            for (Map.Entry<String, String> header : params.getParams(HttpParams.Type.HEADER).entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
        }
        if ("GET".equals(method) || "HEAD".equals(method)) {
            builder.method(method, null);
        } else {
            builder.method(method, body(params));
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            trace.setHttpStatus(response.code());
            trace.setResponseHeader(response.headers().toMultimap());
            ResponseBody body = response.body();
            HttpResponseObject result = new HttpResponseObject();
            if (request.channel != null) {
                if (body != null) {
                    copy(body.byteStream(), request.channel.openOutputStream());
                }
                result.code = response.code();
                result.channel = request.channel;
                return result;
            }
            String text = body != null ? body.string() : null;
            trace.setResponse(text);
            if (!response.isSuccessful()) {
                result.code = response.code();
                result.msg = response.message();
                return result;
            }
            if (TextUtils.isEmpty(text)) {
                return result;
            }
            JsonElement element = JsonUtils.parseJsonTree(text);
            if (element != null && element.isJsonObject() && !request.options.wholeResponse) {
                JsonObject object = element.getAsJsonObject();
                result.code = intMember(object, "code", intMember(object, "status", 0));
                result.msg = stringMember(object, "msg", stringMember(object, "message", null));
                result.data = object.get("data");
            } else {
                result.data = element;
                if (element != null && element.isJsonObject()) {
                    JsonObject object = element.getAsJsonObject();
                    result.code = intMember(object, "code", intMember(object, "status", 0));
                    result.msg = stringMember(object, "msg", stringMember(object, "message", null));
                }
            }
            return result;
        }
    }

    private static RequestBody body(@Nullable HttpParams params) throws IOException {
        if (params == null) {
            return new FormBody.Builder().build();
        }
        if (params.getMultiParts() != null) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            params.getMultiParts().writeTo(builder);
            for (Map.Entry<String, String> entry : params.getParams(HttpParams.Type.BODY).entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            return builder.build();
        }
        String contentType = params.getContentTypeS();
        if (params.getBodyJson() != null) {
            return bytes(params, TextUtils.isEmpty(contentType) ? JSON : MediaType.parse(contentType), params.getBodyJson());
        }
        if (params.getBodyXml() != null) {
            return bytes(params, TextUtils.isEmpty(contentType) ? XML : MediaType.parse(contentType), params.getBodyXml());
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.getParams(HttpParams.Type.BODY).entrySet()) {
            form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        return form.build();
    }

    private static RequestBody bytes(HttpParams params, MediaType type, String text) throws IOException {
        byte[] data = text.getBytes("UTF-8");
        if (params.isBodyGZip()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
                gzip.write(data);
            }
            data = out.toByteArray();
        }
        return RequestBody.create(type, data);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[16384];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } finally {
            FileUtils2.closeQuietly(in);
            FileUtils2.closeQuietly(out);
        }
    }

    private static int intMember(JsonObject object, String name, int fallback) {
        try {
            JsonElement e = object.get(name);
            return e != null && e.isJsonPrimitive() ? e.getAsInt() : fallback;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String stringMember(JsonObject object, String name, String fallback) {
        JsonElement e = object.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : fallback;
    }
}
