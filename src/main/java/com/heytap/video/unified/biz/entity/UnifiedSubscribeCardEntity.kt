/*
 * Builds a subscribe (appointment) card for the detail page from a detail element and its
 * subscribe data. It copies the title, subtitle and chase status once, at construction. Its report
 * context is tagged "appointment_card" and takes its module id, position and source page from the
 * optional extend bean.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.commoninterface.longvideo.bean.PageDetailElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SubscribeDetailVo
import com.heytap.yoli.commoninterface.longvideo.bean.UnifiedExtendBean
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext

class UnifiedSubscribeCardEntity(
    entity: PageDetailElementEntity,
    private val subscribeDetailVo: SubscribeDetailVo,
    fromId: String,
    itemType: Int,
    bean: UnifiedExtendBean? = null
) : UnifiedDetailCommonEntity(bean, fromId, itemType) {
    val subTitle: String
    val sid: String
    /**
     * Set to 1 when catching and 0 after setCatching(false). A value copied from subscribeDetailVo
     * other than 1 also makes hasCatching() return false.
     */
    var chaseAlbumStatus: Int

    fun hasCatching(): Boolean = chaseAlbumStatus == 1

    fun setCatching(isCatching: Boolean) {
        chaseAlbumStatus = if (isCatching) 1 else 0
    }

    override var reportContext: FilmChannelReportContext = FilmChannelReportContext().also {
        it.moduleTitle = subscribeDetailVo.title
        it.moduleType = "appointment_card"
        it.moduleId = bean?.code
        it.modulePosition = bean?.modulePosition ?: 0
        it.sourcePageInfoEntity = bean?.sourcePageInfoEntity
    }
    /**
     * The JVM accessor names are changed so this property's getter doesn't clash with the
     * getTitle() override below, which returns this mutable value.
     */
    @get:JvmName("titleValue") @set:JvmName("titleValue")
    var title: String? = subscribeDetailVo.title

    override fun getTitle(): String? = title

    init {
        subTitle = subscribeDetailVo.subTitle
        chaseAlbumStatus = subscribeDetailVo.chaseAlbumStatus
        // sid falls back to an empty string when the element has no media detail or metadata.
        sid = entity.mediaDetail?.metadata?.sid ?: ""
    }
}
