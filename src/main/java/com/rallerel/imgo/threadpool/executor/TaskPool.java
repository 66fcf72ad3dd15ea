/*
 * Spreads tasks across numbered TaskDispatcher threads in round-robin order, and grows when the
 * current one is backed up. It starts with threadCount keep-alive dispatchers at keys
 * 0..threadCount-1. It may add dispatchers that expire when idle, up to maxSize entries. Stopped
 * dispatchers are pruned, and core slots refilled, when the cursor next reaches them.
 */
package com.rallerel.imgo.threadpool.executor;

import com.rallerel.imgo.threadpool.TaskReporter;
import com.rallerel.imgo.threadpool.handler.TaskDispatcher;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TaskPool {
    private final Map<Integer, TaskDispatcher> dispatchers = Collections.synchronizedMap(new HashMap<Integer, TaskDispatcher>());
    private int cursor;
    private final int maxSize;
    private ExecutorFactory.Config config;


    public TaskPool(ExecutorFactory.Config config) {
        createDispatchers(config.threadCount, config.name, config.priority, config.reporter);
        this.config = config;
        // Example: threadCount 2 gives maxSize 5, so up to three extra dispatchers at keys 2..4
        // can be added.
        maxSize= 2 * config.threadCount + 1;
    }

    private void createDispatchers(int count, String name, int priority, TaskReporter reporter) {
        for (int i = 0; i < count; i++) {
            dispatchers.put(i, new TaskDispatcher(name + "  # "
                    + priority + "#"
                    + i, priority, reporter));
        }
    }

    private boolean isFull() {
        return dispatchers.keySet().size() >= maxSize;
    }

    public void execute(Runnable runnable) {
        dispatch(runnable, null, 0, 0);
    }

    public synchronized void dispatch(Runnable runnable, String key, int delay, int extraDelay) {
        if (cursor >= maxSize) {
            cursor = 0;
        }
        TaskDispatcher dispatcher = dispatchers.get(cursor);
        // With no dispatcher at key 0, the task is not submitted.
        if (dispatcher == null && cursor == 0) {
            return;
        }

        // A gap past key 0, such as a removed extra dispatcher or a slot never filled, restarts
        // the scan from 0.
        if (dispatcher == null) {
            cursor = 0;
            dispatch(runnable, key, delay, extraDelay);
            return;
        }

        if (dispatcher.isStopped()) {
            dispatchers.remove(cursor);
            // Only core slots are refilled, and with keep-alive dispatchers; a stopped extra
            // dispatcher is dropped.
            if (cursor < config.threadCount) {
                dispatchers.put(cursor, new TaskDispatcher(config.name + "  # "
                        + config.priority + "#" + cursor, config.priority, config.reporter, true));
            }
            cursor = 0;
            dispatch(runnable, key, delay, extraDelay);
            return;
        }

        // Example: when the cursor's dispatcher holds 10 or more pending tasks and the pool is
        // below maxSize, the task goes to the dispatcher from addDispatcher instead.
        if (isOverloaded(dispatcher.getPendingCount()) && !isFull()) {
            TaskDispatcher dispatcher2 = addDispatcher();
            if (dispatcher2 == null) {
                cursor = 0;

                dispatch(runnable, key, delay, extraDelay);
                return;
            }
            dispatcher2.submit(runnable, key, delay, extraDelay);
            cursor += 1;
            return;
        }
        if (!dispatcher.submit(runnable, key, delay, extraDelay)) {
            // The thread quit after the check above; it now counts as stopped and is handled there.
            dispatch(runnable, key, delay, extraDelay);
            return;
        }
        cursor += 1;
    }

    public synchronized void cancelByKey(String key) {
        for (Map.Entry<Integer, TaskDispatcher> entry : dispatchers.entrySet()) {
            TaskDispatcher dispatcher = entry.getValue();
            if (dispatcher != null) {
                dispatcher.cancelByKey(key);
            }
        }
    }

    private synchronized TaskDispatcher addDispatcher() {
        if (isFull()) {
            return null;
        }
        // The entry count serves as the next key; while keys 0..n-1 are contiguous it is the first
        // free one, and otherwise an existing dispatcher at that key is reused.
        int count = dispatchers.keySet().size();
        TaskDispatcher dispatcher = dispatchers.get(count);

        if (dispatcher != null) {
            return dispatcher;
        }

        // Extra dispatchers are not kept alive, and they quit after config.idleTimeout ms without
        // work instead of the thread's 10000 ms default.
        TaskDispatcher dispatcher2 = new TaskDispatcher(config.name + "  # "
                + config.priority + "#"
                + count, config.priority, config.reporter, false);
        dispatcher2.setIdleTimeout(config.idleTimeout);
        dispatchers.put(count, dispatcher2);
        return dispatcher2;
    }

    private boolean isOverloaded(int count) {
        return count >= 10;
    }

}
