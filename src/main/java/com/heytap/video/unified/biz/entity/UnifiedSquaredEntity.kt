/*
 * Grid entity with an optional innerList of sub-entities.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity

class UnifiedSquaredEntity (
    pageElementEntity: PageElementEntity,
    fromId: String,
    i: Int
) : UnifiedLongVideoCommonEntity(pageElementEntity, fromId, i) {

    var innerList: List<UnifiedSquaredEntity>? = null
    var lastInModule = false

    fun getInnerEntity(index: Int): UnifiedSquaredEntity? {
        // Returns null both when innerList is unset and when index is out of range, for example
        // index 4 on a four-item list.
        return innerList?.getOrNull(index)
    }
}
