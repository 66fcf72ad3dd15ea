/*
 * Records the elapsed milliseconds between named steps. startMonitor sets a base time, and each
 * recordingTimeTag stores the time since the previous step under its tag and moves the base
 * forward. end records one last step and stops the monitor, after which tags are ignored until the
 * next start.
 */
package com.heytap.common.perfmonitor.timemonitor

import app.log4.YoliLog

//时间监控
class TimeMonitor(private val monitorID: String) {
    private var lastRecordingTime: Long = 0
    private val timeTag = mutableMapOf<String, Long>()

    @Suppress("unused")
    val timeTags: Map<String, Long> get() = timeTag


    @Suppress("unused")
    val isStartingMonitor: Boolean
        get() = lastRecordingTime != 0L


    private fun testShowData() {
        if (timeTag.isEmpty()) {
            YoliLog.debug(TAG, "[$monitorID]timeTag is empty")
        }
    }


    fun end(tag: String, immediatelyShow: Boolean = false) {
        recordingTimeTag(tag)
        lastRecordingTime = 0
        testShowData()
    }


    //记录monitor中对应的一个步骤
    fun recordingTimeTag(tag: String) {

        // Zero means the monitor was never started or has ended.
        if (lastRecordingTime == 0L) {
            return
        }

        // Removing the tag first moves a repeated tag to the end of the insertion-ordered map.
        if (timeTag.containsKey(tag)) {
            timeTag.remove(tag)
        }

        val current = System.currentTimeMillis()
        val diffTime = (current - lastRecordingTime)
        lastRecordingTime = current
        timeTag[tag] = diffTime
    }

    fun startMonitor(clearRecordingTag: Boolean = true) {
        if (clearRecordingTag) {
            if (timeTag.isNotEmpty()) {
                timeTag.clear()
            }
        }
        // With clearRecordingTag false, earlier tags are kept and new steps are added after them.
        lastRecordingTime = System.currentTimeMillis()
    }

    companion object {
        private const val TAG = "TimeMonitor"
    }
}
