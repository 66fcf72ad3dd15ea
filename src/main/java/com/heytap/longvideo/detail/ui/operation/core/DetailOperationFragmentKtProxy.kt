/*
 * Reloads the fragment's content on a timer, a limited number of times. scheduleRequestSdkCardAd
 * starts one Timer whose task calls reloadBySid every refreshInterval seconds and increments
 * currentRefreshTime until it reaches maxRefreshTime, then stopRefresh cancels the timer. The
 * interval, counters and scheduled flag live in the companion object, so every proxy instance
 * shares them and other code can change them between ticks.
 */
package com.heytap.longvideo.detail.ui.operation.core

import androidx.lifecycle.lifecycleScope
import app.log4.YoliLog
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.timer
import kotlinx.coroutines.launch

class DetailOperationFragmentKtProxy constructor(detailOperationFragment: DetailOperationFragment) {
    private val fragment: DetailOperationFragment = detailOperationFragment
    /**
     * Non-null only while a refresh run is active; it guards against starting a second timer.
     */
    private var refreshTimer: Timer? = null

    companion object {
        const val TAG = "LongDetailCard"

        /** Refresh period in seconds; no refresh is scheduled while it is not positive. */
        @JvmStatic
        var refreshInterval = 0

        @JvmStatic
        var currentRefreshTime = 0

        @JvmStatic
        var maxRefreshTime = 0

        @JvmStatic
        var scheduled: Boolean = false
    }

    fun scheduleRequestSdkCardAd() {
        if (refreshTimer != null) {
            return
        }
        if (refreshInterval <= 0) {
            return
        }

        // The timer is created inside a coroutine on the fragment's lifecycle scope, so scheduling
        // happens there rather than inline in this call.
        fragment.lifecycleScope.launch {
            class RefreshTimerTask : TimerTask() {
                override fun run() {
                    // Runs on the timer's own thread, not the main thread. Example: with interval
                    // 30 and maxRefreshTime 3, starting from a counter of 0, reloads happen at 30,
                    // 60 and 90 seconds and the third tick stops the timer.
                    if (currentRefreshTime < maxRefreshTime) {
                        YoliLog.debug(
                            TAG,
                            "currentRefreshTime = $currentRefreshTime, maxRefreshTime =$maxRefreshTime"
                        )

                        fragment.reloadBySid()
                        currentRefreshTime += 1
                        if (currentRefreshTime >= maxRefreshTime) {
                            stopRefresh()
                        }
                    } else {
                        // Reached when maxRefreshTime is lowered below the counter from outside,
                        // for example set to 0, so the next tick cancels without reloading.
                        stopRefresh()
                    }
                }
            }
            refreshTimer = Timer("RefreshTimer", false).also {
                it.scheduleAtFixedRate(
                    RefreshTimerTask(),
                    refreshInterval * 1000L,
                    refreshInterval * 1000L
                )
            }
            scheduled = true
        }
    }

    /**
     * Does not reset currentRefreshTime, so a later schedule resumes from the old count.
     */
    fun stopRefresh() {
        refreshTimer?.cancel()
        refreshTimer = null
        scheduled = false
    }

}
