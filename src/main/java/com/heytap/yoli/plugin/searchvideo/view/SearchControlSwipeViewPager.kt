/*
 * A ViewPager whose paging can be switched off through enableSwipe. When it is false, both touch
 * handlers return false without calling ViewPager, so drags never turn pages.
 */
package com.heytap.yoli.plugin.searchvideo.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SearchControlSwipeViewPager : ViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var enableSwipe: Boolean = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (enableSwipe) super.onInterceptTouchEvent(ev) else enableSwipe
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (enableSwipe) super.onTouchEvent(ev) else enableSwipe
    }
}
