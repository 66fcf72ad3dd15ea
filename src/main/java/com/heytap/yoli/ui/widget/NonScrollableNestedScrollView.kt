/*
 * A NestedScrollView whose touch handling can be switched off: while scrollable is false, it
 * neither intercepts nor consumes touch events, so they go to its children and, if unhandled, back
 * up to its parent.
 */
package com.heytap.yoli.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class NonScrollableNestedScrollView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : NestedScrollView(ctx, attrs, defStyle) {

    /**
     * true：支持滚动事件
     * false：不支持
     * */
    private var scrollable = true

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        if (scrollable) super.onInterceptTouchEvent(ev) else false


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean =
        if (scrollable) super.onTouchEvent(ev) else false

}
