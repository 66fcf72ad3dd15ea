package com.cyvenor.task;

import java.util.List;

/**
 * Watches a batch run through HttpTask.executeAll: may run it again, and hears when it ends.
 */
public interface RetryListener<Param, ResultType> {
    void onStart();

    /** Whether the batch should be sent again now. */
    boolean canRetry(List<? extends Task2<Param, ResultType>> tasks);

    void retry(HttpTask client, List<? extends Task2<Param, ResultType>> tasks);

    boolean isAllCompleted(List<? extends Task2<Param, ResultType>> tasks);

    void onAllCompleted();

    void onFailed();
}
