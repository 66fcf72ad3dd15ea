/*
 * Group entity for the short-drama history row, holding its history items in innerList.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.component.constants.StyleServerType

/**
 * @Description 短剧历史组实体类
 *
 */
class UnifiedTellaToHistoryDrawerEntity(
    fromId: String = "video",
    styleServerType: Int = StyleServerType.ELLATIA_HISTORY_GROUP.type
) : DrareVanContentEntity(fromId, styleServerType) {

    override var articleId: String = ""

    /**
     * Starts empty and can be replaced or filled by callers.
     */
    var innerList: MutableList<UnifiedTellaToHistoryEntity> = ArrayList()

}
