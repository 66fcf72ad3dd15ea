/*
 * Wraps one ThreadPoolExecutor whose core size is twice the processor count; AsyncExecutors fills
 * the static instance.
 */
package async;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AuthThreadPool {
    public static final int poolSize = 2 * Runtime.getRuntime().availableProcessors();

    public static final TimeUnit timeUnit = TimeUnit.SECONDS;
    public static final LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
    public final ThreadPoolExecutor executor;
    public static AuthThreadPool instance = null;

    public AuthThreadPool() {
        // The queue is unbounded, so the pool never grows past the core size and the maximum size
        // is never reached.
        executor = new ThreadPoolExecutor(poolSize, Integer.MAX_VALUE, 60, timeUnit, workQueue,
                r -> new Thread(r, "MSP-AUTH-SDK Thread"));
    }

}
