/*
 * Receives timer ticks and progress reports carrying a duration as Long.
 */
package com.heytap.yoli.h5.base

interface TimerCallback {
    fun onTick()
    fun onProgress(duration: Long)
}
