/*
 * Tracks how long the app stays in split-screen multi-window mode, sending a start event on open
 * and a duration event on close. The app background and foreground callbacks pause and resume the
 * timer, so only foreground time is counted. The shared state is the start time, the accumulated
 * time and two flags, and open must come before close for a duration to be sent.
 */
package com.heytap.mid_kit.common.stat_impl

import android.app.Activity
import android.content.Context
import app.common3.BuildFlags
import app.lifecycle3.AppStateListener
import app.log4.YoliLog
import app.stat.StatisticsPageTracker
import com.heytap.yoli.component.statistic_api.stat.ModelStat

/**
 * 分屏多任务统计
 */
object MultiWindowStatUtils : AppStateListener {

    private const val TAG = "MultiWindowStatUtils"
    /**
     * Zero means the timer is paused, either before open or while the app is in the background.
     */
    private var mMultiWindowStartTime: Long = 0 //多任务启动时间
    private var mMultiWindowTimeOnAppForeground: Long = 0 //回到前台后的多任务时间
    private var mIsInMultiWindowMode = false
    /**
     * True while no session is open; open clears it and close sets it back.
     */
    private var mIsFirstReport = true

    private fun clear() {
        mMultiWindowStartTime = 0
        mMultiWindowTimeOnAppForeground = 0
    }

    fun close(context: Context) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "close: start mIsFirstReport = $mIsFirstReport")
        }
        mIsInMultiWindowMode = false
        // A close without a matching open only resets the timers and sends nothing.
        if (mIsFirstReport) {
            clear()
            return
        }

        mIsFirstReport = true
        // Example: open at 1000 ms, background at 4000 adds 3000, foreground at 10000 restarts the
        // timer, and close at 12000 reports 3000 + 2000 = 5000. Closing while in the background
        // reports only the accumulated part.
        val time = if (mMultiWindowStartTime == 0L) {
            mMultiWindowTimeOnAppForeground
        } else {
            mMultiWindowTimeOnAppForeground + System.currentTimeMillis() - mMultiWindowStartTime
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "close: mMultiWindowStartTime = $mMultiWindowStartTime, totalTime = $time",
            )
        }
        ModelStat.create(context).apply {
            put("pageID", StatisticsPageTracker.getLastPageId())
            setEventId("20186607")
            setEventGroup("10006")
            putLong("multi-windowTime", time)
        }.report()
        clear()
    }

    override fun onAppBackground(lastFocusedActivity: Activity) {
        super.onAppBackground(lastFocusedActivity)
        // Adds the time since the last start to the total and pauses the timer.
        if (mIsInMultiWindowMode && mMultiWindowStartTime != 0L) {
            mMultiWindowTimeOnAppForeground += System.currentTimeMillis() - mMultiWindowStartTime
            mMultiWindowStartTime = 0
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "onAppBackground: mMultiWindowTimeOnAppForeground = $mMultiWindowTimeOnAppForeground",
            )
        }
    }

    override fun onAppForeground(lastFocusedActivity: Activity, fromBackground: Boolean) {
        super.onAppForeground(lastFocusedActivity, fromBackground)
        if (mIsInMultiWindowMode) {
            mMultiWindowStartTime = System.currentTimeMillis()
        }
        if (BuildFlags.isDebug) {
            YoliLog.debug(
                TAG,
                "onAppForeground: mMultiWindowStartTime = $mMultiWindowStartTime",
            )
        }
    }

    fun open(context: Context) {
        if (BuildFlags.isDebug) {
            YoliLog.debug(TAG, "open: mIsFirstReport = $mIsFirstReport")
        }
        mIsInMultiWindowMode = true
        // A repeated open while a session is running keeps the existing timer and sends no second
        // start event.
        if (!mIsFirstReport) {
            return
        }

        clear()
        mIsFirstReport = false
        mMultiWindowStartTime = System.currentTimeMillis()
        ModelStat.create(context).apply {
            put("pageID", StatisticsPageTracker.getLastPageId())
            setEventId("20186606")
            setEventGroup("10006")
        }.report()
    }
}
