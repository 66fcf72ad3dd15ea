/*
 * Colors every occurrence of the full-width separator in a string, returning a SpannableString
 * that carries one ForegroundColorSpan for each match.
 */
package com.heytap.yoli.component.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

object SeparatorSpanHelper {
    const val SEPARATOR = "｜"

    fun highlightSeparator(origin: String, color: Int): SpannableString {
        val spannable = SpannableString(origin)
        if (!TextUtils.isEmpty(SEPARATOR)) {
            var start = 0
            while (true) {
                val end = origin.indexOf(SEPARATOR, start)
                if (end == -1) break
                // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start takes the color and
                // text inserted at its end does not.
                spannable.setSpan(
                    ForegroundColorSpan(color),
                    end,
                    end + SEPARATOR.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Searching resumes just past each match, so "a｜b｜c" gets spans at 1..2 and 3..4.
                start = end + SEPARATOR.length
            }
        }
        return spannable
    }
}
