/*
 * Asks subclasses for more items once a horizontal list settles at its end. onScrolled keeps the
 * direction of the latest scroll step, and onScrollStateChanged reads it when scrolling turns
 * idle.
 */
package com.heytap.yoli.plugin.mine.ui.mine

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessRecyclerOnScrollListener : RecyclerView.OnScrollListener() {
    /**
     * 是否往左滑
     */
    private var isSlidingToLeft = false

    /**
     * 滚动状态变化时调用
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

        super.onScrollStateChanged(recyclerView, newState)

        // Requires a LinearLayoutManager; the !! below throws when none is set.
        val manager = recyclerView.layoutManager as LinearLayoutManager?
        // 当不滚动时
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 获取最后一个完全显示的itemPosition
            val lastItemPosition = manager!!.findLastCompletelyVisibleItemPosition()
            val itemCount = manager.itemCount

            // 判断是否滑动到了最后一个item，并且是向左滑动
            if (lastItemPosition == itemCount - 1 && isSlidingToLeft) {
                //加载更多
                onLoadMore(itemCount)
            }
        }
    }

    /**
     * 滑动时调用
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        super.onScrolled(recyclerView, dx, dy)

        // 大于0表示，正在向右滚动
        isSlidingToLeft = dx > 0
    }

    // 回调加载更多
    abstract fun onLoadMore(currentPage: Int)
}
