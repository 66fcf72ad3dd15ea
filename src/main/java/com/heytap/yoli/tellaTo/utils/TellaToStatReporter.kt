/*
 * Builds and sends analytics events for the short drama pages as string maps wrapped in a
 * ContentStatBuilder. Every event gets a pageID that falls back to "short_drama06", fixed category
 * and clipFrom values, and the parent page fields read from StatisticsPageTracker. Drama events go
 * through buildDramaReport, which adds the drama fields, and then reportDramaClick or
 * reportDramaShow add optional keys before sending a click or an exposure. Category clicks build
 * their own map.
 */
package com.heytap.yoli.tellaTo.utils

import com.heytap.yoli.tellaTo.R
import app.stat.StatisticsPageTracker
import com.heytap.video.pb.pojo.common.TellaToCategory
import com.heytap.video.pb.pojo.common.TellaToInfo
import com.heytap.yoli.component.stat.ContentStatBuilder
import com.heytap.yoli.component.utils.ResourceUtils

object TellaToStatReporter {

    /**
     * Copies the parent page and module context from StatisticsPageTracker, writing an empty
     * string for any null value so every key is always present.
     */
    private fun addSpageParams(map: MutableMap<String, String>) {
        map["spageID"] = StatisticsPageTracker.getParentPageId() ?: ""
        map["spageConfigureID"] = StatisticsPageTracker.getParentPageConfigureId() ?: ""
        map["spageValue"] = StatisticsPageTracker.getParentPageValue() ?: ""
        map["smoduleType"] = StatisticsPageTracker.getParentModuleType() ?: ""
        map["smodulePos"] = StatisticsPageTracker.getParentModulePos() ?: ""
        map["smoduleID"] = StatisticsPageTracker.getModuleId() ?: ""
        map["smoduleTitle"] = StatisticsPageTracker.getModuleTitle() ?: ""
    }

    private fun addDramaParams(map: MutableMap<String, String>, info: TellaToInfo) {
        map["sid"] = info.id
        map["sidName"] = info.title
        map["cid"] = info.dramaUuid.toString()
        map["algRecoTellaTo"] = info.transparentAlgorithm
        // Episode fields are added only when the current episode id is neither "-1" nor empty.
        // videoDuration is multiplied by 1000 and turned into a whole number, so a duration of 30
        // becomes "30000".
        if (info.currentEpisode.id != "-1" && info.currentEpisode.id != "") {
            map["totalTime"] = (info.currentEpisode.videoDuration * 1000).toLong().toString()
            map["docID"] = info.currentEpisode.index.toString()
            map["title"] = ResourceUtils.getFormattedString(R.string.episode_index_format, info.playIndex)
        }
        map["tellaToContainer"] = getTypeCode(info).toString()
    }

    private fun buildDramaReport(
        info: TellaToInfo,
        moduleType: String,
        position: Int,
    ): ContentStatBuilder {
        val map = mutableMapOf<String, String>()
        // Here pageProvider and contentProvider both take the drama's own source, while page and
        // category events hard-code "jiuzhou".
        map["pageID"] = StatisticsPageTracker.getLastPageId() ?: "short_drama06"
        map["pageProvider"] = info.source
        map["moduleType"] = moduleType
        map["category"] = "tellaTo"
        map["contentProvider"] = info.source
        map["clipFrom"] = "50"
        map["position"] = position.toString()
        // The drama keys and the parent page keys don't overlap, so adding them in this order
        // overwrites nothing.
        addDramaParams(map, info)
        addSpageParams(map)
        return ContentStatBuilder().apply { addParams(map) }
    }

    /**
     * Returns the builder without sending it, so the caller decides whether to report it and how.
     */
    fun buildPageReport(modelType: String): ContentStatBuilder {
        val map = mutableMapOf<String, String>()
        map["pageID"] = StatisticsPageTracker.getLastPageId() ?: "short_drama06"
        map["pageProvider"] = "jiuzhou"
        map["moduleType"] = modelType
        map["category"] = "tellaTo"
        map["contentProvider"] = "jiuzhou"
        map["clipFrom"] = "50"
        addSpageParams(map)
        return ContentStatBuilder().apply { addParams(map) }
    }

    fun reportCategoryClick(
        category: TellaToCategory,
        position: Int,
        deepUrl: String?,
    ) {
        val map = mutableMapOf<String, String>()
        map["pageID"] = StatisticsPageTracker.getLastPageId() ?: "short_drama06"
        map["pageProvider"] = "jiuzhou"
        map["positionType"] = "category_tab"
        map["moduleType"] = "short_drama_three_column_waterfall_flow"
        map["category"] = "tellaTo"
        map["contentProvider"] = "jiuzhou"
        map["clipFrom"] = "50"
        map["position"] = position.toString()
        if (deepUrl != null) map["deepUrl"] = deepUrl
        map["sidName"] = category.oppoCategory
        // A null category id is reported as "0" in both sid and categoryID.
        map["sid"] = (category.id ?: 0).toString()
        map["categoryID"] = (category.id ?: 0).toString()
        addSpageParams(map)
        ContentStatBuilder().apply { addParams(map) }.reportClick()
    }

    fun reportDramaClick(
        drama: TellaToInfo,
        modelType: String,
        position: Int,
        positionType: String,
        deepUrl: String?,
        categoryId: Int? = null,
    ) {
        // positionType, deepUrl and categoryID are added on top of the shared drama map, and a
        // null optional value leaves its key out.
        val stat = buildDramaReport(drama, modelType, position).apply {
            putParam("positionType", positionType)
            if (deepUrl != null) putParam("deepUrl", deepUrl)
            if (categoryId != null) putParam("categoryID", categoryId.toString())
        }
        stat.reportClick()
    }

    fun reportDramaShow(
        drama: TellaToInfo,
        modelType: String,
        position: Int,
        deepUrl: String?,
        categoryId: Int? = null,
    ) {
        val stat = buildDramaReport(drama, modelType, position).apply {
            if (deepUrl != null) putParam("deepUrl", deepUrl)
            if (categoryId != null) putParam("categoryID", categoryId.toString())
        }
        // Unlike reportDramaClick, no positionType is set, and the event is sent as an exposure.
        stat.reportExpose()
    }
}
