/*
 * Maps a feed item's style type to the category label that the statistics reports use.
 */
package com.heytap.mid_kit.common.stat_impl

import app.common3.isAdOrTransparent
import app.common3.isTellaTo
import app.common3.isSmallVideo
import app.common3.isSowingBanner
import com.heytap.yoli.component.constants.StyleServerType

class CategoryUtil {
    companion object {
        @JvmStatic
        fun getCategoryByStyleType(styleType: Int): String {
            // Checks run in order and the first match wins, so a type that passes several
            // predicates gets the earliest label; anything unmatched is shortVideo.
            return when {
                isAdOrTransparent(styleType) -> "AD"
                isSowingBanner(styleType) -> "Carousel"
                isSmallVideo(styleType) -> "smallVideo"
                isTellaTo(styleType) -> "tellaTo"
                styleType == StyleServerType.LONG_VIDEO.type -> "longVideo"
                else -> "shortVideo"
            }
        }
    }
}
