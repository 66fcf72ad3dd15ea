/*
 * Holds a Blocker until config.delay milliseconds of elapsedRealtime have passed since startTime.
 * block checks onCheck and waits only while time remains.
 */
package com.oplus.base.process

import android.content.Context
import android.os.SystemClock
import com.oplus.base.global.Logger2
import java.util.concurrent.TimeUnit

class DelayBlocker(context: Context, config: DelayConstraint) :
    Blocker<DelayConstraint>(context, config) {

    /**
     * with policy 1 the delay is measured from 0, so it has normally passed already
     */
    private val startTime = if (config.policy == 1) {
        0L
    } else {
        // Captured once at construction, so the delay counts from when this blocker was built.
        SystemClock.elapsedRealtime()
    }

    override fun await() {
        // Waits only for the time that remains: a delay of 5000 with 1200 ms elapsed gives a 3800
        // ms timed wait.
        lock.await((config.delay - (SystemClock.elapsedRealtime() - startTime)), TimeUnit.MILLISECONDS)
    }

    override fun onCheck(): Boolean {
        val passTime = SystemClock.elapsedRealtime() - startTime
        return if (passTime >= config.delay) {
            true
        } else {
            Logger2.warn(TAG) { "delay ${config.delay - passTime}ms" }
            false
        }
    }
}
