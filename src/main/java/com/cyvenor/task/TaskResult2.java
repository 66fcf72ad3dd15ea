package com.cyvenor.task;

import androidx.annotation.Nullable;

/**
 * What a TaskWorker returns: the value, an error, and an extra object (a trace) handed to the
 * callback with them.
 */
public class TaskResult2<ResultType> {
    @Nullable
    public ResultType value;
    @Nullable
    public Throwable error;
    @Nullable
    public Object extra;

    public TaskResult2() {
    }

    public TaskResult2(@Nullable ResultType value, @Nullable Object extra, @Nullable Throwable error) {
        this.value = value;
        this.extra = extra;
        this.error = error;
    }

    public ResultType getValue() {
        return value;
    }

    public Throwable getError() {
        return error;
    }

    public Object getExtra() {
        return extra;
    }
}
