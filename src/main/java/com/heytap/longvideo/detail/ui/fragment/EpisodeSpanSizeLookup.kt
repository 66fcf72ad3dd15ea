/*
 * Sets grid span sizes for episode items so that long titles take several columns. View types 10
 * and 7 are sized from the pixel width of their title; every other item takes one span.
 */
package com.heytap.longvideo.detail.ui.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.heytap.common.utils.StringUtils
import com.heytap.longvideo.detail.ui.adapter.PositiveAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean

class EpisodeSpanSizeLookup(private val adapter: PositiveAdapter) :
    GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val itemViewType = adapter.getItemViewType(position)
        if (itemViewType == 10
            || itemViewType == 7
        ) {
            // A null item or a null title falls through to the default span of 1.
            val episode = adapter.getItem(position) as EpisodeBean.EpisodesBean?
            episode?.title?.let {
                val textWidth: Int = StringUtils.getTextWidth(it, 14) + CommonEpisodeFragment.EPISODE_SPACING * 2
                // This rounds up. If textWidth were 250 and EPISODE_ITEM_HEIGHT 100, 250 / 100 is
                // 2 with a remainder of 50, so the item takes 3 spans. A width of exactly 200
                // takes 2.
                return if (textWidth % CommonEpisodeFragment.EPISODE_ITEM_HEIGHT == 0) {
                    textWidth / CommonEpisodeFragment.EPISODE_ITEM_HEIGHT
                } else {
                    textWidth / CommonEpisodeFragment.EPISODE_ITEM_HEIGHT + 1
                }
            }
        }
        return 1
    }
}
