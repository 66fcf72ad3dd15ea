/*
 * Wraps a ViewPager2 and reaches its private internals by reflection. It finds the inner
 * RecyclerView by scanning the pager's children, reads the private layout manager field, and swaps
 * the RecyclerView's fling interpolator. The RecyclerView and the layout manager Field are cached
 * after the first successful lookup. The cached RecyclerView is kept even if viewPager is
 * reassigned later. Construction with a non-null pager disables child and padding clipping on that
 * RecyclerView.
 */
package com.heytap.yoli.ui.widget

import android.content.Context
import android.view.animation.Interpolator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import app.log4.YoliLog

import java.lang.reflect.Field

class ViewPager2Proxy @JvmOverloads constructor(
    var viewPager: ViewPager2? = null
) {
    private var recyclerView: RecyclerView? = null
    private var layoutManagerField: Field? = null
    private var smoothScroller: LinearSmoothScroller? = null

    init {
        // Lets pages draw outside the RecyclerView's bounds and padding. With a null pager at
        // construction this does nothing, and assigning viewPager later does not repeat it.
        getRecyclerView()?.clipChildren = false
        getRecyclerView()?.clipToPadding = false
    }

    fun getLayoutManager(): LinearLayoutManager? {
        if (layoutManagerField == null) {
            try {
                // The Field is looked up once and reused. If the lookup fails, the exception is
                // printed and the method returns null.
                layoutManagerField =
                    ViewPager2::class.java.getDeclaredField(LAYOUT_MANAGER_FIELD)
                layoutManagerField?.isAccessible = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Returns null when there is no pager or no Field, or when the stored value is not a
        // LinearLayoutManager.
        return viewPager?.let { layoutManagerField?.get(it) } as? LinearLayoutManager
    }
    
    fun getRecyclerView(): RecyclerView? {
        if (recyclerView == null) {
            try {
                viewPager?.childCount?.let {
                    // If several children are RecyclerViews, the last one found is cached.
                    for (i in 0..it) {
                        val childAt = viewPager?.getChildAt(i)
                        if (childAt is RecyclerView) {
                            recyclerView = childAt
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return recyclerView
    }

    /**
     * 通过反射把 RecyclerView 滑动器的插值器替换为 LinearSmoothScroller 的减速插值器
     */
    fun setScrollSpeed(context: Context, millPerInch: Int, interpolator: Interpolator) {
        YoliLog.debug(TAG, "setScrollSpeed.")
        // A fresh scroller is created on each call only so that its private decelerate
        // interpolator can be borrowed.
        smoothScroller = LinearSmoothScroller(context)
        try {
            val recyclerViewField = RecyclerView::class.java.getDeclaredField("mViewFlinger")
            recyclerViewField.isAccessible = true
            // Any reflection failure, including a missing RecyclerView, is caught below and
            // logged, and the flinger keeps its existing interpolator.
            val recyclerViewFlinger = recyclerViewField.get(getRecyclerView())
            val viewFlingerClass = Class.forName("androidx.recyclerview.widget.RecyclerView\$ViewFlinger")
            viewFlingerClass.getDeclaredField("mOverScroller").isAccessible = true
            val interpolatorField = viewFlingerClass.getDeclaredField("mInterpolator")
            interpolatorField.isAccessible = true
            val scrollerInterpolatorField = LinearSmoothScroller::class.java.getDeclaredField("mDecelerateInterpolator")
            scrollerInterpolatorField.isAccessible = true
            // Writes the scroller's interpolator into the flinger's mInterpolator field.
            interpolatorField[recyclerViewFlinger] = scrollerInterpolatorField[smoothScroller]
        } catch (e: Exception) {
            YoliLog.error(TAG, "setScrollSpeed.e.message:${e.message}")
            e.printStackTrace()
        }
    }

    companion object {
        private const val TAG = "ViewPager2Proxy"
        private const val RECYCLER_VIEW_FIELD = "mRecyclerView"
        private const val LAYOUT_MANAGER_FIELD = "mLayoutManager"
    }
}
