package com.heytap.yoli.plugin.searchvideo.recyclerview

import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for the tag card grid: [columnSpacingDp] between the [spanCount] columns (the outer
 * columns keep their edge flush) and [rowSpacingDp] above every row but the first.
 */
class SearchResultTagItemDecoration(
        private val spanCount: Int,
        private val columnSpacingDp: Float,
        private val rowSpacingDp: Float
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        if (pos == RecyclerView.NO_POSITION || spanCount <= 0) {
            return
        }
        val metrics = parent.resources.displayMetrics
        val spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, columnSpacingDp, metrics).toInt()
        val rowSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rowSpacingDp, metrics).toInt()
        val column = pos % spanCount
        // Each item gives up the same total width, so the columns stay equally wide.
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        outRect.top = if (pos >= spanCount) rowSpacing else 0
    }
}
