/*
 * A HandlerThread that starts itself in the constructor and builds its TaskHandler on its own
 * looper; it also carries the keep-alive flag and the idle timeout that the handler reads.
 */
package com.rallerel.imgo.threadpool.handler;

import android.os.HandlerThread;

import com.rallerel.imgo.threadpool.TaskReporter;

class TaskThread extends HandlerThread {
    private final TaskHandler handler;
    private final boolean keepAlive;
    private int idleTimeout;

    public TaskThread(String name, int priority, TaskReporter reporter, boolean keepAlive) {
        super(name, priority);
        idleTimeout = 10000;
        start();
        // getLooper blocks until the started thread has prepared its looper, so the handler is
        // bound to a live looper.
        handler = new TaskHandler(getLooper(), reporter);
        this.keepAlive = keepAlive;
    }

    public TaskHandler getHandler() {
        return handler;
    }

    public void shutdownThread() {
        try {
            quitSafely();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setIdleTimeout(int idleTimeout) {
        this.idleTimeout = idleTimeout;
    }

    public boolean isKeepAlive() {
        return keepAlive;
    }

    public int getIdleTimeout() {
        return idleTimeout;
    }
}
