package com.heytap.msp.sdk.base.callback;

/** A kit call's callback. */
public interface Callback<T> {
    void callback(T result);
}
