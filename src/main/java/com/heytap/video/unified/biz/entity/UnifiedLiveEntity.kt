/*
 * Builds a live item whose content is the page element's first content, stamped with the element's
 * refresh count, hit strategy id and template code before isTelveNex is read from it.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity

class UnifiedLiveEntity(entity: PageElementEntity,
                        fromId: String, itemType: Int
):UnifiedLongVideoCommonEntity(entity, fromId, itemType) {

    override var content: SignContentEntity? = null

    init {
        content = pageElementEntity.contents[0].also{
            it.refreshCount = entity.extendBean.refreshCount
            it.moduleHitStrategyId = entity.hitStrategyId
            it.contentTemplateCode = entity.contentTemplateCode
        }
        // Recomputed here because the base init ran while content was still null.
        isTelveNex = content?.isTelveNex ?: false
    }
}
