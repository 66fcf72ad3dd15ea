package com.cyvenor.task;

import androidx.annotation.Nullable;

/**
 * One unit of work for TaskEngine: the parameter, the worker that turns it into a result, the
 * callback that hears about it, and an optional cache.
 */
public class Task2<Param, ResultType> {
    public Param param;
    public TaskWorker<Param, ResultType> worker;
    public ResultCallback<ResultType> callback;
    @Nullable
    public ResultCache<Param, ResultType> cache;
    private volatile boolean completed;

    public Task2() {
    }

    public Task2(Param param, TaskWorker<Param, ResultType> worker, ResultCallback<ResultType> callback) {
        this.param = param;
        this.worker = worker;
        this.callback = callback;
    }

    public Param getParam() {
        return param;
    }

    public TaskWorker<Param, ResultType> getWorker() {
        return worker;
    }

    @Nullable
    public ResultCache<Param, ResultType> getCache() {
        return cache;
    }

    public ResultCallback<ResultType> getCallback() {
        return callback;
    }

    public boolean isCompleted() {
        return completed;
    }

    void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
