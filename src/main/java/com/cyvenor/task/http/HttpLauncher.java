/*
 * Builds an HttpRequest that links the URL and params, a new trace, the callback and a new
 * HttpExecutor with a host retry strategy; the request is returned without being run.
 */
package com.cyvenor.task.http;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvenor.task.http.host.HostRetryStrategy;

/**
 * 用于创建HttpRequest的辅助类
 */
public class HttpLauncher {

    public static <T> HttpRequest createRequest(@Nullable Context context,
                                                @NonNull String url, @NonNull HttpParams params, @NonNull HttpCallback<T> callback) {
        HttpRequestObject pathObject = new HttpRequestObject();
        pathObject.url = url;
        pathObject.params = params;
        // Each request gets its own trace object, which the callback later reads its HTTP status
        // from.
        pathObject.traceData = new HttpTraceObject();

        HttpRequest request = new HttpRequest();
        request.requestObject = pathObject;
        request.callback = callback;

        // A separate executor is created for each request, so retry state is not shared between
        // requests.
        HttpExecutor executor = new HttpExecutor(context);
        executor.setRetryStrategy(new HostRetryStrategy());
        request.executor = executor;
        return request;

    }


}
