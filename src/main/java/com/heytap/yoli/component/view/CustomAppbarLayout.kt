/*
 * Keeps the parent from intercepting touches on the app bar while a gesture runs mostly
 * vertically, and lets the parent intercept again once it runs mostly horizontally. Every event
 * still reaches the default dispatch, so the app bar's own handling is unchanged.
 */
package com.heytap.yoli.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * @Desc：修复CustomAppbarLayout嵌套滑动冲突
 */
class CustomAppbarLayout : AppBarLayout {
    /**
     * Start point of the current gesture in this view's coordinates. It is set on each down event
     * and read by every later move event.
     */
    private var mDownX = 0f
    private var mDownY = 0f
    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}



    override fun dispatchTouchEvent(e: MotionEvent?): Boolean {
        e?.let {
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    this.mDownX = e.x
                    this.mDownY = e.y
                    // Blocking on down stops the parent from taking the gesture before the first
                    // move can be judged.
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                MotionEvent.ACTION_MOVE -> {
                    val moveX = e.x
                    val moveY = e.y
                    val differenceX = moveX - mDownX
                    val differenceY = moveY - mDownY
                    // This compares the total distance from the down point, not the distance since
                    // the last move. Equal distances release the claim.
                    if (abs(differenceX) < abs(differenceY)) {
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(e)
    }
}
