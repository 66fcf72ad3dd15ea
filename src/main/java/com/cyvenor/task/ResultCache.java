package com.cyvenor.task;

import androidx.annotation.WorkerThread;

/**
 * Stores results by their request so a later run can show them before the network answers.
 * All methods are called on the worker thread.
 */
public interface ResultCache<Param, ResultType> {
    @WorkerThread
    ResultType load(Param param);

    @WorkerThread
    boolean contains(Param param);

    @WorkerThread
    void save(Param param, ResultType result);
}
