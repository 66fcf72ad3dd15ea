/*
 * Runs a callback on the handler once every acquire has been matched by a release and the timeout
 * then passes without a new acquire. Acquire cancels any pending run, and reset clears the count.
 */
package com.oplus.base.process

import android.os.Handler
import java.util.concurrent.atomic.AtomicInteger

/**
 * 延迟任务，可重置
 */
internal class DelayedTask(
    private val handler: Handler,
    private val timeoutMillis: Long,
    private val callback: () -> Unit
) : Runnable {
    private val pendingCount = AtomicInteger(0)

    fun release() {
        val count = pendingCount.decrementAndGet()
        // For example, two acquires and then two releases post the callback only on the second
        // release, and a later acquire removes it again.
        if (count == 0) {
            handler.postDelayed(this, timeoutMillis)
        }
    }

    fun acquire() {
        pendingCount.incrementAndGet()
        handler.removeCallbacks(this)
    }

    fun reset() {
        pendingCount.set(0)
        handler.removeCallbacks(this)
    }

    override fun run(): Unit = callback()
}
