/*
 * View and Drawable extensions: a rounded solid-color background sized in dp, tinting of a
 * drawable, and dp-to-pixel conversion using the view's display density.
 */
package com.heytap.yoli.component.utils

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat

fun View.setRoundedBackground(@ColorInt color: Int, cornerRadiusDp: Float) {
    val drawable = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        setColor(color)
        cornerRadius = dpToPx(cornerRadiusDp)
    }
    background = drawable
}

fun Drawable.tintDrawable(@ColorInt color: Int): Drawable {
    val wrapped = DrawableCompat.wrap(this)
    DrawableCompat.setTint(wrapped, color)
    // When the wrapped drawable is a GradientDrawable, its fill color is set as well as its tint.
    if (wrapped is GradientDrawable) {
        wrapped.setColor(color)
    }
    return wrapped
}

fun View.dpToPx(dp: Float): Float {
    val density = context.resources.displayMetrics.density
    // The 0.5 is added for rounding, but the result stays a Float: 4 dp at density 2.75 gives
    // 11.5.
    return dp * density + 0.5f
}
