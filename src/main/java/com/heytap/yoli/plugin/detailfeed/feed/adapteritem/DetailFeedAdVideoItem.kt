/*
 * Feed item type for mixed ad entries that play video. It builds on AbsDetailFeedVideoItem,
 * inflates item_detail_video_ad_video and names DetailFeedAdVideoViewHolder as the holder class
 * for that view.
 */
package com.heytap.yoli.plugin.detailfeed.feed.adapteritem

import android.view.LayoutInflater
import android.view.ViewGroup
import adapteritem.InflatedView
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.yoli.plugin.detailfeed.common.adapteritem.AbsDetailFeedVideoItem
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.viewholder.DetailFeedAdVideoViewHolder

class DetailFeedAdVideoItem : AbsDetailFeedVideoItem<UnifiedMixAdEntity, DetailFeedAdVideoViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_detail_video_ad_video,
            parent,
            false
        )
        return InflatedView(view)
    }

    /**
     * The item returns only this class, which goes with the layout inflated above.
     */
    override fun getItemViewHolderClass(): Class<out DetailFeedAdVideoViewHolder> {
        return DetailFeedAdVideoViewHolder::class.java
    }
}
