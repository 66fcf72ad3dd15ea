/*
 * Draws thin horizontal divider lines between the rows of a list, behind the row content. The
 * lines are inset from the list padding by start and end margins and painted in a color fixed at
 * construction.
 */
package com.heytap.yoli.mine.setting.view

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.utils.getDp
import com.heytap.yoli.R
import com.heytap.yoli.component.utils.ResourceUtils

class MineHorizontalDecoration(
    private val marginStart: Int,
    private val marginEnd: Int,
    @ColorInt dividerColor: Int = ResourceUtils.getColor(R.color.yoli_mine_divider_line_color)
) : RecyclerView.ItemDecoration() {

    private var dividerHeight: Int

    private val bounds = Rect(0, 0, 0, 0)
    private val dividerPaint: Paint

    init {
        // The divider height is 0.33 dp converted to pixels through getDp.
        dividerHeight = 0.33.getDp()
        dividerPaint = Paint()
        dividerPaint.color = dividerColor
    }

    private fun drawDividers(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft + marginStart
        val right = parent.width - parent.paddingRight - marginEnd
        val childCount = parent.childCount
        // Only the children currently attached are visited, and the last two get no line. With 5
        // children, lines go under children 0, 1 and 2; with 2 or fewer, none are drawn.
        for (i in 0 until childCount - 2) {
            val child = parent.getChildAt(i)
            val p = child.layoutParams as RecyclerView.LayoutParams
            // Each line starts at the child's bottom plus its bottom margin, spans dividerHeight
            // pixels downward, and runs from left to right.
            val top: Int = child.bottom + p.bottomMargin
            val bottom = top + dividerHeight
            bounds[left, top, right] = bottom
            c.drawRect(bounds, dividerPaint)
        }
    }

    /**
     * onDraw paints before the children are drawn, so a child that overlaps a line covers it.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        drawDividers(c, parent)
    }
}
