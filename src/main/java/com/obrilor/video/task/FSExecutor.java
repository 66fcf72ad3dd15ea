package com.obrilor.video.task;

import com.obrilor.toolkits.android.task.ExecutorHolder;

import java.util.concurrent.Future;

/**
 * Runs the video SDK's background work on the process-wide pool of ExecutorHolder.
 */
public class FSExecutor {

    private static final FSExecutor INSTANCE = new FSExecutor();

    public static FSExecutor getInstance() {
        return INSTANCE;
    }

    public Future<?> submit(Runnable task) {
        return ExecutorHolder.getInstance().executor.submit(task);
    }
}
