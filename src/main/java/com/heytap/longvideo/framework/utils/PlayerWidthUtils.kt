/*
 * Computes a player width in pixels from the app screen size. A region sized 203:360 from the
 * screen width is subtracted from the usable height. Multi-window, tablets and unfolded foldables,
 * and all other devices each take their own branch. fallbackWidth is returned for a null activity
 * and also serves as a cap in multi-window.
 */
package com.heytap.longvideo.framework.utils

import android.app.Activity
import com.heytap.common.utils.dp
import com.heytap.common.utils.px
import com.heytap.yoli.component.utils.ScreenUtils3
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isFolded
import com.heytap.yoli.component.utils.isInMultiWindow
import com.heytap.yoli.component.utils.isTabletDevice

object PlayerWidthUtils {

    private const val ratioNumerator = 203
    private const val ratioDenominator = 360

    private var fallbackWidth: Int = 524.px // 最终 px

    @Suppress("MagicNumber")
    @JvmStatic
    fun computeAvailableWidth(activity: Activity?): Int {
        if (activity == null) return fallbackWidth

        var playerMaxWidth = fallbackWidth

        val screenWidth = ScreenUtils3.getAppScreenWidth(activity)
        // Usable height is the app screen height minus the status bar and the current navigation
        // bar.
        val playerMaxHeight = ScreenUtils3.getAppScreenHeight(activity) - ScreenUtils3.getStatusBarHeight(activity) - ScreenUtils3.getCurrentNavigationBarHeight(activity)

        // 按 203:360 比例由屏幕宽度计算播放器高度
        val heightByWidth = (screenWidth * ratioNumerator / ratioDenominator)
        // Integer arithmetic, e.g. width 1080 gives 1080*203/360 = 609, and a usable height of
        // 2200 leaves 1591.
        val widthByHeightInHalf = playerMaxHeight - heightByWidth

        // In multi-window the remaining height is used when it exceeds 300.px; otherwise usable
        // height minus 40.px is used, capped at fallbackWidth.
        if (activity.isInMultiWindow()) {
            playerMaxWidth = widthByHeightInHalf
            val forceForRecommendList = widthByHeightInHalf > 300.px
            if (!forceForRecommendList) {
                // 分屏时预留 40px，且不超过默认宽度
                playerMaxWidth = playerMaxHeight - 40.px
                playerMaxWidth = playerMaxWidth.coerceAtMost(fallbackWidth)
            }
            return playerMaxWidth
        } else {
            val folded = activity.isFolded()
            // A foldable counts as a tablet-like screen only while unfolded; folded foldables and
            // ordinary phones take the remaining-height branch minus 6.dp.
            if (isTabletDevice() || (isFoldDevice() && !folded)) {
                // 平板或展开的折叠屏使用默认宽度
                playerMaxWidth = fallbackWidth
            } else {
                // 包括折叠状态的折叠屏
                playerMaxWidth = widthByHeightInHalf - 6.dp
            }
        }

        return playerMaxWidth
    }

}
