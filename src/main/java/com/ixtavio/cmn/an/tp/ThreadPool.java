/*
 * Runs tasks on a ThreadPoolExecutor and lets each submitting thread attach its own callbacks and
 * CallOn choice through chained calls. callOn, onCompelete and onError fill a ThreadConfig that is
 * kept per calling thread. The next execute call stores the task in that config, wraps it in a
 * RunnableWrapper and clears it, so the options apply only to that one task. Callbacks that are
 * not set per task fall back to the pool-wide ones. Builder supplies the sizes, priority, thread
 * name and queue.
 */
package com.ixtavio.cmn.an.tp;

import android.text.TextUtils;

import com.ixtavio.cmn.an.tp.callback.CallOn;
import com.ixtavio.cmn.an.tp.callback.IComplete;
import com.ixtavio.cmn.an.tp.callback.IError;
import com.ixtavio.cmn.an.tp.callback.ISucess;
import com.ixtavio.cmn.an.tp.impl.DefaultFactory;
import com.ixtavio.cmn.an.tp.impl.RunnableWrapper;
import com.ixtavio.cmn.an.tp.impl.ThreadConfig;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool extends ThreadPoolExecutor {
    private IComplete mComplete;
    private IError mError;
    /**
     * Each thread has its own slot, so options chained on one thread never reach tasks submitted
     * from another; a chain and its execute must run on the same thread.
     */
    private ThreadLocal<ThreadConfig> mLocal = new ThreadLocal<>();

    private ThreadPool(int coreSize, int maxSize, long aliveTime, TimeUnit unit,
                       BlockingQueue<Runnable> workQueue, int priority, String name,
                       IComplete complete, IError error) {
        // The ThreadPoolExecutor constructor throws IllegalArgumentException for a negative core
        // size or alive time, a max size below one, or a max size below the core size.
        super(coreSize, maxSize, aliveTime, unit, workQueue,
                new DefaultFactory(name, priority),
                //silently discard tasks the pool cannot accept
                new DiscardPolicy());
        mComplete = complete;
        mError = error;
    }

    /**
     * Creates the config on first use, seeded with the pool defaults, so callOn(...).onError(...)
     * keeps editing the same object until execute takes it.
     */
    private synchronized ThreadConfig getLocalConfigs() {
        ThreadConfig config = mLocal.get();
        if (config == null) {
            config = new ThreadConfig();
            config.mError = mError;
            config.mComplete = mComplete;
            config.mCallOn = CallOn.THREAD;
            mLocal.set(config);
        }
        return config;
    }

    /**
     * After this the next chain starts from the defaults again and builds a new object, leaving
     * the config already handed to the wrapper untouched.
     */
    private synchronized void resetConfig() {
        mLocal.set(null);
    }

    @Override
    public void execute(Runnable command) {
        ThreadConfig configs = getLocalConfigs();
        configs.mRunnable = command;
        // If the queue is full and all max threads are busy, the wrapper is dropped without error,
        // and the reset below still runs.
        super.execute(new RunnableWrapper(configs));
        resetConfig();
    }

    public <T> void execute(Callable<T> call, ISucess<T> sucess) {
        ThreadConfig configs = getLocalConfigs();
        configs.mSucess = sucess;
        configs.mCallable = call;
        super.execute(new RunnableWrapper(configs));
        resetConfig();
    }

    /**
     * Returns this pool so the call can be chained into execute.
     */
    public ThreadPool callOn(CallOn callon) {
        ThreadConfig configs = getLocalConfigs();
        configs.mCallOn = callon;
        return this;
    }

    public ThreadPool onCompelete(IComplete c) {
        ThreadConfig configs = getLocalConfigs();
        configs.mComplete = c;
        return this;
    }

    public ThreadPool onError(IError error) {
        ThreadConfig configs = getLocalConfigs();
        configs.mError = error;
        return this;
    }

    public static class Builder {
        private static final String THREAD_TAG = "cmn_thread";
        private static final int QUEUE_SIZE = 128;
        private static final int MAX_SIZE = 5;
        private static final int CORE_SIZE = 3;
        /**
         * Read as milliseconds by build, so idle threads above the core size end after one minute.
         */
        private static final int ALIVE_TIME = 60 * 1000;
        private static final int DEFAULT_PRIORITY = 5;
        private IComplete mComplete;
        private IError mError;
        private BlockingQueue<Runnable> mWorkQueue;

        private int coreSize = CORE_SIZE;//core thread size
        private int maxSize = MAX_SIZE;//max thread size
        private int queueSize = QUEUE_SIZE;// task queue size
        private int aliveTime = ALIVE_TIME;//idle time
        private String threadTag = THREAD_TAG;//thread name
        private int priority = DEFAULT_PRIORITY;//thread priority

        /**
         * Clamps the priority into 1..10, so 15 becomes 10 and 0 becomes 1, and writes it back
         * into the builder, so getPriority then reports the adjusted value.
         */
        public ThreadPool build() {
            //adjust thread priority
            priority = Math.max(1, Math.min(10, priority));
            //default thread tag
            threadTag = TextUtils.isEmpty(threadTag) ? THREAD_TAG : threadTag;
            //default work queue
            if (mWorkQueue == null) {
                // With the defaults of 3 core threads, 128 slots and 5 max threads, tasks 4 to 131
                // wait in the queue, tasks 132 and 133 start extra threads, and a 134th task is
                // discarded while all of them are busy.
                mWorkQueue = new LinkedBlockingQueue<>(queueSize);
            }
            ThreadPool tp = new ThreadPool(coreSize, maxSize, aliveTime,
                    TimeUnit.MILLISECONDS, mWorkQueue, priority, threadTag, mComplete, mError);
            return tp;
        }

        public int getAliveTime() {
            return aliveTime;
        }

        public IComplete getComplete() {
            return mComplete;
        }

        public int getCoreSize() {
            return coreSize;
        }

        public IError getError() {
            return mError;
        }

        public int getMaxSize() {
            return maxSize;
        }

        public int getPriority() {
            return priority;
        }

        public int getQueueSize() {
            return queueSize;
        }

        public String getThreadTag() {
            return threadTag;
        }

        public BlockingQueue<Runnable> getWorkQueue() {
            return mWorkQueue;
        }

        public Builder setAliveTime(int alivetime) {
            this.aliveTime = alivetime;
            return this;
        }

        public Builder setComplete(IComplete complete) {
            this.mComplete = complete;
            return this;
        }

        public Builder setCoreSize(int coresize) {
            this.coreSize = coresize;
            return this;
        }

        public Builder setError(IError error) {
            this.mError = error;
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setQueueSize(int queueSize) {
            this.queueSize = queueSize;
            return this;
        }

        public Builder setThreadTag(String threadTag) {
            this.threadTag = threadTag;
            return this;
        }

        /**
         * A supplied queue makes queueSize unused; its own capacity then decides when extra
         * threads start.
         */
        public Builder setWorkQueue(BlockingQueue<Runnable> next) {
            this.mWorkQueue = next;
            return this;
        }
    }
}
