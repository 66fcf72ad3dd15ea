/*
 * Process-wide set of three executors. One is a single thread that runs tasks one at a time in
 * submission order. One is a fixed pool of three threads. One posts tasks to the main thread.
 * InstanceHolder creates the only instance, once.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AppExecutors2 {
    private Executor singleExecutor;
    private Executor poolExecutor;
    private Executor mainExecutor;

    private AppExecutors2() {
        this.singleExecutor = Executors.newSingleThreadExecutor();
        this.poolExecutor = Executors.newFixedThreadPool(3);
        this.mainExecutor = new MainThreadExecutor();
    }

    public static AppExecutors2 getInstance() {
        return AppExecutors2.InstanceHolder.INSTANCE;
    }

    public Executor getSingleExecutor() {
        return this.singleExecutor;
    }

    public Executor getMainExecutor() {
        return this.mainExecutor;
    }

    public Executor getPoolExecutor() {
        return this.poolExecutor;
    }

    public class MainThreadExecutor implements Executor {
        public Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // post queues the task on the main looper, so it runs later even when execute is
            // called from the main thread.
            this.handler.post(command);
        }
    }

    public static class InstanceHolder {
        public static AppExecutors2 INSTANCE = new AppExecutors2();
    }
}
