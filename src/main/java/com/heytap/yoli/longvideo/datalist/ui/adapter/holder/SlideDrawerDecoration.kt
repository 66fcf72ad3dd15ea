package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.utils.getDp

/**
 * Spacing of the slide-drawer strip (horizontal): the first item keeps a 16dp start edge, the
 * last a 16dp end edge, and items are 8dp apart.
 */
class SlideDrawerDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position == 0) 16.getDp() else 8.getDp()
        outRect.right = if (position == (parent.adapter?.itemCount ?: 0) - 1) 16.getDp() else 0
    }
}
