/*
 * Drives a ProgressBar through a timed progress sequence from 0 to 100, using a Handler that
 * reposts one message to itself. start creates the Handler on first use and sends the first
 * message. Each message advances progress by a step and schedules the next one, with a delay
 * derived from duration, until progress reaches MAX_PROGRESS and the chain stops. reset, finish
 * and the lifecycle onDestroy callback all clear pending messages and zero the state. attach and
 * detach connect this object to an activity's lifecycle so that destruction stops the updates.
 */
package com.heytap.yoli.h5.utils

import android.content.Context
import android.os.Handler
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.heytap.yoli.component.utils.ComponentUtils

/**
 * 组件内部不考虑横竖屏变化时，对progressBar的确定及重置。
 * 该情况下，请独立管理progressBar的可见性。
 */
class ProgressBarIndicator(
    private val progressBar: ProgressBar,
    private var duration: Int
) :
    DefaultLifecycleObserver {

    companion object {
        const val TAG: String = "ProgressBarIndicator"
        private const val MSG_UPDATE = 1
        private const val MAX_PROGRESS = 100
    }

    /**
     * Current value, from 0 to MAX_PROGRESS; only the message callback and reset change it.
     */
    private var progress = 0
    /**
     * Created on the first start and reused afterwards, so reset only removes its queued messages.
     */
    private var handler: Handler? = null
    private var running = false

    /**
     * Uses the animated setProgress overload only when ComponentUtils reports support; otherwise
     * the bar jumps straight to the value.
     */
    private fun updateProgress(progress: Int) {
        if (ComponentUtils.supportsAnimatedProgress()) {
            progressBar.setProgress(progress, true)
        } else {
            progressBar.setProgress(progress)
        }
    }

    fun attach(context: Context) {
        // Other context types are ignored, so without a FragmentActivity onDestroy never fires and
        // the caller must call finish or reset itself.
        if (context is FragmentActivity) {
            context.lifecycle.addObserver(this)
        }
    }

    fun detach(context: Context) {
        if (context is FragmentActivity) {
            context.lifecycle.removeObserver(this)
        }
    }

    fun start() {
        if (duration <= 0) return
        if (running) {
            reset()
            start()
            return
        }
        running = true
        // The callback-only Handler constructor binds to the looper of the calling thread, so the
        // first start must run on a thread with a looper.
        if (handler == null) {
            // 分段推进进度：40%~50% 与 89%~90% 区间跳跃推进，其余每步 1%
            handler = Handler { msg ->
                when (msg.what) {
                    MSG_UPDATE -> {
                        if (progress < MAX_PROGRESS) {
                            when {
                                // With duration 2000, each 1% step waits 20 ms. At 40 it jumps to
                                // 50 and waits 200 ms, then climbs 1% at a time to 89, and then
                                // jumps to 94 and waits 100 ms. Integer division makes every delay
                                // zero when duration is below 100.
                                progress < 40 -> {
                                    progress += 1
                                    updateProgress(progress)
                                    handler?.sendEmptyMessageDelayed(
                                        MSG_UPDATE,
                                        (duration / 100).toLong()
                                    )
                                }
                                progress < 50 -> {
                                    progress += 10
                                    updateProgress(progress)
                                    handler?.sendEmptyMessageDelayed(
                                        MSG_UPDATE,
                                        (duration * 10 / 100).toLong()
                                    )
                                }
                                progress < 89 -> {
                                    progress += 1
                                    updateProgress(progress)
                                    handler?.sendEmptyMessageDelayed(
                                        MSG_UPDATE,
                                        (duration / 100).toLong()
                                    )
                                }
                                progress < 90 -> {
                                    progress += 5
                                    updateProgress(progress)
                                    handler?.sendEmptyMessageDelayed(
                                        MSG_UPDATE,
                                        (duration * 5 / 100).toLong()
                                    )
                                }
                                else -> {
                                    // From 90 upward the value snaps to 100. One more message then
                                    // finds progress at MAX_PROGRESS, sets it back to 0 and posts
                                    // nothing, which ends the chain.
                                    progress = MAX_PROGRESS
                                    updateProgress(progress)
                                    handler?.sendEmptyMessageDelayed(
                                        MSG_UPDATE,
                                        (duration / 100).toLong()
                                    )
                                }
                            }
                        } else {
                            progress = 0
                        }
                    }
                    else -> {
                    }
                }
                true
            }
        }
        handler?.sendEmptyMessage(MSG_UPDATE)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        reset()
    }

    fun finish() {
        reset()
    }

    fun reset() {
        running = false
        // Zeroing duration makes every later start return at its first check.
        duration = 0
        progress = 0
        // The null token removes every queued MSG_UPDATE, so no update fires after reset.
        handler?.removeCallbacksAndMessages(null)
    }
}
