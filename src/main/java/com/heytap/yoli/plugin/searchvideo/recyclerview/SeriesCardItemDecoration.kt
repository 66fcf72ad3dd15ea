package com.heytap.yoli.plugin.searchvideo.recyclerview

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for the series card grid: [spacingDp] between the [spanCount] columns and between rows;
 * the outer columns and the first row keep their edge flush.
 */
class SeriesCardItemDecoration(
        private val spanCount: Int,
        private val spacingDp: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        if (pos == RecyclerView.NO_POSITION || spanCount <= 0) {
            return
        }
        val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp.toFloat(),
                parent.resources.displayMetrics).toInt()
        val column = pos % spanCount
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        outRect.top = if (pos >= spanCount) spacing else 0
    }
}
