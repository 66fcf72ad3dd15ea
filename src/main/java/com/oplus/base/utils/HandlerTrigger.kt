/*
 * Makes a ResettableTrigger fire on the handler timeout milliseconds after start; reset cancels
 * that post, and a timeout of zero or less never auto-fires.
 */
package com.oplus.base.utils

import android.os.Handler

class HandlerTrigger(
    private val handler: Handler,
    private val timeout: Long
) : ResettableTrigger(), Runnable {
    override fun onStart() {
        if (timeout > 0) {
            handler.postDelayed(this, timeout)
        }
    }

    override fun onReset() {
        handler.removeCallbacks(this)
    }

    override fun run() {
        fire()
    }
}
