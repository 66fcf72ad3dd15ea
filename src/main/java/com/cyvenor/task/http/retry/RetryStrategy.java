/*
 * Per-request retry policy: timeouts, retry delay and count for a URL and verb, a backup URL or
 * null after a failure, and a step listener.
 */
package com.cyvenor.task.http.retry;

import androidx.annotation.Nullable;

import java.io.IOException;

public interface RetryStrategy {
    int getDefaultTimeout(String url, String verb);

    int getTimeout(String url, String verb);

    int getRetryInterval(String url, String verb);

    int getRetryCount(String url, String verb);

    @Nullable
    String retryWithBackup(String string, String verb, Exception e) throws Exception;

    Callback2 getListener();

    interface Callback2 {
        void onStep(int flag) throws IOException;
    }
}
