package com.obrilor.http;

/**
 * Callbacks of an {@link FSHttp} request, delivered on the main thread: a 2xx answer
 * (onSuccess), any other answer (onFailed), a connection error after the last try (onError) and
 * each time a failed connection is tried again (onRetry).
 */
public abstract class FSHttpHandler {

    public abstract void onSuccess(FSHttpRequest request, FSHttpResponse response);

    public abstract void onFailed(FSHttpRequest request, FSHttpResponse response);

    public abstract void onError(FSHttpRequest request, String error);

    public void onRetry(FSHttpRequest request, String error) {
    }
}
