/*
 * Pairs an ExecutorService with a name and adds null checks: execute throws when no executor is
 * set, shutdown ignores a missing one, and isAvailable is true only for an executor that is
 * present and neither shut down nor terminated.
 */
package thread.monitor;

import java.util.concurrent.ExecutorService;

public class ThreadPoolWrapper {
    public static final String TAG = "ThreadPool";

    public String poolName;
    public ExecutorService executor;


    public ThreadPoolWrapper(ExecutorService executor, String poolName) {
        this.executor = executor;
        this.poolName = poolName;
    }

    public void execute(Runnable command) {
        if (executor == null) {
            throw new RuntimeException("Thread pool execute is null, error!");
        }
        executor.execute(command);
    }

    public void shutdown() {
        if (executor != null) {
            executor.shutdown();
        }
    }

    public boolean isAvailable() {
        return executor != null && !executor.isShutdown() && !executor.isTerminated();
    }
}
