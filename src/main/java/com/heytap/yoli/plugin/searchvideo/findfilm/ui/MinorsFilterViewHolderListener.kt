/*
 * Handles taps on items in the minors filter list. Each tap first reports a click event, built
 * from the fragment's current filter, module and age-level state plus common item data, and then
 * navigates. A main item opens the minors player by its sid, and a label opens the item's
 * recommendation deeplink. Any exception in either path is caught and only logged.
 */
package com.heytap.yoli.plugin.searchvideo.findfilm.ui

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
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

class MinorsFilterViewHolderListener(
    private val fragment: MinorsFilterFragment
) : IViewHolderListener {

    override fun clickItem(context: Context, item: CategoryResultItemEntity) {
        try {
            // Rapid second taps are ignored before anything is reported or opened.
            if (ContentClickUtils.isDoubleClick()) {
                return
            }
            // LinkedHashMap keeps the keys in insertion order for the report.
            val map = LinkedHashMap<String, String>()
            map["linkType"] = "0"
            map["filterNames"] = fragment.selectOptionStatStr
            map["position"] = item.itemPosition.toString()
            map["moduleType"] = fragment.pageModuleType
            map["smoduleType"] = fragment.pageSourceModuleType
            map["playlistCode"] = item.playListCode.orEmpty()
            map["ageLevel"] = fragment.ageLevel
            // Common item data is added last, so any of its keys replace the values set above.
            map.putAll(TransferUtils.getCommonData(item))
            FilmEventReportUtil.reportContentClickWithoutExtra(
                context,
                fragment.viewModel.sourcePageInfoEntity,
                map
            )
            // Opens the player as a new task that clears activities above it, passing the item's
            // sid as linkValue.
            val intent = ARouter.getInstance().build("/minors_mode/minors_player")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withBoolean("IS_FROM_PUSH", false)
                .withString("linkValue", item.sid)
            intent.navigation()
        } catch (e: Exception) {
            YoliLog.error("MinorsFilterFragment", "clickItem report error!")
        }
    }

    /**
     * Unlike clickItem, this path has no double-click guard.
     */
    override fun clickLabelItem(context: Context, item: CategoryResultItemEntity) {
        try {
            val linkType = item.getModuleType()
            val map = LinkedHashMap<String, String>()
            map["linkType"] = "0"
            map["filterNames"] = fragment.selectOptionStatStr
            map["position"] = item.itemPosition.toString()
            map.putAll(TransferUtils.getCommonData(item))
            // These three keys are set after the common data, so they win over any clashing common
            // keys.
            map["category"] = "ranking"
            map["ageLevel"] = fragment.ageLevel
            map["playlistCode"] = item.playListCode.orEmpty()
            val extraMap = LinkedHashMap<String, String>()
            extraMap["subTag"] = item.recommendInfo.orEmpty()
            // The module type is tagged with a suffix, e.g. "X" becomes "X&tag".
            extraMap["moduleType"] = "$linkType&tag"
            FilmEventReportUtil.reportContentClickWithParams(
                context,
                fragment.viewModel.sourcePageInfoEntity,
                map,
                extraMap
            )
            // The jump only happens when the deeplink has text; otherwise an error is logged and
            // the tap does nothing more.
            if (item.recommendInfoDp.hasText()) {
                JumpHelper.jump(
                    item.recommendInfoDp,
                    context,
                    DeeplinkParams.buildDeeplink(null, fragment.viewModel.sourcePageInfoEntity)
                )
            } else {
                YoliLog.error("MinorsFilterFragment", "deeplink is null or empty")
            }
        } catch (e: Exception) {
            YoliLog.error("MinorsFilterFragment", "clickLabelItem report error!")
        }
    }
}
