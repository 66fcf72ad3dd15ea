/*
 * Holds a LongVideoSearchBean as a tag card entity whose report module type is chosen from the
 * card style it is built with.
 */
package com.heytap.video.unified.biz.entity

import app.search2.LongVideoSearchBean
import com.heytap.yoli.component.constants.StyleServerType

class UnifiedLongVideoTagEntity(val longVideoTag: LongVideoSearchBean, fromId: String = "video", cardDisplayStyle: Int =StyleServerType.LONG_VIDEO_TAG_CARD.type) : DrareVanContentEntity(fromId, cardDisplayStyle) {

    override var  articleId: String = ""

    var issuedReason: String = "operator_insert"

    init {
        // The default recommend and film-maker styles get their own module names; any other style
        // value falls to "search_table_list".
        reportInfo.moduleType = when(cardDisplayStyle){
            StyleServerType.LONG_VIDEO_DEFAULT_RECOMMEND_CARD.type -> "high-list_recommend"
            StyleServerType.LONG_VIDEO_FILM_MAKER_CARD.type -> "search_result_people"
            else        -> "search_table_list"
        }
        reportInfo.category = "longVideo"
    }

}
