/*
 * Wraps one HttpURLConnection for a single request. Callers must call connect first, then
 * setMethod, setHeaders and writeBody, and finish with readResponse. Every step after connect
 * throws IOException while no connection is open, and a second connect throws as well.
 * readResponse returns the body stream, gunzipped on request, only for status 200, and otherwise
 * returns the error-stream bytes.
 */
package com.obrilor.toolkits.android.tksdk.io.http;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrilor.toolkits.android.tksdk.io.StreamUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

final class HttpConnection {
    public HttpConnection(@NonNull String url) {
        this.url = url;
    }

    public HttpConnection connect() throws IOException {
        return this.openConnection();
    }

    private HttpConnection openConnection() throws IOException {
        if (this.connection != null) {
            throw new IOException("already open");
        }

        // The URL must use http or https, because the opened connection is cast to
        // HttpURLConnection. A malformed URL throws MalformedURLException, which is an
        // IOException.
        URL parsedUrl = new URL(this.url);
        HttpURLConnection urlConnection = (HttpURLConnection) parsedUrl.openConnection();

        if (parsedUrl.getProtocol().equalsIgnoreCase("https")) {
            HttpsURLConnection httpsConnection = (HttpsURLConnection) urlConnection;
        }

        urlConnection.setConnectTimeout(HttpConnection.DEFAULT_CONNECT_TIMEOUT_IN_MILLIS);
        urlConnection.setReadTimeout(HttpConnection.DEFAULT_READ_TIMEOUT_IN_MILLIS);

        this.connection = urlConnection;
        return this;
    }

    public HttpConnection setMethod(HttpClient.HttpMethod method) throws IOException {
        if (this.connection == null) {
            throw new IOException("connection not open");
        }

        // Any method other than GET, including null, is sent as POST.
        if (method == HttpClient.HttpMethod.GET) {
            this.connection.setRequestMethod("GET");
        } else {
            this.connection.setRequestMethod("POST");
            this.connection.setDoInput(true);
            // writeBody needs doOutput set before it can get an output stream, and only this
            // branch sets it.
            this.connection.setDoOutput(true);
        }

        this.connection.setUseCaches(false);
        this.connection.setInstanceFollowRedirects(true);
        this.connection.setConnectTimeout(HttpConnection.DEFAULT_CONNECT_TIMEOUT_IN_MILLIS);

        return this;
    }

    public HttpConnection setHeaders(@Nullable Map<String, String> headers) throws IOException {
        if (this.connection == null) {
            throw new IOException("connection not open");
        }

        // A null or empty map leaves the request unchanged. Empty header names are skipped, and
        // addRequestProperty adds values instead of replacing earlier ones.
        if (headers == null || headers.isEmpty()) {
            return this;
        }

        for (String name : headers.keySet()) {
            if (name.isEmpty()) {
                continue;
            }

            this.connection.addRequestProperty(
                    name,
                    headers.get(name)
            );
        }

        return this;
    }

    public HttpConnection writeBody(byte[] body) throws IOException {
        if (this.connection == null) {
            throw new IOException("connection not open");
        }

        // A null or empty body opens no output stream, so GET requests made through HttpClient
        // write nothing.
        if (body == null || body.length == 0) {
            return this;
        }

        OutputStream outputStream = null;

        try {
            outputStream = this.connection.getOutputStream();
            outputStream.write(body);
            outputStream.flush();
        } finally {
            StreamUtils.closeQuietly(outputStream);
        }

        return this;
    }

    public HttpResult2<InputStream> readResponse(HttpClient.ContentEncoding encoding) throws IOException {
        if (this.connection == null) {
            throw new IOException("connection not open");
        }

        // getResponseCode sends the request if it has not been sent yet. Any code other than 200,
        // even 201 or 204, takes the error path and gives a result with no payload.
        final int statusCode = this.connection.getResponseCode();

        if (statusCode != HTTP_OK) {
            return HttpResult2.forBytes(this.url, statusCode, readErrorStream(this.connection));
        }

        InputStream responseStream = this.connection.getInputStream();

        if (encoding == HttpClient.ContentEncoding.GZIP) {
            String contentEncoding = this.connection.getContentEncoding();
            // Decoding happens only when the caller asks for GZIP and the server's
            // Content-Encoding header says gzip in any letter case. Otherwise the raw stream is
            // returned.
            if (!TextUtils.isEmpty(contentEncoding) && contentEncoding.equalsIgnoreCase("gzip")) {
                try {
                    responseStream = new GZIPInputStream(responseStream);
                } catch (IOException e) {
                    // The GZIPInputStream constructor reads the gzip header and can throw, so the
                    // raw stream is closed before the error is rethrown.
                    StreamUtils.closeQuietly(responseStream);
                    throw e;
                }
            }
        }

        // The stream is returned open, and the caller must close it, as HttpClient.execute does
        // through readFully.
        return HttpResult2.forValue(this.url, statusCode, responseStream);
    }

    private static @NonNull
    byte[] readErrorStream(@NonNull HttpURLConnection connection) throws IOException {
        InputStream inputStream = connection.getErrorStream();

        // A missing error stream gives an empty array instead of null.
        if (inputStream == null) {
            return new byte[0];
        }

        return StreamUtils.readFully(inputStream);
    }

    /**
     * Null until openConnection runs, and every later step checks it.
     */
    private HttpURLConnection connection = null;
    private final String url;

    private static final int HTTP_OK = 200;
    private static final int DEFAULT_CONNECT_TIMEOUT_IN_MILLIS = 30 * 1000;
    private static final int DEFAULT_READ_TIMEOUT_IN_MILLIS = 30 * 1000;
}
