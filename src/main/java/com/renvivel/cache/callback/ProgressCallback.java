/*
 * Receives progress, failure and completion of a download, each tagged with its URL.
 */
package com.renvivel.cache.callback;

public interface ProgressCallback {
    void onProgress(long completed, long total, String url);

    void onError(int errorCode, String url);

    void onSuccess(String url);
}
