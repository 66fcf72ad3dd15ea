/*
 * Supplies color arrays for the VIP tag and loads the VIP tag image into a large horizontal card.
 * The colors depend on the ad flag, dark mode and tablet mode. The image comes either directly
 * from a network URL or from a code passed through the home config codec.
 */
package com.heytap.longvideo.detail.utils

import android.content.Context
import android.view.View
import android.webkit.URLUtil
import app.common3.BuildFlags
import app.hooks.StringCodec
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.longvideo.detail.R
import com.heytap.longvideo.protocols.home.IHomeService
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.view.horizontal_card.HorizontalViewLarge

fun Context.getVipTagColors(isAD2: Boolean, isTabletMode: Boolean? = null): IntArray {
    return if (isAD2) {
        val isDarkMode = AppUtilsVideo.isDarkMode(this)
        // A null tablet flag counts as not tablet. A single color is returned only in non-tablet
        // light mode; tablet or dark mode gets a two-color pair.
        if (isTabletMode != true && !isDarkMode) {
            intArrayOf(ResourceUtils.getColor(R.color.ui_common_function_color_6))
        } else {
            intArrayOf(
                ResourceUtils.getColor(R.color.ui_common_function_color_4),
                ResourceUtils.getColor(R.color.ui_common_function_color_5)
            )
        }
    } else {
        intArrayOf(
            ResourceUtils.getColor(R.color.ui_common_cibn_function_color_1),
            ResourceUtils.getColor(R.color.ui_common_cibn_function_color_2)
        )
    }
}

fun getDefaultVipTagColors(): IntArray {
    // The first color is repeated as the third, giving three stops that start and end the same.
    return intArrayOf(
        ResourceUtils.getColor(R.color.ui_common_function_color_7),
        ResourceUtils.getColor(R.color.ui_common_function_color_8),
        ResourceUtils.getColor(R.color.ui_common_function_color_7),
    )
}

fun setVipTag(view: HorizontalViewLarge?, code: String?) {
    if (view == null) return
    // A null or empty code hides the tag; any other code makes it visible before the image is set.
    if (code.isNullOrEmpty()) {
        if (BuildFlags.isDebug) {
            YoliLog.debug("setVipTag", "code is null or empty")
        }
        view.getVipTagView()?.visibility = View.GONE
        return
    }
    view.getVipTagView()?.visibility = View.VISIBLE
    if (URLUtil.isNetworkUrl(code)) {
        if (BuildFlags.isDebug) {
            YoliLog.debug("setVipTag", "direct set url $code")
        }
        view.getVipTagView()?.setImageUrl(code)
    } else {
        val codec: StringCodec? =
            ServiceRouter.getService(IHomeService::class.java).homeConfig
        // Codes that are not URLs are encoded by the home config. If there is no config, the image
        // URL passed is null while the tag stays visible.
        val encodedUrl = codec?.encode(code)
        if (BuildFlags.isDebug) {
            YoliLog.debug("setVipTag", "$code to $encodedUrl")
        }
        view.getVipTagView()?.setImageUrl(encodedUrl)
    }
}
