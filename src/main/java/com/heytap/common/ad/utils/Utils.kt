package com.heytap.common.ad.utils

import java.util.Calendar

/**
 * Small helpers of the ad counters.
 */
object Utils {
    /**
     * Writes into [range] the bounds of the day that [time] falls in: range[0] is that day's
     * 00:00:00.000 and range[1] the next day's, both in epoch milliseconds, so a moment t is in the
     * day when range[0] <= t < range[1]. [time] itself is left unchanged.
     */
    @JvmStatic
    fun getDayTimeMillisRanges(time: Calendar, range: LongArray) {
        val day = time.clone() as Calendar
        day.set(Calendar.HOUR_OF_DAY, 0)
        day.set(Calendar.MINUTE, 0)
        day.set(Calendar.SECOND, 0)
        day.set(Calendar.MILLISECOND, 0)
        range[0] = day.timeInMillis
        day.add(Calendar.DAY_OF_MONTH, 1)
        range[1] = day.timeInMillis
    }
}
