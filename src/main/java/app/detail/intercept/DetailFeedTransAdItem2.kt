/*
 * Supplies the transparent ad row for a UnifiedAdTransparentEntity on the playable item base.
 * inflate builds the view in code rather than from a layout, and getItemViewHolderClass pairs it
 * with DetailFeedTransAdViewHolder.
 */
package app.detail.intercept

import com.heytap.yoli.tellaTo.R
import android.view.ViewGroup
import com.heytap.common.ad.cavideo.view.CaImmerseAdView
import com.heytap.common.ad.manager.YoliAdManager
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.yoli.tellaTo.detailfeed.common.adapteritem.AbsDetailFeedPlayableItem
import com.heytap.yoli.tellaTo.detailfeed.feed.adapteritem.viewholder.DetailFeedTransAdViewHolder
import adapteritem.InflatedView

class DetailFeedTransAdItem2 : AbsDetailFeedPlayableItem<UnifiedAdTransparentEntity, DetailFeedTransAdViewHolder>() {

    override fun inflate(parent: ViewGroup): InflatedView {
        // Asks YoliAdManager for a CaImmerseAdView first. If the manager returns null, a
        // CaImmerseAdView is constructed directly with the same argument 8. A non-null result of
        // another type would make the cast throw.
        val layout = (YoliAdManager.get().createAdView(parent.context, CaImmerseAdView::class.java,
            8) as CaImmerseAdView?)
            ?: CaImmerseAdView(parent.context, 8)
        // The view is built in code, so it needs explicit params; MATCH_PARENT in both directions
        // fills the parent.
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Gives every view built here the same fixed id, whichever path created it.
        layout.id = R.id.view_id_detail_feed_trans_ad_item
        return InflatedView(layout)
    }

    override fun getItemViewHolderClass(): Class<out DetailFeedTransAdViewHolder> {
        return DetailFeedTransAdViewHolder::class.java
    }

}
