/*
 * Offers two static RecyclerView helpers: one scrolls to a position, smoothly when a
 * CenterLayoutManager is set, and one replaces all item decorations with a single decoration.
 */
package recycler

import androidx.recyclerview.widget.RecyclerView
import com.heytap.longvideo.framework.widget.CenterLayoutManager

/**
 * RecyclerUtils
 *
 */
class RecyclerUtils {

    companion object {

        /**
         * 滑动到指定 position
         *
         * @param recyclerView 主体
         * @param position 指定 position
         */
        fun scrollToPosition(recyclerView: RecyclerView, position: Int) {
            recyclerView.let {
                val layoutManager = it.layoutManager
                if (layoutManager is CenterLayoutManager) {
                    // The smooth path is given a fresh, empty RecyclerView.State rather than the
                    // view's own. Any other layout manager jumps to the position instantly.
                    layoutManager.smoothScrollToPosition(
                        it,
                        RecyclerView.State(),
                        position
                    )
                } else {
                    it.scrollToPosition(position)
                }
            }
        }

        /**
         * 使用 [decoration] 替换掉之前所有的 [RecyclerView.ItemDecoration]
         *
         * @param recyclerView 主体
         * @param decoration 装饰
         */
        fun replaceItemDecoration(recyclerView: RecyclerView, decoration: RecyclerView.ItemDecoration?) {
            // A null decoration leaves the existing decorations in place instead of clearing them.
            if (decoration == null) return
            val itemDecorationCount = recyclerView.itemDecorationCount
            // Removing from the last index down keeps the remaining indices valid: with 3
            // decorations it removes 2, then 1, then 0.
            for (index in itemDecorationCount - 1 downTo 0) {
                recyclerView.removeItemDecorationAt(index)
            }
            recyclerView.addItemDecoration(decoration)
        }

    }

}
