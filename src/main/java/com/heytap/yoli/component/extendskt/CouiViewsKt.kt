/*
 * Kotlin extensions for COUI widgets: an outside-mask color for bottom sheet dialogs, a color
 * alpha helper, reflective access to navigation item views, red-dot updates, and checkbox and
 * snackbar adapters. Each helper stands alone and shares no state. Nullable receivers return early
 * on null, and the reflective lookup swallows any failure and returns null.
 */
@file:JvmName("CouiViewsKt")

package com.heytap.yoli.component.extendskt

import reflection.ReflectionHelper
import android.graphics.Color
import android.view.View
import androidx.appcompat.view.menu.MenuView
import com.garberex.appcompat.bottomnavigation.COUINavigationItemView
import com.garberex.appcompat.bottomnavigation.COUINavigationView
import com.garberex.appcompat.checkbox.COUICheckBox
import com.garberex.appcompat.panel.COUIBottomSheetDialog
import com.garberex.appcompat.reddot.COUIHintRedDot
import com.garberex.appcompat.snackbar.COUISnackBar
import com.heytap.yoli.component.statistic_api.stat.AppUtilsVideo
import com.heytap.yoli.component.utils.ResourceUtils
import com.support.appcompat.R

/**
 * 用于处理一些通用的蒙层效果
 */
fun COUIBottomSheetDialog?.applyOutsideMask() {
    this?:return

    val maskColor = ResourceUtils.getColor(R.color.coui_color_mask)
    val darkMode: Boolean = AppUtilsVideo.isDarkMode(context)
    // In dark mode the mask keeps its own alpha (Color.alpha/255 gives back the same value); in
    // light mode the alpha is forced to 0.2, which is 51 out of 255.
    this.setOutsideMaskColor(maskColor.withAlpha(if (darkMode) Color.alpha(maskColor) / 255f else 0.2f))
}

/**
 * Keeps the RGB channels and replaces alpha with 255*alpha, truncated; 0.5f gives 127, and the
 * default 1f gives fully opaque.
 */
fun Int.withAlpha(alpha: Float = 1f) = Color.argb(
    (255 * alpha).toInt(),
    Color.red(this),
    Color.green(this),
    Color.blue(this)
)

/** Reads the navigation view's private item array by reflection. */
fun COUINavigationView.getNavigationItemView(index: Int): MenuView.ItemView? {
    // Any failure, including a missing field, a cast error or an index outside the array, is
    // caught as Throwable and returns null.
    return try {
        val itemViews = ReflectionHelper.getFieldValue(
            COUINavigationView::class.java, "mButtons", this
        ) as Array<COUINavigationItemView>?
        itemViews?.get(index)
    } catch (e: Throwable) {
        null
    }
}

fun COUIHintRedDot?.updateRedDot(mode: Int, number: String?) {
    this ?: return
    setPointMode(mode)
    if (number.isNullOrEmpty()) {
        setPointNumber(0)
    } else {
        setPointText(number)
    }
    // The scale animation runs only on a dot that is not GONE and is laid out or attached;
    // otherwise a layout is requested instead.
    if (visibility != View.GONE && (isLaidOut || isAttachedToWindow)) {
        executeScaleAnim(true)
    } else {
        requestLayout()
    }
}

fun COUICheckBox.isChecked(): Boolean {
    // Only state 2 counts as checked. setChecked below writes 2 or 0, so any other state reads as
    // unchecked.
    return state == 2
}

fun COUICheckBox.setChecked(checked: Boolean) {
    this.state = if (checked) 2
    else 0
}

fun COUISnackBar.setSingleLine2(lineType: Int) {
    // Only lineType 1 makes the text single-line; every other value allows multiple lines.
    this.contentView.setSingleLine(lineType == 1)
}
