/*
 * Starts batches of TaskRequests as TaskQueues on one executor and records each started queue
 * under the caller's token for later cancellation. Queues are held weakly, so the map does not
 * keep them alive. cancel prunes entries whose queue has been collected.
 */
package com.renvivel.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class TaskManager {

    private Executor executor;
    private final Map<TaskToken, WeakReference<TaskQueue>> tasks = new HashMap<>();

    public TaskManager(@NonNull Executor executor) {
        this.executor = executor;
    }

    /**
     * The token comes back unchanged even when the queue did not start, e.g. for an empty list,
     * and then nothing is recorded. A null token starts the queue with no way to cancel it, and
     * reusing a token replaces the earlier entry.
     */
    public TaskToken submitAll(@NonNull List<TaskRequest> requests, @Nullable TaskToken token) {
        TaskQueue taskQueue = new TaskQueue();
        if (taskQueue.start(executor, requests)) {
            if (token != null) {
                synchronized (this) {
                    tasks.put(token, new WeakReference<>(taskQueue));
                }
            }
        }
        return token;
    }

    public TaskToken submit(@NonNull TaskRequest request, @Nullable TaskToken token) {
        return submitAll(Collections.singletonList(request), token);
    }

    public synchronized boolean cancel(@Nullable TaskToken tk) {
        if (tk == null) {
            return false;
        }
        if (!tasks.containsKey(tk)) {
            return false;
        }
        WeakReference<TaskQueue> wr = tasks.get(tk);
        if (wr == null) {
            return false;
        }
        TaskQueue queue = wr.get();
        if (queue != null) {
            // true means a live queue was found, not that it was cancelled; cancelIfActive does
            // nothing for a queue that has finished.
            queue.cancelIfActive();
            return true;
        }else{
            tasks.remove(tk);
        }
        return false;
    }
}
