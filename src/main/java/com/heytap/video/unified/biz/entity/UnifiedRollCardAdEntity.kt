/*
 * Adapts a detail element carrying roll-card mixed ads, passing its extendBean to the parent and
 * exposing the ad list as given.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.common.ad.bean.AdLongListBean
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailElementEntity
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.utils.ResourceUtils

class UnifiedRollCardAdEntity(
    entity: PageDetailElementEntity,
    fromId: String,
    currentPagePosition: Int,
) : UnifiedDetailCommonEntity(entity.extendBean, fromId, currentPagePosition) {

    val rollCardMixAds: List<AdLongListBean> = entity.rollCardMixAds
    /**
     * Built once at construction; when extendBean is null, the module id and source page info stay
     * null and the position falls back to 0.
     */
    override var reportContext: FilmChannelReportContext = FilmChannelReportContext().apply {
        moduleTitle = ResourceUtils.getString(R.string.ad_list_name)
        moduleType = "ad_card_list"
        moduleId = entity.extendBean?.code
        modulePosition = entity.extendBean?.modulePosition ?: 0
        sourcePageInfoEntity = entity.extendBean?.sourcePageInfoEntity
    }
}
