package com.heytap.yoli.component.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

/**
 * A countdown of [total] ticks, [period] [unit] apart, on the main thread. Each tick hands the
 * callback the number of ticks still to come (total, total - 1, ... 1), which [count] also holds
 * while the callback runs; one period after the last tick the finish callback runs with 0.
 * [pause] keeps the remaining count and [start] goes on from it; [reset] goes back to [total].
 */
class TimeCountDown(
    private val initialDelay: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val total: Long
) {
    private val handler = Handler(Looper.getMainLooper())
    private var onTick: (TimeCountDown.(Long) -> Unit)? = null
    private var onFinish: (TimeCountDown.(Long) -> Unit)? = null

    /** Ticks still to come. */
    var count: Long = total
        private set

    var status: TimeCountDownStatus = TimeCountDownStatus.STATE_IDLE
        private set

    private var resetGeneration = 0

    private val tickRunnable = object : Runnable {
        override fun run() {
            if (status != TimeCountDownStatus.STATE_ACTIVE) return
            if (count > 0) {
                val generation = resetGeneration
                onTick?.invoke(this@TimeCountDown, count)
                if (generation != resetGeneration) return
                count--
                // The tick callback may have paused, cancelled or reset the countdown.
                if (status == TimeCountDownStatus.STATE_ACTIVE) {
                    handler.postDelayed(this, unit.toMillis(period))
                }
            } else {
                status = TimeCountDownStatus.STATE_IDLE
                onFinish?.invoke(this@TimeCountDown, 0L)
            }
        }
    }

    fun subscribe(block: TimeCountDown.(Long) -> Unit): TimeCountDown {
        onTick = block
        return this
    }

    fun finish(block: TimeCountDown.(Long) -> Unit): TimeCountDown {
        onFinish = block
        return this
    }

    /**
     * Starts after [delay] (in [unit]; the constructor's initial delay when not given), or goes on
     * from where [pause] stopped. Does nothing while running.
     */
    @JvmOverloads
    fun start(delay: Long = initialDelay): TimeCountDown {
        if (status == TimeCountDownStatus.STATE_ACTIVE) return this
        if (status == TimeCountDownStatus.STATE_IDLE && count <= 0) {
            count = total
        }
        status = TimeCountDownStatus.STATE_ACTIVE
        handler.removeCallbacks(tickRunnable)
        handler.postDelayed(tickRunnable, unit.toMillis(delay))
        return this
    }

    /** Stops the ticks and keeps the remaining count for [start]. */
    fun pause() {
        if (status != TimeCountDownStatus.STATE_ACTIVE) return
        handler.removeCallbacks(tickRunnable)
        status = TimeCountDownStatus.STATE_PAUSE
    }

    /** Stops the ticks; no finish callback runs. */
    fun cancel() {
        handler.removeCallbacks(tickRunnable)
        status = TimeCountDownStatus.STATE_IDLE
    }

    /** Stops and goes back to the full count; starts again when [restart] is set. */
    fun reset(restart: Boolean) {
        handler.removeCallbacks(tickRunnable)
        status = TimeCountDownStatus.STATE_IDLE
        count = total
        resetGeneration++
        if (restart) {
            start()
        }
    }

    fun isActive(): Boolean = status == TimeCountDownStatus.STATE_ACTIVE
}
