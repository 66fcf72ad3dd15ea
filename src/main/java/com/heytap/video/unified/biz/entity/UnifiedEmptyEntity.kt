/*
 * Placeholder list item that defaults to the empty style and carries a fixed article id.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.yoli.component.constants.StyleServerType

class UnifiedEmptyEntity constructor(
        fromId: String,
        styleType: Int = StyleServerType.EMPTY.type
) : DrareVanContentEntity(fromId, styleType) {

    override var articleId: String = "unknown"
}
