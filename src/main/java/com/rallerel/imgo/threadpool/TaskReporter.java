package com.rallerel.imgo.threadpool;

/**
 * Told when a pooled task starts and ends on its dispatcher thread: the dispatcher name, the
 * thread priority, the task key and the extra delay it was posted with.
 */
public interface TaskReporter {

    void onTaskStart(String name, int priority, String key, int extraDelay);

    void onTaskEnd(String name, int priority, String key, int extraDelay);
}
