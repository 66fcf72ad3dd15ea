/*
 * Makes each item a staggered-grid cell the moment it is constructed: its layout params become
 * StaggeredGridLayoutManager params, full-span unless the holder reports single-span, optionally
 * with negative start and end margins. Subclasses steer this only through the open hooks, which
 * are read from init.
 */
package com.heytap.yoli.longvideo.datalist.ui.adapter.holder

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import adapteritem.InflatedView
import com.heytap.video.unified.biz.entity.DrareVanContentEntity
import com.heytap.yoli.axelladapter.basic.adapter.AbsMultiItemTypeAdapter
import com.heytap.yoli.longvideo.datalist.R
import com.heytap.yoli.longvideo.datalist.base.adapter.AbsFilmViewHolder

abstract class AbsHomeStaggeredViewHolder(
    itemView: InflatedView,
    listAdapter: AbsMultiItemTypeAdapter<out DrareVanContentEntity, out AbsHomeStaggeredViewHolder>
) : AbsFilmViewHolder(itemView, listAdapter) {

    /**
     * The negative of the image corner radius dimension, truncated to an int; for example, a 6.5px
     * radius gives -6. It is only applied when shouldApplyMargins returns true.
     */
    open val negativeMarginStart: Int
        get() {
            return -itemView.context.resources.getDimension(R.dimen.longvideo_item_info_img_radius)
                .toInt()
        }
    open val negativeMarginEnd: Int
        get() {
            return -itemView.context.resources.getDimension(R.dimen.longvideo_item_info_img_radius)
                .toInt()
        }

    init {
        applyLayoutParams(itemView.getView())
    }

    /**
     * Replaces the item's layout params with staggered grid params, spanning the full row
     * unless the holder is single-span.
     */
    fun applyLayoutParams(itemView: View) {
        // Building from the existing params keeps their width and height. A view with no params
        // gets match_parent by wrap_content.
        val lp = itemView.layoutParams?.let { StaggeredGridLayoutManager.LayoutParams(it) }
            ?: StaggeredGridLayoutManager.LayoutParams(
                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT
            )
        lp.isFullSpan = !isSingleSpan()
        if (shouldApplyMargins()) {
            lp.marginEnd = negativeMarginEnd
            lp.marginStart = negativeMarginStart
        }
        itemView.layoutParams = lp
    }

    open fun shouldApplyMargins() = false

    open fun isSingleSpan() = false
}
