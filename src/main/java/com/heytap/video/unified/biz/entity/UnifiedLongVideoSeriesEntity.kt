/*
 * Holds a LongVideoSearchBean as a series card entity; the bean and fromId must be passed,
 * articleId starts empty, and init sets only the report category.
 */
package com.heytap.video.unified.biz.entity

import app.search2.LongVideoSearchBean
import com.heytap.yoli.component.constants.StyleServerType

class UnifiedLongVideoSeriesEntity(val longVideoSeries: LongVideoSearchBean, fromId: String, cardDisplayStyle: Int =StyleServerType.LONG_VIDEO_SERIES.type) : DrareVanContentEntity(fromId, cardDisplayStyle) {

    override var articleId: String = ""

    init {

        reportInfo.category = "longVideo"
    }
}
