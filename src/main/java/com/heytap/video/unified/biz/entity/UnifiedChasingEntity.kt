/*
 * Turns a page element into an entity for a module reported as "you_watching". Construction first
 * reports the module with the element's request id, position, codes and strategy. It then gives
 * each content item a copied report context tagged with that item's index. Next it builds a
 * SignContentEntity from the element's operation-position link and strategy fields and copies the
 * operation-position fields onto this entity. The inner list is parsed last, from the finished
 * instance.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.component.stat.reportModule
import com.ixtavio.feed.api.ad.UniqueAd

class UnifiedChasingEntity(
    entity: PageElementEntity,
    fromId: String,
    styleType: Int
) :
    UnifiedLongVideoCommonEntity(entity, fromId,styleType) {

    val operationPositionDpLink: String?
    val operationPositionLinkType: Int
    val operationPositionLinkValue: String?
    val operationPositionName: String?
    val operationPositionType: Int
    val isShowOperationPosition: Int
    var uniqueAd: UniqueAd? = null
    var innerList: List<UnifiedChasingEntity>
    override var pageElementEntity: PageElementEntity
    override var content: SignContentEntity?

    init {

        // The statistics come from the inherited reportContext, and hitCode carries the
        // operation-position name rather than a code.
        reportContext.statistics.withRequestId(entity.extendBean.requestId).reportModule(
            "you_watching",
            entity.extendBean.modulePosition.toString(),
            entity.code,
            entity.title,
            entity.hitStrategyId,
            entity.contentTemplateCode,
            hitCode = entity.operationPositionName
        )
        // Skipped when contents is null. mapIndexed is used only for its side effect, and its
        // result is dropped. Each item gets its own copy, so setting its position leaves this
        // module's context alone; the third item, for example, gets position 2.
        entity.contents?.apply {
            this.mapIndexed { index, innerEntity ->
                innerEntity.reportContext = FilmChannelReportContext.copy(reportContext).apply {
                    position = index
                }
            }
        }


        pageElementEntity = entity
        // The link comes from the operation position. hitStrategyId fills both the element-level
        // and the module-level strategy fields.
        content = SignContentEntity().apply {
            this.linkType = entity.operationPositionLinkType
            this.linkValue = entity.operationPositionLinkValue
            this.hitStrategyId = entity.hitStrategyId
            this.elementCode = entity.code
            this.refreshCount = entity.extendBean.refreshCount
            this.moduleHitStrategyId = entity.hitStrategyId
            this.contentTemplateCode = entity.contentTemplateCode
        }
        operationPositionDpLink = entity.operationPositionDpLink
        operationPositionLinkType = entity.operationPositionLinkType
        operationPositionLinkValue = entity.operationPositionLinkValue
        operationPositionName = entity.operationPositionName
        operationPositionType = entity.operationPositionType
        isShowOperationPosition = entity.isShowOperationPosition
        // Runs after every field above is assigned, because `this` is passed to the parser.
        innerList = UnifiedCommonHelper.parseChasingList(this, 33)
    }

}
