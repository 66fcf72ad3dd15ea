/*
 * Formats percent times 100 over total to two decimals; for example, 5 and 200 give "2.50", and a
 * null total gives "0.00".
 */
package com.heytap.longvideo.detail.offline.utils

import java.text.DecimalFormat

class PercentUtils {
    companion object PercentFormatter {
        fun format2(percent: Int, total: Long?): String {
            if (total == null) return "0.00"
            val df = DecimalFormat("0.00")
            return df.format(percent.toDouble() * 100 / total)
        }
    }
}
