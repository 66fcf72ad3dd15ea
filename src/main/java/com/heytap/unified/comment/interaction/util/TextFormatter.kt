/*
 * Text helpers for comment views: width-weighted truncation, abbreviated counts and a
 * null-tolerant text setter. formatCount picks its thresholds and unit strings by whether the
 * default locale language is zh, and divides through divideToDouble.
 */
package com.heytap.unified.comment.interaction.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.widget.TextView
import java.math.BigDecimal
import java.util.Locale

object TextFormatter {

    private fun divideToDouble(dividend: Long, divisor: Long): Double {
        // Rounds half-up to one decimal from the exact long values; for example, 12345/1000 gives
        // 12.3 and 12350/1000 gives 12.4.
        return BigDecimal(dividend.toString()).divide(BigDecimal(divisor.toString()), 1, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    fun setSpannedText(tv: TextView, content: String?) {
        val sp = SpannableString(content ?: "")
        sp.setSpan(null, 0, sp.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tv.text = sp
    }

    fun truncateToLength(length: Int, hint: String): String {
        var count = 0
        val c = hint.toCharArray()
        for (i in c.indices) {
            // Codes 0–255 count 1 and other chars count 2. When the total first exceeds length,
            // the text before that char plus "..." is returned. Example: length 3 and "ab中" count
            // 1, 2, 4, giving "ab...".
            count += if (c[i].code in 0..255) 1 else 2
            if (count > length) {
                return hint.substring(0, i) + "..."
            }
        }
        return hint
    }

    fun formatCount(context: Context, count: Long): String {
        val js = Locale.getDefault().language
        return if (count > 9999) {
            if ("zh" != js) {
                when {
                    count > 9999999999L -> {
                        "9999.9${context.getString(R.string.unified_comment_global_version)}+"
                    }
                    count >= 1000000 -> {
                        val i = divideToDouble(count, 1000000)
                        if (i > 9999.9)
                            "9999.9${context.getString(R.string.unified_comment_global_version)}+"
                        else
                            "$i${context.getString(R.string.unified_comment_global_version)}"
                    }
                    else -> {
                        val i = divideToDouble(count, 1000)
                        // Counts 999,950 to 999,999 round to 1000.0, so they show as 1.0 with the
                        // unified_comment_global_version unit; 12,345 gives 12.3 with the k unit.
                        if (i >= 1000)
                            "1.0${context.getString(R.string.unified_comment_global_version)}"
                        else
                            "$i${context.getString(R.string.unified_comment_global_version_k)}"
                    }
                }
            }
            else {
                when {
                    count >= 100000000 -> {
                        val i = divideToDouble(count, 100000000)
                        if (i > 9999.9)
                            "9999.9+${context.getString(R.string.unified_comment_numbers_one_hundred_million)}"
                        else
                            "$i${context.getString(R.string.unified_comment_numbers_one_hundred_million)}"
                    }
                    else -> {
                        val i = divideToDouble(count, 10000)
                        // Counts 99,999,500 to 99,999,999 round to 10000.0 and show as 1.0 with
                        // the hundred-million unit; 123,456 gives 12.3 with the ten-thousand unit.
                        if (i >= 10000)
                            "1.0${context.getString(R.string.unified_comment_numbers_one_hundred_million)}"
                        else
                            "$i${context.getString(R.string.unified_comment_numbers_ten_thousand_k)}"
                    }
                }
            }
        }
        else "$count"
    }

    fun isNotEmpty(str: String?): Boolean {
        return str != null && str.isNotEmpty()
    }

}
