package com.heytap.okhttp.extension.speed

import android.os.SystemClock

/**
 * The speed limits of one client ([SpeedDispatcher] sets them) and the throttle that applies them:
 * a limit is the full speed (measured or given, bytes per second) times the percent, capped by the
 * max speed when one is set (> 0) and raised to the min speed. After each limited write or read,
 * the thread sleeps as long as the bytes would take at that limit, less the time they took.
 */
class SpeedManager {

    @Volatile private var upPercent = 1.0
    @Volatile private var upMaxSpeed = 0L
    @Volatile private var upMinSpeed = 0L
    @Volatile private var downPercent = 1.0
    @Volatile private var downMaxSpeed = 0L
    @Volatile private var downMinSpeed = 0L

    @Volatile private var upLimit = 0L
    @Volatile private var downLimit = 0L

    private val upStart = ThreadLocal<Long>()
    private val downStart = ThreadLocal<Long>()

    fun setUpSpeedPercent(percent: Double) { upPercent = percent }
    fun setUpMaxSpeed(speed: Long) { upMaxSpeed = speed }
    fun setUpMinSpeed(speed: Long) { upMinSpeed = speed }
    fun setDownSpeedPercent(percent: Double) { downPercent = percent }
    fun setDownMaxSpeed(speed: Long) { downMaxSpeed = speed }
    fun setDownMinSpeed(speed: Long) { downMinSpeed = speed }

    /** The upload limit last applied, bytes per second; 0 before any. */
    fun currentUpLimit(): Long = upLimit

    fun currentDownLimit(): Long = downLimit

    fun isUpSpeedLimited(): Boolean = upPercent < 1.0 || upMaxSpeed > 0

    fun isDownSpeedLimited(): Boolean = downPercent < 1.0 || downMaxSpeed > 0

    fun startUpWrite() = upStart.set(SystemClock.elapsedRealtime())

    fun startDownRead() = downStart.set(SystemClock.elapsedRealtime())

    fun limitUpSpeed(fullSpeed: Long, byteCount: Long) {
        upLimit = limitOf(fullSpeed, upPercent, upMaxSpeed, upMinSpeed)
        throttle(upStart.get(), upLimit, byteCount)
    }

    fun limitDownSpeed(fullSpeed: Long, byteCount: Long) {
        downLimit = limitOf(fullSpeed, downPercent, downMaxSpeed, downMinSpeed)
        throttle(downStart.get(), downLimit, byteCount)
    }

    private fun limitOf(fullSpeed: Long, percent: Double, max: Long, min: Long): Long {
        var limit = if (max > 0) max else (fullSpeed * percent).toLong()
        if (limit < min) limit = min
        return limit
    }

    private fun throttle(start: Long?, limit: Long, byteCount: Long) {
        if (start == null || limit <= 0 || byteCount <= 0) return
        val wait = byteCount * 1000 / limit - (SystemClock.elapsedRealtime() - start)
        if (wait > 0) {
            try {
                Thread.sleep(wait)
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }
    }
}
