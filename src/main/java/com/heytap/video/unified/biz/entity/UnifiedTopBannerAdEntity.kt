/*
 * Holds the top banner ad data for a detail page. This is a list of ad list beans, plus optional
 * SDK ad info and raw byte payloads. Its report context is built the same way as other
 * "ad_detail_list" modules, from the extend bean's code, position and source page.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.common.ad.bean.AdLongListBean
import com.heytap.yoli.commoninterface.longvideo.bean.TransAdInfo
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.utils.ResourceUtils

/**
 * Every parameter except extendBean and fromId has a default, so an empty banner with itemType -1
 * can be built from those two alone.
 */
class UnifiedTopBannerAdEntity(
    adLongListBeans: ArrayList<AdLongListBean> = arrayListOf(),
    extendBean: UnifiedExtendBean?,
    fromId: String,
    itemType: Int = -1,
    topRollSdkAds: List<TransAdInfo>? = null,
    topRollSdkAdsBytes: ArrayList<ByteArray>? = null,
) : UnifiedDetailCommonEntity(extendBean, fromId, itemType) {

    /**
     * The report context initializer below reads the constructor parameter, not this property,
     * because the parameter takes precedence there. Reassigning extendBean later does not change
     * the report fields.
     */
    var extendBean: UnifiedExtendBean? = extendBean
    override var reportContext: FilmChannelReportContext =
        FilmChannelReportContext().also {
            it.moduleTitle = ResourceUtils.getString4(R.string.detail_recomend)
            it.moduleType = "ad_detail_list"
            it.moduleId =  extendBean?.code
            it.modulePosition =  extendBean?.modulePosition ?: 0
            it.sourcePageInfoEntity =  extendBean?.sourcePageInfoEntity
        }
    var topRollSdkAds: List<TransAdInfo>? = topRollSdkAds
    val topRollSdkAdsBytes: ArrayList<ByteArray>? = topRollSdkAdsBytes
    val mixAdListBeans = adLongListBeans
}
