package com.heytap.yoli.livedetail.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal list of camera positions: [spacing] pixels before the first item and after every
 * item, so the row starts and ends with the same gap.
 */
class MachinePositionItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        if (pos == RecyclerView.NO_POSITION) {
            return
        }
        outRect.left = if (pos == 0) spacing else 0
        outRect.right = spacing
    }
}
