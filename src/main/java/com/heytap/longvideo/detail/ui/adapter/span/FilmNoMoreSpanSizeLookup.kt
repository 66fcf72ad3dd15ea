/*
 * Tells a GridLayoutManager how many spans each position takes: items whose view type is 4097 use
 * specialSpanSize, which can change at runtime, and every other item uses normalSpanSize.
 */
package com.heytap.longvideo.detail.ui.adapter.span

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FilmNoMoreSpanSizeLookup(
        private val adapter: RecyclerView.Adapter<*>,
        var specialSpanSize: Int,
        private val normalSpanSize: Int)
    : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return if (adapter.getItemViewType(position) == 4097) {
            specialSpanSize
        } else {
            normalSpanSize
        }
    }
}
