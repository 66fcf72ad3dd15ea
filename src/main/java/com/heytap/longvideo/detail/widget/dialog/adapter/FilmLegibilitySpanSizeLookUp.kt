/*
 * Sets the grid width of each row from a 24-span grid: normal rows take 12 spans, two per line,
 * while VIP rows and any other type fill the line.
 */
package com.heytap.longvideo.detail.widget.dialog.adapter

import androidx.recyclerview.widget.GridLayoutManager

class FilmLegibilitySpanSizeLookUp(var adapter: FilmLegibilityPanelAdapter) :
    GridLayoutManager.SpanSizeLookup() {
    private val spanCount = 24

    override fun getSpanSize(position: Int): Int =
        when (adapter.getItemViewType(position)) {
            FilmLegibilityPanelAdapter.normalViewType -> spanCount.div(2)
            FilmLegibilityPanelAdapter.vipViewType -> spanCount
            else -> spanCount
        }
}
