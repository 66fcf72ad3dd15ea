/*
 * Card-list helpers: decoding a card-state bit mask and scrolling a RecyclerView so a chosen item
 * sits at the horizontal middle of the screen.
 */
package app.util7

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.heytap.video.pb.pojo.common.DPCardState
import com.heytap.yoli.component.utils.ScreenUtils3

object CardLayoutHelper {

    /**
     * 生成卡片状态信息, 用于控制卡片内各子元素的显示或隐藏
     * 通过位运算获取结果
     *
     * @param statusValue 状态值
     * @return 卡片线上配置状态值
     */
    fun buildCardState(statusValue: Int): DPCardState {
        // Bits are read in argument order 2, 0, 1. For statusValue 5 (binary 101) the flags are
        // true, true, false.
        return DPCardState(
            isBitSet(statusValue, 2),
            isBitSet(statusValue, 0),
            isBitSet(statusValue, 1)
        )
    }

    /**
     * 判断某一位是否为1
     * @param b         判断的值
     * @param pos       判断的位（从0开始）
     */
    private fun isBitSet(b: Int, pos: Int): Boolean {
        // Infix and binds tighter than !=, so the bit is masked first and then compared with zero.
        return b and (1 shl pos) != 0
    }

    /**
     * 将指定位置的item滚动到屏幕水平中央
     */
    fun centerItemInView(recycleView: RecyclerView, position: Int) {
        // Negative positions do nothing.
        if (position < 0) {
            return
        }
        val child0 = recycleView.getChildAt(0)
        // The first attached child's width is used for every item. It is 0 when no child is
        // attached.
        val itemWidth = child0?.width ?: 0
        val screenWidth = ScreenUtils3.getDeviceScreenWidth()
        val mid = screenWidth / 2
        // Requires a LinearLayoutManager; any other layout manager makes this cast throw.
        val layoutManager = recycleView.layoutManager as LinearLayoutManager
        val parentLeft = IntArray(2)
        // x is the list's left edge on screen. Adding it turns child coordinates, which are
        // relative to the list, into screen coordinates that can be compared with the screen
        // middle.
        recycleView.getLocationOnScreen(parentLeft)
        val x = parentLeft[0]
        // Null when the item is not laid out; the list then scrolls to bring that position into view.
        val child = layoutManager.findViewByPosition(position)
        if (child == null) {
            recycleView.smoothScrollToPosition(position)
            return
        }
        // Example: screen 1080 gives mid 540. With x 0, itemWidth 200 and a child spanning
        // 700–900, left is 800, which is greater than 540. The list scrolls by 260, moving the
        // child to 440–640, centered at 540. In that case right is also 800, which is not below
        // 540, so only one scroll runs.
        val left = child.left + itemWidth / 2 + x
        val right = x + child.right - itemWidth / 2
        if (left > mid) {
            recycleView.smoothScrollBy(left - mid, 0)
        }
        if (right < mid) {
            recycleView.smoothScrollBy(right - mid, 0)
        }
    }
}
