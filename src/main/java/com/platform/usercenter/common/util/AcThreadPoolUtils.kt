/*
 * Sends Runnables to the main thread or to one of several executors, all held by a single
 * companion-owned instance and each created lazily on first use. The main-thread Handler, the
 * unnamed IO executor, the two named single-thread executors and the CPU-sized worker pool keep
 * their own queues, so tasks are ordered only within one target. runInBlock turns a callback-style
 * call into a blocking return value with an optional timeout. The lock helpers run a block under a
 * ReentrantReadWriteLock's read or write lock.
 */
package com.platform.usercenter.common.util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantReadWriteLock

class AcThreadPoolUtils {

    private val workerThread: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(
            CORE_POOL_SIZE,
            MAX_POOL_SIZE,
            KEEP_ALIVE_TIME,
            TimeUnit.SECONDS,
            LinkedBlockingQueue()
        )
    }

    private val schedulerThread: ExecutorService by lazy {
        Executors.newSingleThreadExecutor { r -> Thread(r, "AcAccountSchedulerThread") }
    }

    /**
     * Like the other single-thread executors, it runs its tasks one at a time in submission order.
     */
    private val schedulerCallBackThread: ExecutorService by lazy {
        Executors.newSingleThreadExecutor { r -> Thread(r, "schedulerCallBackThread") }
    }

    private val ioThread: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    private val mainThread: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    companion object {

        private const val KEEP_ALIVE_TIME = 1L
        private val INSTANCE = AcThreadPoolUtils()
        private val CPU_COUNT = Runtime.getRuntime().availableProcessors()
        /**
         * With 4 processors this gives a core size of 5 and a maximum of 9.
         */
        internal val CORE_POOL_SIZE = CPU_COUNT + 1
        internal val MAX_POOL_SIZE = CPU_COUNT * 2 + 1

        @JvmStatic
        fun isMainThread(): Boolean {
            return Looper.myLooper() == Looper.getMainLooper()
        }

        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            // On the main thread the runnable runs before this call returns; from any other thread
            // it is only queued on the main looper.
            if (isMainThread()) {
                runnable.run()
            } else {
                INSTANCE.mainThread.post(runnable)
            }
        }

        @JvmStatic
        fun runOnIoThread(runnable: Runnable) {
            INSTANCE.ioThread.execute(runnable)
        }

        @JvmStatic
        fun runOnSchedulerCallBackThread(runnable: Runnable) {
            INSTANCE.schedulerCallBackThread.execute(runnable)
        }

        @JvmStatic
        fun runOnSchedulerThread(runnable: Runnable) {
            INSTANCE.schedulerThread.execute(runnable)
        }

        @JvmStatic
        fun runOnWorkerThread(runnable: Runnable) {
            INSTANCE.workerThread.execute(runnable)
        }

        /**
         * Runs [async] and blocks until it submits a result or [timeout] milliseconds pass
         * (a timeout of 0 waits without limit).
         */
        @JvmStatic
        fun <R> runInBlock(
            timeout: Long,
            async: (sub: Submitter<R>) -> Unit
        ): R? {
            // The first submit call releases the waiting thread with this latch of one count.
            var latch = CountDownLatch(1)
            var result: R? = null
            try {
                var sub = object : Submitter<R> {
                    override fun submit(res: R?) {
                        result = res
                        latch.countDown()
                    }
                }
                // The async block may call submit at once on this thread or later from another
                // thread. If the block throws, the exception is logged and the current result is
                // returned.
                async?.run {
                    invoke(sub)
                }
                // A zero timeout waits without limit. If the timeout ends before any submit,
                // result is still null.
                if (timeout == 0L) {
                    latch.await()
                } else {
                    latch.await(timeout, TimeUnit.MILLISECONDS)
                }
            } catch (e: InterruptedException) {
                // Setting the interrupt flag again lets callers see the interruption after the
                // latch wait is cut short.
                Thread.currentThread().interrupt()
                AcLogUtil.e("AcThreadPoolUtils", "runInBlock error: ${e.message}")
            } catch (e: Exception) {
                AcLogUtil.e("AcThreadPoolUtils", "runInBlock error: ${e.message}")
            }
            return result
        }

        /**
         * Runs [action] under the write lock, temporarily releasing read locks held by the
         * current thread so the write lock can be acquired.
         */
        @JvmStatic
        inline fun <T> writeLock(lock: ReentrantReadWriteLock, action: () -> T): T {
            val r = lock.readLock()

            var holdCount = 0
            // A thread cannot turn a read lock into the write lock, so its read holds are released
            // first. A thread that already holds the write lock just enters it again.
            if (lock.writeHoldCount == 0) holdCount = lock.readHoldCount


            for (i in 0 until holdCount) {
                r.unlock()
            }

            val w = lock.writeLock()
            w.lock()
            try {
                return action()
            } finally {
                // The read holds are taken again before the write lock is released. For example,
                // two read holds are released, the write lock is taken, then both reads are
                // re-acquired, which is a downgrade.
                for (i in 0 until holdCount) {
                    r.lock()
                }
                w.unlock()
            }
        }

        @JvmStatic
        inline fun <T> readLock(lock: ReentrantReadWriteLock, action: () -> T): T {
            val r = lock.readLock()
            r.lock()
            try {
                return action()
            } finally {
                r.unlock()
            }
        }
    }
}
