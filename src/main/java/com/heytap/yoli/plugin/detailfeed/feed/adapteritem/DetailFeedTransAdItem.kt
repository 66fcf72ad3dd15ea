/*
 * Feed item type for transparent ad entries, on the playable item base. It builds its view in code
 * instead of inflating a layout. It asks YoliAdManager for a CaImmerseAdView, falls back to
 * constructing one directly, makes it fill the parent, gives it an id, and pairs it with
 * DetailFeedTransAdViewHolder.
 */
package com.heytap.yoli.plugin.detailfeed.feed.adapteritem

import android.view.ViewGroup
import adapteritem.InflatedView
import com.heytap.common.ad.cavideo.view.CaImmerseAdView
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.yoli.plugin.detailfeed.common.adapteritem.AbsDetailFeedPlayableItem
import com.heytap.yoli.plugin.detailfeed.feed.adapteritem.viewholder.DetailFeedTransAdViewHolder

class DetailFeedTransAdItem : AbsDetailFeedPlayableItem<UnifiedAdTransparentEntity, DetailFeedTransAdViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        // Both the manager call and the fallback constructor get the same argument, 8. When the
        // manager returns null, a view is still created directly from the context.
        val immerseAdView = YoliAdManager.get().createAdView(
            parent.context,
            CaImmerseAdView::class.java,
            8
        )
            ?: CaImmerseAdView(parent.context, 8)
        // Set here because no layout supplies layout params, and the view fills the parent in both
        // dimensions.
        immerseAdView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The view is built in code, so its id has to be assigned explicitly.
        immerseAdView.id = R.id.item_detail_trans_ad
        return InflatedView(immerseAdView)
    }

    override fun getItemViewHolderClass(): Class<out DetailFeedTransAdViewHolder> {
        return DetailFeedTransAdViewHolder::class.java
    }

}
