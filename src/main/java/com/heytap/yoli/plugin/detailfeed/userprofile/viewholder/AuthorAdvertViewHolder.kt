/*
 * Binds an ad item in the author page list into a CaAdView. It extracts the ad entity and attaches
 * a statistics transparent map built for this holder's position. It then assembles a
 * CaVideoTransAdInfo carrying the given renderer and hands it to the view. The playing label is
 * never shown for ads.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile.viewholder

import android.view.View
import app.feed.entity.castTo
import com.heytap.common.ad.bean.CaVideoTransAdInfo
import com.heytap.common.ad.bean.YoliAdStatInfo
import com.heytap.common.ad.cavideo.CaAdViewRender
import com.heytap.common.ad.cavideo.view.CaAdView
import com.heytap.common.ad.stat.AdStatUtil
import com.heytap.video.unified.biz.entity.UnifiedAdTransparentEntity
import com.heytap.video.unified.biz.entity.DrareVanContentEntity

class AuthorAdvertViewHolder(itemView: View, val adRender: CaAdViewRender) : AuthorBaseItemVideoHolder(itemView) {

    /**
     * super.bind is not called, so no cover image, playing label or item tag is set for ads.
     */
    override fun bind(itemModel: DrareVanContentEntity) {
        // Binding stops early if the item view is not a CaAdView, if the model does not cast to
        // the ad entity, or if it has no uniqueAd.
        if (itemView !is CaAdView<*>) {
            return
        }

        val entity = itemModel.castTo(UnifiedAdTransparentEntity::class.java) ?: return
        val ad = entity.uniqueAd ?: return
        // The map includes the holder's current position as a string, so it is rebuilt on every
        // bind.
        ad.setTransparent(AdStatUtil.buildStatTransparentMap(
            itemModel.articleId,
            ad, "authorPage", 1, "5003", position.toString(),
            "7001", 0
        ))
        val adInfo = CaVideoTransAdInfo(
            entity.sdkAd.adPosId, entity.sdkAd.pos, entity.sdkAd.ecpm, entity.sdkAd.adModuleId,
            entity.redPacketInfo, entity.uniqueAd
        )
        adInfo.adReqId = entity.adReqId
        adInfo.requestID = entity.reportInfo.requestId
        adInfo.adId = entity.id
        adInfo.adRender = adRender

        (itemView as CaAdView<CaVideoTransAdInfo>).setIsNeedPrepare(false)
        (itemView as CaAdView<CaVideoTransAdInfo>).bindView(adInfo, YoliAdStatInfo(), null)
    }

    override fun isShowPlayingLabel(userId: String, videoId: String): Boolean {
        return false
    }
}
