package app.minors

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Time texts of the minors-mode logs ("yyyy-MM-dd HH:mm:ss"). */
object MinorsTimeUtils {
    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    @JvmStatic
    fun formatTime(timeMillis: Long): String {
        return SimpleDateFormat(PATTERN, Locale.getDefault()).format(Date(timeMillis))
    }

    @JvmStatic
    fun formatCurrentTime(): String = formatTime(System.currentTimeMillis())
}
