/*
 * Tracks how long a video has really played and decides when play-count and play-time reports are
 * due, all in process-wide state held by one object. resetTimeMap opens a time section for a page
 * id. calculateTimeByPosition is then fed the player position and adds one second to that section
 * each time a second of wall-clock time has passed while the position moved forward.
 * reportVideoCountStatus returns true at most once per mark, after a length threshold.
 * reportVideoTimeStatus sums elapsed time per id until a minute is reached.
 */
package com.heytap.mid_kit.common.utils

import kotlin.collections.ArrayList
import kotlin.collections.HashMap
import kotlin.collections.LinkedHashSet

object VideoPlayTimeHelper {
    private const val THREE_SECOND = 3000L
    private const val FIFTEEN_SECOND = 15000L
    private const val ONE_SECOND = 1000L

    const val ONE_MINUTE = 60000L

    /**
     * Last sumTime seen by calculateTimeByPosition, so an unchanged total is not returned twice;
     * -1 means nothing has been returned since the last reset.
     */
    private var recordTime = -1L

    private val timeList: MutableList<TimeSection> = ArrayList(1)

    private val countReportSet: MutableSet<String> = LinkedHashSet()
    private val timeReportMap: MutableMap<Int,Long> = HashMap()
    private var lastMarkMap: MutableMap<Int,String> = HashMap()

    /**
     * 通过播放进度计算播放时长
     * @param position 播放进度
     * @return 返回的是本地播放时长的累加值，若不等用于真实播放时长
     */
    fun calculateTimeByPosition(position: Long): Long {
        // Without a section from resetTimeMap there is nothing to count, so -1 is returned.
        val firstSection = timeList.firstOrNull() ?: return -1
        var time = -1L
        val curTime = System.currentTimeMillis()
        val intervalTime = curTime - firstSection.startTime
        val intervalPosition = position - firstSection.startPoint
        // 每秒时长累加判断
        if (intervalTime >= ONE_SECOND) {
            // Only whole one-second steps count. For example, with startTime 10000, now 11200 and
            // the position moved from 5000 to 5900, 1000 is added and startTime becomes 11200. A
            // paused or rewound position (intervalPosition <= 0) adds nothing but still restarts
            // the timer.
            if (intervalPosition > 0) {
                firstSection.sumTime = firstSection.sumTime + ONE_SECOND
            }
            firstSection.startTime = curTime
        }
        // 重置开始
        firstSection.startPoint = position

        // The total is returned only when it changed since the previous call; otherwise the result
        // stays -1.
        if (recordTime != firstSection.sumTime) {
            time = firstSection.sumTime
        }
        recordTime = firstSection.sumTime
        return time
    }


    /**
     * @param mark 页面判断标志，比如以 “{source} - {docId} - {columnId}” 形式拼装
     * @param playTime 播放时长。长视频大于等于15s算1次观看，短视频大于等于3s算1次观看
     * @param isLongVideo 是否是长视频
     * */
    fun reportVideoCountStatus(
        mark: String,
        playTime: Long,
        isLongVideo: Boolean): Boolean {
        // countReportSet is never cleared here, so a mark that was counted once never returns true
        // again.
        if (countReportSet.contains(mark)) {
            return false
        }
        val time = if (isLongVideo) {
            FIFTEEN_SECOND
        } else {
            THREE_SECOND
        }
        val isReport = if (playTime >= time) {
            countReportSet.add(mark)
            true
        } else {
            false
        }
        return isReport
    }

    /**
     * @param id 进入页面的唯一标记 只判断id
     * @param timeElapsed 本次消耗的播放时长
     * @param mark 进入页面的唯一标记 只判断id
     */
    fun reportVideoTimeStatus(
        id: Int,
        timeElapsed: Long,
        mark: String): Boolean {

        var totalTime: Long = timeReportMap[id] ?: 0L

        // When the same mark repeats for this id, only one second is added instead of timeElapsed.
        totalTime = if ((lastMarkMap[id] ?:"") == mark){
            totalTime+ONE_SECOND
        }else{
            totalTime+timeElapsed
        }

        // Reaching one minute resets the id's total to 0 and returns true, and lastMarkMap is left
        // unchanged in that branch. For example, 59000 plus 1000 reports.
        val isReport = if (totalTime >= ONE_MINUTE) {
            timeReportMap[id] = 0L
            true
        }else{
            timeReportMap[id] = totalTime
            lastMarkMap[id] = mark
            false
        }
        return isReport
    }

    /**
     * 消费时长进行时长累加
     * @param id 传进来页面的唯一标记：channelId
     * 但新页面打开是，生成新的channelId 销毁的页面将被移除
     */
    fun resetTimeMap(id: Int) {
        val time = System.currentTimeMillis()
        val firstSection: TimeSection? = timeList.firstOrNull()
        val firstSectionId = firstSection?.id
        // A first or different id drops the old sections. The same id keeps them and appends the
        // new one behind, so the first section keeps counting.
        if (firstSectionId == null || id != firstSectionId) {
            timeList.clear()
        }
        timeList.add(TimeSection(id, 0L, time, ONE_SECOND))
        recordTime = -1
    }

    fun getRealPlayTime() : Long {
        // Returns -1 when no section exists.
        return timeList.firstOrNull()?.sumTime ?: -1L
    }

}
