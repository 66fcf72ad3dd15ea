/*
 * Logs, at debug level, the milliseconds between successive trace calls.
 */
package com.heytap.unified.comment.base.common.utils

import app.config9.LogDispatcher

/**
 * 性能监测
 */
object TimeTraceUtils {
    private const val TAG = "TimeTraceUtils"
    /**
     * Shared across all tags, so each reading is the time since the previous call of any tag; the
     * first call measures from 0, the epoch.
     */
    private var oldTime: Long = 0

    fun trace(tag: String, methodName: String) {
        val currentTime = System.currentTimeMillis()
        val time = currentTime - oldTime
        oldTime = currentTime
        LogDispatcher.instance.d(
            TAG,
            "$tag.$methodName cost time: $time"
        )
    }
}
