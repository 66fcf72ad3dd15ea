/*
 * Carries a drama category and its entity type strings as a square-item content entity. Both stay
 * mutable, and articleId keeps "unknown" because nothing derives it from the category.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.video.pb.pojo.common.TellaToCategory
import com.heytap.yoli.component.constants.StyleServerType

open class UnifiedTellaToCategoryEntity constructor(
    category: TellaToCategory = TellaToCategory(),
    entityType: List<String> = emptyList(),
    fromId: String = "video",
    style: Int = StyleServerType.ELLATIA_SQUARE_ITEM.type,
) : DrareVanContentEntity(fromId, style) {

    var category: TellaToCategory = category

    var entityType = entityType

    override var articleId: String = "unknown"
}
