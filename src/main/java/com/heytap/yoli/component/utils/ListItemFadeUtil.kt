/*
 * Maps a vertical scroll offset to a view's alpha and side margins. The offset is passed in
 * directly or taken from a RecyclerView's computed scroll offset. Alpha rises over the first
 * startOffsetPx of scrolling. After that, the left and right margins shrink from sideMarginPx to
 * zero over the next fadeRangePx.
 */
package com.heytap.yoli.component.utils

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.utils.getPx
import com.heytap.yoli.component.R

/**
 * 通过滑动的偏移量 `verticalOffSet` 动态改变 View 的透明度 和 左右边距。
 *
 * 影响 View 透明度的计算公式为：`(verticalOffSet / startOffsetPx).coerceIn(0f, 1f)`。
 *
 * 影响 View 左右边距的计算公式为：`(1 - ((verticalOffSet - startOffsetPx) / fadeRangePx).coerceIn(0f, 1f)) * getDimension(R.dimen.horizontal_padding_default).toInt()`
 *
 * */
object ListItemFadeUtil {
    private val sideMarginPx = ResourceUtils.getDimensionFloat(R.dimen.horizontal_padding_default).toInt()
    private val startOffsetPx = getPx(10f)
    private val fadeRangePx = getPx(25f)

    /**
     * Clamps offset / startOffsetPx to 0..1: if startOffsetPx were 30, offset 15 gives alpha 0.5
     * and any negative offset gives 0.
     */
    private fun computeStartAlpha(offsetY: Float): Float {
        val fraction = offsetY / startOffsetPx
        return when {
            fraction > 1f -> 1f
            fraction < 0f -> 0f
            else -> fraction
        }
    }

    private fun computeEndAlpha(offsetY: Float): Float {
        // Counts only past startOffsetPx: with startOffsetPx 30 and fadeRangePx 75, offset 60
        // gives 30 / 75 = 0.4, so each margin becomes 60% of sideMarginPx.
        val fraction = (offsetY - startOffsetPx) / fadeRangePx
        return when {
            fraction > 1f -> 1f
            fraction < 0f -> 0f
            else -> fraction
        }
    }

    private fun applyFadeAndMargin(offsetY: Float, target: View?) {
        val startAmount = computeStartAlpha(offsetY)
        val endAmount = computeEndAlpha(offsetY)
        // Only these three LayoutParams types get new margins; for any other type the margins stay
        // as they are, but alpha is still set.
        val layoutParams =
            target?.layoutParams as? LinearLayout.LayoutParams
                ?: target?.layoutParams as? RelativeLayout.LayoutParams
                ?: target?.layoutParams as? ConstraintLayout.LayoutParams
        target?.let {
            layoutParams?.setMargins(
                (sideMarginPx * (1f - endAmount)).toInt(),
                layoutParams.topMargin,
                (sideMarginPx * (1f - endAmount)).toInt(),
                layoutParams.bottomMargin
            )
            // Assigning the changed params back makes the view request a new layout, so the margin
            // change takes effect.
            if (layoutParams != null) it.layoutParams = layoutParams
            it.alpha = startAmount
        }
    }

    fun applyFadeByOffset(verticalOffSet: Float, target: View?) {
        applyFadeAndMargin(verticalOffSet, target)
    }

    fun applyFadeForRecycler(recyclerView: RecyclerView, target: View?) {
        applyFadeAndMargin(recyclerView.computeVerticalScrollOffset().toFloat(), target)
    }
}
