/*
 * A plain View whose background is either a solid color or a top-to-bottom fade from that color to
 * transparent. Changing either property rebuilds the background, and assigning a value equal to
 * the current one does nothing.
 */
package com.heytap.longvideo.home.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

class CustomStatusBarLayout : View {

    var gradient: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                changeBackground()
            }
        }

    /**
     * Defaults to opaque white, but no background is applied until a setter receives a different
     * value.
     */
    var gradientColor: Int = 0xffffffff.toInt()
        set(value) {
            if (field != value) {
                field = value
                changeBackground()
            }
        }

    private fun changeBackground() {
        if (gradient) {
            background = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(gradientColor, Color.TRANSPARENT))
        } else {
            setBackgroundColor(gradientColor)
        }
    }

    /**
     * Writes into the existing layout params in place, so the view must already have params, and
     * no requestLayout is issued here.
     */
    fun setHeight(height: Int) {
        layoutParams.height = height
    }

    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                              defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)
}
