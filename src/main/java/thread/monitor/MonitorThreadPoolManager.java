/*
 * Supplies a lazily created singleton that runs tasks on one background thread with a five-slot
 * queue. execute rebuilds the pool through initPool whenever it is missing or shut down, so a held
 * manager can still take tasks after release. release shuts the pool down and clears the
 * singleton, so the next getInstance builds a fresh manager. A task that arrives while one is
 * running and five are queued goes to LoggingRejectedHandler and is only logged.
 */
package thread.monitor;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MonitorThreadPoolManager {
    public static final String TAG = "MonitorThreadPoolManager";

    //核心线程池的数量，同时能够执行的线程数量
    public static final int CORE_POOL_SIZE = 1;

    //最大线程池大小：线程池中允许的最大线程数。
    //如果线程池线程数小于corePoolSize，即使有其他空闲线程，ThreadPool会优先创建新线程来处理任务，
    //而不是直接交给空闲线程处理。如果线程池线程数大于corePoolSize, 小于maximumPoolSize，则
    //当缓冲队列满的时候才创建多余的核心线程来处理任务。

    //线程池中超过CORE_POOL_SIZE数目的空闲线程最大存活时间； 可以allowCoreThreadTimeOut(true)使得核心
    //线程有效时间。
    // 当等待新任务的时间大于该等待时间时，多余的线程会被销毁。
    public static final long KEEP_ALIVE_SECONDS = 5 * 60L;

    /**
     * Replaced by initPool when it is null or no longer available; execute reads and rebuilds it
     * under the class lock.
     */
    public ThreadPoolWrapper threadPool = null;

    public static final int QUEUE_CAPACITY = 5;

    public static volatile MonitorThreadPoolManager instance;

    public MonitorThreadPoolManager() {
        initPool();
    }

    /**
     * This is double-checked locking on the class. The field is volatile, so the check outside
     * the lock sees only a fully constructed manager.
     */
    public static MonitorThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (MonitorThreadPoolManager.class) {
                if (instance == null) {
                    instance = new MonitorThreadPoolManager();
                }
            }
        }

        return instance;
    }

    /**
     * Holds the same class monitor as getInstance's inner block and execute, so it cannot clear
     * the pool while execute is submitting to it.
     */
    public static synchronized void release() {
        if (instance != null) {
            if (instance.threadPool != null) {
                instance.threadPool.shutdown();
                instance.threadPool = null;
            }

            instance = null;
        }
    }

    public void execute(Runnable command) {
        if (command == null) {
            return;
        }

        synchronized (MonitorThreadPoolManager.class) {
            if (threadPool == null || !threadPool.isAvailable()) {
                initPool();
            }

            threadPool.execute(command);
        }
    }

    /**
     * @description 初始化线程池
     */
    public final void initPool() {
        RejectedExecutionHandler handler = new LoggingRejectedHandler();
        if (threadPool == null || !threadPool.isAvailable()) {
            //等待队列的长度限制，当等待队列长度达到上限，将触发拒绝策略
            ArrayBlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(QUEUE_CAPACITY);

            //创建thread factory
            NamedThreadFactory namedThreadFactory =
                    new NamedThreadFactory("VendorAliveThead");
            ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE,
                    CORE_POOL_SIZE, //最大线程数量和核心线程数量相等
                    KEEP_ALIVE_SECONDS, //如果当前活动线程数超过核心线程数的情况下，停止任务时的超时退出时间
                    TimeUnit.SECONDS,
                    workQueue, //任务等待队列
                    namedThreadFactory,
                    handler);

            // Lets the single core thread exit after five idle minutes, so an idle pool holds no
            // thread; the next task starts a new one.
            executor.allowCoreThreadTimeOut(true);
            threadPool = new ThreadPoolWrapper(executor, "VENDOR_THREAD_POOL");
        }
    }
}
