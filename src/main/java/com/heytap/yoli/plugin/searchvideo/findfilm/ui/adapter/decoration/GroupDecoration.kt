package com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.OptionItemEntity

/**
 * Spacing for one horizontal row of filter options (the children of [group]): the first option
 * starts at the page margin, options are separated by a fixed gap, and the last one keeps the page
 * margin on its right so the row can scroll fully into view.
 */
class GroupDecoration(private val group: OptionItemEntity) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val density = parent.resources.displayMetrics.density
        val edge = (EDGE_DP * density).toInt()
        val gap = (GAP_DP * density).toInt()
        val count = parent.adapter?.itemCount ?: group.children?.size ?: 0
        outRect.left = if (position == 0) edge else gap
        outRect.right = if (position == count - 1) edge else 0
    }

    private companion object {
        const val EDGE_DP = 16f
        const val GAP_DP = 4f
    }
}
