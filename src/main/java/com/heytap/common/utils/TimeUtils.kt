package com.heytap.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Day arithmetic on epoch-millisecond timestamps, in the device's time zone.
 */
object TimeUtils {

    private const val FULL_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

    /** Whether the timestamp falls on the current calendar day. */
    @JvmStatic
    fun isToday(timeMillis: Long): Boolean = isSameDay(System.currentTimeMillis(), timeMillis)

    /** Whether both timestamps fall on the same calendar day. */
    @JvmStatic
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val c1 = Calendar.getInstance().apply { timeInMillis = time1 }
        val c2 = Calendar.getInstance().apply { timeInMillis = time2 }
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
            c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    /** Whether more than [days] days have passed since [timeMillis]. */
    @JvmStatic
    fun isOverDays(timeMillis: Long, days: Int): Boolean =
        System.currentTimeMillis() - timeMillis > TimeUnit.DAYS.toMillis(days.toLong())

    /** The timestamp as "yyyy-MM-dd HH:mm:ss". */
    @JvmStatic
    fun formatDateFull(timeMillis: Long): String =
        SimpleDateFormat(FULL_DATE_PATTERN, Locale.getDefault()).format(Date(timeMillis))
}
