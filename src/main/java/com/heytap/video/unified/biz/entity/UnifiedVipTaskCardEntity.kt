/*
 * Wraps a page detail element as a VIP task card. It passes the element's extend bean to the
 * parent, keeps the activity info and media source, and fills the report context at construction.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.commoninterface.longvideo.bean.ActivityInfoBean
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailElementEntity
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext

class UnifiedVipTaskCardEntity(pageDetailElementEntity: PageDetailElementEntity, fromId: String, index: Int) : UnifiedDetailCommonEntity(
    pageDetailElementEntity.extendBean, fromId, index
) {
    val vipTaskCardBean: ActivityInfoBean = pageDetailElementEntity.activityInfo
    val source: String = pageDetailElementEntity.mediaDetail.metadata.source

    override var reportContext: FilmChannelReportContext = FilmChannelReportContext().apply {
        moduleTitle = pageDetailElementEntity.activityInfo.taskTitle
        moduleType = "ad_vip_list"
        moduleId = pageDetailElementEntity.extendBean?.code
        // If the extend bean or its position is null, the position is 0.
        modulePosition = pageDetailElementEntity.extendBean?.modulePosition ?: 0
        sourcePageInfoEntity = pageDetailElementEntity.extendBean?.sourcePageInfoEntity
    }

}
