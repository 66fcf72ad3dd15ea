/*
 * Long video head tip item whose report info gets a fixed category.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.component.constants.StyleServerType

class UnifiedHeadTipEntity constructor(fromId: String = "longVideo",
                                       styleType: Int = StyleServerType.LONG_VIDEO_HEAD_TIP.type) : DrareVanContentEntity(fromId, styleType) {

    override var articleId: String = ""

    init {
        // Only the default recommend card style gives high-list_recommend; any other, including
        // the default head tip style, gives search_table_list.
        reportInfo.moduleType = if (styleType == StyleServerType.LONG_VIDEO_DEFAULT_RECOMMEND_CARD.type) "high-list_recommend" else "search_table_list"
        reportInfo.category = "longVideo"
    }
}
