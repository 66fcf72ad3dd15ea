/*
 * Wraps an Interests value as a feed content item whose articleId reads and writes interests.id;
 * fromId defaults to "video".
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.Interests
import com.heytap.yoli.component.constants.StyleServerType

class UnifiedInterestTagEntity(
    val interests: Interests,
    fromId: String="video",
    itemType: Int = StyleServerType.INTEREST_TAG_GROUP.type
) : DrareVanContentEntity(fromId, itemType) {
    override var articleId by interests::id

}
