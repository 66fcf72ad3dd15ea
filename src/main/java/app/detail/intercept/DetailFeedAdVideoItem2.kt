/*
 * Supplies the detail feed's video ad row for a UnifiedMixAdEntity on top of the video item base.
 * inflate builds the row from the operation ad layout, and getItemViewHolderClass pairs it with
 * DetailFeedAdVideoViewHolder.
 */
package app.detail.intercept

import com.heytap.yoli.tellaTo.R
import android.view.LayoutInflater
import android.view.ViewGroup
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.yoli.tellaTo.detailfeed.common.adapteritem.AbsDetailFeedVideoItem
import com.heytap.yoli.tellaTo.detailfeed.feed.adapteritem.viewholder.DetailFeedAdVideoViewHolder
import adapteritem.InflatedView

class DetailFeedAdVideoItem2 : AbsDetailFeedVideoItem<UnifiedMixAdEntity, DetailFeedAdVideoViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        // The parent only supplies context and layout params here. The view is returned without
        // being added to it.
        return InflatedView(
            LayoutInflater.from(parent.context).inflate(R.layout.yoli_tellato_fragment_operation_ad_item, parent, false)
        )
    }

    override fun getItemViewHolderClass(): Class<out DetailFeedAdVideoViewHolder> {
        return DetailFeedAdVideoViewHolder::class.java
    }
}
