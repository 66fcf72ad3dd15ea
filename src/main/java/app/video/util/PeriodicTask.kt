/*
 * Runs an action repeatedly on the GlobalHandler looper, and each tick reposts itself after one
 * period while the task is not paused. pause records the pause time and cancels the pending tick.
 * resume and start post the next tick at the next multiple of period counted from that pause time.
 * reset clears the pause state and cancels the pending tick without scheduling a new one.
 */
package app.video.util

import android.os.Handler
import android.os.SystemClock
import com.oplus.base.global.GlobalHandler

/**
 * 周期执行 Runnable
 */
class PeriodicTask(
    private val period: Long,
    private val action: () -> Unit
) {

    private val handler = Handler(GlobalHandler.getLooper())
    private var pausedTime: Long = 0
    private var paused: Boolean = false
    private val tickRunnable: Runnable = object : Runnable {
        override fun run() {
            action()
            if (!paused) {
                handler.postDelayed(this, period)
            }
        }
    }

    fun start() {
        handler.removeCallbacks(tickRunnable)
        if (!paused) {
            handler.postDelayed(tickRunnable, period)
        } else {
            val now = SystemClock.elapsedRealtime()
            val delay = now - pausedTime
            handler.postDelayed(tickRunnable, period - delay % period)
        }
    }

    fun pause() {
        paused = true
        pausedTime = SystemClock.elapsedRealtime()
        handler.removeCallbacks(tickRunnable)
    }

    fun resume() {
        handler.removeCallbacks(tickRunnable)
        paused = false
        val now = SystemClock.elapsedRealtime()
        val elapsed = now - pausedTime
        // period - elapsed % period gives a delay from 1 to period; with period 1000 ms and 2500
        // ms since the pause, the next tick comes after 500 ms. A period of 0 makes the modulo
        // throw.
        handler.postDelayed(tickRunnable, period - elapsed % period)
    }

    fun reset() {
        paused = false
        pausedTime = 0
        handler.removeCallbacks(tickRunnable)
    }

    val isPaused get() = paused
}
