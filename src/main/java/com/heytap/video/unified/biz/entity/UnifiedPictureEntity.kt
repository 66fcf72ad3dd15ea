/*
 * Uses the element's first content as this entity's content, so an element with empty contents
 * throws during construction.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.commoninterface.longvideo.bean.PageElementEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SignContentEntity

class UnifiedPictureEntity(entity: PageElementEntity, from: String, style: Int): UnifiedLongVideoCommonEntity(entity, from, style) {
    override var content: SignContentEntity? = entity.contents[0]
}
