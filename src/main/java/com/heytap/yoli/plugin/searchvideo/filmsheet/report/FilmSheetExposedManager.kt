/*
 * Reports exposure of film sheet list items. initExpose stores the page source and sheet code,
 * then sets up the adapter's exposure tracking. Each exposed item becomes a stat map that is sent
 * along with its exposure start time.
 */
package com.heytap.yoli.plugin.searchvideo.filmsheet.report

import app.AppContextHolder
import app.statreport.FilmEventReportUtil
import com.heytap.yoli.axelladapter.basic.adapter.AbsExposedAdapter
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.plugin.searchvideo.filmsheet.adapter.FilmSheetAdapter
import com.heytap.yoli.plugin.searchvideo.filmsheet.webservice.bean.FilmSheetBean

class FilmSheetExposedManager {
    private var sourcePageInfoEntity: SourcePageInfoEntity? = null
    private var filmSheetCode: String? = null

    /**
     * Adds the item's adapter position and the sheet code to the item's stat map, then sends the
     * map with the exposure start time. The sheet code is empty if initExpose has not run.
     */
    private fun exposeFilmSheetItem(item: AbsExposedAdapter.ExposureItem<FilmSheetBean>) {
        val statCommonData = item.item.getStatCommonData()
        statCommonData["position"] = item.adapterPosition.toString()
        statCommonData["pageValue"] = filmSheetCode?:""
        FilmEventReportUtil.reportContentExposureWithTimeOnly(
            AppContextHolder.getInstance().getContext(), item.startTimeMillis, sourcePageInfoEntity, statCommonData
        )
    }

    fun initExpose(
        adapter: FilmSheetAdapter,
        sourcePageInfoEntity: SourcePageInfoEntity,
        filmSheetCode: String,
    ) {
        this.sourcePageInfoEntity = sourcePageInfoEntity
        this.filmSheetCode = filmSheetCode
        // Sets the adapter's default out percent to 0.01f and its exposure time to 1000 ms. It
        // then registers a listener that reports every item in each exposed batch.
        adapter
            .setDefaultOutPercent(0.01f)
            .setDefaultExposureTime(1 * 1000L)
            .setExposureFunc(
                object : AbsExposedAdapter.ExposureListener<FilmSheetBean> {
                    override fun exposureItems(items: List<AbsExposedAdapter.ExposureItem<FilmSheetBean>>) {
                        items.forEach { item ->
                            exposeFilmSheetItem(item)
                        }
                    }
                },
                object : AbsExposedAdapter.ExposureFilter<FilmSheetBean> {
                    // Accepts every item, so nothing is filtered out before reporting.
                    override fun predicate(item: AbsExposedAdapter.ExposureItem<FilmSheetBean>): Boolean {
                        return true
                    }
                }
            )
    }
}
