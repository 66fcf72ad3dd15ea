package com.heytap.yoli.component.utils

import android.content.Context
import java.util.Date

/**
 * Number, size, duration and time texts shown on cards and lists. The wording and units are the
 * ones of [FormatUtils]; this object gives Kotlin callers one entry point taking any number type.
 */
object NumberFormatUtils {

    /** A byte count as text with its unit, e.g. "1.5 MB". */
    @JvmStatic
    fun formatSize(size: Long): String = FormatUtils.formatSize(size)

    /** A count in the "万"/"亿" style of the play and like counters. */
    @JvmStatic
    fun formatWanCount(context: Context, count: Number): String =
        FormatUtils.formatWanCount(context, count.toLong())

    /** "just now", "n minutes ago", "yesterday hh:mm", "MM-dd" or "yyyy-MM-dd" for [date]. */
    @JvmStatic
    fun formatRelativeTime(context: Context, date: Date?): String =
        FormatUtils.formatRelativeTime(context, date)

    /** A length in seconds as "mm:ss". */
    @JvmStatic
    fun formatDuration(seconds: Number): String = FormatUtils.formatDuration(seconds.toInt())

    /** A play count with its localized unit and suffix, e.g. "1.2万 次播放". */
    @JvmStatic
    fun formatCountWithSuffix(count: Number): String = FormatUtils.formatCountWithSuffix(count.toLong())

    /**
     * A counter text. A count of zero or less is shown as "0" when [positiveZero] is set and as an
     * empty text otherwise (the icon alone stands for "none yet"). Larger counts get units, with
     * one decimal when [needFormat] or [positiveZero] asks for the finer form.
     */
    @JvmStatic
    @JvmOverloads
    fun formatCountDecimal(count: Number, positiveZero: Boolean = false, needFormat: Boolean = false): String {
        val value = count.toLong()
        if (value <= 0L) {
            return if (positiveZero) "0" else ""
        }
        return FormatUtils.formatCountDecimal(value, needFormat || positiveZero)
    }
}
