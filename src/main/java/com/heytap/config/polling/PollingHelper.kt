package com.heytap.config.polling

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The threads of config polling: work (downloads, task runs) goes to a background pool; timed
 * ticks and result callbacks run one at a time, in order, on one polling thread.
 */
object PollingHelper {
    private val handler: Handler by lazy {
        val thread = HandlerThread("config-polling")
        thread.start()
        Handler(thread.looper)
    }

    private val executor: ExecutorService by lazy {
        Executors.newCachedThreadPool { r -> Thread(r, "config-polling-worker").apply { isDaemon = true } }
    }

    @JvmStatic
    fun getInstanceLazy(): PollingHelper = this

    /**
     * True on the main thread: local static files are then read on an IO thread and the result is
     * handed back on the main thread, so no disk read blocks the UI.
     */
    @JvmStatic
    fun shouldLoadAsync(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /** Runs [runnable] on the background pool. */
    @JvmStatic
    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }

    /** Runs [runnable] on the polling thread, after the callbacks posted before it. */
    @JvmStatic
    fun runCallback(runnable: Runnable) {
        handler.post(runnable)
    }

    @JvmStatic
    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        handler.postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    fun removeCallbacks(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }
}
