/*
 * Builds a slide-drawer card from a PageElementEntity. The init block first gives each child
 * content its own report context, numbered by order, and copies in the module's refresh count, hit
 * strategy and template code. It then makes a head SignContentEntity at position 0 that links
 * through the operation-position link, and copies the layout and drawer fields. Last, it builds
 * innerList with UnifiedCommonHelper.parseSlideDrawerList. Because content starts as null in its
 * declaration, which runs before init, the head item assigned in init is the value that stays.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.video.unified.utils.UnifiedCommonHelper

/**
 * pageElementEntity is overridden as a var here and passed on to the parent constructor unchanged.
 */
class UnifiedSlideDrawerEntity(
    override var pageElementEntity: PageElementEntity,
    fromId: String,
    i: Int
) : UnifiedLongVideoCommonEntity(pageElementEntity, fromId, i) {

    override var content: SignContentEntity? = null

    /**
     * 1:算法推荐，其余为运营插入
     */
    var aiSource: Int

    /**
     * aiSource 为1，值为algorithm_rec；否则为operator_insert
     */
    var issuedReason: String

    /**
     * 刷剧片单行标题
     */
    val layoutTitle: String?

    val layoutImageLinkType: Int

    val layoutImageLinkValue: String?

    /**
     * 刷剧片单行img
     */
    val layoutImgUrl: String?

    val imageSwitch: Int

    val position: Int

    /**
     * contents 中首个 horizontalIcon 非空的横图
     */
    val firstHorizontalCover:String?

    val operationPositionLinkType: Int

    val operationPositionLinkValue: String?

    /**
     * playlistcode
     */
    var playListCode: String

    /**
     * 吊出片单类型
     */
    var relatedDrawerType: String

    /**
     * 吊出片单code
     */
    var relatedDrawerCode: String
    var innerList: List<UnifiedSlideDrawerEntity>

    companion object UnifiedSlideDrawerCompanion{
        const val SHEET_CARD_WATERFALL_FLOW = "sheet_card_waterfall_flow"
    }
    /**
     * innerList is parsed last, so the helper receives this only after every other field has been
     * assigned.
     */
    init {
        val contents = pageElementEntity.contents
        if (!contents.isNullOrEmpty()) {
            var index = 0
            contents.forEach { sign ->
                val reportContext = FilmChannelReportContext.copy(reportContext)
                // Post-increment numbers the children from zero: three contents get positions 0, 1
                // and 2.
                reportContext.position = index++
                sign.reportContext = reportContext
                sign.refreshCount = pageElementEntity.extendBean.refreshCount
                sign.moduleHitStrategyId = pageElementEntity.hitStrategyId
                sign.contentTemplateCode = pageElementEntity.contentTemplateCode
            }
        }
        val sign = SignContentEntity()
        // super is written out because a local reportContext is declared on this same line.
        val reportContext = FilmChannelReportContext.copy(super.reportContext)
        reportContext.position = 0
        sign.reportContext = reportContext
        sign.deepLink = pageElementEntity.deepLink
        sign.linkType = pageElementEntity.operationPositionLinkType
        sign.linkValue = pageElementEntity.operationPositionLinkValue
        sign.moduleHitStrategyId = pageElementEntity.hitStrategyId
        sign.contentTemplateCode = pageElementEntity.contentTemplateCode
        sign.refreshCount = pageElementEntity.extendBean.refreshCount
        // The common report data is built before firstHorizontalCover and the fields after it are
        // assigned.
        val reportBean = UnifiedCommonHelper.buildCommonReportData(this)
        sign.contentCommonData = reportBean
        // The head item's report position is pinned to "0", matching the context position set
        // above.
        reportBean["position"] = "0"
        content = sign

        // Takes the first child whose horizontalIcon is non-empty. If contents are [null, "",
        // "a.jpg"] the result is "a.jpg"; it is null when contents is null or no child has an
        // icon.
        firstHorizontalCover = pageElementEntity.contents?.find { !it.horizontalIcon.isNullOrEmpty() }?.horizontalIcon
        operationPositionLinkValue = pageElementEntity.operationPositionLinkValue
        operationPositionLinkType = pageElementEntity.operationPositionLinkType
        // playListCode reuses the operation-position link value and falls back to "" when that
        // value is null.
        playListCode = operationPositionLinkValue ?: ""
        relatedDrawerType = pageElementEntity.relatedDrawerType ?: ""
        relatedDrawerCode = pageElementEntity.relatedDrawerCode ?: ""
        aiSource = pageElementEntity.aiSource
        issuedReason = if (aiSource == 1) "algorithm_rec" else "operator_insert"
        layoutTitle = pageElementEntity.layoutTitle
        layoutImageLinkType = pageElementEntity.layoutImageLinkType
        layoutImageLinkValue = pageElementEntity.layoutImageLinkValue
        layoutImgUrl = pageElementEntity.layoutImgUrl
        imageSwitch = pageElementEntity.imageSwitch
        position = pageElementEntity.position
        // The literal 41 is passed to the helper as is.
        innerList = UnifiedCommonHelper.parseSlideDrawerList(
            this,
            41
        )
    }
}
