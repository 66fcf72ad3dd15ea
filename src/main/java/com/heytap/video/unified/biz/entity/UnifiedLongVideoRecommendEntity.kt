/*
 * Holds a LongVideoSearchBean as a suggestion-list entity with defaults for every constructor
 * argument; articleId starts empty and is not tied to the bean, and init tags reporting for the
 * suggest list.
 */
package com.heytap.video.unified.biz.entity

import app.search2.LongVideoSearchBean
import com.heytap.yoli.component.constants.StyleServerType

class UnifiedLongVideoRecommendEntity(val longVideoRecommend: LongVideoSearchBean = LongVideoSearchBean(), fromId: String = "video", cardDisplayStyle: Int =StyleServerType.LONG_VIDEO_RECOMMEND.type) : DrareVanContentEntity(fromId, cardDisplayStyle) {

    override var articleId: String = ""

    var issuedReason: String = "operator_insert"

    init {

        reportInfo.moduleType = "search_suggest_list"
        reportInfo.category = "longVideo"
    }
}
