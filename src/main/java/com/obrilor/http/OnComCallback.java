package com.obrilor.http;

/**
 * Result of one of the SDK's HTTP calls: the parsed answer, or an error code and description.
 *
 * @param <T> the answer's entity type
 */
public interface OnComCallback<T> {

    void onSuccess(T result);

    void onFail(int code, String description);
}
