package util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats a time in milliseconds as local date and time, for the js bridge's call-frequency logs.
 */
object TimeFormatter {

    @JvmStatic
    fun format(timeMillis: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date(timeMillis))
}
