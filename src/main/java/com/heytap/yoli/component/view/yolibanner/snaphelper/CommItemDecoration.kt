package com.heytap.yoli.component.view.yolibanner.snaphelper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the card banner: [edgeSpace] before the first and after the last item, [space]
 * between two items (in pixels, along the layout direction).
 */
class CommItemDecoration private constructor(
    private val edgeSpace: Int,
    private val space: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        val start = if (position == 0) edgeSpace else space / 2
        val end = if (position == count - 1) edgeSpace else space - space / 2
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.set(end, 0, start, 0)
        } else {
            outRect.set(start, 0, end, 0)
        }
    }

    companion object {
        @JvmStatic
        fun create(edgeSpace: Int, space: Int): CommItemDecoration = CommItemDecoration(edgeSpace, space)
    }
}
