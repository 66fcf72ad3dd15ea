/*
 * Feed item type for mixed ad entries laid out as a big picture. It inflates
 * item_detail_video_ad_bigpic and names DetailFeedAdBigImageViewHolder as the holder class. Unlike
 * the video ad item, it extends AbsDetailFeedItem rather than the video item base.
 */
package com.heytap.yoli.plugin.detailfeed.feed.adapteritem

import android.view.LayoutInflater
import android.view.ViewGroup
import adapteritem.InflatedView
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.yoli.plugin.detailfeed.common.adapteritem.AbsDetailFeedItem
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.viewholder.DetailFeedAdBigImageViewHolder

class DetailFeedAdBigImageItem : AbsDetailFeedItem<UnifiedMixAdEntity, DetailFeedAdBigImageViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        // Passes attachToRoot false, because the list adds the returned view to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_detail_video_ad_bigpic,
            parent,
            false
        )
        return InflatedView(view)
    }

    override fun getItemViewHolderClass(): Class<out DetailFeedAdBigImageViewHolder> {
        return DetailFeedAdBigImageViewHolder::class.java
    }
}
