/*
 * A layout inflated from layout_home_immersive_cover with a solid top view and a gradient view.
 * Setting immersiveColor paints the top view in that color and makes the gradient run from that
 * color at its top to transparent at its bottom. Both views are found lazily, after the
 * constructor has inflated them. Unlike the status bar view, the setter reapplies the color even
 * when it is unchanged, and the white default is not painted until the setter runs.
 */
package com.heytap.longvideo.home.widget

import com.heytap.longvideo.home.R

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class FilmHomeImmersiveCover : LinearLayout {


    private val coverTop: View by lazy {
        findViewById(R.id.cover_top)
    }
    private val coverGradient: View by lazy {
        findViewById(R.id.cover_gradient)
    }

    fun setTopHeight(height: Int) {
        coverTop.apply {
            // The params are changed in place, so requestLayout is needed for the new height to
            // take effect.
            this.layoutParams.height = height
            this.requestLayout()
        }
    }

    var immersiveColor = 0xffffffff.toInt()
        set(value) {
            field = value
            coverTop.setBackgroundColor(value)
            coverGradient.background = GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    intArrayOf(Color.TRANSPARENT, value)
            )
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.layout_home_immersive_cover, this)
    }
}
