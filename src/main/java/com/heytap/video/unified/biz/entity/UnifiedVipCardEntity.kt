/*
 * Describes a VIP card module on the detail page. It takes its source from the element's media
 * metadata and reports as "ad_vip_list", titled with the copy's detail title.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.commoninterface.longvideo.bean.DetailCopy
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext

class UnifiedVipCardEntity(
    element: PageDetailElementEntity,
    entity: DetailCopy,
    fromId: String,
    itemType: Int,
    bean: UnifiedExtendBean? = null
) : UnifiedDetailCommonEntity(bean, fromId, itemType) {
    /**
     * Reads mediaDetail and metadata without null checks, so the element must carry both when this
     * entity is built.
     */
    val source: String = element.mediaDetail.metadata.source
    override var reportContext: FilmChannelReportContext = FilmChannelReportContext().also {
        it.moduleTitle = entity.detailTitle;
        it.moduleType = "ad_vip_list"
        it.moduleId =  bean?.code
        it.modulePosition =  bean?.modulePosition ?: 0
        it.sourcePageInfoEntity =  bean?.sourcePageInfoEntity
    }
}
