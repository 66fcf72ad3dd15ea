/*
 * Sends report data over HTTP through a lazily created singleton that owns two HttpTask clients,
 * each bound to its own TaskEngine and thread pool. Each post method builds HttpParams from its
 * input, picks a client through pickClient, and starts a request. Every call here passes false, so
 * requests go through the statistics client. Form and JSON posts relay the outcome to a
 * ReportCallback, while the other posts drop success and only pass errors to the base
 * HttpCallback. Null or empty input returns early without sending anything or invoking a callback.
 */
package com.rallerel.imgo.report;

import android.content.Context;

import androidx.annotation.Nullable;

import com.rallerel.imgo.BaseApplication;
import com.rallerel.imgo.net.RequestParams;
import com.rallerel.imgo.util.CollectionUtil;
import com.rallerel.imgo.util.ThreadManager;
import com.cyvenor.task.TaskEngine;
import com.cyvenor.task.HttpTask;
import com.cyvenor.task.http.HttpCallback;
import com.cyvenor.task.http.HttpParams;

import java.util.HashMap;
import java.util.Map;

public class ReportClient {
    private static ReportClient instance;
    /**
     * Client on the statistics thread pool; every request made in this class goes through it.
     */
    private HttpTask statisticsClient;
    /**
     * Client on the medium executor service, returned only when pickClient is given true.
     */
    private HttpTask mediumClient;

    /**
     * Private, so instances come only from getInstance, which passes the context from
     * BaseApplication.
     */
    private ReportClient(Context context) {
        TaskEngine statisticsEngine = new TaskEngine(ThreadManager.geStatisticsThreadPool(), false);
        statisticsClient = new HttpTask(context, statisticsEngine, null);
        TaskEngine mediumEngine = new TaskEngine(ThreadManager.getMediumExecutorService(), false);
        mediumClient = new HttpTask(context, mediumEngine, null);
    }

    public static synchronized ReportClient getInstance() {
        // The null check is synchronized, so only one client is ever constructed.
        if (instance == null) {
            instance = new ReportClient(BaseApplication.getContext());
        }
        return instance;
    }

    /**
     * Sends body as the form field named data, with a form-urlencoded Content-Type header. A null
     * body returns at once, so the callback is never called; otherwise success goes to onResponse
     * and errors to onFailure of a non-null callback.
     */
    public void postForm(String url, String body, ReportCallback callback) {
        if (body == null) {
            return;
        }
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/x-www-form-urlencoded");

        HttpParams params = new HttpParams();
        params.putParams(headerMap, HttpParams.Type.HEADER);
        params.put("data", body);
        // Whole-response mode, no host switching and a connect timeout of 10000 are set through
        // the builder chain before the request is issued.
        pickClient(false).setWholeResponse(true).disableHostSwitch().setConnectTimeout(10000).request(url, params, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                // The result is cast to String, so a non-string result would throw
                // ClassCastException here.
                notifySuccess((String) result);
            }

            public void notifySuccess(String result) {
                if (callback != null) {
                    callback.onResponse(result);
                }
            }

            @Override
            public void onErrorWithResult(Object result, int errorCode, int runtimeCode, String errorText, Throwable throwable) {
                notifyError((String) result, errorCode, runtimeCode, errorText, throwable);
            }

            public void notifyError(String result, int errorCode, int runtimeCode, String errorText, Throwable throwable) {
                // The base error handling runs first, then the caller's callback, which receives
                // the codes, text and throwable but not the response body.
                super.onErrorWithResult(result, errorCode, runtimeCode, errorText, throwable);
                if (callback != null) {
                    callback.onFailure(errorCode, runtimeCode, errorText, throwable);
                }
            }

            @Override
            public boolean allowsEmptyData() {
                return true;
            }

            @Override
            public void onCachedResult(Object cachedData) {
                // Cached data is cast and then dropped, so the caller hears only about live
                // responses.
                handleCached((String) cachedData);
            }

            // 这里不做任何处理
            public void handleCached(String cachedData) {
            }
        });
    }

    /**
     * Same flow as postForm, except the JSON string becomes the POST body under an
     * application/json header instead of a form field; a null jsonBody sends nothing.
     */
    public void postJson(String url, String jsonBody, ReportCallback callback) {
        if (jsonBody == null) {
            return;
        }
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/json");

        HttpParams params = new HttpParams();
        params.putParams(headerMap, HttpParams.Type.HEADER);
        params.setMethod("POST");
        params.setBodyJson(jsonBody);
        pickClient(false).setWholeResponse(true).disableHostSwitch().setConnectTimeout(10000).request(url, params, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                notifySuccess((String) result);
            }

            public void notifySuccess(String result) {
                if (callback != null) {
                    callback.onResponse(result);
                }
            }

            @Override
            public void onErrorWithResult(Object result, int errorCode, int runtimeCode, String errorText, Throwable throwable) {
                notifyError((String) result, errorCode, runtimeCode, errorText, throwable);
            }

            public void notifyError(String result, int errorCode, int runtimeCode, String errorText, Throwable throwable) {
                super.onErrorWithResult(result, errorCode, runtimeCode, errorText, throwable);
                if (callback != null) {
                    callback.onFailure(errorCode, runtimeCode, errorText, throwable);
                }
            }

            @Override
            public boolean allowsEmptyData() {
                return true;
            }

            @Override
            public void onCachedResult(Object cachedData) {
                handleCached((String) cachedData);
            }

            // 这里不做任何处理
            public void handleCached(String cachedData) {
            }
        });
    }

    /**
     * Has no caller callback. The params map is put into HttpParams with no extra headers. An
     * empty map returns early, and any Throwable thrown while building or starting the request,
     * including the NullPointerException from a null requestParams, is caught and ignored.
     */
    public void postParams(String url, RequestParams requestParams) {
        try {
            Map<String, String> params = requestParams.getParamsMap();
            if (CollectionUtil.isEmpty(params)) {
                return;
            }
            HttpParams httpParams = new HttpParams();
            httpParams.putParams(params);
            pickClient(false).setWholeResponse(true).disableHostSwitch().setConnectTimeout(10000).request(url, httpParams, new HttpCallback() {
                @Override
                public void onSuccess(Object result) {
                    handleSuccess((String) result);
                }

                // 这里不做任何处理
                public void handleSuccess(String result) {
                }

                @Override
                public void onErrorWithResult(@Nullable Object result, int errorCode, int runtimeCode, @Nullable String errorText, @Nullable Throwable throwable) {
                    reportError((String) result, errorCode, runtimeCode, errorText, throwable);
                }

                public void reportError(@Nullable String result, int errorCode, int runtimeCode, @Nullable String errorText, @Nullable Throwable throwable) {
                    // Only the base error handling runs; success and cached results are ignored.
                    super.onErrorWithResult(result, errorCode, runtimeCode, errorText, throwable);
                }

                @Override
                public void onCachedResult(Object cachedData) {
                    handleCached((String) cachedData);
                }

                // 这里不做任何处理
                public void handleCached(String cachedData) {
                }
            });
        } catch (Throwable t) {
            // 出现异常时不进行处理
        }
    }

    /**
     * Converts the map with Base64Utils.toHttpParams and skips the request when that yields null.
     * Unlike the other posts it passes a null callback and sets neither disableHostSwitch nor a
     * connect timeout.
     */
    public void postMap(String url, Map<String, String> params) {
        HttpParams httpParams = Base64Utils.toHttpParams(params);
        if (httpParams != null) {
            pickClient(false).setWholeResponse(true).request(url, httpParams, null);
        }
    }

    /**
     * true selects mediumClient, false selects statisticsClient.
     */
    private HttpTask pickClient(boolean bigEvent) {
        return bigEvent ? mediumClient : statisticsClient;
    }

    /**
     * 自定义contentType为formUrlEncode
     */
    public void postRaw(String url, String contentTypeBody, String jsonBody) {
        // Sends contentTypeBody as the request body and passes jsonBody to setMethod; a null
        // contentTypeBody sends nothing and no request is made.
        if (contentTypeBody == null) {
            return;
        }
        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("Content-Type", "application/x-www-form-urlencoded");

        HttpParams params = new HttpParams();
        params.putParams(headerMap, HttpParams.Type.HEADER);
        params.setMethod(jsonBody);
        params.setBodyJson(contentTypeBody);
        // The form-urlencoded type is set both as a header and through setContentTypeS.
        params.setContentTypeS("application/x-www-form-urlencoded");  //修改格式
        pickClient(false).setWholeResponse(true).disableHostSwitch().setConnectTimeout(10000).request(url, params, new HttpCallback() {
            @Override
            public void onSuccess(Object result) {
                handleSuccess((String) result);
            }

            // 这里不做任何处理
            public void handleSuccess(String result) {
            }

            @Override
            public void onErrorWithResult(Object result, int errorCode, int runtimeCode, String errorText, Throwable throwable) {
                reportError((String) result, errorCode, runtimeCode, errorText, throwable);
            }

            public void reportError(String result, int errorCode, int runtimeCode, String errorText, Throwable throwable) {
                super.onErrorWithResult(result, errorCode, runtimeCode, errorText, throwable);
            }

            @Override
            public boolean allowsEmptyData() {
                return true;
            }

            @Override
            public void onCachedResult(Object cachedData) {
                handleCached((String) cachedData);
            }

            // 这里不做任何处理
            public void handleCached(String cachedData) {
            }
        });
    }
}
