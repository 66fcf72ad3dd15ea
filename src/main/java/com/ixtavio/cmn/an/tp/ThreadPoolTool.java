package com.ixtavio.cmn.an.tp;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared executors of the SDK: io for disk and network work, computation for CPU work sized to
 * the cores, single for work that must keep its order, schedule for delayed work.
 */
public final class ThreadPoolTool {
    private static final int CPU = Math.max(2, Runtime.getRuntime().availableProcessors());

    private static volatile ExecutorService sIo;
    private static volatile ThreadPoolExecutor sComputation;
    private static volatile ExecutorService sBiz;
    private static volatile ExecutorService sNet;
    private static volatile ScheduledExecutorService sSchedule;

    private ThreadPoolTool() {
    }

    private static ThreadFactory factory(final String name) {
        final AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread t = new Thread(r, name + "-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
    }

    private static ThreadPoolExecutor cached(String name, int max) {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(max, max, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), factory(name));
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    public static ExecutorService io() {
        if (sIo == null) {
            synchronized (ThreadPoolTool.class) {
                if (sIo == null) {
                    sIo = cached("cmn-io", CPU * 2);
                }
            }
        }
        return sIo;
    }

    public static ThreadPoolExecutor computation() {
        if (sComputation == null) {
            synchronized (ThreadPoolTool.class) {
                if (sComputation == null) {
                    sComputation = cached("cmn-computation", CPU);
                }
            }
        }
        return sComputation;
    }

    private static ExecutorService biz() {
        if (sBiz == null) {
            synchronized (ThreadPoolTool.class) {
                if (sBiz == null) {
                    sBiz = cached("cmn-biz", CPU);
                }
            }
        }
        return sBiz;
    }

    private static ExecutorService net() {
        if (sNet == null) {
            synchronized (ThreadPoolTool.class) {
                if (sNet == null) {
                    sNet = cached("cmn-net", CPU * 2);
                }
            }
        }
        return sNet;
    }

    /** A new single-thread executor: tasks run one after another in submission order. */
    public static ExecutorService single() {
        return Executors.newSingleThreadExecutor(factory("cmn-single"));
    }

    public static ScheduledExecutorService schedule() {
        if (sSchedule == null) {
            synchronized (ThreadPoolTool.class) {
                if (sSchedule == null) {
                    sSchedule = Executors.newScheduledThreadPool(2, factory("cmn-schedule"));
                }
            }
        }
        return sSchedule;
    }

    public static void executeIOTask(Runnable task) {
        if (task != null) {
            io().execute(task);
        }
    }

    public static void executeBizTask(Runnable task) {
        if (task != null) {
            biz().execute(task);
        }
    }

    public static void executeNetTask(Runnable task) {
        if (task != null) {
            net().execute(task);
        }
    }

    public static ScheduledFuture<?> scheduleTask(Runnable task, long delay, TimeUnit unit) {
        return schedule().schedule(task, delay, unit);
    }
}
