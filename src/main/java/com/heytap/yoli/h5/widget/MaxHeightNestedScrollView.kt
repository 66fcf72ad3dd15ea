/*
 * Caps the scroll view's measured height at a size read from a layout attribute, by replacing the
 * height spec in onMeasure.
 */
package com.heytap.yoli.h5.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.heytap.yoli.R

/**
 * 主要用于限制自定义布局最大高度
 * 注: 未到达最大高度时，建议设置android:layout_height="wrap_content"
 */
class MaxHeightNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    var maxHeight = -1

    init {
        loadAttributes(context, attrs, defStyleAttr)
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.MaxHeightNestedScrollView, defStyleAttr, 0)
        // Index 0 is the first attribute of the styleable. When that attribute is absent,
        // maxHeight becomes 0 instead of its initial -1, which turns the cap off.
        maxHeight = typedArray.getDimensionPixelSize(0, 0)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's spec is discarded: a maxHeight of 600px yields AT_MOST 600 whether the
        // parent offered EXACTLY 800 or AT_MOST 400.
        val customHeightMeasureSpec = if (maxHeight > 0) {
            MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, customHeightMeasureSpec)
    }
}
