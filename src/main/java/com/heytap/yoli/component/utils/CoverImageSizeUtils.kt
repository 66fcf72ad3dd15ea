package com.heytap.yoli.component.utils

import app.AppContextHolder

/**
 * Width in pixels to ask the image server for: the screen width scaled by the cover's
 * [CoverImageSizeFactor], so a half-width cover is fetched at half the screen width.
 */
object CoverImageSizeUtils {

    @JvmStatic
    fun getWidth(factor: CoverImageSizeFactor): Int {
        val screenWidth = ScreenUtils.getScreenWidth(AppContextHolder.getInstance().appContext)
        val divisor = when (factor) {
            CoverImageSizeFactor.ONE -> 1
            CoverImageSizeFactor.HALF -> 2
            CoverImageSizeFactor.ONE_THIRD -> 3
            CoverImageSizeFactor.QUARTER -> 4
            CoverImageSizeFactor.ONE_SIXTH -> 6
            CoverImageSizeFactor.ONE_EIGHTH -> 8
        }
        return screenWidth / divisor
    }
}
