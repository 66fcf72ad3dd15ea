/*
 * Decides which thread runs callbacks. The io scheduler hands each action to a shared
 * ExecutorService, and the main scheduler runs it on the Android main looper. Both schedulers are
 * singletons, and createWorker reads ioExecutor when it is called, so replacing the pool affects
 * only workers created afterwards.
 */
package com.oplus.nearx.cloudconfig.observable

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 类似rx2 使用 executor 来做线程调度
 */
class Scheduler private constructor(private val onMain: Boolean = false) {

    companion object {
        /**
         * Default pool of five threads; setIoExecutor and ioExecutor swap it without shutting down
         * the previous one.
         */
        private var ioExecutor: ExecutorService = Executors.newFixedThreadPool(5)

        fun execute3(task: Runnable) {
            ioExecutor.execute(task)
        }

        @JvmStatic
        fun io(): Scheduler {
            return ioScheduler
        }

        fun setIoExecutor(executor: ExecutorService) {
            ioExecutor = executor
        }

        /** Runs [task] on the io pool. */
        @JvmStatic
        fun executeIO(task: () -> Unit) {
            ioExecutor.execute(task)
        }

        /** Replaces the io pool (same as [setIoExecutor]). */
        @JvmStatic
        fun ioExecutor(executor: ExecutorService) {
            ioExecutor = executor
        }

        @JvmStatic
        fun mainThread(): Scheduler {
            return mainScheduler
        }


        private val ioScheduler = Scheduler()

        private val mainScheduler = Scheduler(true)
    }

    /**
     * Created lazily per instance; only the main scheduler ever reaches it.
     */
    private val mainWorker: MainWorker by lazy { MainWorker() }

    interface Worker {
        fun schedule(action: Runnable)
    }

    class MainWorker : Worker {
        private val handler: Handler = Handler(Looper.getMainLooper())
        override fun schedule(action: Runnable) {
            // Running inline on the main thread avoids a round trip through the message queue.
            if (Looper.myLooper() == Looper.getMainLooper()) action.run() else handler.post { action.run() }
        }
    }

    class ExecutorWorker(private val executor: Executor) : Worker {
        override fun schedule(action: Runnable) {
            executor.execute(action)
        }
    }

    fun createWorker(): Worker {
        if (onMain) return mainWorker
        // Each call returns a new worker bound to the pool current at this moment.
        return ExecutorWorker(ioExecutor)
    }
}
