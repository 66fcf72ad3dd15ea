/*
 * Wraps drama info as a square-item content entity whose source page info starts empty for callers
 * to fill. The init block tags the report category, and articleId stays "unknown".
 */
package com.heytap.video.unified.biz.entity

import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.stat.bean.SourcePageInfo

class UnifiedTellaToEntity(
    drama: TellaToInfo = TellaToInfo(),
    fromId: String = "video",
    style: Int = StyleServerType.ELLATIA_SQUARE_ITEM.type,
) : DrareVanContentEntity(fromId, style) {

    var drama: TellaToInfo = drama
    var pageInfo: SourcePageInfo = SourcePageInfo()

    override var articleId: String = "unknown"

    init {
        reportInfo.category = "tellaTo"
    }
}
