/*
 * Wraps one ad list bean as a detail-page module. Its report context has type "ad_detail_list", a
 * localized recommendation title, and the extend bean's code, position and source page.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.common.ad.bean.AdLongListBean
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.utils.ResourceUtils

/**
 * 视频详情ADList数据Bean
 */
class UnifiedTopAdOrAdListEntity(
    adLongListBean: AdLongListBean,
    bean: UnifiedExtendBean?,
    fromId: String,
    itemType: Int,
) : UnifiedDetailCommonEntity(bean, fromId, itemType) {

    val mixAdListBean = adLongListBean
    var isPlayModule = false

    override var reportContext: FilmChannelReportContext =
        FilmChannelReportContext().also {
            it.moduleTitle = ResourceUtils.getString4(R.string.detail_recomend)
            it.moduleType = "ad_detail_list"
            it.moduleId =  bean?.code
            // Without an extend bean, the module position falls back to 0 and the module id and
            // source page stay null.
            it.modulePosition =  bean?.modulePosition ?: 0
            it.sourcePageInfoEntity =  bean?.sourcePageInfoEntity
        }

}
