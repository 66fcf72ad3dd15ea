/*
 * Reports one statistics event when the zoom window opens and another when it closes, and the
 * close event carries how long the app was in the foreground while the window was open. The
 * observer set up by registerZoomWindowObserver stores the open flag and then calls open() or
 * close(); isFirstReport pairs these calls so each opening is reported once. The AppStateListener
 * callbacks split the timing into foreground segments: going to the background adds the running
 * segment to zoomWindowTimeOnAppForeground, and coming back to the foreground starts a new
 * segment. All state sits in plain singleton fields with no locking.
 */
package com.heytap.mid_kit.common.stat_impl

import android.app.Activity
import app.AppContextHolder
import app.common3.BuildFlags
import app.lifecycle3.AppStateListener
import app.log4.YoliLog
import app.stat.StatisticsPageTracker
import com.heytap.common.utils.ZoomWindowManager
import com.heytap.yoli.component.statistic_api.stat.ModelStat

/**
 * 统计小窗的打开、关闭，以及小窗打开期间应用在前台的时长
 */
internal object ZoomWindowStatUtils : AppStateListener {
    private const val TAG = "ZoomWindowStatUtils"
    /**
     * Start of the current foreground segment in epoch milliseconds; 0 means no segment is
     * running, because the window is closed, the app is in the background or the values were just
     * cleared.
     */
    private var zoomWindowStartTime = 0L
    /**
     * Milliseconds from foreground segments that have already ended during the current window
     * session.
     */
    private var zoomWindowTimeOnAppForeground = 0L
    private var isOpenZoomWindow = false//小窗是否打开
    /**
     * True when the next open() may report; false between a reported open and its close.
     */
    private var isFirstReport = true//避免重复上报，小窗每次打开/关闭只上报一次


    /**
     * Resets only the timers; isFirstReport and isOpenZoomWindow are left as they are.
     */
    private fun clear() {
        zoomWindowStartTime = 0L
        zoomWindowTimeOnAppForeground = 0L
    }

    private fun open() {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "open: isFirstReport = $isFirstReport")
        }
        // Repeated "open" notifications are ignored until a close resets the flag.
        if (isFirstReport) {
            clear()
            isFirstReport = false
            zoomWindowStartTime = System.currentTimeMillis()
            ModelStat.create(AppContextHolder.getInstance().appContext)
                .put("pageID", StatisticsPageTracker.getLastPageId())
                .setEventId("24120601")
                .setEventGroup("10006")
                .report()
        }
    }

    private fun close() {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "close: start isFirstReport = $isFirstReport")
        }
        if (!isFirstReport) {
            isFirstReport = true
            // Example: opened at 1000, app goes to the background at 4000 (accumulated 3000, start
            // 0), returns at 10000 (start 10000), window closed at 12000 gives 3000 + 2000 = 5000;
            // if it is closed while still in the background, start is 0 and the total is 3000.
            val totalTime =
                if (zoomWindowStartTime == 0L) {
                    zoomWindowTimeOnAppForeground
                } else {
                    zoomWindowTimeOnAppForeground + System.currentTimeMillis() - zoomWindowStartTime
                }
            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    TAG,
                    "close: zoomWindowStartTime = $zoomWindowStartTime, totalTime = $totalTime"
                )
            }
            ModelStat.create(AppContextHolder.getInstance().appContext)
                .put("pageID", StatisticsPageTracker.getLastPageId())
                .setEventId("24120602")
                .setEventGroup("10006")
                .putLong("time", totalTime)
                .report()
        }
        // Runs even when no close was reported, so a close without an earlier open still leaves
        // both timers at zero.
        clear()
    }

    override fun onAppBackground(lastFocusedActivity: Activity) {
        super.onAppBackground(lastFocusedActivity)
        // The start-time check keeps a segment from being counted twice if the app goes to the
        // background again before a new segment starts.
        if (isOpenZoomWindow && zoomWindowStartTime != 0L) {
            zoomWindowTimeOnAppForeground += System.currentTimeMillis() - zoomWindowStartTime
            zoomWindowStartTime = 0L
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "onAppBackground: zoomWindowTimeOnAppForeground = $zoomWindowTimeOnAppForeground"
            )
        }
    }

    override fun onAppForeground(lastFocusedActivity: Activity, isFromLaunch: Boolean) {
        super.onAppForeground(lastFocusedActivity, isFromLaunch)
        if (isOpenZoomWindow) {
            zoomWindowStartTime = System.currentTimeMillis()
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "onAppForeground: zoomWindowStartTime = $zoomWindowStartTime"
            )
        }
    }

    fun registerZoomWindowObserver() {
        ZoomWindowManager.registerZoomWindowObserver {
            // The flag is stored before open()/close() run, so later foreground and background
            // callbacks see the new window state.
            isOpenZoomWindow = it
            if (BuildFlags.isDebug) {
                YoliLog.debug(
                    TAG,
                    "registerZoomWindowObserver: isOpenZoomWindow = $isOpenZoomWindow"
                )
            }
            if (isOpenZoomWindow) {
                open()
            } else {
                close()
            }
        }
    }
}
