/*
 * While the lock flag is on, takes over RecyclerView gestures that outlast the tap timeout or move
 * farther than the touch slop, leaving quick, short touches to the item views. The down position
 * and time are recorded both when intercepting and in onTouchEvent, and each move is compared
 * against them. setLockScreen switches the behavior at runtime.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.common

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.pow
import kotlin.math.sqrt
import kotlin.properties.Delegates

class LockScreenTouchController(context: Context, var mLockScreen: Boolean) {
    private var mLastX = 0f //ACTION_DOWN时 x的位置
    private var mLastY = 0f //ACTION_DOWN时 y的位置
    private val tapTimeout = ViewConfiguration.getTapTimeout()
    /**
     * Assigned in init; reading it before that would throw, which the init block prevents.
     */
    private var touchSlop: Int by Delegates.notNull()
    private var actionDownTime: Long = 0

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    val touchListener = object : RecyclerView.OnItemTouchListener {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            if (mLockScreen && e.action == MotionEvent.ACTION_DOWN) {
                mLastX = e.x
                mLastY = e.y
                actionDownTime = System.currentTimeMillis()
            } else if (mLockScreen && e.action == MotionEvent.ACTION_MOVE) {
                // Example: a down at (0,0) followed by a move at (6,8) inside the tap timeout
                // gives distance 10, intercepted only if touchSlop is below 10. Once true is
                // returned, later events of the gesture go to onTouchEvent below instead of the
                // children.
                return System.currentTimeMillis() - actionDownTime > tapTimeout || distance(e.x, e.y, mLastX, mLastY) > touchSlop
            }
            return false
        }

        override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            // Keeps the reference point current for down events that reach this listener directly.
            if (e.action == MotionEvent.ACTION_DOWN) {
                mLastX = e.x
                mLastY = e.y
                actionDownTime = System.currentTimeMillis()
            }
        }
    }

    private fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
        // Plain Euclidean distance, computed in double and narrowed to float.
        return sqrt((x1 - x2).toDouble().pow(2.0) + (y1 - y2).toDouble().pow(2.0)).toFloat()
    }

    fun setLockScreen(mLockScreen: Boolean) {
        this.mLockScreen = mLockScreen
    }

}
