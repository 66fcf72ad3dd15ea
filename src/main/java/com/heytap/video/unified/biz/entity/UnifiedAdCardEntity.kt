/*
 * Builds an ad card from a PageDetailElementEntity. Its extendBean goes to
 * UnifiedDetailCommonEntity, and the card's mixed ads, SDK ads, refresh limits, media detail and
 * gif info are read into fields once at construction. A report context is built for the card with
 * a fixed module type and the extend bean's code and position.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.common.ad.bean.AdLongListBean
import com.heytap.common.ad.bean.AdVipGifInfo
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.TransAdInfo
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.utils.ResourceUtils

/**
 * Video drawer ad card bean
 */
class UnifiedAdCardEntity(
    entity: PageDetailElementEntity,
    fromId: String,
    index: Int
) : UnifiedDetailCommonEntity(entity.extendBean, fromId, index) {

    /**
     * This is the first mixed ad, or null when the list is null or empty.
     */
    val cardMixAd: AdLongListBean? = entity.cardMixAds?.getOrNull(0)
    val cardMixAds: List<AdLongListBean>? = entity.cardMixAds
    val cardSdkAds: List<TransAdInfo>? = entity.cardSdkAds
    /**
     * Null when cardSdkAds is null; otherwise one message per SDK ad, in the same order.
     */
    val transMessageList = cardSdkAds?.map { it.commercialAdTransMessage }

    // module ads info
    val cardAdRefreshInternal: Int = entity.cardAdRefreshInternal
    val cardAdMaxRefreshTimes: Int = entity.cardAdMaxRefreshTimes

    override var mediaDetail: EpisodeBean? = entity.mediaDetail

    val adVipGifInfo: AdVipGifInfo? = entity.privaRiaInfo

    override var reportContext: FilmChannelReportContext = FilmChannelReportContext().apply {
        moduleTitle = ResourceUtils.getString4(com.heytap.yoli.commonres.R.string.recommend)
        moduleType = "ad_card_list"
        moduleId = entity.extendBean?.code
        // Falls back to 0 when extendBean is null.
        modulePosition = entity.extendBean?.modulePosition ?: 0
        sourcePageInfoEntity = entity.extendBean?.sourcePageInfoEntity
    }
}
