/*
 * Intercepts every touch while enabled and holding a child, then hands each event to its first
 * child with the coordinates scaled by the ratio between the child's size and its own.
 * onInterceptTouchEvent takes the events, and onTouchEvent rewrites and forwards them. When
 * disabled, it behaves as a plain FrameLayout.
 */
package com.heytap.yoli.plugin.detailfeed.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.common3.BuildFlags
import app.log4.YoliLog

/**
 * 拦截触摸事件，并按尺寸比例换算坐标后转发给第一个子视图
 */
class TouchContainer : FrameLayout {
    companion object {
        private const val TAG = "TouchContainer"
    }

    /**
     * True by default; false returns both touch paths to normal FrameLayout handling.
     */
    private var mEnable = true
    /**
     * A reused buffer for the child's screen location; only the debug log reads it.
     */
    private val mChildLocation = IntArray(2)

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, set: AttributeSet?) : super(ctx, set)

    constructor(ctx: Context, set: AttributeSet?, defStyleAttr: Int) : super(ctx, set, defStyleAttr)

    constructor(ctx: Context, set: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        ctx,
        set,
        defStyleAttr,
        defStyleRes
    )

    private fun getChild(): View? {
        return getChildAt(0)
    }

    fun enable(enable: Boolean) {
        mEnable = enable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (mEnable && childCount > 0) {
            YoliLog.info(TAG, "onInterceptTouchEvent action: %d", ev?.action)
            // Once intercepted, the child no longer gets events through normal dispatch, so
            // onTouchEvent must forward them by hand.
            return true     // 拦截触摸事件
        }

        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!mEnable) {
            return super.onTouchEvent(event)
        }

        getChild()?.let {
            // Calls the child's onTouchEvent directly, so dispatchTouchEvent and any
            // OnTouchListener on the child are skipped; the child's result becomes this view's
            // result.
            return it.onTouchEvent(scalePosition(event, it))
        }

        return super.onTouchEvent(event)
    }

    private fun scalePosition(event: MotionEvent?, child: View): MotionEvent? {
        event ?: return null
        // A zero size on either view returns the event unscaled rather than dividing by zero.
        if (width == 0 || height == 0 || child.width == 0 || child.height == 0) {
            return event
        }

        val x = event.x
        val y = event.y
        val rawX = event.rawX
        val rawY = event.rawY

        child.getLocationOnScreen(mChildLocation)
        // Mutates the event in place; for example, a 1080x1920 container, a 540x960 child and a
        // touch at (500, 800) give (250, 400).
        event.setLocation(child.width * x / width, child.height * y / height)

        if (BuildFlags.DEBUG) {
            YoliLog.info(
                TAG,
                "scalePosition[%.0f, %.0f], raw[%.0f, %.0f], child[%d, %d, %d, %d], new[%.0f, %.0f], " +
                        "newRaw[%.0f, %.0f]",
                x, y,
                rawX, rawY,
                mChildLocation[0], mChildLocation[1], mChildLocation[0] + child.width, mChildLocation[1] + child.height,
                event.x, event.y,
                event.rawX, event.rawY
            )
        }

        return event
    }
}
