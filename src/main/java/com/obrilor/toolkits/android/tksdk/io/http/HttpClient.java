/*
 * Offers blocking GET and POST calls that return the whole response body as bytes. Both go through
 * open, which drives one HttpConnection through connect, method, headers, body and response in
 * that order. POST never asks for gzip decoding. A response other than 200 keeps its error-stream
 * bytes instead of a payload.
 */
package com.obrilor.toolkits.android.tksdk.io.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.obrilor.toolkits.android.tksdk.io.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public final class HttpClient {
    @WorkerThread
    public static @NonNull
    HttpResult2<byte[]> get(
            @NonNull String url,
            @Nullable Map<String, String> headers,
            ContentEncoding encoding
    ) throws IOException {
        return HttpClient.execute(url, HttpMethod.GET, null, headers, encoding);
    }

    @WorkerThread
    public static @NonNull
    HttpResult2<byte[]> post(
            @NonNull String url,
            @NonNull byte[] body,
            @Nullable Map<String, String> headers
    ) throws IOException {
        return HttpClient.execute(url, HttpMethod.POST, body, headers, ContentEncoding.None);
    }

    @WorkerThread
    private static @NonNull
    HttpResult2<byte[]> execute(
            @NonNull String url,
            HttpMethod method,
            @Nullable byte[] body,
            @Nullable Map<String, String> headers,
            ContentEncoding encoding
    ) throws IOException {
        HttpResult2<InputStream> response = HttpClient.open(url, method, body, headers, encoding);

        // A failed result is rewrapped with its status code and error bytes, because there is no
        // InputStream payload to read.
        if (!response.isSuccess()) {
            return response.rewrap();
        }

        // readFully reads the response stream to its end and closes it before the byte result is
        // built.
        byte[] result = StreamUtils.readFully(response.getPayload());
        return HttpResult2.forValue(url, response.statusCode, result);
    }

    @WorkerThread
    public static @NonNull
    HttpResult2<InputStream> open(
            @NonNull String url,
            HttpMethod method,
            @Nullable byte[] body,
            @Nullable Map<String, String> headers,
            ContentEncoding encoding
    ) throws IOException {
        HttpConnection connection = new HttpConnection(url);
        // Each step after connect throws IOException if connect has not run, so this order must
        // hold. A null body skips writing.
        connection
                .connect()
                .setMethod(method)
                .setHeaders(headers)
                .writeBody(body);

        return connection.readResponse(encoding);
    }

    public enum HttpMethod {
        GET,
        POST
    }

    public enum ContentEncoding {
        None,
        GZIP,
    }
}
