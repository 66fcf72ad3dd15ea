/*
 * Sends requests through the shared client held by HttpClientManager, first passing them through a
 * registered interceptor when one exists. get and post build a request and hand it to execute.
 * parseResponse opens the body stream, decodes it with the response charset (UTF-8 by default) and
 * gives a reader to a ResponseParser. parseAs plugs Gson into that parser, and the response is
 * closed once parsing ends.
 */
package net.valnelor;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Map;

import http.RequestInterceptor;

import network.HttpClientManager;

/**
 * HTTP client for json data
 *
 */
public abstract class JsonHttpClient {

    /**
     * Any failure from Gson, including unchecked ones, is rethrown as a checked Exception that
     * carries only the original message, so callers handle a single type.
     */
    private static Object parseJson(Type type, BufferedReader reader) throws Exception {
        try {
            return new Gson().fromJson(reader, type);
        } catch (Throwable t) {
            throw new Exception("json parse failed! " + t.getMessage());
        }
    }

    /**
     * 执行http请求
     *
     * @param request http请求的封装{@link http.HttpRequest}
     * @return http返回体封装{@link http.HttpResponse}
     * @throws Exception http请求出错时，会抛出异常，由调用者处理异常
     */
    @NonNull
    @WorkerThread
    public http.HttpResponse execute(http.HttpRequest request) throws Exception {
        http.HttpRequest handledRequest = request;
        // The interceptor is looked up on every call, so one registered or removed later applies
        // to the next request. The request it returns fully replaces the original.
        RequestInterceptor requestInterceptor = HttpClientManager.getInstance().getRequestInterceptor();
        if (null != requestInterceptor) {
            handledRequest = requestInterceptor.intercept(request);
        }
        return HttpClientManager.getInstance().getHttpClient().execute(handledRequest);
    }

    // 解析返回
    @WorkerThread
    public <T> T parseResponse(@NonNull http.HttpResponse response, ResponseParser<T> parser) throws Exception {
        //noinspection TryFinallyCanBeTryWithResources
        try {
            //noinspection ConstantConditions
            try (InputStream is = response.byteStream()) {
                // When the response gives no charset, the body is decoded as UTF-8. An unknown
                // charset name makes Charset.forName throw before parsing starts.
                String charsetName = response.charsetName();
                if (charsetName == null) {
                    charsetName = "UTF-8";
                }
                final InputStreamReader reader = new InputStreamReader(is, Charset.forName(charsetName));
                try (final BufferedReader bufferedReader = new BufferedReader(reader)) {
                    return parser.parse(bufferedReader);
                }
            }
        } finally {
            // Runs after the streams are closed and also when the parser throws, so the response
            // is released on every path.
            response.close();
        }
    }

    @NonNull
    @WorkerThread
    public http.HttpResponse get(String url, Map<String, String> headers) throws Exception {
        return execute(HttpRequest.newGet(url)
                .setHeaders(headers)
                .build());
    }

    @NonNull
    @WorkerThread
    public http.HttpResponse post(String url, String jsonContent, String jsonHeader, Map<String, String> headers) throws Exception {
        // jsonHeader is stored as the content type of the body.
        return execute(HttpRequest.newPost(url)
                .setBody(jsonContent, jsonHeader)
                .setHeaders(headers)
                .build());
    }

    @WorkerThread
    public <T> T parseAs(http.HttpResponse response, Type type) throws Exception {
        // Because the cast is unchecked, a type mismatch only shows up where the caller uses the
        // result. Passing a reflect Type lets Gson fill parameterized types.
        return parseResponse(response, new ResponseParser<T>() {
            @Override
            public T parse(BufferedReader reader) throws Exception {
                //noinspection unchecked
                return (T) parseJson(type, reader);
            }
        });
    }

    @WorkerThread
    public String readString(http.HttpResponse response) throws Exception {
        return response.readBody();
    }

    public interface ResponseParser<T> {
        T parse(BufferedReader inputStream) throws Exception;
    }
}
