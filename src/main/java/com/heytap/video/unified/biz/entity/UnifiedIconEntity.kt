/*
 * Icon module entity that stamps page-level refresh, template and strategy values onto each
 * content item, then parses its inner icon list from itself.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity

class UnifiedIconEntity constructor(
    pageElementEntity: PageElementEntity, fromId: String,
    styleType: Int
) : UnifiedLongVideoCommonEntity(
    pageElementEntity, fromId,
    styleType
) {

    override var pageElementEntity: PageElementEntity

    var innerList: List<UnifiedIconEntity>

    init {
        // Skipped when contents are null or empty.
        pageElementEntity.contents?.takeIf { !it.isEmpty() }
            ?.forEach { signEntity ->
                signEntity.run {
                    refreshCount = pageElementEntity.extendBean.refreshCount
                    contentTemplateCode = pageElementEntity.contentTemplateCode
                    moduleHitStrategyId = pageElementEntity.hitStrategyId
                }
            }
        this.pageElementEntity = pageElementEntity

        // Runs after pageElementEntity is assigned, since the parser receives this entity.
        innerList = UnifiedCommonHelper.parseIconList(this)
    }

}
