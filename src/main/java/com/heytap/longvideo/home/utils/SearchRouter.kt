/*
 * Opens the search screen from a parameter map and logs the click. routeSearch reads keys with
 * empty or default values, URL-decodes the entrance info and splits the comma-separated dark word
 * key into a list. It then hands everything to jumpToSearch, which calls ISearchService and
 * reports where the click came from.
 */
package com.heytap.longvideo.home.utils

import android.app.Activity
import android.content.Context
import com.heytap.mid_kit.common.video_log.SearchClickFrom
import com.heytap.mid_kit.common.video_log.UnifiedShortVideoLogReport
import com.heytap.yoli.commoninterface.maintabact.provide.connector.IMainTabActService
import com.heytap.yoli.commoninterface.search.provide.connector.ISearchService
import com.heytap.yoli.commoninterface.search.viewmodel.bean.DarkwordEntranceInfo
import com.heytap.yoli.commoninterface.search.viewmodel.bean.DarkwordEntranceInfoConvert
import app.log4.YoliLog
import app.service.ServiceRouter
import java.net.URLDecoder

object SearchRouter {

    private fun jumpToSearch(
        context: Context,
        galbeLix: java.util.ArrayList<String>,
        transparent: String?,
        entranceInfo: DarkwordEntranceInfo?,
        from: String?,
        type: String, extras: Map<String, String>?
    ) {
        // context is cast to Activity, so a non-Activity context throws ClassCastException here,
        // before any logging; null transparent and from become empty strings.
        ServiceRouter.getService(ISearchService::class.java)
            .jumpToSearchActivity(
                context as Activity,
                galbeLix,
                transparent ?: "",
                entranceInfo,
                from ?: "",
                "",
                type,
                extras
            )
        val isMainTabShow = ServiceRouter.getService(IMainTabActService::class.java).isTabVisible(context)
        val isMainTab =
            ServiceRouter.getService(IMainTabActService::class.java).getCurrentTab(context)?.isLongVideoTab
                ?: false
        // LONG_TAB applies only when the main tab bar is visible and its current tab is the long
        // video tab; a null current tab counts as false.
        val clickFrom = if (isMainTabShow && isMainTab) {
            SearchClickFrom.LONG_TAB.value
        } else {
            SearchClickFrom.OTHER.value
        }
        // Only "search_click_type_box" maps to "search_box"; the default "search_click_type_btn"
        // and any other type give "search_portal".
        val clickTag = if (type == "search_click_type_box") {
            "search_box"
        } else {
            "search_portal"
        }
        UnifiedShortVideoLogReport.logClickSearchBox(clickFrom, clickTag)

    }

    fun routeSearch(
        context: Context,
        params: Map<String, String>, extras: Map<String, String>?
    ): Boolean {
        val galbeLix = params["dark_word_key"]?:""
        val transparent = params["dark_transparent_key"]?:""
        val type = params["search_click_type"] ?: "search_click_type_btn"
        val darkWordEntranceInfoString =
            params["dark_word_entrance_key"]?:""
        // A malformed percent escape makes decode throw IllegalArgumentException, and the entrance
        // info then falls back to an empty string.
        val decode = try {
            URLDecoder.decode(darkWordEntranceInfoString, "utf-8")
        } catch (e: IllegalArgumentException) {
            ""
        }
        val fromKey = params["from_key"]?:""

        YoliLog.debug("SearchPluginRouter", "galbeLix = $galbeLix ; transparent = $transparent ;from = $fromKey" +
                "  ;darkwordEntranceInfoString = $decode")

        jumpToSearch(
            context,
            if (galbeLix.isNullOrEmpty()) {
                arrayListOf()
            } else {
                ArrayList(galbeLix.split(","))
            },
            transparent,
            DarkwordEntranceInfoConvert.revertDarkwordEntranceInfo(decode),
            fromKey,
            type, extras
        )

        // Always true once jumpToSearch returns; failures surface as exceptions, never as false.
        return true
    }
}
