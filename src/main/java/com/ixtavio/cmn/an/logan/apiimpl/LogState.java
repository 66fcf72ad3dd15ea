package com.ixtavio.cmn.an.logan.apiimpl;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Process-wide state of the log module: whether printing is switched on, and how many log tasks
 * the writer pool had to reject.
 */
public final class LogState {
    private static volatile boolean sEnabled = false;
    private static final AtomicLong sRejectedTasks = new AtomicLong();

    private LogState() {
    }

    public static void enable() {
        sEnabled = true;
    }

    public static void disable() {
        sEnabled = false;
    }

    public static boolean isEnabled() {
        return sEnabled;
    }

    /**
     * Counts a log task the pool dropped because it was full or shut down.
     */
    public static void onTaskRejected() {
        sRejectedTasks.incrementAndGet();
    }

    public static long getRejectedTaskCount() {
        return sRejectedTasks.get();
    }
}
