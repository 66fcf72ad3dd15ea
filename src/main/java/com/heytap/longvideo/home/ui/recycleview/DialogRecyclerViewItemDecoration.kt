package com.heytap.longvideo.home.ui.recycleview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of the channel navigation dialog's two-column grid: 12dp between the columns and 12dp
 * between rows; an item that spans the whole row (a section title) gets space above it only.
 */
class DialogRecyclerViewItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val gap = (GAP_DP * view.resources.displayMetrics.density).toInt()
        val grid = parent.layoutManager as? GridLayoutManager
        if (grid == null) {
            outRect.top = if (position > 0) gap else 0
            return
        }
        val lookup = grid.spanSizeLookup
        val spanCount = grid.spanCount
        val spanSize = lookup.getSpanSize(position)
        outRect.top = if (lookup.getSpanGroupIndex(position, spanCount) > 0) gap else 0
        if (spanSize < spanCount) {
            val spanIndex = lookup.getSpanIndex(position, spanCount)
            outRect.left = spanIndex * gap / spanCount
            outRect.right = gap - (spanIndex + 1) * gap / spanCount
        }
    }

    private companion object {
        const val GAP_DP = 12
    }
}
