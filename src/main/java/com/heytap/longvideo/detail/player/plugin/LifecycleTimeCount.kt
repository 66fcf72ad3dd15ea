package com.heytap.longvideo.detail.player.plugin

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A countdown that runs only while its page is resumed: [start] counts [durationMillis] of
 * time on screen, pausing when the page pauses and going on when it resumes, then calls the
 * callback once. Observe a page's lifecycle with it; the page's end cancels it.
 */
class LifecycleTimeCount(private val durationMillis: Long = DEFAULT_DURATION_MILLIS) : DefaultLifecycleObserver {

    fun interface TimeCountCallback {
        fun onTimeEnd()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var callback: TimeCountCallback? = null
    private var remaining = 0L
    private var startedAt = 0L
    private var running = false
    private var paused = false

    private val end = Runnable {
        running = false
        val done = callback
        callback = null
        done?.onTimeEnd()
    }

    /** Starts (or starts again) the countdown; [callback] is called when it ends. */
    fun start(callback: TimeCountCallback) {
        cancel()
        this.callback = callback
        remaining = durationMillis
        running = true
        if (!paused) {
            schedule()
        }
    }

    fun cancel() {
        handler.removeCallbacks(end)
        running = false
        callback = null
    }

    fun isRunning(): Boolean = running

    private fun schedule() {
        startedAt = SystemClock.uptimeMillis()
        handler.postDelayed(end, remaining)
    }

    override fun onResume(owner: LifecycleOwner) {
        paused = false
        if (running) {
            handler.removeCallbacks(end)
            schedule()
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        paused = true
        if (running) {
            handler.removeCallbacks(end)
            remaining = (remaining - (SystemClock.uptimeMillis() - startedAt)).coerceAtLeast(0)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        cancel()
    }

    companion object {
        const val DEFAULT_DURATION_MILLIS = 5000L
    }
}
