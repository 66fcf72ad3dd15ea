/*
 * Feed item type for long-video (film) entries. It builds on AbsDetailFeedVideoItem, inflates
 * item_film_video and names DetailFeedFilmVideoViewHolder as the holder class for that view.
 */
package com.heytap.yoli.plugin.detailfeed.feed.adapteritem

import android.view.LayoutInflater
import android.view.ViewGroup
import adapteritem.InflatedView
import com.heytap.video.unified.biz.entity.UnifiedLongVideoEntity
import com.heytap.yoli.plugin.detailfeed.common.adapteritem.AbsDetailFeedVideoItem
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.viewholder.DetailFeedFilmVideoViewHolder

class DetailFeedFilmVideoItem : AbsDetailFeedVideoItem<UnifiedLongVideoEntity, DetailFeedFilmVideoViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_film_video,
            parent,
            false
        )
        return InflatedView(view)
    }

    /**
     * The return type is the exact class rather than Class<out ...>, which is still a valid
     * override.
     */
    override fun getItemViewHolderClass(): Class<DetailFeedFilmVideoViewHolder> {
        return DetailFeedFilmVideoViewHolder::class.java
    }

}
