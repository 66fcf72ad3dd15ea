/*
 * Keeps horizontal drags for child views and takes vertical drags for the list: the down point is
 * stored, each move is measured against it, and up or cancel clears it.
 */
package com.heytap.yoli.tellaTo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.heytap.common.utils.getDp

class SlideConflictRecyclerView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : RecyclerView(context!!, attrs) {
    /**
     * Slop from getDp(5); a move within it on the dominant axis falls through to RecyclerView's
     * own interception.
     */
    private val touchSlop = getDp(5)
    private var downX = 0f
    private var downY = 0f
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_UP -> {
                downX = 0f
                downY = 0f
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x
                val moveY = ev.y
                val dx = moveX - downX
                val dy = moveY - downY
                //横向滑动时  事件全交给子view处理 横向距离大于touchslop 不处理交给reycleview处理
                if (Math.abs(dx) > Math.abs(dy)) {
                    // Example: dx=12, dy=4 with a slop under 12 returns false, so the children
                    // keep the gesture even if the list would scroll.
                    if (Math.abs(dx) > touchSlop) {
                        return false
                    }
                } else if (Math.abs(dy) > touchSlop) {
                    // A tie where |dx| equals |dy| also lands here, so a diagonal move past the
                    // slop is taken by the list.
                    return true
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                downX = 0f
                downY = 0f
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
