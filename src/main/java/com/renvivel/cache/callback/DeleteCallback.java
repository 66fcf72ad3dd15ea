/*
 * Reports the outcome of deleting one file path, with a reason on failure.
 */
package com.renvivel.cache.callback;

public interface DeleteCallback {
    void onSuccess(String path);

    void onError(int reason, String path);
}
