package com.cyvenor.task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/**
 * Returned by TaskEngine.submit for one batch of tasks; cancel it through the engine.
 */
public class TaskHandle {
    private final List<Future<?>> futures = new ArrayList<>();
    private volatile boolean cancelled;
    private volatile int pending;

    synchronized void addFuture(Future<?> future) {
        futures.add(future);
    }

    synchronized void setPending(int pending) {
        this.pending = pending;
    }

    synchronized boolean finishOne() {
        pending--;
        return pending <= 0;
    }

    synchronized void cancel(boolean interrupt) {
        cancelled = true;
        for (Future<?> future : futures) {
            future.cancel(interrupt);
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public synchronized boolean isDone() {
        return pending <= 0 || cancelled;
    }
}
