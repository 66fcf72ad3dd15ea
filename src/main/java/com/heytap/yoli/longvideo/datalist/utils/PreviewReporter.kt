/*
 * Sends two kinds of preview statistics through FilmEventReportUtil. The first is a content click
 * for the hover window, built from the entity's report context and common params. The second is a
 * non-content click for the search icon in the preview dialog, built from the item context and the
 * collect event.
 */
package com.heytap.yoli.longvideo.datalist.utils

import com.heytap.yoli.longvideo.datalist.R

import android.text.TextUtils
import adapteritem.ItemContext
import app.event.CollectVideoEvent
import app.feed.entity.getSource
import app.statreport.FilmEventReportUtil
import com.heytap.video.unified.biz.entity.UnifiedLongVideoCommonEntity
import com.heytap.video.unified.utils.UnifiedCommonHelper
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.commoninterface.longvideo.report.FilmChannelReportContext
import com.heytap.yoli.commoninterface.shortvideo.utils.getModuleId
import com.heytap.yoli.commoninterface.shortvideo.utils.getModulePos
import com.heytap.yoli.commoninterface.shortvideo.utils.getPageId
import com.heytap.yoli.component.utils.ResourceUtils
import java.util.HashMap

object PreviewReporter {
    fun reportHoverWindow(entity: UnifiedLongVideoCommonEntity, positionType: String) {
        val contentSource =
            FilmChannelReportContext.copySourcePageInfo(entity.reportContext)
        // Tags the event as coming from the hover window before it is reported.
        contentSource.moduleType = "hover_window_new"
        val params = UnifiedCommonHelper.buildReportParams(entity)
        val videoTitle = contentSource.playVideoTitle
        // The title is added only when the source page info has a non-empty playVideoTitle;
        // otherwise the params stay as buildReportParams produced them.
        if (!TextUtils.isEmpty(videoTitle)) {
            params["title"] = videoTitle
        }
        params["positionType"] = positionType
        FilmEventReportUtil.reportContentClick(contentSource, params)
    }

    fun reportSearchIconClick(
        itemContext: ItemContext,
        collectVideoEvent: CollectVideoEvent,
        success: Boolean
    ) {

        val sourcePageInfo = collectVideoEvent.entityRef.reportContext
        val extraParam: MutableMap<String, String> = HashMap()
        // A null result from getSource is reported as "-1".
        extraParam["source"] = getSource(collectVideoEvent.entityRef) ?: "-1"
        extraParam["buttonText"] = ResourceUtils.getString(R.string.watch_episodic)
        extraParam["category"] = "search_icon"
        extraParam["positionType"] = "search_icon"
        // Page id, module position, module type, module id and item position come from the item
        // context and the event; both positions are sent as strings.
        FilmEventReportUtil.reportNonContentClick(
            null,
            SourcePageInfoEntity(
                itemContext.getPageId(),
                itemContext.getModulePos().toString(),
                collectVideoEvent.entityRef.reportInfo.moduleType,
                itemContext.getModuleId(),
                collectVideoEvent.positionRef.toString(),
                null
            ),
            extraParam, success
        )
    }
}
