/*
 * Passes every ResultCallback call, with its arguments and return value, unchanged to a wrapped
 * delegate. Subclasses override only the calls they want to observe and call super to keep the
 * delegate informed. HttpTask does this to attach a RetryListener to a task's callback.
 */
package com.cyvenor.task;

import androidx.annotation.NonNull;

public class ForwardingCallback<ResultType> implements ResultCallback<ResultType> {
    /**
     * Every method dereferences this, so it must be non-null. It is set only in the constructor.
     */
    private ResultCallback<ResultType> delegate;

    public ForwardingCallback(@NonNull ResultCallback<ResultType> delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onResult(ResultType r) {
        delegate.onResult(r);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public void onStart() {
        delegate.onStart();
    }

    @Override
    public void onCancelled(ResultType ret, Object extra, Throwable error) {
        delegate.onCancelled(ret, extra, error);
    }

    @Override
    public boolean shouldRetry(ResultType t, Object extra, Throwable error) {
        return delegate.shouldRetry(t, extra, error);
    }

    @Override
    public void onComplete(ResultType t, Object extra, Throwable error) {
        delegate.onComplete(t, extra, error);
    }

    @Override
    public void onFailure(ResultType t, Object extra, Throwable error) {
        delegate.onFailure(t, extra, error);
    }
}
