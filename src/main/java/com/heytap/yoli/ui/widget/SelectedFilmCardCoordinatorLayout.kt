/*
 * Lets each visible child's CoordinatorLayout Behavior react to a nested pre-scroll, as the base
 * class does, but reports the vertical consumption as a fixed fraction of the scroll, opposite in
 * sign. When at least one Behavior ran, it calls the non-public onChildViewsChanged through
 * reflection with argument 1.
 */
package com.heytap.yoli.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.coordinatorlayout.widget.CoordinatorLayout

/** 选中短剧卡片页面coordinate布局 */
class SelectedFilmCardCoordinatorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : CoordinatorLayout(
    context, attrs, defStyleAttr
) {

    /**
     * Scratch array reused for every Behavior and cleared before each call, so one child's values
     * do not carry into the next.
     */
    private val tempConsumed = IntArray(2)
    private var scrollFactorAccepted = true

    fun setScrollFactorAccepted(scrollFactorAccepted: Boolean) {
        this.scrollFactorAccepted = scrollFactorAccepted
    }

    /**
     * 在view开始滑动之前给机会修改滑动距离，纵向消费距离为 -deltaY * 0.6
     */
    override fun onNestedPreScroll(target: View, deltaX: Int, deltaY: Int, consumed: IntArray, type: Int) {
        var xConsumed = 0
        var yConsumed = 0
        var accepted = false
        val childCount = childCount
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view.visibility == GONE) {
                continue
            }
            val lp = view.layoutParams as LayoutParams
            val viewBehavior = lp.behavior
            if (viewBehavior != null) {
                tempConsumed[0] = 0
                tempConsumed[1] = 0
                viewBehavior.onNestedPreScroll(this, view, target, deltaX, deltaY, tempConsumed, type)
                // Keeps the largest consumption in the scroll direction: the maximum for positive
                // deltas, the minimum otherwise.
                xConsumed = if (deltaX > 0) Math.max(
                    xConsumed.toDouble(),
                    tempConsumed[0].toDouble()
                ).toInt() else Math.min(
                    xConsumed.toDouble(),
                    tempConsumed[0].toDouble()
                ).toInt()
                yConsumed = if (deltaY > 0) Math.max(
                    yConsumed.toDouble(),
                    tempConsumed[1].toDouble()
                ).toInt() else Math.min(
                    yConsumed.toDouble(),
                    tempConsumed[1].toDouble()
                ).toInt()
                accepted = true
            }
        }

        consumed[0] = xConsumed
        // The vertical value ignores yConsumed: a deltaY of 10 reports -6, and a deltaY of 3 gives
        // -1.8, truncated to -1.
        consumed[1] = (-deltaY * SCROLL_FACTOR).toInt()

        if (accepted) {
            // If the method cannot be found or invoked, the stack trace is printed and the
            // pre-scroll still completes with the values set above.
            try {
                // onChildViewsChanged(int) 不是公开方法，需要通过反射调用
                val m_onChildViewsChangedMethod = CoordinatorLayout::class.java.getDeclaredMethod(
                    "onChildViewsChanged", Int::class.javaPrimitiveType
                )
                m_onChildViewsChangedMethod.isAccessible = true
                m_onChildViewsChangedMethod.invoke(this, 1)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private const val TAG = "SelectedFilmCardCoordinatorLayout"
        private const val SCROLL_FACTOR = 0.6
    }
}
