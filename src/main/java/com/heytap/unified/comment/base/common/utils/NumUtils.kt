/*
 * Formats a count as a number string plus a unit string, and can write both into two optional
 * TextViews. Counts from 10000 up to below 100000000 are divided by 10000 and take the
 * ten-thousand unit. Counts of 100000000 or more are divided by 100000000 and take the
 * hundred-million unit. Smaller counts, including negatives, keep their digits and an empty unit.
 */
package com.heytap.unified.comment.base.common.utils

import android.content.Context
import android.widget.TextView
import java.math.BigDecimal
import java.math.RoundingMode

object NumUtils {

    fun setNumAndUnit(
        numView: TextView?,
        unitView: TextView?,
        count: Int,
        context: Context
    ) {
        val numAndUnit = getNumAndUnit(count, context)
        numView?.text = numAndUnit.num
        unitView?.text = numAndUnit.unit
    }

    fun getNumAndUnit(
        count: Int,
        context: Context
    ): NumText {
        var countNum = "$count"
        var unit = ""

        val nBasic = BigDecimal(10000)
        val nOneHundredSquare = BigDecimal(1000000)
        val nTenThousandSquare = BigDecimal(100000000)

        val dcNum = BigDecimal(count)
        if (dcNum.compareTo(nBasic) == 0 || (dcNum.compareTo(nBasic) == 1
                    && dcNum.compareTo(nTenThousandSquare) == -1)
        ) { // 万级别
            // Below 1000000 one decimal is kept, so 12345 becomes 1.2345, rounded HALF_UP to 1.2;
            // from 1000000 up it rounds to a whole number, so 1234567 gives 123.
            if (dcNum.compareTo(nOneHundredSquare) == -1) {
                countNum = dcNum.divide(nBasic).setScale(1, RoundingMode.HALF_UP).toString()
            } else {
                countNum = dcNum.divide(nBasic).setScale(0, RoundingMode.HALF_UP).toString()
            }
            unit = context.getString(R.string.unified_num_unit_10000)
        } else if (dcNum.compareTo(nTenThousandSquare) == 0
            || dcNum.compareTo(nTenThousandSquare) == 1
        ) { // 亿级别
            countNum = dcNum.divide(nTenThousandSquare).setScale(1, RoundingMode.HALF_UP).toString()
            unit = context.getString(R.string.unified_num_unit_100000000)
        }
        // Drops a trailing .0, so 10000 shows as 1 rather than 1.0.
        countNum = countNum.removeSuffix(".0")
        return NumText(countNum, unit)
    }

    class NumText(val num: String, val unit: String)
}
