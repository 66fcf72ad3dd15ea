package com.heytap.yoli.component.view.yolibanner.banner

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal pager built on a RecyclerView: one page per adapter item (or, in the card
 * style, items of their own width), snapping page by page, telling [PageChangeCallback]s which
 * page is selected and how far a scroll has gone.
 */
open class RecyclerBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** What a pager tells about its pages; every method does nothing unless overridden. */
    abstract class PageChangeCallback {
        open fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        open fun onPageSelected(position: Int) {}
        open fun onPageScrollStateChanged(state: Int) {}
        open fun onIndicatorSelected(indicatorPosition: Int) {}
    }

    /** Lays the pages out in a row; [setItemRatio] sizes each page to a share of the width. */
    class BannerLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
        private var offscreenCount = 1
        private var itemRatio = 1f

        /** How many pages on each side are laid out ahead of time. */
        fun setOffscreenCount(count: Int) {
            offscreenCount = count.coerceAtLeast(0)
            requestLayout()
        }

        /** A page's width as a share of the pager's width; -1 keeps the item's own width. */
        fun setItemRatio(ratio: Float) {
            itemRatio = ratio
            requestLayout()
        }

        fun getItemRatio(): Float = itemRatio

        override fun measureChildWithMargins(child: android.view.View, widthUsed: Int, heightUsed: Int) {
            if (itemRatio > 0f) {
                val lp = child.layoutParams
                val pageWidth = ((width - paddingLeft - paddingRight) * itemRatio).toInt()
                if (pageWidth > 0 && lp.width != pageWidth) {
                    lp.width = pageWidth
                }
            }
            super.measureChildWithMargins(child, widthUsed, heightUsed)
        }

        override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
            val page = width - paddingLeft - paddingRight
            val extra = page * offscreenCount
            extraLayoutSpace[0] = extra
            extraLayoutSpace[1] = extra
        }
    }

    val recyclerView: RecyclerView = RecyclerView(context)

    val bannerLayoutManager: BannerLayoutManager = BannerLayoutManager(context)

    /** 1: full-width looping pages; -1: cards of their own width; others as the host sets. */
    var bannerStyle: Int = 0

    private val callbacks = ArrayList<PageChangeCallback>()
    private val snapHelper = PagerSnapHelper()
    private var userInputEnabled = true
    private var selectedPosition = RecyclerView.NO_POSITION
    private var scrollState = RecyclerView.SCROLL_STATE_IDLE

    init {
        recyclerView.layoutManager = bannerLayoutManager
        recyclerView.overScrollMode = OVER_SCROLL_NEVER
        recyclerView.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
                callbacks.toList().forEach { it.onPageScrollStateChanged(newState) }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    dispatchSelected(currentItem)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = bannerLayoutManager.findFirstVisibleItemPosition()
                if (first == RecyclerView.NO_POSITION) return
                val view = bannerLayoutManager.findViewByPosition(first) ?: return
                val pageWidth = bannerLayoutManager.getDecoratedMeasuredWidth(view)
                if (pageWidth <= 0) return
                val offsetPx = (recyclerView.paddingLeft - bannerLayoutManager.getDecoratedLeft(view)).coerceAtLeast(0)
                val offset = offsetPx.toFloat() / pageWidth
                callbacks.toList().forEach { it.onPageScrolled(first, offset, offsetPx) }
                // A drag that passes the middle of a page selects the page it moves to.
                if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    dispatchSelected(if (offset > 0.5f) first + 1 else first)
                }
            }
        })
        addView(recyclerView)
    }

    /** The adapter position of the page in view (the one the snap settles on). */
    val currentItem: Int
        get() {
            val snapView = snapHelper.findSnapView(bannerLayoutManager)
            val position = snapView?.let { bannerLayoutManager.getPosition(it) } ?: RecyclerView.NO_POSITION
            return if (position != RecyclerView.NO_POSITION) position
            else if (selectedPosition != RecyclerView.NO_POSITION) selectedPosition else 0
        }

    val adapter: RecyclerView.Adapter<*>?
        get() = recyclerView.adapter

    open fun setAdapter(adapter: RecyclerView.Adapter<*>?) {
        selectedPosition = RecyclerView.NO_POSITION
        recyclerView.adapter = adapter
    }

    fun registerOnPageChangeCallback(callback: PageChangeCallback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    fun unregisterOnPageChangeCallback(callback: PageChangeCallback) {
        callbacks.remove(callback)
    }

    fun isUserInputEnabled(): Boolean = userInputEnabled

    fun setUserInputEnabled(enabled: Boolean) {
        userInputEnabled = enabled
        recyclerView.suppressLayout(false)
    }

    fun setCurrentItem(item: Int) = setCurrentItem(item, true)

    /** Shows page [item], scrolling there when [smoothScroll], else jumping. */
    open fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        val count = adapter?.itemCount ?: 0
        if (count == 0) return
        val target = item.coerceIn(0, count - 1)
        if (smoothScroll) {
            recyclerView.smoothScrollToPosition(target)
        } else {
            bannerLayoutManager.scrollToPositionWithOffset(target, 0)
        }
        dispatchSelected(target)
    }

    /** The same as [setCurrentItem]. */
    fun goToItem(item: Int, smoothScroll: Boolean) = setCurrentItem(item, smoothScroll)

    internal fun onProgrammaticScroll(target: Int) = dispatchSelected(target)

    private fun dispatchSelected(position: Int) {
        if (position == RecyclerView.NO_POSITION || position == selectedPosition) return
        selectedPosition = position
        callbacks.toList().forEach { it.onPageSelected(position) }
    }

    override fun onInterceptTouchEvent(ev: android.view.MotionEvent): Boolean =
        if (!userInputEnabled) true else super.onInterceptTouchEvent(ev)

    override fun canScrollHorizontally(direction: Int): Boolean = recyclerView.canScrollHorizontally(direction)
}
