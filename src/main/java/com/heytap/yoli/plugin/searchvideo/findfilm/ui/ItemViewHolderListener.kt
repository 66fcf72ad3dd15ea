/*
 * Handles taps on film filter result items and on their recommendation label. Each handler builds
 * a click-report map from FilmFilterFragment state and item data, and reports it with the view
 * model's source page info. It then opens the relevant deep link, or logs an error when the link
 * has no text.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui

import android.content.Context
import com.heytap.yoli.component.extendskt.hasText
import com.heytap.yoli.component.jump.jumper.JumpHelper
import com.heytap.yoli.longvideo.datalist.utils.ContentClickUtils
import com.heytap.yoli.plugin.searchvideo.findfilm.ui.adapter.IViewHolderListener
import com.heytap.yoli.plugin.searchvideo.findfilm.utils.TransferUtils
import com.heytap.yoli.plugin.searchvideo.findfilm.viewmodel.bean.CategoryResultItemEntity
import longvideo.deeplink.DeeplinkParams
import app.log4.YoliLog
import app.statreport.FilmEventReportUtil
import java.util.LinkedHashMap

class ItemViewHolderListener(private val fragment: FilmFilterFragment) : IViewHolderListener {
    override fun clickItem(context: Context, item: CategoryResultItemEntity) {
        try {
            // Repeated quick taps stop here, before anything is reported or opened.
            if (ContentClickUtils.isDoubleClick()) return
            // LinkedHashMap keeps the report keys in insertion order.
            val clickExtModel: MutableMap<String, String> = LinkedHashMap()
            clickExtModel["linkType"] = "0"
            clickExtModel["filterNames"] = fragment.selectOptionStatStr
            clickExtModel["position"] = item.itemPosition.toString()
            clickExtModel["moduleType"] = fragment.pageModuleType
            clickExtModel["smoduleType"] =
                fragment.pageSourceModuleType
            // Added after the fixed keys, so any same-named key from the common data overrides
            // them.
            clickExtModel.putAll(
                TransferUtils.getCommonData(
                    item
                )
            )
            FilmEventReportUtil.reportContentClickWithoutExtra(
                context,
                fragment.viewModel.sourcePageInfoEntity,
                clickExtModel
            )
            // A missing or empty deep link still counts as a reported click but opens nothing.
            if (item.deepLink.hasText()) {
                JumpHelper.jump(
                    item.deepLink,
                    context,
                    DeeplinkParams.buildDeeplink(
                        null,
                        fragment.viewModel.sourcePageInfoEntity
                    )
                )
            } else {
                YoliLog.error("FilmFilterFragment", "deeplink is null or empty")
            }
        } catch (e: Exception) {
            // Any exception in reporting or jumping is logged and swallowed, so a tap never
            // crashes the page.
            YoliLog.error("FilmFilterFragment", "clickItem report error!")
        }
    }

    override fun clickLabelItem(context: Context, item: CategoryResultItemEntity) {
        try {
            // In the panel the module type is always "filter_panel"; otherwise it comes from the
            // item.
            var moduleType: String? =
                if (fragment.isShowInPanel) "filter_panel" else item.getModuleType()
            val clickExtModel: MutableMap<String, String> = LinkedHashMap()
            clickExtModel["linkType"] = "0"
            clickExtModel["filterNames"] = fragment.selectOptionStatStr
            clickExtModel["position"] = item.itemPosition.toString()
            clickExtModel.putAll(
                TransferUtils.getCommonData(
                    item
                )
            )
            // Set after the common data, so "ranking" always wins over any copied category.
            clickExtModel["category"] = "ranking"
            // The panel-only smoduleType is likewise written after the common data and overrides
            // it.
            if (fragment.isShowInPanel) {
                clickExtModel["smoduleType"] = "intro_tags"
            }
            // The second map allows null values, because recommendInfo and moduleType may be null.
            val clickExtModel1: MutableMap<String, String?> = LinkedHashMap()
            clickExtModel1["subTag"] = item.recommendInfo
            // Turns "filter_panel" into "filter_panel&tag". With a null item module type, Kotlin's
            // String?.plus yields "null&tag".
            moduleType += "&tag"
            clickExtModel1["moduleType"] = moduleType
            FilmEventReportUtil.reportContentClickWithParams(
                context,
                fragment.viewModel.sourcePageInfoEntity,
                clickExtModel,
                clickExtModel1
            )
            // Label taps open recommendInfoDp, not the item's own deepLink.
            if (item.recommendInfoDp.hasText()) {
                JumpHelper.jump(
                    item.recommendInfoDp,
                    context,
                    DeeplinkParams.buildDeeplink(
                        null,
                        fragment.viewModel.sourcePageInfoEntity
                    )
                )
            } else {
                YoliLog.error("FilmFilterFragment", "deeplink is null or empty")
            }
        } catch (e: Exception) {
            YoliLog.error("FilmFilterFragment", "clickLabelItem report error!")
        }
    }

}
