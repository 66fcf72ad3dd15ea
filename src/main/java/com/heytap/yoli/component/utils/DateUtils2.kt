package com.heytap.yoli.component.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 日期工具：同一天判断、过期判断、格式化与解析。
 */
object DateUtils2 {

    const val MILLIS_PER_DAY = 24 * 60 * 60 * 1000L

    /** Period after which a stored time counts as expired: seven days. */
    const val EXPIRE_PERIOD = 7 * MILLIS_PER_DAY

    /** Period of the once-per-interval checks: one day. */
    const val INTERVAL_PERIOD = MILLIS_PER_DAY

    private const val DATE_PATTERN = "yyyy-MM-dd"
    private const val TIME_PATTERN = "yyyy-MM-dd HH:mm"
    private const val TIMESTAMP_PATTERN = "yyyyMMdd"

    /** Whether the two times (ms) fall on the same calendar day, in the device's time zone. */
    @JvmStatic
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val c1 = Calendar.getInstance().apply { timeInMillis = time1 }
        val c2 = Calendar.getInstance().apply { timeInMillis = time2 }
        return c1.get(Calendar.ERA) == c2.get(Calendar.ERA) &&
            c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
            c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    /** Whether [time] lies [EXPIRE_PERIOD] or more before [now]. */
    @JvmStatic
    fun isExpired(now: Long, time: Long): Boolean = now - time >= EXPIRE_PERIOD

    /** Whether [INTERVAL_PERIOD] or more has passed from [lastTime] to [now]. */
    @JvmStatic
    fun isIntervalExpired(now: Long, lastTime: Long): Boolean = now - lastTime >= INTERVAL_PERIOD

    /**
     * A video length label for [durationMillis]: "mm:ss" under an hour, "h:mm:ss" from an hour
     * on; zero or less is "00:00".
     */
    @JvmStatic
    fun formatDuration(durationMillis: Long): String {
        val totalSeconds = if (durationMillis > 0) durationMillis / 1000 else 0L
        val hours = totalSeconds / 3600
        val minutes = totalSeconds / 60 % 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }
    }

    /** The day of [time] as "yyyy-MM-dd". */
    @JvmStatic
    fun formatDate(time: Long): String = SimpleDateFormat(DATE_PATTERN, Locale.getDefault()).format(Date(time))

    /** A new "yyyy-MM-dd" day formatter (one per call: SimpleDateFormat is not thread-safe). */
    @JvmStatic
    fun getDayFormat(): SimpleDateFormat = SimpleDateFormat(DATE_PATTERN, Locale.getDefault())

    /** [time] as "yyyy-MM-dd HH:mm". */
    @JvmStatic
    fun formatTime(time: Long): String = SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).format(Date(time))

    /**
     * The start of the day written as "yyyyMMdd" (as in log file names), in ms; 0 when the text
     * is not such a date.
     */
    @JvmStatic
    fun parseTimestamp(text: String?): Long {
        if (text.isNullOrEmpty()) return 0L
        return try {
            val format = SimpleDateFormat(TIMESTAMP_PATTERN, Locale.getDefault())
            format.isLenient = false
            format.parse(text.trim())?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }
}
