/*
 * An item decoration that leaves a gap after each child and paints a divider drawable into it,
 * with the settings chosen per view type by the subclass's itemDivider. getItemOffsets reserves
 * the trailing gap: the bottom in a vertical list, the right in a horizontal one. onDrawOver then
 * paints into the gaps it finds on screen. Both use isVertical, so they always agree on the axis.
 */
package com.heytap.yoli.axelladapter.basic.item

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.heytap.yoli.axelladapter.basic.bean.ItemHolderDividerBean

abstract class AbsAdapterItemDivider : RecyclerView.ItemDecoration() {

    /**
     * Called with the holder's itemViewType, not its adapter position. Returning null gives that
     * type no offset and no divider.
     */
    abstract fun itemDivider(position: Int): ItemHolderDividerBean?

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The holder is looked up so the divider can be chosen by view type, which is the same in
        // both passes.
        val itemHolder = parent.getChildViewHolder(view)
        val dividerParam = itemDivider(itemHolder.itemViewType)
        if (dividerParam != null) {
            // Only the trailing side is set and the leading side is zeroed. The cross-axis offsets
            // are left as they came in; for example, a dividerHeight of 2 gives a 2-pixel gap
            // under each vertical child.
            if (isVertical(parent)) {
                outRect.bottom = dividerParam.dividerHeight
                outRect.top = 0
            } else {
                outRect.right = dividerParam.dividerHeight
                outRect.left = 0
            }
        }
    }

    /**
     * Runs after the children are drawn, so the drawable is painted on top of anything that
     * reaches into the gap.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.childCount
        val width = parent.width
        val height = parent.height
        for (i in 0 until count) {
            // The last child in child order is skipped, so its gap is reserved but nothing is
            // painted in it.
            if (i == count - 1) {
                return
            }
            val child = parent.getChildAt(i)
            val itemHolder = parent.getChildViewHolder(child)
            val dividerParam = itemDivider(itemHolder.itemViewType)
            if (dividerParam != null) {
                val top: Int
                val bottom: Int
                val left: Int
                val right: Int
                if (isVertical(parent)) {
                    // child.y includes translation, so the divider follows a child while it
                    // animates. The parent width is passed on as drawBottom's right bound.
                    top = child.y.toInt() + child.height
                    bottom = width
                    drawBottom(dividerParam, c, top, bottom)
                } else {
                    // The horizontal case mirrors this: it starts at the child's right edge and
                    // uses the parent height as the extent.
                    left = child.x.toInt() + child.width
                    right = height
                    drawRight(dividerParam, c, left, right)
                }
            }
        }
    }

    private fun drawBottom(
        holderDividerBean: ItemHolderDividerBean?,
        c: Canvas,
        top: Int,
        right: Int
    ) {
        if (null == holderDividerBean) {
            return
        }
        // A null drawable draws nothing, though the gap is still reserved. Example: padding 16,
        // right 1080, top 200 and height 2 give bounds (16, 200, 1064, 202).
        holderDividerBean.drawable?.setBounds(
            holderDividerBean.dividerPadding,
            top, right - holderDividerBean.dividerPadding,
            top + holderDividerBean.dividerHeight
        )
        holderDividerBean.drawable?.draw(c)
    }

    private fun drawRight(
        holderDividerBean: ItemHolderDividerBean?,
        c: Canvas,
        left: Int,
        bottom: Int
    ) {
        if (null == holderDividerBean) {
            return
        }
        // Spans the full height and ignores dividerPadding. For example, left 300, height 2 and
        // bottom 600 give (300, 0, 302, 600).
        holderDividerBean.drawable?.setBounds(
            left,
            0, left + holderDividerBean.dividerHeight, bottom
        )
        holderDividerBean.drawable?.draw(c)
    }

    /**
     * Any layout manager that is not a LinearLayoutManager (GridLayoutManager is one, as a
     * subclass) is treated as vertical.
     */
    private fun isVertical(parent: RecyclerView): Boolean {
        val manager = parent.layoutManager
        return if (manager is LinearLayoutManager) {
            manager.orientation == RecyclerView.VERTICAL
        } else {
            true
        }
    }

    @Suppress("unused")
    private fun drawLeft(
        holderDividerBean: ItemHolderDividerBean?,
        c: Canvas,
        right: Int,
        bottom: Int
    ) {
        if (null == holderDividerBean) {
            return
        }
        holderDividerBean.drawable?.setBounds(
            right - holderDividerBean.dividerHeight,
            0, right, bottom
        )
        holderDividerBean.drawable?.draw(c)
    }

    @Suppress("unused")
    private fun drawTop(holderDividerBean: ItemHolderDividerBean?, c: Canvas, bottom: Int, right: Int) {
        if (null == holderDividerBean) {
            return
        }
        holderDividerBean.drawable?.setBounds(
            holderDividerBean.dividerPadding,
            bottom - holderDividerBean.dividerHeight, right - holderDividerBean.dividerPadding, bottom
        )
        holderDividerBean.drawable?.draw(c)
    }
}
