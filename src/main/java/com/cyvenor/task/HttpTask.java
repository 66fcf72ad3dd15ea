/*
 * Builds HTTP request tasks and submits them, singly or as a list, to a TaskEngine, returning a
 * handle that cancel passes back to the same engine. The setters store settings in instance
 * fields. request copies them into the request it creates through applyConfig, which then resets
 * them, so each setting applies only to the next request() call. execute and executeAll can wrap
 * each task's callback in a ForwardingCallback that reports start, completion and failure to a
 * RetryListener before the list is submitted.
 */
package com.cyvenor.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyvenor.task.http.FileHttpCache;
import com.cyvenor.task.http.HttpCallback;
import com.cyvenor.task.http.HttpLauncher;
import com.cyvenor.task.http.HttpParams;
import com.cyvenor.task.http.HttpRequest;
import com.cyvenor.task.http.host.HostRetryStrategy;
import com.cyvenor.task.http.retry.DefaultRetryStrategy;
import com.cyvenor.task.http.retry.RetryStrategy;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unused", "WeakerAccess"})
public class HttpTask {
    // This is public and static, so changing it affects every HttpTask. applyConfig writes it into
    // both timeouts after each request.
    public static int defaultTimeout = 15000;
    // Restored into maxRetries after each request.
    private static int defaultRetryCount = 3;
    private Context context;
    private TaskEngine engine;
    private ResponseCache responseCache;
    // Both timeouts are 0 only until the first request; from then on applyConfig resets them to
    // defaultTimeout.
    private int connectTimeout = 0;
    private int readTimeout = 0;
    private int maxRetries = defaultRetryCount;
    // A fresh HostRetryStrategy replaces this after each request, so a configured policy object
    // goes to only one request unless the caller sets it again.
    private RetryStrategy retryPolicy = new HostRetryStrategy();
    private boolean hostRetryEnabled = true;
    // applyConfig passes this to HostRetryStrategy.setRetryEnabled but does not restore it. After
    // disableHostSwitch it stays false for every later request of this instance.
    private boolean hostSwitchEnabled = true;
    private boolean wholeResponse;
    private boolean enableSmartDns;
    private boolean cacheEnabled;
    private Collection<String> cacheKeys;

    // The application context is kept rather than the caller's context, and null stays null. This
    // instance owns a new TaskEngine, and responseCache stays null.
    public HttpTask(@Nullable Context context) {
        this.context = context == null ? null : context.getApplicationContext();
        engine = new TaskEngine();
    }

    public HttpTask setConnectTimeout(int ms) {
        connectTimeout = ms;
        return this;
    }

    public HttpTask setReadTimeout(int ms) {
        readTimeout = ms;
        return this;
    }

    public HttpTask setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    public HttpTask setWholeResponse(boolean wholeResponse) {
        this.wholeResponse = wholeResponse;
        return this;
    }

    public HttpTask disableHostSwitch() {
        this.hostSwitchEnabled = false;
        return this;
    }

    // With null, both instanceof branches in applyConfig are skipped and null is set on the
    // request config as is.
    public HttpTask setRetryPolicy(@Nullable RetryStrategy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    // Only used when caching is on, where the keys are handed to FileHttpCache.addIgnoredParams.
    public HttpTask setCacheKeys(@Nullable Collection<String> cacheKeys) {
        this.cacheKeys = cacheKeys;
        return this;
    }

    // Lets several HttpTask instances share one engine and cache. Settings start from the field
    // defaults.
    public HttpTask(@Nullable Context context, @NonNull TaskEngine engine, @Nullable ResponseCache responseCache) {
        this.context = context == null ? null : context.getApplicationContext();
        this.engine = engine;
        this.responseCache = responseCache;
    }

    // The pending settings are consumed by applyConfig before submission. No RetryListener is
    // passed, so the callback is not wrapped.
    public <T> TaskHandle request(@NonNull String url, @NonNull HttpParams params, @NonNull HttpCallback<T> callback) {
        HttpRequest request = HttpLauncher.createRequest(context, url, params, callback);
        applyConfig(request);
        return execute(request, null);
    }

    // Applies the pending settings to the request, then restores the defaults for the next one.
    private void applyConfig(HttpRequest request) {
        request.getConfig().setConnectTimeout(connectTimeout);
        request.getConfig().setReadTimeout(readTimeout);
        // The two instanceof checks are independent, so a policy that is both types receives both
        // sets of values.
        if (retryPolicy instanceof DefaultRetryStrategy) {
            ((DefaultRetryStrategy) retryPolicy).setCurrentTimeout(connectTimeout);
            ((DefaultRetryStrategy) retryPolicy).setDefaultTimeout(readTimeout);
            ((DefaultRetryStrategy) retryPolicy).setMaxRetries(maxRetries);
        }
        if (retryPolicy instanceof HostRetryStrategy) {
            ((HostRetryStrategy) retryPolicy).setMasterEnabled(hostRetryEnabled);
            ((HostRetryStrategy) retryPolicy).setRetryEnabled(hostSwitchEnabled);
        }
        request.getConfig().setRetryStrategy(retryPolicy);
        request.getOptions().wholeResponse = wholeResponse;
        request.getOptions().enableSmartDns = enableSmartDns;
        if (cacheEnabled) {
            // A new cache object is built per request from the stored application context.
            FileHttpCache cache = new FileHttpCache(context);
            request.httpCache = cache;
            cache.addIgnoredParams(cacheKeys);
        }
        // The chain first sets readTimeout to defaultTimeout, then connectTimeout to that value.
        // For example, after a request made with 5000 and 8000 both become 15000.
        this.connectTimeout = readTimeout = defaultTimeout;
        this.maxRetries = defaultRetryCount;
        this.retryPolicy = new HostRetryStrategy();
        this.wholeResponse = false;
        this.cacheKeys = null;
        this.hostRetryEnabled = true;
        this.cacheEnabled = false;
        this.enableSmartDns = false;
    }

    public <Param, ResultType> TaskHandle execute(@NonNull Task2<Param, ResultType> task, @Nullable final RetryListener<Param, ResultType> listener) {
        // The singleton list is immutable and is also the list the listener receives.
        return executeAll(Collections.singletonList(task), listener);
    }

    // Each task's callback field is replaced in place. Calling this again with a listener, for
    // example from listener.retry, wraps the existing wrapper again, so earlier listeners are
    // still called.
    public <Param, ResultType> TaskHandle executeAll(@NonNull final List<? extends Task2<Param, ResultType>> tasks, @Nullable final RetryListener<Param, ResultType> listener) {
        if (listener != null) {
            for (final Task2<Param, ResultType> task : tasks) {
                ResultCallback<ResultType> base = task.callback;
                task.callback = new ForwardingCallback<ResultType>(base) {
                    @Override
                    public void onComplete(ResultType value, Object extra, Throwable error) {
                        // super runs first, so the original callback sees the result before the
                        // listener does.
                        super.onComplete(value, extra, error);
                        // shouldRetry is not overridden here, so the original callback decides. A
                        // false answer is reported as onFailed.
                        if (shouldRetry(value, extra, error)) {
                            if (listener.canRetry(tasks)) {
                                // The listener gets this HttpTask and the whole list, so it can
                                // resubmit all tasks itself.
                                listener.retry(HttpTask.this, tasks);
                            } else if (listener.isAllCompleted(tasks)) {
                                listener.onAllCompleted();
                            }
                        } else {
                            listener.onFailed();
                        }
                    }

                    @Override
                    public void onFailure(ResultType value, Object extra, Throwable error) {
                        super.onFailure(value, extra, error);
                        listener.onFailed();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        listener.onStart();
                    }
                };
            }
        }
        // The handle returned here is the one cancel expects.
        return engine.submit(tasks, null);
    }

    public void cancel(TaskHandle handle) {
        engine.cancel(handle);
    }
}
