package com.heytap.webpro.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the web pages' JS API work: on the main thread when a call asks for the UI thread, else on a
 * shared worker pool.
 */
object ThreadPoolHelper {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private val worker: ExecutorService by lazy { Executors.newCachedThreadPool() }

    private fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

    /** Runs [runnable] on the worker pool. */
    @JvmStatic
    fun execute(runnable: Runnable) {
        worker.execute(runnable)
    }

    /** On the main thread (at once when already there) when [uiThread], else on the worker pool. */
    @JvmStatic
    fun execute(uiThread: Boolean, runnable: Runnable) {
        if (uiThread) {
            if (isMainThread()) runnable.run() else mainHandler.post(runnable)
        } else {
            worker.execute(runnable)
        }
    }

    /** Like [execute], but a UI-thread task is always posted, to run after the current one. */
    @JvmStatic
    fun post(uiThread: Boolean, runnable: Runnable) {
        if (uiThread) mainHandler.post(runnable) else worker.execute(runnable)
    }

    @JvmStatic
    fun dispatch(uiThread: Boolean, runnable: Runnable) = execute(uiThread, runnable)

    /** Runs [runnable] on the calling thread when it is already the kind asked for, else hands it over. */
    @JvmStatic
    fun dispatchDirect(uiThread: Boolean, runnable: Runnable) {
        if (uiThread == isMainThread()) runnable.run() else execute(uiThread, runnable)
    }
}
