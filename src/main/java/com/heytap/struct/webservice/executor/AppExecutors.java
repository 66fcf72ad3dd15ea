package com.heytap.struct.webservice.executor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's thread pools: the main thread, network I/O, disk I/O, a computation pool, a worker
 * pool and one background looper thread; as Executors and as RxJava Schedulers.
 */
public final class AppExecutors {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final Executor MAIN_EXECUTOR = command -> {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            MAIN_HANDLER.post(command);
        }
    };
    private static final ExecutorService NETWORK_EXECUTOR = Executors.newFixedThreadPool(4, factory("app-network"));
    private static final ExecutorService DISK_EXECUTOR = Executors.newSingleThreadExecutor(factory("app-disk"));
    private static final ExecutorService COMPUTATION_EXECUTOR = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors()), factory("app-computation"));
    private static final ExecutorService WORKER_EXECUTOR = Executors.newCachedThreadPool(factory("app-worker"));

    private static volatile HandlerThread backgroundThread;
    private static volatile Handler backgroundHandler;

    private static final Scheduler NETWORK_SCHEDULER = Schedulers.from(NETWORK_EXECUTOR);
    private static final Scheduler DISK_SCHEDULER = Schedulers.from(DISK_EXECUTOR);
    private static final Scheduler WORKER_SCHEDULER = Schedulers.from(WORKER_EXECUTOR);

    private AppExecutors() {
    }

    private static ThreadFactory factory(String prefix) {
        AtomicInteger count = new AtomicInteger();
        return r -> {
            Thread t = new Thread(r, prefix + "-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
    }

    public static Executor mainThread() {
        return MAIN_EXECUTOR;
    }

    public static Executor networkIO() {
        return NETWORK_EXECUTOR;
    }

    public static Executor diskIO() {
        return DISK_EXECUTOR;
    }

    public static Executor computation() {
        return COMPUTATION_EXECUTOR;
    }

    public static Executor worker() {
        return WORKER_EXECUTOR;
    }

    public static Executor background() {
        return command -> getBackgroundHandler().post(command);
    }

    public static Scheduler MAIN_THREAD() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler NETWORK_IO() {
        return NETWORK_SCHEDULER;
    }

    public static Scheduler DISK_IO() {
        return DISK_SCHEDULER;
    }

    public static Scheduler WORKER() {
        return WORKER_SCHEDULER;
    }

    public static Scheduler BACKGROUND() {
        return AndroidSchedulers.from(backgroundThreadLooper());
    }

    public static Looper backgroundThreadLooper() {
        return getBackgroundHandler().getLooper();
    }

    public static Handler getBackgroundHandler() {
        if (backgroundHandler == null) {
            synchronized (AppExecutors.class) {
                if (backgroundHandler == null) {
                    HandlerThread thread = new HandlerThread("app-background");
                    thread.start();
                    backgroundThread = thread;
                    backgroundHandler = new Handler(thread.getLooper());
                }
            }
        }
        return backgroundHandler;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static void runOnMainThread(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }

    public static void removeOnMainThread(Runnable runnable) {
        MAIN_HANDLER.removeCallbacks(runnable);
    }

    public static void removeMainRunnable(Runnable runnable) {
        MAIN_HANDLER.removeCallbacks(runnable);
    }

    public static void runOnWorkThread(Runnable runnable) {
        WORKER_EXECUTOR.execute(runnable);
    }

    public static void runOnBackground(Runnable runnable) {
        getBackgroundHandler().post(runnable);
    }

    public static void runOnBackground(Runnable runnable, long delayMillis) {
        getBackgroundHandler().postDelayed(runnable, delayMillis);
    }

    public static void runOnDiskIO(Runnable runnable) {
        DISK_EXECUTOR.execute(runnable);
    }

    public static void runOnNetworkIO(Runnable runnable) {
        NETWORK_EXECUTOR.execute(runnable);
    }
}
