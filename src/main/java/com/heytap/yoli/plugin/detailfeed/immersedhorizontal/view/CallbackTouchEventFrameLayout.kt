/*
 * FrameLayout counterpart of the constraint variant: each intercept check is handed to an optional
 * listener, whose answer replaces the normal one.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class CallbackTouchEventFrameLayout:FrameLayout{
    private var onTouchListener:View.OnTouchListener? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        super.onInterceptTouchEvent(ev)
        // Returns false when no listener is set. If the listener returns true, the children stop
        // getting the current gesture.
        return onTouchListener?.onTouch(this,ev) ?: false
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setOnInterceptTouchEvent(l: View.OnTouchListener?) {
        this.onTouchListener = l
    }
}
