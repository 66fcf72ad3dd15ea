/*
 * Supplies the detail feed's big-image ad row for a UnifiedMixAdEntity. inflate builds the row
 * view from a fixed layout, and getItemViewHolderClass names DetailFeedAdBigImageViewHolder as the
 * holder type paired with that view.
 */
package app.detail.intercept

import com.heytap.yoli.tellaTo.R
import android.view.LayoutInflater
import android.view.ViewGroup
import com.heytap.video.unified.biz.entity.UnifiedMixAdEntity
import com.heytap.yoli.tellaTo.detailfeed.common.adapteritem.AbsDetailFeedItem
import com.heytap.yoli.tellaTo.detailfeed.feed.adapteritem.viewholder.DetailFeedAdBigImageViewHolder
import adapteritem.InflatedView

class DetailFeedAdBigImageItem2 : AbsDetailFeedItem<UnifiedMixAdEntity, DetailFeedAdBigImageViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        // Passing attachToRoot as false returns the view unattached. The parent still resolves the
        // layout's root layout params.
        return InflatedView(
            LayoutInflater.from(parent.context).inflate(R.layout.yoli_tellato_fragment_video_ad_big_image_item, parent, false)
        )
    }

    override fun getItemViewHolderClass(): Class<out DetailFeedAdBigImageViewHolder> {
        return DetailFeedAdBigImageViewHolder::class.java
    }

}
