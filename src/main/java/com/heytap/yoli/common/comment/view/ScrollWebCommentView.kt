/*
 * WebView that hands a downward drag to parentView only when the page is already scrolled to its
 * top, and otherwise keeps the parent from intercepting touches.
 */
package com.heytap.yoli.common.comment.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.WebView

class ScrollWebCommentView(context: Context) : WebView(context) {
    private var lastTouchY = 0
    var parentView: ViewGroup? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = ev.y.toInt()
                setParentScrollAble(false)//这里我给关了
            }
            MotionEvent.ACTION_UP -> {
                setParentScrollAble(false)
            }
        }
        return super.onInterceptTouchEvent(ev)

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                val currentTouchY = ev.y.toInt()
                if (lastTouchY < currentTouchY) {//在顶部向下滑动时，交给父布局处理
                    // For example, with lastTouchY 100 and a move to 130 while scrollY is 0, the
                    // parent may intercept and false is returned; lastTouchY is not updated on
                    // that path.
                    if (scrollY == 0) {
                        setParentScrollAble(true)
                        return false
                    }

                }
                setParentScrollAble(false)
                lastTouchY = currentTouchY
            }

        }
        return super.onTouchEvent(ev)

    }

    /**
     * 设置父布局是否intercept事件
     */

    private fun setParentScrollAble(flag: Boolean) {
        // A flag of true lets parentView intercept; while parentView is null every call does
        // nothing.
        parentView?.requestDisallowInterceptTouchEvent(!flag)
    }
}
