package com.rallerel.imgo.net;

import androidx.annotation.Nullable;

import com.cyvenor.task.http.BusinessCodeException;
import com.cyvenor.task.http.HttpCallback;
import com.cyvenor.task.http.HttpFormatException;
import com.cyvenor.task.http.HttpResponseObject;
import com.cyvenor.task.http.HttpTraceObject;

/**
 * The SDK's HTTP callback: parses the response into T (HttpCallback) and hands the outcome to
 * hooks a caller overrides as it needs. A cached result goes to the preview hooks, a result to
 * the success hooks, an error to onFailure and failed, with getErrorType telling transport,
 * business-code and parse errors apart.
 */
public class ImgoHttpCallBack<T> extends HttpCallback<T> {

    public enum ErrorType {
        NONE, NETWORK_ERROR, BUSINESS_ERROR, PARSE_ERROR
    }

    private ErrorType errorType = ErrorType.NONE;

    public ErrorType getErrorType() {
        return errorType;
    }

    public HttpTraceObject getTraceObject() {
        return getTrace();
    }

    /**
     * Parses through HttpCallback; override to look at the raw response first.
     */
    public T parseData(HttpResponseObject response) throws Exception {
        return super.parseResponse(response);
    }

    @Override
    public T parseResponse(HttpResponseObject responseObject) throws Exception {
        return parseData(responseObject);
    }

    @Override
    public void onCachedResult(T result) {
        previewCache(result);
        previewCallback(result);
        onCached(result);
        onCache(result);
        onPreviewData(result);
    }

    @Override
    public void onSuccess(T result) {
        errorType = ErrorType.NONE;
        preSuccess(result);
        onPreSuccess(result);
        if (result == null) {
            onEmpty(result);
            onResponse(result);
            return;
        }
        success(result);
        handleSuccess(result);
    }

    @Override
    public void onErrorWithResult(@Nullable T result, int httpResponseCode, int serverCode,
                                  @Nullable String message, @Nullable Throwable exception) {
        if (exception instanceof BusinessCodeException) {
            errorType = ErrorType.BUSINESS_ERROR;
        } else if (exception instanceof HttpFormatException) {
            errorType = ErrorType.PARSE_ERROR;
        } else {
            errorType = ErrorType.NETWORK_ERROR;
        }
        onFailure(result, httpResponseCode, serverCode, message, exception);
    }

    /**
     * httpCode is the HTTP status, code the server's business code.
     */
    public void onFailure(@Nullable T result, int httpCode, int code, @Nullable String msg,
                          @Nullable Throwable e) {
        failed(result, httpCode, code, msg, e);
        handleFailure(result, httpCode, code, msg, e);
        onError(httpCode, code, msg, e);
    }

    public void failed(@Nullable T result, int httpCode, int code, @Nullable String msg,
                       @Nullable Throwable e) {
    }

    public void handleFailure(@Nullable T result, int httpCode, int code, @Nullable String msg,
                              @Nullable Throwable e) {
    }

    public void success(T result) {
    }

    public void handleSuccess(T result) {
    }

    public void preSuccess(T result) {
    }

    public void onPreSuccess(T result) {
    }

    /** Success without data. */
    public void onEmpty(@Nullable T result) {
    }

    /** Success without data, for callers that listen under this name. */
    public void onResponse(@Nullable T result) {
    }

    public void previewCache(T result) {
    }

    public void previewCallback(T result) {
    }

    public void onCached(T result) {
    }

    public void onCache(T result) {
    }

    public void onPreviewData(T result) {
    }
}
