/*
 * Parses a string map of search-launch parameters into the arguments of the host search service,
 * opens the search screen through it, then reports a search-box click event. openActivity extracts
 * and decodes the values, and go2HostSearchActivity performs the jump and derives the two logging
 * labels. The jump always happens before the click is logged. Services are looked up through
 * ServiceRouter on each call rather than held.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.utils

import android.app.Activity
import android.content.Context
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.mid_kit.common.video_log.SearchClickFrom
import com.heytap.mid_kit.common.video_log.UnifiedShortVideoLogReport
import com.heytap.yoli.commoninterface.maintabact.provide.connector.IMainTabActService
import com.heytap.yoli.commoninterface.search.provide.connector.ISearchService
import com.heytap.yoli.commoninterface.search.viewmodel.bean.DarkwordEntranceInfo
import com.heytap.yoli.commoninterface.search.viewmodel.bean.DarkwordEntranceInfoConvert
import java.net.URLDecoder

object OpenSearchActivityUtil {

    private fun go2HostSearchActivity(
        context: Context,
        arrayList: ArrayList<String>,
        transparent: String,
        darkWordEntranceInfo: DarkwordEntranceInfo,
        from: String,
        clickType: String,
        statisticInfo: Map<String, String>?
    ) {
        // context is cast to Activity, so a non-Activity context throws ClassCastException here,
        // before the jump and before any logging.
        ServiceRouter.getService(ISearchService::class.java).jumpToSearchActivity(
            context as Activity, arrayList, transparent,
            darkWordEntranceInfo, from, "", clickType, statisticInfo
        )
        val isYoliMainAct =
            ServiceRouter.getService(IMainTabActService::class.java).isTabVisible(context)
        // A missing current tab counts as not a long-video tab.
        val isLongTab =
            ServiceRouter.getService(IMainTabActService::class.java).getCurrentTab(context)?.isLongVideoTab
                ?: false
        // LONG_TAB is reported only when the main tab activity is visible and is on a long-video
        // tab; every other case is OTHER.
        val clickFrom = if (isYoliMainAct && isLongTab) {
            SearchClickFrom.LONG_TAB.value
        } else {
            SearchClickFrom.OTHER.value
        }
        // Any clickType other than "search_click_type_box", including the default
        // "search_click_type_btn", is reported as "search_portal".
        val type = if (clickType == "search_click_type_box") {
            "search_box"
        } else {
            "search_portal"
        }
        UnifiedShortVideoLogReport.logClickSearchBox(clickFrom, type)
    }

    fun openActivity(
        context: Context,
        map: Map<String, String>,
        statisticInfo: Map<String, String>?
    ): Boolean {
        // Missing keys default to empty strings, except clickType, which defaults to the button
        // type.
        val galbeLix = map["dark_word_key"] ?: ""
        val transparent = map["dark_transparent_key"] ?: ""
        val clickType = map["search_click_type"] ?: "search_click_type_btn"
        // Malformed percent-encoding makes decode throw IllegalArgumentException, and the entrance
        // info then falls back to an empty string.
        val darkwordEntranceInfoString = try {
            URLDecoder.decode(map["dark_word_entrance_key"] ?: "", "utf-8")
        } catch (e: IllegalArgumentException) {
            ""
        }
        val from = map["from_key"] ?: ""
        YoliLog.debug(
            "SearchPluginRouter",
            "galbeLix = $galbeLix ; transparent = $transparent ;from = $from  ;darkwordEntranceInfoString = $darkwordEntranceInfoString"
        )
        // Dark words arrive comma-separated, so "a,b" gives ["a", "b"]; the empty check keeps
        // split from producing a list with one empty element.
        val arrayList: ArrayList<String> =
            if (galbeLix.isEmpty()) ArrayList() else ArrayList(galbeLix.split(","))

        val darkWordEntranceInfo =
            DarkwordEntranceInfoConvert.revertDarkwordEntranceInfo(darkwordEntranceInfoString)

        go2HostSearchActivity(
            context,
            arrayList,
            transparent,
            darkWordEntranceInfo,
            from,
            clickType,
            statisticInfo
        )
        // Returns true whenever the jump call returns without throwing.
        return true
    }
}
