/*
 * Caps the height this LinearLayout is measured with at maxHeight, whenever maxHeight is positive.
 * Width measurement and every other part of the layout behave as in a normal LinearLayout.
 */
package com.heytap.longvideo.home.ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class MaxHeightLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {
    var maxHeight = 0

    override fun onMeasure(
        widthMeasureSpec: Int, heightMeasureSpec: Int
    ) {
        // Only a positive maxHeight below the incoming size changes the spec. For example,
        // maxHeight 800 with a parent size of 1200 becomes AT_MOST 800. A parent size of 600 is
        // passed through unchanged.
        val measureSpec = if (maxHeight > 0) {
            val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
            if (measuredHeight > maxHeight) {
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            } else {
                heightMeasureSpec
            }
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, measureSpec)
    }
}
