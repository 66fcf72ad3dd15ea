/*
 * Tracks one sid's watch time, added to an earlier watched amount, against a limit of 30 minutes
 * or, in debug builds, a preference value in minutes. Any read of the watched time restarts
 * counting while tracking is paused, so a read after pauseTracking resumes tracking.
 */
package app.ticket.watch

import app.common3.BuildFlags
import app.log4.YoliLog
import app.pref.PrefsHelper
import kotlin.math.ceil
import kotlin.math.max

/**
 * 记录某个 sid 的观看时长，并判断是否达到观看时长上限
 */
class TicketStubWatcher(
    val sid: String,
    private val lastWatchedTime: Long = 0L
) {
    var resumeTime = 0L
    private var accumulatedTime = 0L

    fun pauseTracking() {
        // A zero resumeTime means no span is open, so repeated pauses add nothing.
        if (resumeTime <= 0) return
        accumulatedTime += System.currentTimeMillis() - resumeTime
        resumeTime = 0L
    }

    private val watchLimit: Long
        get() = if (BuildFlags.isDebug) {
            PrefsHelper.getTicketStubForMatchTime() * ONE_MINUTE_MS
        } else FULL_WATCH_LIMIT_MS

    fun isWatchLimitReached(): Boolean {
        return getWatchedDuring() + lastWatchedTime >= watchLimit
    }

    fun getWatchedTotal() = getWatchedDuring() + lastWatchedTime

    fun getWatchedMoreMinutes(): Int {
        val gotDuring = watchLimit - lastWatchedTime - getWatchedDuring()
        YoliLog.debug(
            TAG,
            "getWatchedMoreMinutes:gotDuring=$gotDuring, " +
                    "lastWatchedTime=$lastWatchedTime, " +
                    "getWatchedDuring=${getWatchedDuring()}"
        )
        // The remaining time is rounded up to whole minutes, with a minimum of 1. For example, a
        // limit of 1_800_000, a previous 600_000 and a current 90_000 leave 1_110_000 ms, which is
        // 18.5 minutes and rounds to 19.
        return max((ceil(gotDuring / ONE_MINUTE_MS.toDouble())).toInt(), 1)
    }

    private fun getWatchedDuring(): Long {
        if (resumeTime <= 0L) {
            resumeTracking()
        }
        val sinceResumed = if (resumeTime > 0L) System.currentTimeMillis() - resumeTime else 0L
        return accumulatedTime + sinceResumed
    }

    fun resumeTracking() {
        resumeTime = System.currentTimeMillis()
    }

    companion object {
        const val TAG = "TicketStubWatchHelper"
        const val ONE_MINUTE_MS = 60_000L
        const val FULL_WATCH_LIMIT_MS = 1800000L // 30分钟
    }
}
