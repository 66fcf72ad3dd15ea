package com.rallerel.imgo.threadpool.executor;

import java.util.concurrent.ExecutorService;

/**
 * A named group of worker threads: runs tasks after a delay under a key, cancels the queued tasks
 * of a key, and gives access to the group as an {@link ExecutorService}.
 */
public interface TaskExecutor extends ExecutorService {

    /** Runs {@code runnable} after {@code delay} plus {@code extraDelay} milliseconds. */
    void dispatch(Runnable runnable, String key, int delay, int extraDelay);

    /** Drops the still-queued tasks posted under {@code key}. */
    void cancelByKey(String key);

    ExecutorService getExecutorService();
}
