/*
 * Sends HTTP requests through the request interceptor and executor held by NetworkProvider's
 * singleton, and reads responses as text or as JSON through Gson. get and post build a request
 * with the HttpRequest builder and pass it to execute, where an interceptor, if set, may replace
 * the request before it is fetched. Callers then hand the returned response to getJson or getBody.
 * parseResponse closes the response after parsing, whether or not parsing succeeds.
 */
package net.jalvovia;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Map;

import network.NetworkProvider;

import app.network4.HttpResponse2;
import app.network4.RequestInterceptor;

public abstract class HttpClient {

    @WorkerThread
    public <T> T parseResponse(@NonNull HttpResponse2 response, ResponseParser<T> parser) throws Exception {
        // Resources close in reverse order (buffered reader, reader, stream), then finally closes
        // the response itself, even when the parser throws. UTF-8 is used when the response names
        // no charset.
        try (InputStream stream = response.byteStream();
             InputStreamReader reader = new InputStreamReader(
                     stream,
                     Charset.forName(response.charsetName() == null ? "UTF-8" : response.charsetName()));
             BufferedReader bufferedReader = new BufferedReader(reader)) {

            return parser.parse(bufferedReader);
        } finally {
            response.close();
        }
    }

    /**
     * Receives a reader at the start of the body; the reader is closed once parse returns, so it
     * must not be kept.
     */
    public interface ResponseParser<T> {

        T parse(BufferedReader reader) throws Exception;
    }


    @NonNull
    @WorkerThread
    public HttpResponse2 get(String url, Map<String, String> headers) throws Exception {
        HttpRequest request =
                HttpRequest.newGet(url)
                        .setHeaders(headers)
                        .build();
        return execute(request);
    }

    @NonNull
    @WorkerThread
    public HttpResponse2 post(String url, String postData, String contentType, Map<String, String> headers) throws Exception {
        HttpRequest httpRequest = HttpRequest.newPost(url)
                .setBody(postData, contentType)
                .setHeaders(headers)
                .build();
        return execute(httpRequest);
    }

    @NonNull
    @WorkerThread
    public HttpResponse2 execute(app.network4.HttpRequest request) throws Exception {
        app.network4.HttpRequest httpRequest;
        // The interceptor is looked up on every call, so one set or cleared later takes effect on
        // the next request.
        RequestInterceptor requestInterceptor = NetworkProvider.getInstance().getRequestInterceptor();
        if (requestInterceptor != null) {
            httpRequest = requestInterceptor.intercept(request);
        } else {
            httpRequest = request;
        }
        return NetworkProvider.getInstance().getRequestExecutor().fetch(httpRequest);
    }

    @WorkerThread
    public <T> T getJson(HttpResponse2 response, Type type) throws Exception {
        return parseResponse(response,
                bufferedReader -> parseJson(type, bufferedReader));
    }

    private static <T> T parseJson(Type type, BufferedReader reader) throws Exception {
        try {
            // Any Throwable from Gson, errors included, is rethrown as a plain Exception carrying
            // only its message, so callers need to catch just Exception.
            return new Gson().fromJson(reader, type);
        } catch (Throwable e) {
            throw new Exception("json parse failed! " + e.getMessage());
        }
    }

    @WorkerThread
    public String getBody(HttpResponse2 response) throws Exception {
        // Reads the body through the response's own readString, without the closing done in
        // parseResponse.
        return response.readString();
    }
}
