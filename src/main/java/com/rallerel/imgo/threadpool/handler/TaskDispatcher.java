/*
 * Pairs one TaskThread with its TaskHandler so TaskPool can submit, cancel and check the load on
 * each thread. The thread is started in the constructor, so each dispatcher owns a running thread
 * from creation.
 */
package com.rallerel.imgo.threadpool.handler;

import android.text.TextUtils;

import com.rallerel.imgo.threadpool.TaskReporter;

public class TaskDispatcher {
    private final TaskThread thread;
    private final TaskHandler handler;

    public TaskDispatcher(String name, int priority, TaskReporter reporter) {
        // The three-argument form always keeps the thread alive; TaskPool uses it for its initial
        // dispatchers.
        this(name, priority, reporter, true);
    }

    public TaskDispatcher(String name, int priority, TaskReporter reporter, boolean keepAlive) {
        thread = new TaskThread(name, priority, reporter, keepAlive);
        handler = thread.getHandler();
    }

    /**
     * Treated as stopped once the thread has died, has no looper or has quit. TaskPool replaces
     * such dispatchers.
     */
    public boolean isStopped() {
        return thread.getThreadId() < 0 || thread.getLooper() == null || !thread.isAlive() || handler.isQuit();
    }

    public boolean submit(Runnable runnable, String key, int delay, int extraDelay) {
        if (runnable == null) {
            // A null runnable counts as accepted, so TaskPool does not retry it.
            return true;
        }
        HandlerTask task = HandlerTask.newBuilder(runnable).setKey(key)
                .setDelay(delay)
                .setExtraDelay(extraDelay)
                .build();
        return handler.enqueue(task);
    }

    public void cancelByKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // Removes every queued message whose what equals the key's hash code, which is the code
        // TaskHandler.enqueue gives keyed tasks.
        handler.removeMessages(key.hashCode());
    }

    public int getPendingCount() {
        return handler.getPendingCount();
    }

    public void setIdleTimeout(int idleTimeout) {
        thread.setIdleTimeout(idleTimeout);
    }
}
