package com.heytap.longvideo.detail.widget.collapse

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.heytap.longvideo.detail.R

/**
 * StickyLinearLayout
 *
 * @Description: CollapseScrollView的吸顶布局：纵向排列，layout_sticky 的子View在滚动时停在顶部
 */
class StickyLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    /**
     * Called by CollapseScrollView with its scroll offset [t]: each sticky child is moved down by
     * the part of it that has scrolled above the scroll view's top, but never past this layout's
     * bottom.
     */
    fun updateSticky(scrollView: View, l: Int, t: Int, oldl: Int, oldt: Int) {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if ((child.layoutParams as? LayoutParams)?.isSticky != true) {
                continue
            }
            val hidden = t - (top + child.top)
            child.translationY = hidden.coerceIn(0, maxOf(0, height - child.bottom)).toFloat()
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): LayoutParams {
        return if (lp == null) generateDefaultLayoutParams() else LayoutParams(lp)
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    class LayoutParams : LinearLayout.LayoutParams {

        /** Whether the child stays at the top while the layout scrolls away. */
        var isSticky = false

        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs) {
            val a = c.obtainStyledAttributes(attrs, R.styleable.StickyLinearLayout_Layout)
            isSticky = a.getBoolean(R.styleable.StickyLinearLayout_Layout_layout_sticky, false)
            a.recycle()
        }

        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: ViewGroup.LayoutParams) : super(source)
    }
}
