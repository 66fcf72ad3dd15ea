package com.cyvenor.task;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Handed to a TaskWorker while it runs: the app context and whether the run was cancelled.
 */
public class TaskContext {
    @Nullable
    private final Context context;
    private final TaskHandle handle;

    public TaskContext(@Nullable Context context, TaskHandle handle) {
        this.context = context;
        this.handle = handle;
    }

    @Nullable
    public Context getContext() {
        return context;
    }

    public TaskHandle getHandle() {
        return handle;
    }

    public boolean isCancelled() {
        return handle != null && handle.isCancelled();
    }
}
