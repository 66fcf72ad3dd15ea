package com.heytap.yoli.longvideo.datalist.ui.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of an episode-number grid with [columnCount] columns: [gutter] pixels between two
 * columns and between two rows, none at the outer edges, every column the same width.
 */
class FilmPopNumberItemDecoration(
    private val columnCount: Int,
    private val gutter: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val columns = columnCount.coerceAtLeast(1)
        val column = position % columns
        outRect.left = column * gutter / columns
        outRect.right = gutter - (column + 1) * gutter / columns
        outRect.top = if (position >= columns) gutter else 0
    }
}
