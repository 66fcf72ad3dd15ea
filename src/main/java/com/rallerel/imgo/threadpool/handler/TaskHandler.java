/*
 * Runs HandlerTask messages on a TaskThread's looper, counts queued tasks for load balancing, and
 * reports each task's start and end. After every task it posts an idle check; on a thread that is
 * not kept alive, that check quits the looper once nothing is pending and the idle timeout has
 * passed. A shared lock orders enqueue against quitting.
 */
package com.rallerel.imgo.threadpool.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.rallerel.imgo.threadpool.TaskReporter;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/**
 * 注意:根据looper的机制,只有在循环过程中,有消息才能退出,所以可能会残留线程
 */
class TaskHandler extends Handler {
    /**
     * Thread names look like "group  # priority#index"; splitting on "#" and trimming the first
     * part gives the group name.
     */
    private static final Pattern SEPARATOR = Pattern.compile("#");
    /**
     * Incremented on enqueue and decremented after a task runs; TaskPool reads it to decide when
     * to add a dispatcher.
     */
    private final AtomicInteger pendingCount = new AtomicInteger();
    private final Object quitLock = new Object();
    private volatile boolean quit;
    private TaskReporter reporter;
    private long lastRunTime;

    public TaskHandler(Looper looper, TaskReporter reporter) {
        super(looper);
        this.reporter = reporter;
    }

    /**
     * Called with success false just before a task runs and true after it. The reporter gets the
     * group parsed from the thread name and Thread.getPriority, which is the Java priority rather
     * than the value given to HandlerThread.
     */
    private void report(HandlerTask task, boolean success) {
        if (reporter != null) {
            Thread thread = getLooper().getThread();
            String name = parseThreadName(thread.getName());
            if (TextUtils.isEmpty(name)) {
                return;
            }
            if (success) {
                reporter.onTaskEnd(name, thread.getPriority(), task.key, task.extraDelay);
            } else {
                reporter.onTaskStart(name, thread.getPriority(), task.key, task.extraDelay);
            }
        }
    }

    private boolean isKeepAlive() {
        TaskThread thread = (TaskThread) getLooper().getThread();
        return thread == null ? false : thread.isKeepAlive();
    }

    private int getIdleTimeout() {
        TaskThread thread = (TaskThread) getLooper().getThread();
        return thread == null ? 0 : thread.getIdleTimeout();
    }

    private void quitThread() {
        quit = true;
        ((TaskThread) getLooper().getThread()).shutdownThread();
    }

    boolean isQuit() {
        return quit;
    }

    @Override
    public void handleMessage(Message msg) {
        Object object = msg.obj;
        if (object != null) {
            if (object instanceof HandlerTask) {
                HandlerTask task = (HandlerTask) object;
                Runnable runnable = task.runnable;
                if (runnable != null) {
                    report(task, false);
                    try {
                        runnable.run();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    report(task, true);
                }
                lastRunTime = System.currentTimeMillis();
                pendingCount.decrementAndGet();
                // schedule an idle check that may quit a thread which is not kept alive
                sendEmptyMessageDelayed(-100000, getIdleTimeout());
            }
        }

        if (!isKeepAlive()) {
            // Example with a 10000 ms timeout: a task ends at T and the check arrives near
            // T+10000. The thread quits only if no task is pending and more than 10000 ms have
            // passed since T.
            if (msg.what == -100000) {
                synchronized (quitLock) {
                    if (pendingCount.get() <= 0) {
                        if (System.currentTimeMillis() - lastRunTime > getIdleTimeout()) {
                            quitThread();
                        }
                    }
                }
            }
        }
    }

    public boolean enqueue(HandlerTask task) {
        if (task == null) {
            return true;
        }
        synchronized (quitLock) {
            // A thread that has quit takes no task; false tells the caller to place it elsewhere.
            if (quit) {
                return false;
            }
            pendingCount.incrementAndGet();
            // Keyed tasks use the key's hash code as what so cancelByKey can remove them; all
            // unkeyed tasks use 1.
            Message msg = Message.obtain(this, !TextUtils.isEmpty(task.key) ? task.key.hashCode() : 1, task);
            try {
                sendMessageDelayed(msg, task.delay + task.extraDelay);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed send marks the handler quit and stops the thread, so TaskPool sees the
                // dispatcher as stopped and replaces or drops it.
                quitThread();
            }
        }
        return true;
    }

    private String parseThreadName(String threadName) {
        if (TextUtils.isEmpty(threadName)) {
            return null;
        }

        String[] parts = TextUtils.split(threadName, SEPARATOR);

        if (parts.length > 0) {
            String groupName = parts[0];
            if (!TextUtils.isEmpty(groupName)) {
                return groupName.trim();
            }
        }
        return null;
    }

    public int getPendingCount() {
        return pendingCount.get();
    }
}
