/*
 * A RecyclerView that claims a touch gesture once it moves mostly sideways by a small distance, so
 * horizontal swipes work inside a vertically scrolling parent. Setting isManualScrollEnable to
 * false stops this claiming and makes the view ignore touches.
 */
package com.heytap.yoli.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.COUIRecyclerView
import com.heytap.common.utils.getPx
import app.common3.BuildFlags
import kotlin.math.abs
import app.log4.YoliLog

/**
 * 支持在scrollingView下近距离横滑
 */
open class ScrollingNearRecyclerView : COUIRecyclerView {

    var downX = 0F
    var downY = 0F
    /**
     * Minimum horizontal travel from the down point, in pixels from getPx(4F), before a gesture is
     * taken.
     */
    val offset = getPx(4F)

    var isManualScrollEnable = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val actionIndex = e.actionMasked
        when (actionIndex) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                YoliLog.debug(TAG, "Down:(${e.x},${e.y})")
            }
            MotionEvent.ACTION_MOVE -> {
                if (BuildFlags.isDebug) {
                    YoliLog.debug(
                        TAG,
                        "Move: dx = ${e.x - downX}, dy = ${e.y - downY}, offset = $offset"
                    )
                }
                // For example, dx 6 and dy 3 with an offset of 4 is intercepted, and parents are
                // then barred from taking the rest of the gesture.
                if (isManualScrollEnable && abs(e.x - downX) >= offset && abs(e.x - downX) >= abs(e.y - downY)) {
                    requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
            else -> {}
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (!isManualScrollEnable) {
            YoliLog.info(TAG, "onTouchEvent isManualScrollEnable: $isManualScrollEnable")
        }
        // Returning false while disabled leaves every event unconsumed.
        return isManualScrollEnable && super.onTouchEvent(e)
    }

    companion object {
        private const val TAG = "ScrollingNearRecyclerView"
    }
}
