package com.heytap.longvideo.cybebex.adapter

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing of a task grid with [spanCount] columns: [horizontalDp] between two columns,
 * [verticalDp] below every row but the last. The outer edges get no space.
 */
class RecycleViewItemDecoration(
    private val spanCount: Int,
    private val horizontalDp: Float,
    private val verticalDp: Float
) : RecyclerView.ItemDecoration() {

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val spans = spanCount.coerceAtLeast(1)
        val column = position % spans
        val space = dp(horizontalDp)
        // Each column gives up an equal share of the gaps, so all columns keep the same width.
        outRect.left = column * space / spans
        outRect.right = space - (column + 1) * space / spans
        val count = parent.adapter?.itemCount ?: 0
        val lastRowStart = if (count == 0) 0 else (count - 1) / spans * spans
        outRect.bottom = if (position >= lastRowStart) 0 else dp(verticalDp)
    }
}
