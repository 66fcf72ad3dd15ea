/*
 * Hosts a tab strip linked to a pager of fragments, both found as child views after inflation;
 * swiping is turned off, so pages change only through tab selection. Callers pass a list of
 * triples to setData. setupTabs then either keeps the current adapter when a SameDataChecker
 * reports the data unchanged, or builds a new adapter plus one custom tab per item and selects
 * mPos. Selecting a tab moves the pager, restyles the tab and tells the page fragment it was
 * entered again. Item ids come from a counter shared by all instances, so each pager gets its own
 * id range.
 */
package com.heytap.yoli.component.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garberex.appcompat.tablayout.COUITab
import com.garberex.appcompat.tablayout.COUITabLayout
import com.garberex.appcompat.viewpager.COUIViewPager2
import com.garberex.appcompat.viewpager.adapter.COUIFragmentStateAdapter
import com.heytap.yoli.component.R
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.ScreenUtils3
import app.log4.YoliLog
import theme.ItemColorStyle
import theme.ThemeDrawableUtils
import java.io.Serializable

class TabLinkViewPager(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    /**
     * Implemented by page fragments that want to know when their tab is selected or reselected;
     * notifyFragmentSelected calls onPageLeave and then onPageEnter on them.
     */
    interface PageVisibilityListener {
        fun onPageLeave()
        fun onPageEnter()
    }

    companion object {
        const val ITEM_ID_STEP = 100
        var itemIdCounter: Long = 0

        const val TAG = "TabLinkViewPager"
    }

    var mTabLayout: COUITabLayout? = null
    var mViewpager: COUIViewPager2? = null
    var mAdapter: COUIFragmentStateAdapter? = null
    var normalTypeface: Typeface? = null
    var selectedTypeface: Typeface? = null
    var designThemeRes: ItemColorStyle? = null
    var mTabResourceId: Int = -1
    var mTabTextResourceId: Int = -1
    var mPos = 0
    /**
     * In each triple, first is the tab title, second is the fragment class name passed to
     * Fragment.instantiate, and third holds that fragment's arguments.
     */
    var mCurrentData: List<Triple<String, String, Map<String, Any?>>>? = null
    /**
     * Holds the list from the last full rebuild, which is the list the tabs were built from; it is
     * compared with mCurrentData to decide whether to rebuild.
     */
    var mLastData: List<Triple<String, String, Map<String, Any?>>>? = null
    /**
     * When set, the adapter is hosted by this fragment and pages are looked up in its child
     * fragment manager. It must be set before setData for the adapter built there to use it.
     */
    var mFragment: Fragment? = null
    var mNoShowTabWhenJustOne: Boolean = false
    var mTabSelectedListener: COUITabLayout.OnTabSelectedListener? = null
    var mICheckSame: SameDataChecker? = null

    // Each instance starts its item ids ITEM_ID_STEP above the previous instance
    val mItemIdStart: Long = run {
        itemIdCounter += ITEM_ID_STEP
        itemIdCounter
    }

    fun setCheckSameListener(iCheckSame: SameDataChecker) {
        this.mICheckSame = iCheckSame
    }

    fun setFragment(fragment: Fragment) {
        this.mFragment = fragment
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initViews()
    }

    /**
     * 设置是否隐藏仅有一个 Tab 时的 tablayout
     */
    fun setNoShowTabWhenLessthenOne(notShow:Boolean){
        // Only takes effect the next time updateTabVisibility runs, which setData does.
        mNoShowTabWhenJustOne = notShow
    }

    fun initViews() {
        mTabLayout = findViewById(R.id.tab_layout)
        mViewpager = findViewById(R.id.viewpager)
        normalTypeface = Typeface.create(
            resources.getString(R.string.tab_normal_font_family),
            Typeface.NORMAL
        )
        selectedTypeface = Typeface.create(
            resources.getString(R.string.coui_two_point_options_sub_font_family_medium),
            Typeface.NORMAL
        )
        // On first inflation mCurrentData is still null, so this returns early and only the
        // typefaces are prepared.
        setupTabs()
    }

    /**
     * 使用 tabLayout 和 viewpager 展示多个 fragment
     * @param list 数据源
     * @param tabResId TabItem 的 LayoutID
     * @param resId TabItem里TextView的 ID
     * @param pos 当前展示的 Tab
     * @param theme 颜色主题
     * @param listener tabSelectedListener
     */
    fun setData(
        list: List<Triple<String, String, Map<String, Any?>>>?,
        tabResId: Int,
        resId: Int,
        pos: Int,
        theme: ItemColorStyle?,
        listener: COUITabLayout.OnTabSelectedListener?,
    ) {
        YoliLog.info(TAG, "setData pos:$pos designThemeRes:$theme")
        this.mCurrentData = list
        this.mTabResourceId = tabResId
        this.mTabTextResourceId = resId
        this.designThemeRes = theme
        this.mPos = pos
        this.mTabSelectedListener = listener
        setupTabs()
        updateTabVisibility()
    }
    /**
     * Does nothing when no theme has been set or the tab has no text view with mTabTextResourceId.
     * A selected tab gets color5 text over a color4-to-color5 gradient; an unselected tab gets a
     * transparent-to-text-color gradient.
     */
    private fun applyTabStyle(tab: COUITab, isSelected: Boolean) {
        this.designThemeRes?.let { theme ->
            tab.customView?.findViewById<TextView>(mTabTextResourceId)?.let { textView ->
                if (isSelected) {
                    textView.setTextColor(theme.color5)
                    ThemeDrawableUtils.changeGradientDrawableBgColor(
                        textView,
                        R.drawable.tab_view_gradient_bg_circle,
                        theme.color4,
                        theme.color5,
                        0.66F
                    )
                } else {
                    val unSelectColor =
                        if (theme.viewType == 0) {
                            textView.setTextColor(theme.color2)
                            theme.color2
                        } else {
                            ThemeDrawableUtils.setTextColorRes(
                                textView,
                                R.color.coui_itemview_tab_text_color
                            )
                            ContextCompat.getColor(
                                textView.context,
                                R.color.coui_itemview_tab_text_normal_color
                            )
                        }
                    ThemeDrawableUtils.changeGradientDrawableBgColor(
                        textView,
                        R.drawable.tab_view_gradient_bg_circle,
                        Color.TRANSPARENT,
                        unSelectColor,
                        0.66F
                    )
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setupTabs() {
        mViewpager?.apply {
            isUserInputEnabled = false
            mTabLayout?.apply {
                // This return leaves setupTabs itself, so nothing is built until data is set.
                if (mCurrentData == null) return
                // Clearing first keeps repeated setupTabs calls from stacking several listeners,
                // which would run each selection step more than once.
                clearOnTabSelectedListeners()
                addOnTabSelectedListener(object : COUITabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: COUITab) {
                        scrollToTab(tab)
                        mTabSelectedListener?.onTabSelected(tab)
                        tab.customView?.findViewById<TextView?>(mTabTextResourceId)
                            ?.typeface = selectedTypeface
                        applyTabStyle(tab, true)
                        notifyFragmentSelected(tab.position)
                    }

                    override fun onTabUnselected(tab: COUITab) {
                        mTabSelectedListener?.onTabUnselected(tab)
                        tab.customView?.findViewById<TextView?>(mTabTextResourceId)
                            ?.typeface = normalTypeface
                        applyTabStyle(tab, false)
                    }

                    override fun onTabReselected(tab: COUITab) {
                        mTabSelectedListener?.onTabReselected(tab)
                        notifyFragmentSelected(tab.position)
                    }

                })
                // When the checker reports the same data, the adapter and tabs are kept. The tab at
                // mPos is selected if it differs, otherwise the selected page is told it was
                // entered again. With no checker set, the tabs are always rebuilt.
                if (mAdapter != null && mICheckSame?.isSameData(mLastData, mCurrentData) == true
                ) {
                    val target = mTabLayout?.getTabAt(mPos)
                    if (target != null && mTabLayout?.selectedTabPosition != mPos) {
                        mTabLayout?.selectTab(target)
                    } else {
                        notifyFragmentSelected(mTabLayout?.selectedTabPosition)
                    }
                    return
                }
                // mLastData is updated only here, so the checker always compares against the list
                // of the last rebuild.
                mLastData = mCurrentData
                // A new adapter is created on every rebuild, so pages from the old list are not
                // reused.
                mAdapter = getFragmentStateAdapter()
                val activity = this@TabLinkViewPager.context as? Activity
                setRequestedTabMaxWidth(
                    ScreenUtils3.getAppScreenWidth(
                        activity
                    )
                )
                isUserInputEnabled = false
                setAdapter(mAdapter)
                // Old tabs are dropped before one tab per item is added, with its title taken from
                // the triple's first value.
                mTabLayout?.removeAllTabs()
                mLastData?.forEachIndexed { index, data ->
                    mTabLayout?.newTab()?.let { tab ->
                        tab.setCustomView(mTabResourceId)?.let {
                            it.customView
                                ?.findViewById<TextView?>(mTabTextResourceId)
                                ?.text = data.first
                            applyTabStyle(it, false)
                            mTabLayout?.addTab(it.updateTabView())
                        }
                    }
                    if (index == mPos) {
                        // Selecting during the loop fires the listener above, which moves the
                        // pager, applies the selected style and notifies the page. If mPos is
                        // outside the list, no tab is selected here.
                        mTabLayout?.selectTab(mTabLayout?.getTabAt(index))
                    }
                }
                // Jumps to mPos without animation so the pager matches the selected tab.
                setCurrentItem(mPos, false)
            }
        }
    }

    fun scrollToTab(tab: COUITab) {
        mViewpager
            ?.takeIf { mTabLayout != null }
            ?.apply {
                // The pager's first child is its inner RecyclerView; stopping an ongoing scroll
                // first keeps that scroll from overriding the jump.
                if (getChildAt(0) is RecyclerView) {
                    (getChildAt(0) as RecyclerView).stopScroll()
                }
                setCurrentItem(tab.position, false)
            }
    }

    /**
     * Runs the same steps as the listener's onTabSelected, so callers can apply selection effects
     * without a selection event.
     */
    fun selectTabStyle(tab: COUITab) {
        scrollToTab(tab)
        mTabSelectedListener?.onTabSelected(tab)
        tab.customView?.findViewById<TextView?>(mTabTextResourceId)
            ?.typeface = selectedTypeface
        applyTabStyle(tab, true)
        notifyFragmentSelected(tab.position)
    }

    interface SameDataChecker {
        /**
         * 判断两个数据集合是否相同，不相同才会做刷新数据
         */
        fun isSameData(
            last: List<Triple<String, String, Map<String, Any?>>>?,
            current: List<Triple<String, String, Map<String, Any?>>>?
        ): Boolean
    }

    fun notifyFragmentSelected(currentPosition: Int?) {
        // A null position or -1, meaning no tab is selected, is ignored.
        currentPosition?.takeIf { it != -1 }?.let {
            // If the host fragment is set but not added, or detached, fragment is null and
            // nothing is notified. Without a host fragment, the activity's fragment manager is
            // searched.
            val fragment: Fragment? =
                if (mFragment != null) {
                    // Pages are found by the tag "f" plus the adapter item id. For example, with
                    // mItemIdStart 100, position 2 is looked up as "f102".
                    mFragment
                        ?.takeIf { it.isAdded && !it.isDetached }
                        ?.childFragmentManager?.findFragmentByTag("f${mAdapter?.getItemId(currentPosition)}")
                } else {
                    (ResourceUtils.getActivity(context) as? FragmentActivity)?.supportFragmentManager?.findFragmentByTag("f${mAdapter?.getItemId(currentPosition)}")
                }
            if (fragment != null && fragment is PageVisibilityListener && !fragment.isDetached) {
                // Calling leave then enter lets the page rerun its exit and entry handling even
                // when it is already showing.
                fragment.onPageLeave()
                fragment.onPageEnter()
            }
        }
    }

    fun getDataCount() : Int {
        return mCurrentData?.size ?: 0
    }

    fun updateTabVisibility() {
        (mNoShowTabWhenJustOne && (mCurrentData?.size ?: 0) <= 1)
            .takeIf{ it}
            ?.apply {
                mTabLayout?.visibility = View.GONE
            } ?: kotlin.run {
            mTabLayout?.visibility = View.VISIBLE
            mViewpager?.setCurrentItem(mPos, false)
        }
    }

    /**
     * Returns a plain Fragment when no data is set. Otherwise it instantiates the class named by
     * the triple's second value with a Bundle built from its third value.
     */
    fun createFragment(position: Int): Fragment {
        return mCurrentData?.get(position)?.let {
            val bundle = Bundle().apply {
                it.third
                    ?.entries
                    ?.iterator()
                    ?.takeIf { it != null }
                    ?.apply {
                        while (hasNext()) {
                            val entry = next()
                            val value = entry.value
                            // Only Serializable or Parcelable values are copied, and other values
                            // are dropped. Serializable is checked first, so a String or a value
                            // that is both goes in as Serializable.
                            when (value) {
                                is Serializable -> {
                                    putSerializable(entry.key, value)
                                }

                                is Parcelable -> {
                                    putParcelable(entry.key, value)
                                }
                            }
                        }
                    }
            }
            Fragment.instantiate(
                context
                , it.second
                , bundle
            )
        } ?: Fragment()
    }

    fun getFragmentStateAdapter(): COUIFragmentStateAdapter {
        // With a host fragment, the adapter is tied to that fragment. Without one, the context
        // must resolve to a FragmentActivity, or the cast below fails.
        return mFragment?.let { f ->
            object : COUIFragmentStateAdapter(f) {
                override fun containsItem(itemId: Long): Boolean {
                    // Ids in use are mItemIdStart up to mItemIdStart plus the count, exclusive;
                    // for example, with start 200 and 3 items, 200 to 202 are contained and 203 is
                    // not.
                    return itemId in mItemIdStart..<(mItemIdStart + this.getItemCount())
                }

                override fun createFragment(position: Int): Fragment {
                    return this@TabLinkViewPager.createFragment(position)
                }

                override fun getItemCount(): Int {
                    return this@TabLinkViewPager.getDataCount()
                }

                override fun getItemId(position: Int): Long {
                    // Ids are position-based, so a page's id and tag depend only on its index.
                    return mItemIdStart + position
                }
            }
        } ?: let {
            object : COUIFragmentStateAdapter(ResourceUtils.getActivity(context) as FragmentActivity) {
                override fun containsItem(itemId: Long): Boolean {
                    return itemId in mItemIdStart..<(mItemIdStart + this.getItemCount())
                }

                override fun createFragment(position: Int): Fragment {
                    return this@TabLinkViewPager.createFragment(position)
                }

                override fun getItemCount(): Int {
                    return this@TabLinkViewPager.getDataCount()
                }

                override fun getItemId(position: Int): Long {
                    return mItemIdStart + position
                }
            }
        }
    }

}
