package com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for the grid of filter results: items that span the whole row (titles, footers) get
 * none; the others share the horizontal gap evenly between the columns, keep the page margin at
 * both edges, and are separated vertically by a row gap.
 */
class FilterDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val lp = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: return
        if (lp.spanSize >= spanCount || lp.spanIndex < 0) {
            return
        }
        val density = parent.resources.displayMetrics.density
        val edge = (EDGE_DP * density).toInt()
        val gap = (GAP_DP * density).toInt()
        // Each column gets the same total width of insets: 2 * edge + (spanCount - 1) * gap
        // shared out over spanCount columns.
        val column = lp.spanIndex
        val perItem = (2 * edge + (spanCount - 1) * gap) / spanCount
        outRect.left = edge - column * (perItem - gap)
        outRect.right = perItem - outRect.left
        outRect.bottom = (ROW_GAP_DP * density).toInt()
    }

    private companion object {
        const val EDGE_DP = 16f
        const val GAP_DP = 8f
        const val ROW_GAP_DP = 16f
    }
}
