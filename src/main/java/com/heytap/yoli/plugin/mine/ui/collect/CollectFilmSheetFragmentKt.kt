/*
 * Reports a click from page "my_collect_series_list", using position for both position and
 * modulePos. With null data, the id is sent as the text "null" through toString and the title as
 * null.
 */
package com.heytap.yoli.plugin.mine.ui.collect

import app.statreport.StatReporter2
import com.heytap.video.unified.biz.entity.UnifiedCollectFilmSheetEntity
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity

fun reportClickContent(
    data: UnifiedCollectFilmSheetEntity?, position: Int) {
    val pageInfo = SourcePageInfoEntity()
    pageInfo.pageId= "my_collect_series_list"
    pageInfo.position= "$position"
    pageInfo.modulePos= "$position"
    StatReporter2.reportContentClick(
        pageInfo,
        data?.id.toString(),
        null,
        null, null,
        "content_list",
        position,
        null,
        null ,null,
        data?.title,
    )
}
