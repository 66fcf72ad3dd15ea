/*
 * Carries one HTTP outcome: the request URL, the status code, the raw error body bytes and an
 * optional typed payload. forBytes builds results with no payload, which never count as
 * successful, and forValue builds results with an empty body.
 */
package com.obrilor.toolkits.android.tksdk.io.http;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.HttpURLConnection;

public final class HttpResult2<TYPE> {
    @NonNull
    public final String requestUrl;
    public final int statusCode;
    @NonNull
    private final byte[] body;
    @Nullable
    private final TYPE payload;

    private HttpResult2(@NonNull String url, int statusCode, @Nullable byte[] body, @Nullable TYPE payload) {
        this.requestUrl = url;
        this.statusCode = statusCode;
        // A null body becomes an empty array, so body is never null.
        this.body = body == null ? new byte[0] : body;
        this.payload = payload;
    }

    public static <T> HttpResult2<T> forBytes(@NonNull String url, int statusCode, @Nullable byte[] body) {
        return new HttpResult2<T>(url, statusCode, body, null);
    }

    public static <T> HttpResult2<T> forValue(@NonNull String url, int statusCode, T value) {
        return new HttpResult2<T>(url, statusCode, null, value);
    }

    public boolean isSuccess() {
        return (this.statusCode == HttpURLConnection.HTTP_OK) &&
                (this.payload != null);
    }

    public @NonNull
    TYPE getPayload() throws IOException {
        if (!this.isSuccess()) {
            // For example a 404 result throws IOException with the message "request failed: 404".
            throw new IOException(String.format("request failed: %d", this.statusCode));
        }

        return this.payload;
    }

    public <OTHER_TYPE> HttpResult2<OTHER_TYPE> rewrap() {
        // The payload is dropped and only the URL, status and body carry over, which lets a failed
        // InputStream result be returned as a byte[] result.
        return HttpResult2.<OTHER_TYPE>forBytes(this.requestUrl, this.statusCode, this.body);
    }
}
