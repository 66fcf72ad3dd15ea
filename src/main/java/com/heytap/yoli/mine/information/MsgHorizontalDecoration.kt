/*
 * Draws thin horizontal divider rectangles below the RecyclerView's attached children, inset by
 * the parent's padding plus the start and end offsets. Drawing happens in onDraw, so the dividers
 * are painted beneath the item views. A single Rect and Paint are reused for every divider.
 */
package com.heytap.yoli.mine.information

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.utils.dp
import com.heytap.yoli.R
import com.heytap.yoli.component.utils.ResourceUtils

/**
 * Description : 消息列表item之间的垂直间距装饰器
 */
class MsgHorizontalDecoration(
    private val insetStart: Int,
    private val insetEnd: Int,
    @ColorInt dividerColor: Int = ResourceUtils.getColor(R.color.common_divider)
) : RecyclerView.ItemDecoration() {
    private var dividerHeight = 0.33.dp
    private val dividerRect = Rect(0, 0, 0, 0)
    private val dividerPaint = Paint()

    init {
        dividerPaint.color = dividerColor
    }

    private fun drawDividers(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft + insetStart
        // Example: width 1080, padding right 0 and insetEnd 48 give a right edge of 1032.
        val right = (parent.width - parent.paddingRight) - insetEnd
        // The last two attached children get no divider. With 5 children, dividers go under
        // children 0 to 2; with 2 or fewer, nothing is drawn.
        val childCount = parent.childCount - 2
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Each divider starts just below the child's bottom margin and is dividerHeight tall.
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerHeight
            // The indexed set fills left, top and right, and the assigned value becomes bottom.
            dividerRect[left, top, right] = bottom
            c.drawRect(dividerRect, dividerPaint)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        drawDividers(canvas, parent)
    }
}
