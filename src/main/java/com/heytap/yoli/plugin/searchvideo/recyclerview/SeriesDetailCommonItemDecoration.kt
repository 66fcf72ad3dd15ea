/*
 * Spaces grid items in a RecyclerView: horizontal insets follow the item's column, vertical insets
 * whether it sits in the first row, the last spanCount positions, or between.
 */
package com.heytap.yoli.plugin.searchvideo.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SeriesDetailCommonItemDecoration(
        private val offset: Int,
        private val offsetMid: Int,
        private val spanCount: Int,
        private val spacingBetweenRows: Int
) : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        val column = pos % spanCount // item column

        val itemCount = parent.adapter?.itemCount?: 0
        // Column 0 gets offset on the left only, the last column offset on the right only, others
        // offsetMid both sides; with spanCount 3, position 5 gives column 2, the last.
        if (column == 0 || (column - 1) % spanCount == 0 && column > 1) {
            outRect.left = offset
            outRect.right = 0
        } else if ((column + 1) % spanCount == 0) {
            outRect.right = offset
            outRect.left = 0
        } else {
            outRect.right = offsetMid
            outRect.left = offsetMid
        }

        // The first row gets only bottom spacing and the last spanCount positions only top
        // spacing; itemCount is 0 without an adapter.
        if (pos < spanCount) { // top edge
            outRect.bottom = spacingBetweenRows
        } else if (pos >= itemCount - spanCount) { // bottom edge
            outRect.top = spacingBetweenRows
        } else {
            outRect.bottom = spacingBetweenRows
            outRect.top = spacingBetweenRows
        }
    }

}
