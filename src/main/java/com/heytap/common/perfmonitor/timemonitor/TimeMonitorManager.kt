/*
 * Keeps one TimeMonitor per id and creates it on the first request.
 */
package com.heytap.common.perfmonitor.timemonitor

object TimeMonitorManager {
    private val timeMonitorList = mutableMapOf<String, TimeMonitor>()

    fun getTimeMonitor(id: String): TimeMonitor {
        var timeMonitor = timeMonitorList[id]
        if (timeMonitor == null) {
            timeMonitor = TimeMonitor(id)
            timeMonitorList[id] = timeMonitor
        }
        return timeMonitor
    }


    /**
     * Replaces the monitor with a fresh one; callers still holding the old instance keep using it.
     */
    fun resetTimeMonitor(id: String) {
        if (timeMonitorList.containsKey(id)) {
            timeMonitorList.remove(id)
        }
        getTimeMonitor(id)
    }
}
