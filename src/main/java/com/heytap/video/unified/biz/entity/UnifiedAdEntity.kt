/*
 * Wraps a PageElementEntity as an ad whose content is the first element content, or null if there
 * is none.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity

class UnifiedAdEntity(entity: PageElementEntity, fromId: String, index: Int) : UnifiedLongVideoCommonEntity(entity, fromId, index) {
    override var content: SignContentEntity? = pageElementEntity.contents?.firstOrNull()
    /**
     * Runs after content above is assigned, because initializers run in declaration order.
     */
    val innerList: List<UnifiedAdEntity> = UnifiedCommonHelper.parseAdList(this)
}
