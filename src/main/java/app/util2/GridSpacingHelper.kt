/*
 * Computes the horizontal gaps between grid items and maps a column count to fixed layout numbers.
 * SPACING is read once from a dimension resource when the object is first used, then truncated to
 * an Int. Each lookup function matches only 12, 8 and in some cases 6, and returns its default for
 * any other count.
 */
package app.util2

import android.graphics.Rect
import com.heytap.yoli.R
import com.heytap.yoli.component.utils.ResourceUtils

object GridSpacingHelper {

    const val DEFAULT_SPACING: Int = 24
    private val SPACING: Int = ResourceUtils.getDimensionFloat(R.dimen.vd_pixel_3).toInt()

    /**
     * Splits SPACING so that every item in a row gets the same total inset and neighbouring items
     * share one full SPACING gap. For example, with SPACING 9 and spanCount 3, column 0 gets left
     * 0 and right 6, column 1 gets 3 and 3, and column 2 gets 6 and 0, so each gap between items
     * is 6+3 or 3+6 = 9. Integer division can drop remainders. The top and bottom of outRect are
     * not changed.
     */
    fun applySpacing(
        outRect: Rect,
        itemPosition: Int,
        spanCount: Int
    ) {
        // 单列时不设置间距，同时避免除零异常
        if (spanCount <= 1) return

        // 计算当前列索引
        val column = itemPosition % spanCount

        // 计算左间距
        val leftSpacing = (column * SPACING) / spanCount

        // 计算右间距
        val rightSpacing = SPACING - ((column + 1) * SPACING) / spanCount

        // 统一设置水平间距
        outRect.left = leftSpacing
        outRect.right = rightSpacing
    }

    fun getSpacing(): Int {
        return SPACING
    }

    fun getColumnCount(columnCount: Int): Int {
        return when (columnCount) {
            12 -> 6
            8 -> 4
            6 -> 3
            else -> 2
        }
    }

    fun getSpacingCount(columnCount: Int): Int {
        return when (columnCount) {
            12 -> 8
            8 -> 6
            6 -> 4
            else -> 3
        }
    }

    fun getPaddingUnits(columnCount: Int): Int {
        return when (columnCount) {
            12 -> 6
            8 -> 4
            else -> 2
        }
    }

    fun getItemHeightUnit(columnCount: Int): Int {
        return when (columnCount) {
            12, 8 -> 12
            else -> 24
        }
    }

    fun getOffsetUnit(columnCount: Int): Int {
        return when (columnCount) {
            12 -> 4
            8 -> 6
            else -> 12
        }
    }

    fun getLineCount(columnCount: Int): Int {
        return when (columnCount) {
            12 -> 3
            8 -> 4
            else -> 8
        }
    }

    fun getGroupSize(columnCount: Int): Int {
        return when (columnCount) {
            12 -> 4
            8 -> 6
            else -> 12
        }
    }
}
