package com.heytap.yoli.component.utils

import com.heytap.common.utils.TimeUtils

/**
 * Calendar-day checks on epoch-millisecond timestamps, in the device's time zone.
 */
object TimeParser {

    /** Whether [timeMillis] falls on the current calendar day. */
    @JvmStatic
    fun isToday(timeMillis: Long): Boolean = TimeUtils.isToday(timeMillis)

    /** Whether both timestamps fall on the same calendar day. */
    @JvmStatic
    fun isSameDay(time1: Long, time2: Long): Boolean = TimeUtils.isSameDay(time1, time2)
}
