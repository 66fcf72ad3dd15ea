/*
 * Builds a lantern item whose contents first inherit the page element's refresh count, template
 * code and hit strategy id, then are parsed into innerList.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity

class UnifiedLanternEntity(
    entity: PageElementEntity,
    fromId: String, itemType: Int
) : UnifiedLongVideoCommonEntity(entity, fromId, itemType) {

    override var pageElementEntity: PageElementEntity

    var innerList: List<UnifiedLanternEntity>

    init {
        entity.contents?.forEach {
            it.refreshCount = entity.extendBean.refreshCount
            it.contentTemplateCode = entity.contentTemplateCode
            it.moduleHitStrategyId = entity.hitStrategyId
        }
        pageElementEntity = entity
        // Runs last so the helper sees pageElementEntity already set and every content already
        // stamped.
        innerList = UnifiedCommonHelper.parseLanternList(this)
    }
}
