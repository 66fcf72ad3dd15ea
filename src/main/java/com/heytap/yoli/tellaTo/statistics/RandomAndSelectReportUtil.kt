/*
 * Builds exposure and click events for the select and random drama cards through TellaToReporter,
 * each tagged with a module type and playScene -1. The card-level show and click methods send one
 * event per call, while the list method sends one positioned exposure per entity, and click events
 * carry a named click identifier.
 */
package com.heytap.yoli.tellaTo.statistics

import adapteritem.ItemContext
import com.heytap.config.utils.TellaToLogger
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.video.unified.biz.entity.UnifiedTellaToSelectCardEntity

object RandomAndSelectReportUtil {

    private const val TAG = "RandomAndSelectReportUtil"

    fun selectContentReportShow(
        itemContext: ItemContext,
        dataList: List<UnifiedTellaToSelectCardEntity>? = ArrayList()
    ) {

        // A non-null empty list returns early, but null passes through: it is logged and the
        // forEach is skipped, so nothing is reported.
        if (dataList != null && dataList.isEmpty()) {
            return
        }

        TellaToLogger.e(TAG) { "手动曝光横滑list:${dataList?.size}" }
        // Each item's index becomes its reported position, paired with that item's data.
        dataList?.forEachIndexed { i, t ->
            TellaToReporter.create(itemContext, moduleType = "dp_select_drama_card")
                .withParams("playScene" to "-1")
                .withPosition(i, t.data)
                .reportExpose()
        }
    }

    /**
     * 精选曝光
     * **/
    fun reportSelectCardShow(
        itemContext: ItemContext
    ) {
        TellaToReporter.create(itemContext, moduleType = "dp_select_drama_card")
            .withParams("playScene" to "-1")
            .reportExpose()
    }

    fun reportSelectCardClick(
        itemContext: ItemContext,
        data: TellaToInfo,
        position: Int
    ) {
        // The position comes from the caller, unlike the random card click, which sends none.
        TellaToReporter.create(itemContext, moduleType = "dp_select_drama_card")
            .withParams("playScene" to "-1")
            .withPosition(position, data)
            .reportContentClick("dp_select_drama_card_click")
    }

    /**
     * 随便看看曝光
     * **/
    fun reportRandomCardShow(
        itemContext: ItemContext
    ) {
        TellaToReporter.create(itemContext, moduleType = "dp_random_drama_card")
            .withParams("playScene" to "-1")
            .reportExpose()
    }

    fun reportRandomCardClick(
        itemContext: ItemContext
    ) {
        TellaToReporter.create(itemContext, moduleType = "dp_random_drama_card")
            .withParams("playScene" to "-1")
            .reportContentClick("dp_random_drama_card_click")
    }
}
