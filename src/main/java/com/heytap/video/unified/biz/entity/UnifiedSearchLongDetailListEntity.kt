/*
 * Holds one long-video search result as a content entity, with defaults of an empty bean, fromId
 * "video" and the empty style.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.component.constants.StyleServerType
import app.search2.LongVideoSearchBean

class UnifiedSearchLongDetailListEntity(
    val longVideoDetail: LongVideoSearchBean = LongVideoSearchBean(),
    fromId: String = "video",
    style: Int = StyleServerType.EMPTY.type,
) : DrareVanContentEntity(fromId, style) {

    override var articleId = ""

}
