/*
 * Measures app startup and feed playback timing by saving SystemClock.elapsedRealtime readings and
 * logging the elapsed milliseconds when the matching report call comes. Each mark method stores
 * the current time in a private field of this singleton, and the paired report method subtracts
 * that field from a fresh reading. A mark call must come before its report call, because an
 * unmarked field stays 0 and the report would then log time since boot.
 */
package com.heytap.config.utils

import android.os.SystemClock

object TellaToTracker {

    /**
     * Each field holds milliseconds since boot, and a later mark overwrites the earlier value.
     */
    private var feedPrepareStartTime: Long = 0
    private var feedBufferStartTime: Long = 0
    private var feedPlayStartTime: Long = 0
    private var splashLaunchTime: Long = 0

    private val TAG = "TellaToTracker"

    /**
     * 上报详情页播放耗时（从 splash 启动时间点算起）
     */
    @JvmStatic
    fun reportDetailPlayDuration() {
        val now = SystemClock.elapsedRealtime()
        // Measured from the splash mark, not from any feed mark. For example, launch at 5000 and
        // now 7300 logs 2300 ms.
        val duration = now - splashLaunchTime
        TellaToLogger.i(TAG, "TellaToDetail start play took: $duration ms")
    }

    /**
     * 标记 feed 开始播放的时间点
     */
    @JvmStatic
    fun markFeedPlayStart() {
        feedPlayStartTime = SystemClock.elapsedRealtime()
        // The logged number is the raw timestamp, not a duration.
        TellaToLogger.i(TAG, "TellaToFeed start play took: $feedPlayStartTime ms")
    }

    /**
     * 标记 splash 页面启动时间点
     */
    @JvmStatic
    fun markSplashLaunch() {
        splashLaunchTime = SystemClock.elapsedRealtime()
        TellaToLogger.i(TAG, "splash launch time: $splashLaunchTime")
    }

    /**
     * 上报 feed 缓冲耗时
     */
    @JvmStatic
    fun reportFeedBufferDuration() {
        val now = SystemClock.elapsedRealtime()
        val duration = now - feedBufferStartTime
        TellaToLogger.i(TAG, "TellaToFeed buffer end took: $duration ms")
    }

    /**
     * 标记 feed 缓冲开始时间点
     */
    @JvmStatic
    fun markFeedBufferStart() {
        feedBufferStartTime = SystemClock.elapsedRealtime()
        TellaToLogger.i(TAG, "TellaToFeed start buffer time : $feedBufferStartTime ms")
    }

    /**
     * 上报 feed 播放耗时（从标记的 feed 播放开始时间点算起）
     */
    @JvmStatic
    fun reportFeedPlayDuration() {
        val now = SystemClock.elapsedRealtime()
        val duration = now - feedPlayStartTime
        TellaToLogger.i(TAG, "TellaToFeed start play took: $duration ms")
    }

    /**
     * 标记 feed 准备开始时间点
     */
    @JvmStatic
    fun markFeedPrepareStart() {
        feedPrepareStartTime = SystemClock.elapsedRealtime()
        TellaToLogger.i(TAG, "TellaToFeed start prepare time: $feedPrepareStartTime ms")
    }

    /**
     * 上报 feed 准备耗时
     */
    @JvmStatic
    fun reportFeedPrepareDuration() {
        val now = SystemClock.elapsedRealtime()
        val duration = now - feedPrepareStartTime
        TellaToLogger.i(TAG, "TellaToFeed prepare end took: $duration ms")
    }

    /**
     * 打印页面事件日志
     */
    @JvmStatic
    fun logPageEvent(tag: String, page: String, event: String) {
        val now = SystemClock.elapsedRealtime()
        // The caller's tag is appended to TAG, for example "TellaToTracker_home". The raw
        // timestamp lets separate events be compared by subtracting their times.
        TellaToLogger.i(TAG + "_" + tag, "页面：$page,事件：$event，时间: $now")
    }
}
