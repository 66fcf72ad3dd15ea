/*
 * A tab strip view that inflates its own layout, then builds one child view per item of an
 * attached TabAdapter inside a LinearLayout over a background drawable. Tabs are built lazily from
 * onLayout: while state is idle and the adapter reports items, the old tabs are removed, new ones
 * are created and a starting tab is selected. TabAdapter.refresh requests a new layout and sets
 * the state back to idle, so the next onLayout rebuilds. Selection goes through
 * OnTabViewListener.onTabChanging, which must approve a change before the current index moves.
 */
package com.heytap.yoli.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.garberex.component.responsiveui.window.WindowWidthSizeClass
import com.heytap.common.image.widget.DrawableView
import com.heytap.common.utils.getDp
import com.heytap.common.utils.getPx
import com.heytap.yoli.component.R
import com.heytap.yoli.component.utils.isMediumOrExpanded
import app.log4.YoliLog

class NavigationTab(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var onTabViewListener: OnTabViewListener? = null
    var onTabViewLayoutListener: OnTabViewLayoutListener? = null
    private var tabContainerView: LinearLayout? = null
    private var tabsBgView: DrawableView? = null
    /**
     * Throws until onFinishInflate has found the container, so the tab accessors and
     * updateTabMargins need the view to have been inflated from XML first.
     */
    val tabContainer: LinearLayout
        get() = tabContainerView!!
    val tabsBg: DrawableView
        get() = tabsBgView!!
    var state: Int = STATE_IDLE
    var currentTabIndex = -1
    var isFromDispatchLayout = false
    /**
     * Swapping adapters clears the old adapter's back reference and notifies it before the new one
     * is linked; assigning the same adapter again does nothing.
     */
    var tabAdapter: TabAdapter<*>? = null
        set(tabAdapter) {
            if (field == tabAdapter) return
            val oldAdapter = field
            if (oldAdapter != null) {
                oldAdapter.navigationTab = null
                oldAdapter.onDetached(this)
            }
            if (field != tabAdapter) {
                field = tabAdapter
                tabAdapter?.navigationTab = this
                tabAdapter?.onAttached(this)
            }
        }
    /**
     * The clicked view's position in the container is its tab index; the listener hears
     * onTabSelected after selectTab runs, whatever onTabChanging returned.
     */
    private val tabClickListener: OnClickListener = OnClickListener {
        val indexOfChild = tabContainer.indexOfChild(it)
        selectTab(indexOfChild)
        onTabViewListener?.onTabSelected(indexOfChild)
    }

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.vw_navigation_tab, null))
    }

    private fun addTabView(tabView: View) {
        tabView.setOnClickListener(tabClickListener)
        tabContainer.addView(tabView)
    }

    private fun populateTabs() {
        val localTabAdapter = tabAdapter
        if (localTabAdapter == null) {
            YoliLog.debug(TAG, "No adapter attached; skipping layout")
            return
        }
        // Runs on every layout pass but builds only while idle; with zero items the old tabs stay
        // and the state stays idle.
        if (state == STATE_IDLE) {
            val itemCount = localTabAdapter.getItemCount()
            if (itemCount > 0) {
                tabContainer.removeAllViewsInLayout()
                // Starting from -1 means the following selectTab does not see the start tab as
                // already current.
                currentTabIndex = -1
                for (i in 0 until itemCount) {
                    addTabView(localTabAdapter.createTabView(tabContainer, i))
                }
                onTabViewLayoutListener?.onLayoutCompleted()
                state = STATE_LAID_OUT
                isFromDispatchLayout = true
                // For example, three items with the adapter's index at 2 give three tabs and
                // select the third.
                selectTab(if (localTabAdapter.currentIndex != -1) localTabAdapter.currentIndex else 0)
                localTabAdapter.currentIndex = 0
            }
        }
    }

    fun selectTab(position: Int) {
        if (position < 0 || position >= getTabCount()) {
            YoliLog.debug(TAG, "Tab index=$position is out of bounds")
        } else {
            if (position == currentTabIndex) {
                YoliLog.debug(TAG, "Select same tab, index=$position")
            }
            val onTabViewListener = onTabViewListener
            // With no listener, or when it returns false, both indices stay unchanged; an approved
            // change also stores the position in the adapter.
            if (onTabViewListener != null &&
                onTabViewListener.onTabChanging(currentTabIndex, position)
            ) {
                currentTabIndex = position
                tabAdapter?.currentIndex = position
            }
        }
    }

    fun updateTabMargins(
        windowWidthSizeClass: WindowWidthSizeClass = WindowWidthSizeClass.Compact
    ) {
        // Medium or expanded windows use getPx(48f), others getDp(12), on both sides, with top and
        // bottom set to zero; the cast requires the container to sit in a ConstraintLayout.
        val tabMargin = if (isMediumOrExpanded(windowWidthSizeClass)) getPx(48f) else getDp(12)
        (tabContainer.layoutParams as ConstraintLayout.LayoutParams).setMargins(
            tabMargin,
            0,
            tabMargin,
            0
        )
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        tabsBgView = findViewById(R.id.vw_tabs_bg)
        tabContainerView = findViewById(R.id.tab_container)
        tabsBg.setImageResource(R.drawable.vw_navigation_tab_bg_rec)
        updateTabMargins()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        populateTabs()
    }

    fun getTabView(tabIndex: Int): View? = tabContainer.getChildAt(tabIndex)

    fun getTabCount(): Int = tabContainer.childCount

    interface OnTabViewListener {
        fun onTabSelected(position: Int)
        fun onTabChanging(previousPosition: Int, currentPosition: Int): Boolean
    }

    interface OnTabViewLayoutListener {
        fun onLayoutCompleted()
    }

    abstract class TabAdapter<T> {

        internal var navigationTab: NavigationTab? = null

        var currentIndex: Int = 0
            set(value) {
                // Negative values are stored as 0, so -1 becomes 0.
                field = if (value < 0) 0 else value
            }

        fun onAttached(navigationTab: NavigationTab) { }
        fun onDetached(navigationTab: NavigationTab) { }
        abstract fun getItemCount(): Int
        abstract fun createTabView(parent: ViewGroup, position: Int): View
        fun refresh() {
            navigationTab?.apply {
                requestLayout()
                state = STATE_IDLE
            }
        }
    }

    companion object {
        const val TAG = "NavigationTab"
        const val INVALID_INDEX = -1
        const val STATE_IDLE = 0
        private const val STATE_LAYOUT_PENDING = 0
        private const val STATE_LAID_OUT = 1
    }
}
