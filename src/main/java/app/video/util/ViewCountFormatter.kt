/*
 * Turns view counts into short strings, choosing units by the default locale's language: Chinese
 * uses string resources for steps of 10^4 and 10^8, and any other language uses K and M.
 */
package app.video.util

import android.content.Context
import java.math.BigDecimal
import java.util.Locale

object ViewCountFormatter {
    /**
     * Rounds half-up to newScale places, then toInt drops the fraction: divideToInt(15, 4, 1)
     * gives 3.8 and then 3.
     */
    fun divideToInt(number: Long, den: Long, newScale: Int): Int =
        BigDecimal(number).divide(BigDecimal(den), newScale, BigDecimal.ROUND_HALF_UP).toInt()

    // Appends number / divisor with one decimal place, dropping a trailing ".0"
    private fun appendQuotient(number: BigDecimal, divisor: BigDecimal, sb: StringBuilder): StringBuilder {
        val quotient = number.divide(divisor, 1, BigDecimal.ROUND_HALF_UP).toDouble()
        // Whole quotients print without decimals, so 20000/10000 gives "2" and 12345/10000 gives
        // "1.2"; both formats follow the default locale's digits and decimal separator.
        val result = if (quotient % 1.0 == 0.0) {
            String.format(Locale.getDefault(), "%d", quotient.toInt())
        } else {
            String.format(Locale.getDefault(), "%.1f", quotient)
        }
        return sb.append(result)
    }

    fun formatCount(count: Long, context: Context): String? {
        val sb = StringBuilder()
        val language = Locale.getDefault().language
        if ("zh".equals(language, ignoreCase = true)) {
            if (count < 10000) {
                sb.append(count)
            } else if (10000 <= count && count < 100000000) {
                appendQuotient(BigDecimal(count), BigDecimal(10000), sb)
                    .append(context.getString(R.string.short_video_episode_info_views_count_wan))
            } else if (count >= 100000000) {
                appendQuotient(BigDecimal(count), BigDecimal(100000000), sb)
                    .append(context.getString(R.string.short_video_episode_info_views_count_yi))
            }
        } else if (count < 10000) {
            sb.append(count)
        } else if (count < 1000_000) {
            // For example, 15500 gives 15.5 and is appended as "15.5K". Counts below 10000,
            // negative ones included, are appended unchanged.
            appendQuotient(BigDecimal(count), BigDecimal(1000), sb).append("K")
        } else {
            appendQuotient(BigDecimal(count), BigDecimal(1000000), sb).append("M")
        }
        return sb.toString()
    }
}
