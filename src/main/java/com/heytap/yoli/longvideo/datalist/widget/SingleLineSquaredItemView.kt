/*
 * Lays out a squared entity's inner entries as equal-width SquaredItemViews in one horizontal row,
 * with 8dp spacer views between them. bind picks between a full rebuild and an in-place update.
 * Once the row is built, it only rebinds data and padding when the entry count matches the current
 * item views. Otherwise it recycles, clears and recreates every child. recycle keeps the views
 * attached, while clearAll also removes them.
 */
package com.heytap.yoli.longvideo.datalist.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.heytap.longvideo.framework.utils.DimenUtils
import com.heytap.video.unified.biz.entity.UnifiedSquaredEntity
import kotlin.jvm.JvmOverloads

/**
 * description ：支持横向的广场布局
 *
 */
class SingleLineSquaredItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds only the SquaredItemViews, in order and without dividers, so index i pairs with
     * innerList[i].
     */
    private val itemViews: MutableList<SquaredItemView> = mutableListOf()

    /**
     * Set after the first full build; clearAll leaves it set, so a later bind with zero entries
     * just rebinds nothing and updates padding.
     */
    private var built: Boolean = false

    init {
        orientation = HORIZONTAL
    }

    private fun bindItems(entity: UnifiedSquaredEntity, innerUnifiedEntityListener: SquaredItemView.SquareItemViewListener) {
        if (itemViews.isNotEmpty()) {
            recycleItems(true)
            itemViews.clear()
        }
        removeAllViews()
        // With a null innerList the row stays empty and built is not changed.
        val list = entity.innerList ?: return
        for (i in list.indices) {
            val squaredItemView = SquaredItemView(context)
            squaredItemView.bindData(
                list[i], innerUnifiedEntityListener
            )
            // MATCH_PARENT with weight 1 on every item gives them equal widths; three items each
            // take a third of what the two dividers leave.
            val itemParam = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f)
            itemViews.add(squaredItemView)
            // Spacers go before every item except the first, so n items get n-1 dividers.
            if (i != 0) {
                // 相邻卡片之间的分隔
                val divider = View(context)
                val dividerParam = ViewGroup.LayoutParams(DimenUtils.dpToPx(divider.context, 8f), ViewGroup.LayoutParams.WRAP_CONTENT)
                divider.layoutParams = dividerParam
                addView(divider)
            }
            addView(squaredItemView, itemParam)
        }
        updatePadding(entity)
        built = true
    }

    private fun recycleItems(isClearItemViews: Boolean) {
        itemViews.forEach {
            it.recycle()
        }
        if (isClearItemViews) {
            itemViews.clear()
        }
    }

    private fun updatePadding(entity: UnifiedSquaredEntity) {
        if (entity.lastInModule) {
            // Only the last row of a module gets a 4dp bottom padding; other rows are reset to
            // zero so a reused view does not keep it.
            setPadding(0, 0, 0, DimenUtils.dpToPx(context, 4f))
        } else {
            setPadding(0, 0, 0, 0)
        }
    }

    private fun rebindItems(
        entity: UnifiedSquaredEntity,
        innerUnifiedEntityListener: SquaredItemView.SquareItemViewListener
    ) {
        val list = entity.innerList
        list?.let {
            for (i in it.indices) {
                // Indexes itemViews by entry position, which bind only allows when both lists have
                // the same size.
                itemViews[i].updateEntity(it[i], innerUnifiedEntityListener)
            }
        }
        updatePadding(entity)
    }

    fun clearAll() {
        recycleItems(true)
        removeAllViews()
    }

    fun bind(entity: UnifiedSquaredEntity, innerUnifiedEntityListener: SquaredItemView.SquareItemViewListener) {
        if (built) {
            val list = entity.innerList
            val size = list?.size ?: 0
            // For example, a built row of 3 receiving 3 entries updates in place, while 2 or 4
            // entries force a rebuild; a null list counts as 0.
            if (size == itemViews.size) {
                rebindItems(entity, innerUnifiedEntityListener)
                return
            }
        }
        bindItems(entity, innerUnifiedEntityListener)
    }

    fun recycle() {
        // Recycles the item views but keeps them attached and listed, so a later bind can still
        // update in place.
        recycleItems(false)
    }
}
