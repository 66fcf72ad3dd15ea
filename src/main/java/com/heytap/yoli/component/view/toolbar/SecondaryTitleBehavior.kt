/*
 * Fades in and then widens a secondary title inside an AppBarLayout as a sibling view scrolls. The
 * first nested scroll start caches the title and its layout params and attaches a listener to the
 * scrolling target. Every scroll event then feeds the target's vertical offset into applyProgress,
 * which sets the title's alpha and side margins from two clamped ramps.
 */
package com.heytap.yoli.component.view.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.COUIRecyclerView
import androidx.recyclerview.widget.RecyclerView
import com.garberex.appcompat.toolbar.COUIToolbar
import com.google.android.material.appbar.AppBarLayout
import com.heytap.common.utils.getPx
import com.support.appcompat.R

class SecondaryTitleBehavior @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CoordinatorLayout.Behavior<AppBarLayout>(context, attrs) {
    private var toolbar: COUIToolbar? = null
    private var titleView: View? = null
    private var titleLayoutParams: AppBarLayout.LayoutParams? = null
    private var marginStart = 24F.getPx()
    private var marginRange = 25F.getPx()
    private var alphaThreshold = 10F.getPx()
    private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            var scrollOffset = recyclerView.computeVerticalScrollOffset()
            applyProgress(scrollOffset.toFloat())
        }
    }

    private fun applyProgress(progress: Float) {
        val alpha = computeAlpha(progress)
        val marginProgress = computeMarginProgress(progress)
        titleView?.apply {
            titleLayoutParams?.apply {
                // Both side margins get the same value: marginStart 72 with marginProgress 0.25
                // gives 54 each, while top and bottom stay as they were.
                setMargins((marginStart * (1 - marginProgress)).toInt(), topMargin, (marginStart * (1 - marginProgress)).toInt(), bottomMargin)
            }
            layoutParams = titleLayoutParams
            this.alpha = alpha
        }
    }

    private fun computeAlpha(progress: Float): Float {
        // Alpha ramp is offset / alphaThreshold clamped to 0..1, so with a threshold of 30 an
        // offset of 15 gives 0.5.
        return (progress / alphaThreshold).let {
            when {
                it > 1F -> 1F
                it < 0F -> 0F
                else -> it
            }
        }
    }

    private fun computeMarginProgress(progress: Float): Float {
        // The margin ramp starts once alpha is full: threshold 30 and range 75 turn offset 60 into
        // (60 - 30) / 75 = 0.4, and any offset past 105 into 1.
        return ((progress - alphaThreshold) / marginRange).let {
            when {
                it > 1F -> 1F
                it < 0F -> 0F
                else -> it
            }
        }
    }

    override fun onStartNestedScroll(
            parent: CoordinatorLayout,
            child: AppBarLayout,
            directTargetChild: View,
            target: View,
            axes: Int,
            type: Int,
    ): Boolean {
        // The lookups run once; if the toolbar id is not found, toolbar stays null and they run
        // again on the next nested scroll start.
        if (toolbar == null) {
            toolbar = child.findViewById(R.id.toolbar)
            titleView = child.findViewById(R.id.id_secondary_title_container)
            titleLayoutParams = titleView?.layoutParams as? AppBarLayout.LayoutParams
        }
        // COUIRecyclerView is checked before RecyclerView so that the more specific branch matches
        // first. A single shared scroll listener is attached, replacing any earlier registration.
        when (target) {
            is NestedScrollView -> {
                target.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
                    applyProgress(target.scrollY.toFloat())
                }
            }
            is COUIRecyclerView -> {
                // Removing first keeps the shared listener from being added twice when nested
                // scrolls start on the same list repeatedly.
                target.removeOnScrollListener(recyclerScrollListener)
                target.addOnScrollListener(recyclerScrollListener)
            }
            is RecyclerView -> {
                target.removeOnScrollListener(recyclerScrollListener)
                target.addOnScrollListener(recyclerScrollListener)
            }
        }
        // Returning false declines the nested scroll callbacks, so the behavior reacts only
        // through the listeners attached above.
        return false
    }

}
