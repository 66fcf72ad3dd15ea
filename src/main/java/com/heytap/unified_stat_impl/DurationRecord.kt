/*
 * Tracks how long focus has been held: a focus gain starts timing from elapsedRealtime, and a
 * focus loss stores the elapsed span.
 */
package com.heytap.unified_stat_impl

import android.os.SystemClock.elapsedRealtime

import com.heytap.unified.comment.base.common.stat.IDurationRecord

/**
 * Measures the time since the last focus gain; the value is frozen when focus is lost.
 */
internal class DurationRecord : IDurationRecord {

    private var startTime = 0L

    /**
     * While recording, each read recomputes and caches the span, clamped at 0. For example, focus
     * gained at 1000 ms and read at 1500 gives 500, and focus lost at 1800 freezes 800.
     */
    override var duration = 0L
        get() {
            if (isRecording) {
                field = elapsedRealtime() - startTime
                if (field < 0) {
                    field = 0
                }
            }
            return field
        }
        private set

    private var isRecording = false

    override fun onFocus(isFocused: Boolean) {
        if (isFocused) {
            start()
        } else {
            pause()
        }
    }

    private fun start() {
        // A repeated focus gain keeps the first start time.
        if (isRecording) {
            return
        }
        isRecording = true
        startTime = elapsedRealtime()
        duration = 0
    }

    private fun pause() {
        if (isRecording) {
            isRecording = false
            duration = elapsedRealtime() - startTime
        }
    }
}
