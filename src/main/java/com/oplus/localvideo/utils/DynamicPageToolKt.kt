/*
 * Screen-size adaptation helpers that all work from the window size class. resolveUIModel wraps
 * the context's current pixel size in a ResponsiveUIModel, and needsWindowIndent combines that
 * model with device checks to decide whether an activity needs indentation. The padding extensions
 * then set only a view's left and right padding, in dp, from a size class. The padding variants
 * differ only in their dp tables, and a type outside SMALL, MEDIUM and LARGE leaves the padding
 * unchanged.
 */
package com.oplus.localvideo.utils

import android.app.Activity
import android.content.Context
import android.view.View
import com.garberex.component.responsiveui.ResponsiveUIModel
import com.garberex.responsiveui.config.UIConfig.WindowType
import com.heytap.common.utils.getDp
import com.heytap.yoli.component.utils.DeviceScreenUtils
import com.heytap.yoli.component.utils.isCompact
import com.heytap.yoli.component.utils.isInMultiWindow
import com.heytap.yoli.component.utils.isSpecialShapedDevice
import app.common3.BuildFlags
import app.log4.YoliLog

// 大小屏适配工具类。
const val TAG = "DynamicPageTool"

/**
 * 构建响应式模型
 */
fun Context.resolveUIModel(): ResponsiveUIModel {
    // Width and height come from this context's resource display metrics, so the model follows the
    // size the app is currently laid out in rather than the physical screen.
    val displayMetrics = resources.displayMetrics
    return ResponsiveUIModel(
        this,
        displayMetrics.widthPixels,
        displayMetrics.heightPixels
    )
}

/**
 * 判断当前 Activity 是否需要特殊处理： 1、宽屏异形机 2、不是多窗口
 */
fun Activity.needsWindowIndent(): Boolean {
    return when {
        !isSpecialShapedDevice() -> {
            false
        }
        else -> {
            val displayWidth = resources.displayMetrics.widthPixels
            val deviceWidth = DeviceScreenUtils.getDeviceScreenWidth()
            val windowWidthSizeClass = resolveUIModel().windowSizeClass().windowWidthSizeClass
            // All three must hold: the display-metrics width differs from the device screen width,
            // the activity is not in multi-window, and the width class is compact. A device that
            // is not special-shaped returns false before any width is read.
            displayWidth != deviceWidth && !isInMultiWindow(this) && windowWidthSizeClass.isCompact()
        }
    }
}

/**
 * 设置适配动态缩进的内边距
 */
fun View.applyIndentPadding(type: WindowType) {
    if (BuildFlags.isDebug) YoliLog.debug(TAG, "windowIndentationUIModelChange: $type")
    when (type) {
        // SMALL, MEDIUM and LARGE map to 16, 106 and 218 dp on each side. SMALL matches
        // applyNormalPadding, so indentation only widens the medium and large cases.
        WindowType.SMALL -> setPadding(16.getDp(), paddingTop, 16.getDp(), paddingBottom)
        WindowType.MEDIUM -> setPadding(106.getDp(), paddingTop, 106.getDp(), paddingBottom)
        WindowType.LARGE -> setPadding(218.getDp(), paddingTop, 218.getDp(), paddingBottom)
        else -> {}
    }
}

/**
 * 设置适配正常的内边距
 */
fun View.applyNormalPadding(type: WindowType) {
    if (BuildFlags.isDebug) YoliLog.debug(TAG, "windowNormalUIModelChange: $type")
    when (type) {
        WindowType.SMALL -> setPadding(16.getDp(), paddingTop, 16.getDp(), paddingBottom)
        WindowType.MEDIUM -> setPadding(24.getDp(), paddingTop, 24.getDp(), paddingBottom)
        WindowType.LARGE -> setPadding(40.getDp(), paddingTop, 40.getDp(), paddingBottom)
        else -> {}
    }
}

/**
 * 设置适配正常的内边距
 * 通过windowKind判断
 */

fun View.applyNormalPaddingForKind(type: WindowKind) {
    if (BuildFlags.isDebug) YoliLog.debug(TAG, "windowNormalUIModelChange: $type")
    when (type) {
        // Same 16, 24 and 40 dp table as applyNormalPadding, but keyed on WindowKind instead of
        // WindowType.
        WindowKind.SMALL -> setPadding(16.getDp(), paddingTop, 16.getDp(), paddingBottom)
        WindowKind.MEDIUM -> setPadding(24.getDp(), paddingTop, 24.getDp(), paddingBottom)
        WindowKind.LARGE -> setPadding(40.getDp(), paddingTop, 40.getDp(), paddingBottom)
        else -> {}
    }
}

fun View.applySpecialPadding(type: WindowType) {
    if (BuildFlags.isDebug) YoliLog.debug(TAG, "windowSpecialUIModelChange: $type")
    when (type) {
        // A tighter table of 12, 20 and 36 dp per side, which is smaller than the normal padding
        // at every size.
        WindowType.SMALL -> setPadding(12.getDp(), paddingTop, 12.getDp(), paddingBottom)
        WindowType.MEDIUM -> setPadding(20.getDp(), paddingTop, 20.getDp(), paddingBottom)
        WindowType.LARGE -> setPadding(36.getDp(), paddingTop, 36.getDp(), paddingBottom)
        else -> {}
    }
}

/**
 * True only for exactly four spans.
 */
fun isFourColumnLayout(spanCount: Int): Boolean = spanCount == 4
