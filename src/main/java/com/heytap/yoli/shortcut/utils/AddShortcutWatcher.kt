/*
 * Watches a LifecycleOwner context to learn whether a shortcut add succeeded and reports through
 * ShortcutCallback. markAddRequested makes the next onResume be skipped, and the resume after that
 * schedules a main-thread check 800 ms later. A failed check retries once after 700 ms before
 * calling onFailed. The observer removes itself after checking or on destroy.
 */
package com.heytap.yoli.shortcut.utils

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.heytap.config.utils.TellaToLogger
import com.heytap.struct.webservice.executor.AppExecutors

class AddShortcutWatcher {

    companion object {
        const val TAG = "TellaToAddShortcutWatcher"
        const val RESUME_DELAY_MS = 800L
        const val RETRY_DELAY_MS = 700L
    }

    private var addRequested = false
    /**
     * Never set back to true, so one watcher instance starts a resume check only once, even across
     * several watch calls.
     */
    private var resumeCheckEnabled = true

    fun watch(context: Context, shortcutExistCheck: () -> Boolean, callback: ShortcutCallback) {
        TellaToLogger.i(TAG, "watch")
        // Throws IllegalArgumentException unless the context is itself a LifecycleOwner, such as
        // an activity.
        val lifecycleOwner =
            context as? LifecycleOwner ?: throw IllegalArgumentException("context should be a lifecycleOwner")
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                removeSelf()
            }

            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                TellaToLogger.i(TAG, "onResume")
                if (addRequested) {
                    // 发起添加的onResume，该onResume 把标志位拉回来
                    // 等待下次检查结果的onResume
                    addRequested = false
                    return
                }
                if (resumeCheckEnabled) {
                    // 等待添加结果的回调
                    resumeCheckEnabled = false
                    checkDelayed(RESUME_DELAY_MS, true)
                }
            }

            fun checkDelayed(delay: Long, checkDelay: Boolean) {
                // resume 之后，延迟一段时间再检查添加结果
                AppExecutors.runOnMainThread(
                    {
                        // A posted task still runs after the observer is removed, so this state
                        // check is what stops callbacks after destruction.
                        if (lifecycleOwner.lifecycle.currentState !=
                            Lifecycle.State.DESTROYED
                        ) {
                            checkResult(checkDelay)
                        }
                    },
                    delay
                )
            }

            private fun checkResult(checkDelay: Boolean) {
                TellaToLogger.i(TAG, "checkResult hasDelay = $checkDelay")
                if (shortcutExistCheck()) {
                    TellaToLogger.i(TAG, "checkResult succeed")
                    callback.onSuccess()
                } else if (checkDelay) {
                    // 检查未通过时，延迟后再检查一次
                    TellaToLogger.i(TAG, "delay checkResult")
                    // For example, a failure 800 ms after resume retries at about 1500 ms, where
                    // checkDelay false turns a second failure into onFailed.
                    checkDelayed(RETRY_DELAY_MS, false)
                } else {
                    TellaToLogger.i(TAG, "checkResult failed")
                    callback.onFailed()
                }
                // Removing the observer does not cancel a retry already posted, so that retry
                // still reports by itself.
                removeSelf()
            }

            private fun removeSelf() {
                lifecycleOwner.lifecycle.removeObserver(this)
            }
        })
    }

    fun markAddRequested() {
        addRequested = true
    }
}
