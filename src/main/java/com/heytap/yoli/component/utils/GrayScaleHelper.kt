package com.heytap.yoli.component.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

/**
 * Shows a view (usually a window's decor view) in gray scale, for days of mourning and the like,
 * by drawing it through a hardware layer whose paint removes the colour saturation.
 */
class GrayScaleHelper(private val view: View) {

    private var gray = false

    fun isGrayScale(): Boolean = gray

    /** Turns gray scale on or off; calling it again with the same value does nothing. */
    fun setGrayScale(gray: Boolean) {
        if (this.gray == gray) {
            return
        }
        this.gray = gray
        if (gray) {
            val paint = Paint().apply {
                colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            }
            view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        } else {
            view.setLayerType(View.LAYER_TYPE_NONE, null)
        }
    }
}
