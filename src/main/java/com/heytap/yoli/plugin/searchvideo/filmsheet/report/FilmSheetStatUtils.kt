/*
 * Reports a click on a film sheet item. It sends the item's stat data together with its position,
 * the sheet code and a fixed clipFrom value.
 */
package com.heytap.yoli.plugin.searchvideo.filmsheet.report

import app.AppContextHolder
import app.statreport.FilmEventReportUtil
import com.heytap.yoli.commoninterface.longvideo.bean.SourcePageInfoEntity
import com.heytap.yoli.plugin.searchvideo.filmsheet.webservice.bean.FilmSheetBean

object FilmSheetStatUtils {
    fun reportClick(
        entity: FilmSheetBean,
        position: Int,
        filmSheetCode: String,
        sourcePageInfoEntity: SourcePageInfoEntity
    ) {
        entity.apply {
                // getStatCommonData builds a new map on each call, so these additions never change
                // the bean itself.
                val statCommonData = getStatCommonData()
                statCommonData["position"] = position.toString()
                statCommonData["pageValue"] = filmSheetCode
                statCommonData["clipFrom"] = "10"
                FilmEventReportUtil.reportContentClickWithoutExtra(
                    AppContextHolder.getInstance().getContext(),
                    sourcePageInfoEntity,
                    statCommonData
                )
        }
    }
}
