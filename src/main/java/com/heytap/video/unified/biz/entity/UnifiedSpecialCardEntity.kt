/*
 * Builds a special-card entity from a PageElementEntity. It copies the layout fields, then makes a
 * head SignContentEntity that links through the layout image link. Its report data is marked as
 * position "0" in the "head_area". Finally it fills innerList through
 * UnifiedCommonHelper.parseSpecialCardList.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.video.unified.utils.UnifiedCommonHelper

class UnifiedSpecialCardEntity(
    pageElementEntity: PageElementEntity,
    fromId: String,
    i: Int
) : UnifiedLongVideoCommonEntity(pageElementEntity, fromId, i) {

    val layoutImageLinkType: Int
    val layoutImageLinkValue: String?
    val layoutImgUrl: String?
    val imageSwitch: Int

    /**
     * 副标题
     */
    val layoutSubTitle: String?

    /**
     * 刷剧片单行标题
     */
    val layoutTitle: String?

    override var content: SignContentEntity? = null

    /**
     * Assigned only at the end of init, by the helper.
     */
    var innerList: List<UnifiedSpecialCardEntity>

    init {
        layoutImageLinkType = pageElementEntity.layoutImageLinkType
        layoutImageLinkValue = pageElementEntity.layoutImageLinkValue
        layoutImgUrl = pageElementEntity.layoutImgUrl
        imageSwitch = pageElementEntity.imageSwitch
        layoutSubTitle = pageElementEntity.layoutSubTitle
        layoutTitle = pageElementEntity.layoutTitle
        val sign = SignContentEntity()
        // The local shadows the inherited property; position 0 is set on the object returned by
        // copy, not on the inherited context.
        val reportContext = FilmChannelReportContext.copy(reportContext)
        reportContext.position = 0
        sign.reportContext = reportContext
        // Unlike the link fields, the head item's link comes from the layout image link.
        sign.linkType = pageElementEntity.layoutImageLinkType
        sign.linkValue = pageElementEntity.layoutImageLinkValue
        // Runs after the layout fields are set but before content and innerList are assigned.
        val reportBean = UnifiedCommonHelper.buildCommonReportData(this)
        sign.contentCommonData = reportBean
        reportBean["position"] = "0"
        // positionType tags this item as the card's head area for reporting.
        reportBean["positionType"] = "head_area"
        sign.refreshCount = pageElementEntity.extendBean.refreshCount
        sign.moduleHitStrategyId = pageElementEntity.hitStrategyId
        sign.contentTemplateCode = pageElementEntity.contentTemplateCode
        content = sign

        // The type 18 and key "topic_banner" go to the helper unchanged.
        val type = 18
        val loadingItemKey = "topic_banner"
        innerList = UnifiedCommonHelper.parseSpecialCardList(
            this,
            type,
            loadingItemKey
        )
    }
}
