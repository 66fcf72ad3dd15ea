/*
 * Reports exposure events for film list items shown by a FilmSearchAdapter and ensures each entity
 * is reported at most once. initExpose must run first: it stores the source page info and installs
 * a listener plus a filter on the adapter. The filter drops items already recorded in the exposed
 * list. The listener skips "no more data" footer rows and passes the rest to exposeFilmSheetItem,
 * which records the entity and builds the report fields. That method then sends the event with the
 * exposure start time.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.report

import app.AppContextHolder
import app.common3.BuildFlags
import app.log4.YoliLog
import app.statreport.FilmEventReportUtil
import com.heytap.longvideo.framework.utils.MinorsModeChecker
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.plugin.searchvideo.findfilm.constant.ListItemType
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.FilmSearchAdapter
import com.heytap.yoli.plugin.searchvideo.findfilm.utils.TransferUtils
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryResultItemEntity

class FilmCategoryExposedManager {

    companion object {
        private const val OUT_PERCENT = 0.3f
        private const val TAG = "filmCategoryExposedManager"
    }

    /**
     * Entities that have already been reported; matching relies on the entity's equals, and the
     * list is never cleared here.
     */
    private val exposedFilmSheetList = mutableListOf<CategoryResultItemEntity>()
    private var sourcePageInfoEntity: SourcePageInfoEntity? = null
    /**
     * The listener reads this field each time it fires, so a name set after initExpose still
     * applies to later exposures.
     */
    private var filterName: String = ""

    fun setFilterName(filterName: String) {
        this.filterName = filterName
    }

    /**
     * isMinorsMode is captured once here and applies to every exposure reported through this
     * adapter.
     */
    fun initExpose(
        adapter: FilmSearchAdapter,
        sourcePageInfoEntity: SourcePageInfoEntity,
        isMinorsMode: Boolean = false
    ) {
        this.sourcePageInfoEntity = sourcePageInfoEntity
        // An item counts as exposed with only 1% of it visible, after staying on screen for 1000
        // ms.
        adapter.setDefaultOutPercent(0.01f)
            .setDefaultExposureTime(1000L)
            .setExposureFunc(object :
                AbsExposedAdapter.ExposureListener<CategoryResultItemEntity> {
                override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<CategoryResultItemEntity>>) {
                    items.forEach {
                        val entity = it.item2
                        // 过滤没有更多item的曝光
                        if (entity.itemType == ListItemType.NORMAL_DATA.value) {
                            exposeFilmSheetItem(
                                entity,
                                filterName,
                                it.adapterPosition,
                                it.startTimeMillis,
                                isMinorsMode
                            )
                        }
                    }
                }

            }, object : AbsExposedAdapter.ExposureFilter<CategoryResultItemEntity> {
                override fun predicate(item: AbsExposedAdapter.ExposureItem<CategoryResultItemEntity>): Boolean {
                    // Returning false drops the item, so entities already in exposedFilmSheetList
                    // are never reported twice.
                    return !exposedFilmSheetList.contains(item.item2)
                }

            })
    }

    private fun exposeFilmSheetItem(
        entity: CategoryResultItemEntity,
        filterNames: String,
        position: Int,
        startTimeMillis: Long,
        isMinorsMode: Boolean = false
    ) {
        // The entity is recorded before reporting, so the filter rejects it on later passes even
        // if building the report data fails.
        exposedFilmSheetList.add(entity)
        val commonData = TransferUtils.getCommonData(entity)
        commonData.put("filterNames", filterNames)
        commonData.put("position", position.toString())
        if (isMinorsMode) {
            // The mode value is prefixed with "0" as text; for example, a mode that prints as 2
            // gives "02".
            commonData.put("ageLevel", "0${MinorsModeChecker.getPlayerMinorsMode()}")
            commonData.put("playlistCode", entity.playListCode.orEmpty())
        }
        val endMap: MutableMap<String, String?> = hashMapOf()
        // Only subTag is copied into the trailing map, and only when the common data contains it.
        if (commonData.containsKey("subTag")) {
            endMap.put("subTag", commonData["subTag"])
        }

        FilmEventReportUtil.reportContentExposureWithTime(
            AppContextHolder.getInstance().context,
            startTimeMillis,
            sourcePageInfoEntity,
            commonData,
            endMap
        )
        // Logs each exposed title and filter name in debug builds only.
        if (BuildFlags.isDebug) {
            YoliLog.d(
                TAG,
                "expose " + entity.title + ", " + filterNames
            )
        }
    }
}
