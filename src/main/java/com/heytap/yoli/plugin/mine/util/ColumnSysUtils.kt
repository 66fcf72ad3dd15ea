/*
 * Works out screen column widths and pads a view to line up with them on fold and tablet devices.
 * getColumnWidthPx takes the real display density, the screen width from ResponsiveUIConfig and
 * any side cutout, subtracts page paddings and gutters, and splits the rest by the column count.
 * adjustColumnLayout adds one or two of those column widths to each side's padding, depending on
 * device kind and column count.
 */
package com.heytap.yoli.plugin.mine.util

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager
import com.garberex.responsiveui.config.ResponsiveUIConfig
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.isFoldDevice
import com.heytap.yoli.component.utils.isTabletDevice
import com.heytap.yoli.plugin.mine.R

/**
 * 多栏情况处理
 */
object ColumnSysUtils {

    /**
     * The inset is read from the decor view's current root window insets before this method
     * returns; it is 0 when no insets or cutout are available.
     */
    private fun checkoutCutOutPx(activity: Activity?): Int {
        var cutoutPx = 0//凹口屏的挖孔宽度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity?.let { it ->
                it.window?.decorView?.apply {
                    run {
                        it.window.decorView.rootWindowInsets?.apply {
                            displayCutout?.let {
                                // Only a cutout with side insets and no top or bottom inset
                                // counts. Left 80 and right 0 with top 0 gives 80; any top inset,
                                // say 100, leaves 0.
                                val cutOutWidth =
                                    it.safeInsetLeft + it.safeInsetRight
                                val cutOutHeight =
                                    it.safeInsetTop + it.safeInsetBottom
                                val notchScreenWidthValid = cutOutWidth > 0 && cutOutHeight == 0
                                val notchScreenHeightValid = cutOutHeight == 0 && cutOutWidth > 0
                                when {
                                    notchScreenWidthValid -> {
                                        cutoutPx = cutOutWidth
                                    }
                                    notchScreenHeightValid -> {
                                        cutoutPx = 0
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return cutoutPx
    }

    /**
     * 调整栏目布局
     *
     * <ul>
     * <li>普通机 全栏</li>
     * <li>平板 8栏 两侧各向中间缩进一栏</li>
     * <li>平板 12栏 两侧各向中间缩进两栏</li>
     * <li>折叠屏 4栏 两侧不处理</li>
     * <li>折叠屏 8栏 两侧各向中间缩进一栏</li>
     * </ul>
     */
    fun adjustColumnLayout(
        activity: Activity?,
        uiResponsiveConfig: ResponsiveUIConfig?,
        view: ViewGroup?,
        paddingLeft: Int,
        paddingTop: Int,
        paddingRight: Int,
        paddingBottom: Int
    ) {
        // A missing config or column value gives 0, which matches no case below.
        val count = uiResponsiveConfig?.uiColumnsCount?.value ?: 0
        val columnWidthPxSize = getColumnWidthPx(activity, uiResponsiveConfig)
        // Fold devices are checked before tablets. On a fold with a count other than 4 or 8,
        // setPadding is not called, so the view keeps its current padding.
        if (isFoldDevice()) {
            //折叠屏也分栏
            when (count) {
                4 -> {
                    //两侧不处理
                    view?.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                }
                8 -> {
                    //两侧向中间靠拢一列
                    view?.setPadding(
                        paddingLeft + columnWidthPxSize.toInt(),
                        paddingTop,
                        paddingRight + columnWidthPxSize.toInt(),
                        paddingBottom
                    )
                }
            }
        } else if (isTabletDevice()) {
            when (count) {
                8 -> {
                    //8 栏两侧各加一栏的padding
                    view?.setPadding(
                        paddingLeft + columnWidthPxSize.toInt(),
                        paddingTop,
                        paddingRight + columnWidthPxSize.toInt(),
                        paddingBottom
                    )
                }
                12 -> {
                    //两侧向中间分四列
                    view?.setPadding(
                        (paddingLeft + columnWidthPxSize * 2).toInt(),
                        paddingTop,
                        (paddingRight + columnWidthPxSize * 2).toInt(),
                        paddingBottom
                    )
                }
                else -> {
                    view?.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
                }
            }
        } else {
            view?.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        }
    }

    /**
     * The result is (screen width px + cutout − (2 × page padding + (count − 1) × grid offset)) /
     * count. For example, with 1080 px, paddings totalling 48 and three offsets of 24 at count 4:
     * (1080 − 120) / 4 = 240.
     */
    fun getColumnWidthPx(activity: Activity?, uiResponsiveConfig: ResponsiveUIConfig?): Float {
        val count = uiResponsiveConfig?.uiColumnsCount?.value ?: 0
        val paddingSizeDp =
            ResourceUtils.getDimensionFloat(R.dimen.yoli_base_page_padding) * 2 //两侧边距
        val offsetSizeDp =
            ResourceUtils.getDimensionFloat(R.dimen.yoli_base_page_grid_item_offset) * (count - 1)
        var columnWidthPx: Float? = null

        val swh = DisplayMetrics()
        val wm = activity?.getSystemService(Context.WINDOW_SERVICE)
        // getRealMetrics fills swh, including its density, only when a WindowManager is obtained
        // from the activity.
        if (null != wm && wm is WindowManager) {
            wm.defaultDisplay.getRealMetrics(swh)
        }

        uiResponsiveConfig?.apply {
            uiScreenSize?.value?.let {
                columnWidthPx = it.widthDp * swh.density + checkoutCutOutPx(activity)
            }
        }

        // With no config or no screen size the result is 0f. A count of 0 goes through float
        // division, which gives Infinity or NaN rather than throwing.
        return columnWidthPx?.let {
            (it - (paddingSizeDp + offsetSizeDp)) / count
        } ?: 0f
    }
}
