/*
 * Contract for the work of a task: it maps parameters to a TaskResult2 on a worker thread, and the
 * context may be null.
 */
package com.cyvenor.task;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

@SuppressWarnings({"unused", "WeakerAccess"})
public interface TaskWorker<Param, ResultType> {
    @WorkerThread
    TaskResult2<ResultType> run(@Nullable TaskContext context, Param params);
}
