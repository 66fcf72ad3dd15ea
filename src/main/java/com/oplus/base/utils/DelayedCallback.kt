/*
 * Runs the callback once on the handler after the delay; scheduling again drops any pending run
 * and restarts the countdown.
 */
package com.oplus.base.utils

import android.os.Handler

class DelayedCallback(
    private val handler: Handler,
    private val delay: Long,
    private val callback: () -> Unit
) : Runnable {

    fun schedule() {
        handler.removeCallbacks(this)
        handler.postDelayed(this, delay)
    }

    fun cancel() {
        handler.removeCallbacks(this)
    }

    override fun run() {
        callback()
    }
}
