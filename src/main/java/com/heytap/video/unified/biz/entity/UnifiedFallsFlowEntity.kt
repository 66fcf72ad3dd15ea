/*
 * Falls-flow long video entity that copies template, refresh and strategy fields from the page
 * element into a new sign content.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity

class UnifiedFallsFlowEntity constructor(
        entity: PageElementEntity, fromId: String,
        styleType: Int
) : UnifiedLongVideoCommonEntity(
        entity, fromId, styleType
) {

    override var content: SignContentEntity?
    var isCanTelveNex: Boolean = false

    init {

        val signContentEntity = SignContentEntity().apply {
            this.showRightTags = entity.showRightTags
            this.contentTemplateCode = entity.contentTemplateCode
            this.refreshCount = entity.refreshCount
            this.moduleHitStrategyId = entity.hitStrategyId
        }
        content = signContentEntity
        // Always true once constructed, unlike the detail entity where this flag may stay null.
        isCanTelveNex = true
    }
}
