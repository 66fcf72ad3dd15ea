/*
 * Sends statistics events: search exposure and click go through shortReport to the
 * IStatisticService found by its ARouter path, while video log errors go through ModelStat with a
 * fixed event id.
 */
package com.heytap.mid_kit.common.video_log.common

import android.content.Context

import app.stat.StatisticsPageTracker

import com.alibaba.android.arouter.launcher.ARouter
import com.heytap.longvideo.protocols.statistic.IStatisticService
import com.heytap.yoli.component.statistic_api.stat.ModelStat

object VideoLogStatUtils {

    /**
     * Writes pageID into the caller's map, as an empty string when no last page id is known, then
     * reports the map immediately under the given group and event id.
     */
    private fun shortReport(context: Context?, group: String, eventId: String, map: MutableMap<String, String>) {
        map["pageID"] = StatisticsPageTracker.getLastPageId() ?: ""
        (ARouter.getInstance().build("/statistic/service/base_event")
            .navigation() as IStatisticService).reportEventImmediately(context, group, eventId, map)
    }

    fun reportSearchExpose(context: Context?, tab: String?) {
        val map = HashMap<String, String>()
        // A null tab becomes an empty string, and so does a null channelName below.
        map["tab"] = tab.orEmpty()
        shortReport(context, "10004", "20180066", map)
    }

    fun reportSearchClick(context: Context?, tab: String?, channelName: String?) {
        val map = HashMap<String, String>()
        map["tab"] = tab.orEmpty()
        map["channelName"] = channelName.orEmpty()
        shortReport(context, "10004", "20180067", map)
    }

    fun reportVideoLogError(
        context: Context,
        logContent: String,
        errMsg: String,
        action: String,
        fromId: String,
        source: String?
    ) {
        // The page and slot fields are all empty or zero; the error details travel only in the put
        // values.
        ModelStat.createPageWithSlot(context, "", 0, "", 0, 0)
            .setEventId("10002")
            .put("content", logContent)
            .put("extraMsg", errMsg)
            .put("action", action)
            .put("fromID", fromId)
            .put(VideoLogConstants.SOURCE, source)
            .report()
    }
}
