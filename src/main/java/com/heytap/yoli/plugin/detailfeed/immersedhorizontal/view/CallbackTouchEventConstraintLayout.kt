/*
 * ConstraintLayout that lets an outside View.OnTouchListener, set through
 * setOnInterceptTouchEvent, decide whether touches are taken from its children.
 */
package com.heytap.yoli.plugin.detailfeed.immersedhorizontal.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

class CallbackTouchEventConstraintLayout:ConstraintLayout{
    private var onTouchListener:View.OnTouchListener?=null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        super.onInterceptTouchEvent(ev)
        // The super result is discarded. With no listener this returns false, so children keep
        // receiving the touches; a true result sends the rest of the gesture to this layout.
        return onTouchListener?.onTouch(this,ev) ?: false
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setOnInterceptTouchEvent(l: View.OnTouchListener?) {
        onTouchListener = l
    }
}
