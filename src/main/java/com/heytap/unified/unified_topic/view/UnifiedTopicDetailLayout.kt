package com.heytap.unified.unified_topic.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * The scrolling body of a topic detail page (header, then the comments). It tells its listener,
 * on each scroll, how far the page now is from the top edge: away from it when scrolling down,
 * closer to it when scrolling up.
 */
class UnifiedTopicDetailLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    private var mScrollAroundEdgeListener: OnScrollAroundEdgeListener? = null

    fun setMScrollAroundEdgeListener(listener: OnScrollAroundEdgeListener?) {
        mScrollAroundEdgeListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val listener = mScrollAroundEdgeListener ?: return
        val header = getChildAt(0)?.height ?: 0
        val percent = if (header > 0) (t.toFloat() / header).coerceIn(0f, 1f) else 0f
        if (t > oldt) {
            listener.onScrollAwayFromEdge(t, percent)
        } else if (t < oldt) {
            listener.onScrollCloseToEdge(t, percent)
        }
    }
}
