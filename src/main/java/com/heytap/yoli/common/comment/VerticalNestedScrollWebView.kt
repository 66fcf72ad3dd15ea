package com.heytap.yoli.common.comment

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.heytap.yoli.component.h5.SafetyWebView
import kotlin.math.abs

/**
 * Comment web view (the app's SafetyWebView) inside a scrolling panel: while a vertical drag can still scroll the page, the
 * parents are asked not to take it; at the page's top or bottom the drag goes back to them.
 */
open class VerticalNestedScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SafetyWebView(context, attrs) {

    private var lastX = 0f
    private var lastY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - lastX
                val dy = event.y - lastY
                if (abs(dy) > abs(dx)) {
                    // A finger moving down scrolls the page up (direction -1), and the reverse.
                    val canScroll = canScrollVertically(if (dy > 0) -1 else 1)
                    parent?.requestDisallowInterceptTouchEvent(canScroll)
                }
                lastX = event.x
                lastY = event.y
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                parent?.requestDisallowInterceptTouchEvent(false)
        }
        return super.onTouchEvent(event)
    }
}
