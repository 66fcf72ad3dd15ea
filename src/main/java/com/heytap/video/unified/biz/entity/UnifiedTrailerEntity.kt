/*
 * Represents the related short-video module of a detail page, with a report context of type
 * "related-shortvideo". The clone override gives each copy its own trailer list.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.commoninterface.longvideo.bean.EpisodeBean
import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailElementEntity
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext

open class UnifiedTrailerEntity(
    entity: PageDetailElementEntity,
    fromId: String,
    val itemType: Int
) : UnifiedDetailCommonEntity(entity.extendBean, fromId, itemType) {
    override var reportContext: FilmChannelReportContext = FilmChannelReportContext().also {
        it.moduleType = "related-shortvideo"
        // Position falls back to 0 when the element has no extend bean; no module title or id is
        // set here.
        it.modulePosition = entity.extendBean?.modulePosition ?: 0
        it.sourcePageInfoEntity = entity.extendBean?.sourcePageInfoEntity
    }
    /**
     * Calls the superclass clone, then builds a new ArrayList holding the same episode objects and
     * assigns it to the clone's media detail. The episode objects stay shared. If this entity's
     * media detail, its trailers or the clone's media detail is null, the clone is returned as is.
     */
    public override fun clone(): UnifiedTrailerEntity {
        val t = super.clone() as UnifiedTrailerEntity
        val detail = mediaDetail
        if (detail != null) {
            val trailers = detail.trailers
            if (trailers != null) {
                val cloneDetail = t.mediaDetail
                if (cloneDetail != null) {
                    val tmpDetail = ArrayList<EpisodeBean.EpisodesBean>()
                    tmpDetail.addAll(trailers)
                    cloneDetail.trailers = tmpDetail
                }
            }
        }
        return t
    }
}
