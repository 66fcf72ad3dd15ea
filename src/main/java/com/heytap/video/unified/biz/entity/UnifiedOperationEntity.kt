/*
 * Builds an activity banner entity from a page detail element, reusing its extend bean, episode
 * detail and activity info. It fills a new report context whose module title comes from the
 * activity's task title and whose module type is "activity_banner".
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.commoninterface.longvideo.bean.ActivityInfoBean
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailElementEntity
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext

class UnifiedOperationEntity(entity: PageDetailElementEntity, fromId: String, styleType: Int) : UnifiedDetailCommonEntity(entity.extendBean, fromId, styleType) {

    override var mediaDetail: EpisodeBean? = entity.mediaDetail
    override var reportContext: FilmChannelReportContext = FilmChannelReportContext()
    val vipTaskCardBean: ActivityInfoBean? = entity.activityInfo
    init {
        reportContext.moduleTitle = entity.activityInfo?.taskTitle
        reportContext.moduleType = "activity_banner"
    }

}
