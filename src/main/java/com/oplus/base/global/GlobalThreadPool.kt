/*
 * Supplies a shared thread pool: getExecutorService returns the ExecutorService given to
 * configure, or else a default pool of 16 threads built on first use, and execute2 sends work to
 * the configured TaskExecutor2 or that default. Configured values are read on each call, but the
 * default pool is built once, so a factory set later does not wrap it.
 */
package com.oplus.base.global

import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 全局线程池
 */
object GlobalThreadPool {

    private var customExecutor: ExecutorService? = null
    private var executorFactory: ((ExecutorService) -> ExecutorService)? = null
    private var executorImpl: TaskExecutor2? = null

    private val defaultPool: DefaultExecutor by lazy { DefaultExecutor() }
    private val threadCounter: MutableMap<String, Int> by lazy { mutableMapOf<String, Int>() }

    @JvmStatic
    fun configure(
        impl: TaskExecutor2?,
        executorService: ExecutorService?,
        executorServiceFactory: ((ExecutorService) -> ExecutorService)?
    ) {
        executorImpl = impl
        customExecutor = executorService
        executorFactory = executorServiceFactory
    }

    /**
     * 获取全局默认线程池
     *
     * @return ExecutorService
     */
    @JvmStatic
    fun getExecutorService(): ExecutorService {
        return customExecutor ?: defaultPool.executor
    }

    class DefaultExecutor : TaskExecutor2 {
        val executor: ExecutorService = createExecutor(16)

        override fun execute(runnable: Runnable) {
            executor.execute(runnable)
        }
    }

    @JvmStatic
    fun execute2(runnable: Runnable) {
        (executorImpl ?: defaultPool).execute(runnable)
    }

    /**
     * 线程池
     *
     * @param workSize   最大线程数
     * @param namePrefix 线程代名
     * @return 线程池
     */
    fun createExecutor(
        workSize: Int,
        namePrefix: String = "TheThread"
    ): ExecutorService {
        // Core and max are both workSize with a 128-slot queue and DiscardPolicy, so with 16 busy
        // threads and 128 queued tasks further submissions are dropped silently; idle threads,
        // core ones too, end after 30 seconds.
        val executorService = ThreadPoolExecutor(
            workSize, workSize,
            30, TimeUnit.SECONDS,
            LinkedBlockingQueue(128),
            { r: Runnable ->
                val t = Thread(r)
                synchronized(threadCounter) {
                    // Counts are kept per name prefix and shared by every pool this method
                    // creates, giving names such as TheThread#1, TheThread#2.
                    val c = threadCounter[namePrefix]?.plus(1) ?: 1
                    threadCounter[namePrefix] = c
                    t.name = "$namePrefix#$c"
                }
                t
            },
            ThreadPoolExecutor.DiscardPolicy()
        )
        executorService.allowCoreThreadTimeOut(true)
        return executorFactory?.invoke(executorService) ?: executorService
    }

}
