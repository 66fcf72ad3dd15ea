/*
 * Wraps one TellaToHistoryInfo as a history-group item entity; the info and pageInfo default to
 * fresh empty objects.
 */
package com.heytap.video.unified.biz.entity

import com.heytap.video.pb.pojo.common.TellaToHistoryInfo
import com.heytap.yoli.component.constants.StyleServerType
import com.heytap.yoli.component.stat.bean.SourcePageInfo

/**
 * @Description 短剧历史实体类
 */
open class UnifiedTellaToHistoryEntity(
    var dramaHistoryInfo: TellaToHistoryInfo = TellaToHistoryInfo(),
    fromId: String = "video",
    styleServerType: Int = StyleServerType.ELLATIA_HISTORY_GROUP_ITEM.type,
) :
    DrareVanContentEntity(fromId, styleServerType) {

    /**
     * Stays "unknown" unless a caller assigns it; nothing here derives it.
     */
    override var articleId = "unknown"
    var pageInfo: SourcePageInfo = SourcePageInfo()
}
