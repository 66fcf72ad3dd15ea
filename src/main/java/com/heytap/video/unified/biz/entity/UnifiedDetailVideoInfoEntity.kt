/*
 * Wraps a page detail element as the detail-page top entity, keeping its media detail object,
 * rewriting source brand names for display and building a detail_top report context from the
 * extend bean.
 */
package com.heytap.video.unified.biz.entity

import app.AppContextHolder
import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailElementEntity
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.utils.SourceNameHelper

class UnifiedDetailVideoInfoEntity constructor(
    entity: PageDetailElementEntity, fromId:
    String, styleType: Int
) : UnifiedDetailCommonEntity(
    entity.extendBean, fromId,
    styleType
) {
    /**
     * Exposed as a plain Java field; starts false and is not set here.
     */
    @JvmField
    var isTelveNex: Boolean = false

    override var mediaDetail: EpisodeBean? = null
    var isCanTelveNex: Boolean? = null

    override var reportContext: FilmChannelReportContext

    init {
        this.mediaDetail = entity.mediaDetail
        // Rewrites brand names in place, so the source element's list shows the display names too.
        entity.mediaDetail.multipleSourceInfoList?.forEach {
            it.brandCodeName = SourceNameHelper.getDisplaySourceName(
                AppContextHolder.getInstance().appContext,
                it.brandCodeName
            )
        }
        // Copies the catch-video permission only when a media detail exists; otherwise
        // isCanTelveNex stays null.
        mediaDetail?.let { mediaDetailEpisode ->
            this.mediaDetail = mediaDetailEpisode
            this.isCanTelveNex = mediaDetailEpisode.isAllowTelveNex
        }

        // Module position falls back to 0 when the extend bean or its position is missing.
        reportContext = FilmChannelReportContext().let {
            it.moduleTitle = entity.mediaDetail.metadata.title
            it.moduleType = "detail_top"
            it.moduleId = entity.extendBean?.code
            it.modulePosition = entity.extendBean?.modulePosition ?: 0
            it.sourcePageInfoEntity = entity.extendBean?.sourcePageInfoEntity
            it
        }
    }
}
