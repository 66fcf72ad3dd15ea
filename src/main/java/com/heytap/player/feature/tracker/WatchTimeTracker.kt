/*
 * Accumulates watch time per parent page and subpage in a two-level map, with a running total
 * stored under a reserved key in the same map. recordPageWatchTime turns a position delta into a
 * duration and adds it to both the total and the page/subpage bucket, and the getter and sum
 * functions read those buckets back. Creating the object registers activity lifecycle callbacks,
 * so foreground tracking starts at first use. When the app returns to the foreground after more
 * than an hour in the background, the map is cleared.
 */
package com.heytap.player.feature.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog

/**
 * 页面观看时长记录器
 */
object WatchTimeTracker {
    private const val totalWatchTimeKey = "Total_Watch_Time"

    /**
     * 同步事件追踪器中的播放时长的时间戳
     */
    var eventPlayPosition: Long = 0L
        private set

    /**
     * 视频累计观看时长
     */
    private var totalWatchTime: Long = 0
        private set

    /**
     * 保存上一次退到后台的时间
     */
    private var lastStopTime: Long = System.currentTimeMillis()

    /**
     * 页面观看时长统计结果集合
     */
    private val pageWatchMap: MutableMap<String, MutableMap<String, Long>> = LinkedHashMap()

    /**
     * 前台Activity计数
     */
    private var resumedCount = 1

    /**
     * 后台缓存会话超时时间(1小时)
     */
    private const val sessionTimeoutMs = 60 * 60 * 1000

    /**
     * 获取页面总观看时长
     *
     * @param pageID 页面ID
     */
    fun getPageWatchTime(pageID: String): Long {
        // Sums every subpage bucket of the page and yields 0 for an unknown page; querying the
        // reserved total key returns the running total.
        var watchDuration: Long = 0
        val map = pageWatchMap[pageID]
        if (map != null) {
            for (key in map.keys) {
                watchDuration += map[key] ?: 0
            }
        }

        return watchDuration
    }

    /**
     * sum多个父页面的观看时长
     *
     * @param pageIDList 父页面ID列表
     */
    fun sumPagesWatchTime(vararg pageIDList: String): Long {
        // Each ID is summed independently, so a repeated ID is counted twice.
        var pageWatchTime: Long = 0
        for (pageID in pageIDList) {
            val map = pageWatchMap[pageID]
            if (map != null) {
                for (key in map.keys) {
                    pageWatchTime += map[key] ?: 0
                }
            }
        }

        return pageWatchTime
    }

    /**
     * sum 所有父页面的某个子页面或某个tab的观看时长
     *
     * @param sPageID 子页面ID
     * @return Long
     */
    fun sumAllSubPageWatchTime(sPageID: String): Long {
        var watchTime: Long = 0
        // Scans every parent page, including the reserved total entry, so a subpage ID equal to
        // that key would pick up the total.
        for (key in pageWatchMap.keys) {
            val map = pageWatchMap[key]
            if (map != null) {
                for (sKey in map.keys) {
                    if (sKey == sPageID) {
                        watchTime += map[sKey] ?: 0
                    }
                }
            }
        }
        return watchTime
    }

    /**
     * 获取子页面与tab级别的观看时长
     *
     * @param pageID 父页面id
     * @param sPageID 子页面id、tabid
     * @return Long 返回观看时长
     */
    fun getSubPageWatchTime(pageID: String, sPageID: String): Long {
        // At most one key can match, so this amounts to a direct lookup of the page/subpage
        // bucket, giving 0 when it is absent.
        var pageWatchTime: Long = 0
        val map = pageWatchMap[pageID]
        if (map != null) {
            for (key in map.keys) {
                if (key == sPageID) {
                    pageWatchTime += map[key] ?: 0
                }
            }
        }

        return pageWatchTime
    }


    /**
     * 按照父页面、子页面、观看时长进行结构化的数据统计
     *
     * @param pageID 父页面ID
     * @param sPageID 子页面ID
     * @param currentWatchPosition 当前已播放的时长
     * @param startWatchPosition 开始播放的时间点
     * @param positionUnitConversion 观看时长单位的转换设置
     */
    fun recordPageWatchTime(
        pageID: String? = "-1",
        sPageID: String?,
        currentWatchPosition: Long,
        startWatchPosition: Long,
        positionUnitConversion: Float
    ) {
        val isDebug = BuildFlags.isDebug
        if (isDebug) {
            YoliLog.debug(
                "Event_Show_Position",
                "setVideoPageWatchDuration  " +
                        "pageID: " + pageID + " sPageID: " + sPageID +
                        "  currentWatchPosition : " + currentWatchPosition + " startWatchPosition : " + startWatchPosition
            )
        }

        // 当前已播放的时长减去开始播放的时间，除以单位换算系数。
        val watchDuration = (currentWatchPosition - startWatchPosition) / positionUnitConversion
        // For example, current 15000, start 5000 and conversion 1000 give 10.0, so 10 is added
        // below; a position before the start gives a negative value and returns before
        // eventPlayPosition or any total changes.
        if (watchDuration < 0) {
            return
        }

        eventPlayPosition = currentWatchPosition

        // toLong truncates, so fractional units are dropped on each call rather than carried over.
        totalWatchTime += watchDuration.toLong()

        // The running total is mirrored into the map so getTotalWatchDuration() reads it there,
        // and a clear() in onActivityStarted resets it to zero while totalWatchTime keeps growing.
        if (pageWatchMap[totalWatchTimeKey] == null) {
            val map: MutableMap<String, Long> = LinkedHashMap()
            map[totalWatchTimeKey] = totalWatchTime
            pageWatchMap[totalWatchTimeKey] = map
        } else {
            val map = pageWatchMap[totalWatchTimeKey]
            map?.put(totalWatchTimeKey, totalWatchTime)
        }

        // A null pageID, whether passed explicitly or not, is stored under "-1", and a null
        // sPageID under the empty string; a new page gets a fresh inner map seeded with this
        // duration.
        if (!pageWatchMap.containsKey(pageID ?: "-1") || pageWatchMap[pageID ?: "-1"] == null) {
            val pageMap: MutableMap<String, Long> = LinkedHashMap()
            pageMap[sPageID ?: ""] = watchDuration.toLong()
            pageWatchMap[pageID ?: "-1"] = pageMap
        } else {
            val pageMap = pageWatchMap[pageID ?: "-1"]
            // For an existing page, this adds to the subpage's bucket, starting from 0 when the
            // subpage is new.
            var watchTime = pageMap?.get(sPageID ?: "") ?: 0
            watchTime += watchDuration.toLong()
            pageMap?.put(sPageID ?: "", watchTime)
        }

        if (isDebug) {
            YoliLog.debug("Event_Show_Position", "setVideoPageWatchDuration 总观看时长: $totalWatchTime")
            for (key in pageWatchMap.keys) {
                val map = pageWatchMap[key]
                for (sKey in map?.keys.orEmpty()) {
                    YoliLog.debug(
                        "Event_Show_Position",
                        ("setVideoPageWatchDuration pageID : " + key + "  sPageID " + sKey + " page WatchTime : " + map?.get(sKey))
                    )
                }
            }
        }
    }

    /**
     * 设置播放位置
     *
     * @param watchPosition 播放位置
     * @param isSetPlayStartTime 是否用于设置播放开始时间
     */
    fun setPlayPosition(watchPosition: Long, isSetPlayStartTime: Boolean) {
        eventPlayPosition = if (isSetPlayStartTime) {
            // 如果是为了设置播放开始的时间,在播放位置基础上多加了 1000ms
            watchPosition + 1000
        } else {
            watchPosition
        }

        if (BuildFlags.isDebug) {
            YoliLog.debug("Event_Show_Position", "setVideoPlayPosition eventPlayPosition: $eventPlayPosition")
        }
    }

    /**
     * 注册Activity生命周期Callback
     *
     * @param appCtx Application
     */
    private fun registerLifecycleCallbacks(appCtx: Application?) {
        // A null or non-Application context registers nothing, leaving resumedCount and
        // lastStopTime at their initial values.
        appCtx?.registerActivityLifecycleCallbacks(ActivityLifecycleObserver())
    }

    /**
     * 获取统计集合中记录的总观看时长
     */
    fun getTotalWatchDuration(): Long {
        // After a clear, the next recordPageWatchTime writes back the whole of totalWatchTime,
        // including time recorded before the clear.
        return pageWatchMap[totalWatchTimeKey]?.get(totalWatchTimeKey) ?: 0L
    }

    /**
     * Activity生命周期回调, 统计前后台状态
     */
    class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {
            // Decremented on stop and incremented on start, so each visible activity counts once.
            resumedCount--

            if (resumedCount == 0) {
                // Only the step down to no started activities marks the moment the app went to the
                // background.
                lastStopTime = System.currentTimeMillis()
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {

        }

        override fun onActivityStarted(activity: Activity) {
            resumedCount++

            // 从后台返回且超过会话超时时间时清空页面时长统计
            if (resumedCount == 1) {
                // Only the step from zero to one started activities is treated as a return to the
                // foreground.
                val backgroundDuration = System.currentTimeMillis() - lastStopTime

                // sessionTimeoutMs is 3,600,000 ms; a background gap of exactly that length keeps
                // the map.
                if (backgroundDuration > sessionTimeoutMs) {
                    pageWatchMap.clear()
                }
            }
        }
    }

    init {
        // Runs on first access to the object, so lifecycle changes before then are not seen.
        registerLifecycleCallbacks(AppContextHolder.instance.context as? Application)
    }

}
