/*
 * Turns a page element's operation-position settings into a title row. A newly built
 * SignContentEntity carries the link and module fields as the row's content. Read-only properties
 * copy the remaining operation-position values straight from the element.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity

class UnifiedTitleEntity(
    entity: PageElementEntity,
    fromId: String,
    itemType: Int
) : UnifiedLongVideoCommonEntity(entity, fromId, itemType) {

    override var content: SignContentEntity? = SignContentEntity().also {
        it.linkType = entity.operationPositionLinkType
        it.linkValue = entity.operationPositionLinkValue
        it.moduleHitStrategyId = entity.hitStrategyId
        // The refresh count defaults to 0 when the element has no extend bean.
        it.refreshCount = entity.extendBean?.refreshCount ?: 0
        it.contentTemplateCode = entity.contentTemplateCode
    }

    /**
     * Only the value 1 counts as shown; 0 or any other value gives false.
     */
    val isShowOperationPosition = entity.isShowOperationPosition == 1


    val operationPositionType = entity.operationPositionType

    val operationPositionName = entity.operationPositionName

    val operationPositionLinkType = entity.operationPositionLinkType

    val operationPositionLinkValue = entity.operationPositionLinkValue

    val operationPositionDpLink = entity.operationPositionDpLink

    val defaultColor = entity.extendBean?.titleColors

}
