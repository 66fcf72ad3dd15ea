/*
 * Runs code on the main thread through one lazily created main-looper Handler: immediately when
 * already on the main thread, otherwise by posting it.
 */
package com.heytap.unified.comment.base.common.utils

import android.os.Handler
import android.os.Looper

val mMainHandler: Handler by lazy {
    Handler(Looper.getMainLooper()) // 获取主线程的Looper
}

fun runMainThread(block: () -> Unit) {
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        block()
    } else {
        mMainHandler.post { block() }
    }
}

fun runMainThread(runnable: Runnable) {
    if (Thread.currentThread() == Looper.getMainLooper().thread) {
        runnable.run()
    } else {
        mMainHandler.post(runnable)
    }
}

fun runMainThreadDelay(block: () -> Unit, delay: Long) {
    // Always posts, even when called from the main thread; delay is in milliseconds.
    mMainHandler.postDelayed({ block() }, delay)
}
