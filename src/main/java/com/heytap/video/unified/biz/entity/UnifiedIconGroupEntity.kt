/*
 * Wraps an IconGroup as a feed content item whose articleId is delegated to the group's groupId,
 * and stamps its report info with fixed module type and category values.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.commoninterface.shortvideo.viewmodel.bean.IconGroup
import com.heytap.yoli.component.constants.StyleServerType

class UnifiedIconGroupEntity(
    val iconGroup: IconGroup,
    fromId: String,
    itemType: Int = StyleServerType.ICON_GROUP.type
) : DrareVanContentEntity(fromId, itemType) {

    override var articleId: String by iconGroup::groupId

    init {
        reportInfo.moduleType = "shortvideo_channel_icon"
        reportInfo.category = "icon_shortvideo_channel"
    }
}
