package com.heytap.webview.extension.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Runs the JS API calls on the main thread or on a worker thread, as each call asks. */
object ThreadUtil {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val worker: ExecutorService by lazy { Executors.newCachedThreadPool() }

    private fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()

    /** Runs [block] at once when the current thread is the one asked for, else hands it over. */
    fun execute(uiThread: Boolean, block: () -> Unit) {
        if (uiThread == isMainThread()) {
            block()
        } else {
            post(uiThread, block)
        }
    }

    /** Always hands [block] over: to the main thread's queue or to a worker thread. */
    fun post(uiThread: Boolean, block: () -> Unit) {
        if (uiThread) {
            mainHandler.post(block)
        } else {
            worker.execute(block)
        }
    }
}
