/*
 * Extends RecyclerView so that a listener hears about the first layout pass, once per view
 * instance. The flag is set after the normal layout runs and is never reset, so later layouts,
 * including those after detach and reattach, do not call back again. A listener registered after
 * that first pass is never notified, so callers can check getFirstLayoutDone instead.
 */
package com.heytap.yoli.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.common3.BuildFlags
import app.log4.YoliLog

open class CallbackFirstLayoutRecyclerView : RecyclerView {
    companion object {
        private const val TAG = "CallbackFirstLayoutRecyclerView"
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    private var firstLayoutDone: Boolean = false

    private var layoutListener: OnFirstLayoutListener? = null

    interface OnFirstLayoutListener {
        fun onFirstLayout()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The flag is set before the callback, so a layout the listener triggers does not fire the
        // callback a second time.
        if (!firstLayoutDone) {
            if (BuildFlags.isDebug) {
                YoliLog.debug(TAG, "onLayout: recyclerView is first layout")
            }
            firstLayoutDone = true
            layoutListener?.onFirstLayout()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(e)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    fun getFirstLayoutDone(): Boolean {
        return firstLayoutDone
    }

    /**
     * Passing null removes the listener; only the most recent listener is kept.
     */
    fun setOnRecyclerViewFirstLayout(layoutListener: OnFirstLayoutListener?) {
        this.layoutListener = layoutListener
    }
}
