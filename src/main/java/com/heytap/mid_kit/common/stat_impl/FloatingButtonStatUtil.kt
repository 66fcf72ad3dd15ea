/*
 * Reports a click on the floating buoy button as a BuoyResource statistics event, taking the
 * activity id and entry mode from the query parameters of the jump URL.
 */
package com.heytap.mid_kit.common.stat_impl

import android.content.Context
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.ClientPushInfo
import com.heytap.yoli.component.jump.deeplink.DeeplinkJumper
import com.heytap.yoli.component.utils.AccountOpenIdProvider
import com.heytap.yoli.component.utils.UrlParamParser
import feeds.stat.FeedsStatisticsHelper
import track.JsonUtils

object FloatingButtonStatUtil {
    public const val CATEGORY_BUOYRESOURCE = "BuoyResource"

    public fun reportClick(context: Context, info: ClientPushInfo) {
        val param: MutableMap<String, String> = HashMap<String, String>()
        // jumpValue is either a JSON object whose url field holds the link, or the link itself; a
        // JSON object without a url field leaves url null.
        val url: String? = if (DeeplinkJumper.isJsonObject(info.jumpValue)) {
            val jumpMap = JsonUtils.parseToMap(info.jumpValue)
            jumpMap.get("url")
        } else {
            info.jumpValue
        }
        val urlParamMap = UrlParamParser.parseQueryParams(url)
        // Missing actId or enterMod parameters are reported as empty strings.
        param["activityId"] = urlParamMap["actId"] ?: ""
        param["entermod"] = urlParamMap["enterMod"] ?: ""
        param["click_time"] = System.currentTimeMillis().toString()
        param["medium"] = "video"
        param["url"] = url ?: ""
        param["duid"] = AccountOpenIdProvider.getOpenId()
        // Only the category is set on the common reporter; the event's data comes from param.
        val statisticsReporter = FeedsStatisticsHelper.buildCommonStatistics(
            null, null, null, null,
            null, null, null,
            CATEGORY_BUOYRESOURCE, null, null, null, null, null

        )
        statisticsReporter.putParams(param)
        statisticsReporter.report()
    }
}
