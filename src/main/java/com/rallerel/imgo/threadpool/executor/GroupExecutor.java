/*
 * Adapts a TaskPool to both the TaskExecutor interface and ExecutorService. Plain execute calls,
 * and the submit methods inherited from AbstractExecutorService (which wrap the work and call
 * execute), run as unkeyed tasks on the pool.
 */
package com.rallerel.imgo.threadpool.executor;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

class GroupExecutor extends AbstractExecutorService implements TaskExecutor {
    private final TaskPool pool;

    public GroupExecutor(ExecutorFactory.Config config) {
        pool = new TaskPool(config);
    }

    @Override
    public void dispatch(Runnable runnable, String key, int delay, int extraDelay) {
        // An empty key goes through TaskPool.execute, which drops both delays, so only keyed tasks
        // are delayed or can be cancelled.
        if (TextUtils.isEmpty(key)) {
            pool.execute(runnable);
        } else {
            pool.dispatch(runnable, key, delay, extraDelay);
        }
    }

    @Override
    public void cancelByKey(String key) {
        pool.cancelByKey(key);
    }

    @Override
    public ExecutorService getExecutorService() {
        return this;
    }

    @Override
    public boolean awaitTermination(long time, TimeUnit unit) throws InterruptedException {
        return false;
    }

    @Override
    public void execute(Runnable task) {
        // The extraDelay of 10 is dropped by the empty-key branch of dispatch.
        dispatch(task, "", 0, 10);
    }

    @Override
    public boolean isShutdown() {
        return false;
    }

    @Override
    public boolean isTerminated() {
        return false;
    }

    @Override
    public void shutdown() {

    }

    @Override
    public List<Runnable> shutdownNow() {
        return null;
    }

}
