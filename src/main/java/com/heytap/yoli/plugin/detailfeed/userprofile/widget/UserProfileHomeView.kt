/*
 * Hosts a user profile screen: a collapsing app bar with a header and toolbar above a pager of
 * feed fragments, plus a status view for when there are no tabs. The host must call
 * attachLifecycleOwner first, which picks the fragment manager and gives the pager its adapter.
 * After that, onReceivedData resets the layout so that only the header shows, and setTabs either
 * fills in the status view or rebuilds the pages; once the next layout pass has run, it starts
 * listening to app bar offsets. onOffsetChanged turns each offset into a toolbar tint and a title
 * alpha, and posts the author detail event only once. The static leftRecycleViewVisibleHeight
 * carries the list height that setTabs computes over to that one-time check.
 */
package com.heytap.yoli.plugin.detailfeed.userprofile.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.garberex.appcompat.darkmode.COUIDarkModeUtil
import com.garberex.appcompat.emptyview.COUIEmptyStateView
import com.garberex.appcompat.tablayout.COUITabLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.heytap.common.livedatabus.LiveDataBus
import com.heytap.common.utils.getDp
import com.heytap.common.utils.getPx
import com.heytap.common.utils.NetworkObserver
import com.heytap.yoli.commoninterface.userprofile.viewmodel.bean.UserProfileMediaData
import com.heytap.yoli.component.utils.ActivityUtils
import com.heytap.yoli.component.utils.DarkModeChecker
import com.heytap.yoli.component.utils.GammaColorEvaluator
import com.heytap.yoli.component.utils.ResourceUtils
import com.heytap.yoli.component.utils.SystemBarUtils
import com.heytap.yoli.plugin.detailfeed.userprofile.adapter.UserProfileFragmentPageAdapter
import com.heytap.yoli.plugin.detailfeed.userprofile.contract.IUserProfileContract
import com.heytap.yoli.plugin.detailfeed.userprofile.fragment.UserProfileFeedListFragment
import app.AppContextHolder
import kotlin.math.abs

class UserProfileHomeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CoordinatorLayout(context, attrs, defStyleAttr), IUserProfileContract,
    TabLayoutMediator.TabConfigurationStrategy, AppBarLayout.OnOffsetChangedListener {

    /**
     * Lateinit and assigned only in attachLifecycleOwner, so setTabs with a non-empty list before
     * that call throws UninitializedPropertyAccessException.
     */
    private lateinit var fm: FragmentManager
    private var mAdapter: UserProfileFragmentPageAdapter? = null

    private val models = ArrayList<Pair<String, String>>() // title and fragmentClass
    /**
     * Kept parallel to models by index: entry n is the fragment instantiated from the class name
     * in models[n].second.
     */
    private val listFragment = ArrayList<Fragment>()
    private val argbEvaluator = GammaColorEvaluator()
    private val rvMarginTop = getPx(20)
    private val tabLayoutHeight = getPx(40)

    private val toolbar: UserProfileToolbarView
    private val appBarLayout: AppBarLayout
    val headerView: UserProfileHeaderView
    val pageView: UserProfileFeedViewPager
    private val mPageStatusView: COUIEmptyStateView
    private val emptyLayout: View
    private val doubleTabLayout: COUITabLayout

    private val normalColor: Int
    private val collapsedColor: Int
    private val userProfileLine: View

    /**
     * Guards the one-time event post in onOffsetChanged; nothing in this class sets it back to
     * true.
     */
    private var firstPost = true

    init {
        inflate(context, R.layout.user_profile_home_v, this)
        val top = getPx(4)
        val systemTop = SystemBarUtils.getStatusBarHeight(context)

        toolbar = findViewById(R.id.yoli_videocom_toolbar)
        appBarLayout = findViewById(R.id.appbar)
        // The top padding equals the status bar height, so the toolbar content starts below the
        // status bar.
        toolbar.setPadding(top, systemTop, top, 0)
        headerView = findViewById(R.id.headerView)
        // The top padding reserves the status bar height plus fixed pixel offsets, minus 4 dp,
        // above the header content.
        headerView.setPadding(0, systemTop + getPx(10) + getPx(50) + getPx(6) - getDp(4), 0, 0)
        pageView = findViewById(R.id.feedPager)
        mPageStatusView = findViewById(R.id.page_status)
        emptyLayout = findViewById(R.id.emptyLayout)
        doubleTabLayout = findViewById(R.id.doubleTabs)
        normalColor = ContextCompat.getColor(
            context, R.color.user_profile_toolbar_bg_color
        )
        collapsedColor = ContextCompat.getColor(
            context, R.color.user_profile_toolbar_bg_color
        )
        userProfileLine = findViewById(R.id.user_profile_line)
        // The tabs follow the pager's adapter, so they list whatever pages setTabs last installed.
        doubleTabLayout.setupWithViewPager(pageView)
    }

    /**
     * These delegates are declared after init because Kotlin runs initializers in source order,
     * and the views they wrap are only assigned inside init.
     */
    private var doubleTabVisible by visibleValue(doubleTabLayout)
    private var vpVisible by visibleValue(pageView)
    private var emptyLayoutVisible by visibleValue(emptyLayout)

    private fun resizeLayoutParams(tabs: List<Pair<String, String>>) {
        vpVisible = tabs.isNotEmpty()
        emptyLayoutVisible = tabs.isEmpty()
        // The header height is only known after layout, so the margin is set in a one-shot
        // listener that removes itself on its first callback.
        mPageStatusView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mPageStatusView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (tabs.isEmpty()) {
                    // Places the status view halfway down the header height; for example, a header
                    // 800 px tall gives a 400 px top margin. The cast assumes the status view's
                    // parent is a FrameLayout.
                    val marginTop = headerView.height / 2
                    with(mPageStatusView.layoutParams as FrameLayout.LayoutParams) {
                        topMargin = marginTop
                        mPageStatusView.layoutParams = this
                    }
                }
            }
        })
    }

    override fun getView(): View {
        return this
    }

    override fun onBackAction(action: (View) -> Unit) {
        toolbar.onBackAction { action(it) }
    }

    /**
     * 对最上层TabLayout的每个Tab进行设置
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Takes the title from models by position, so position must be below models.size.
        tab.text = models[position].first
    }

    override fun onPause() {
        super<IUserProfileContract>.onPause()
    }

    override fun onDestroy() {
        // The only cleanup here is detaching the offset listener that setTabs attaches.
        appBarLayout.removeOnOffsetChangedListener(this)
    }

    override fun onResume() {
        super<IUserProfileContract>.onResume()
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super<IUserProfileContract>.onStateChanged(owner, event)
    }

    override fun attachLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(this)
        // The owner must be a Fragment or a FragmentActivity; any other owner fails the cast. A
        // Fragment owner uses its child manager, so the pages are nested under it.
        fm = if (owner is Fragment) owner.childFragmentManager
        else (owner as FragmentActivity).supportFragmentManager
        models.forEach {
            // Builds one fragment per entry already in models; setTabs later clears and rebuilds
            // both lists.
            listFragment.add(fm.fragmentFactory.instantiate(context.classLoader, it.second))
        }
        mAdapter = UserProfileFragmentPageAdapter(fm, models, listFragment)
        pageView.adapter = mAdapter
    }

    /**
     * 首屏Item总展示高度，后期如果变更了隐藏Header和悬浮Title的高度规则，也需要同步更新
     */
    companion object {
        /**
         * This is shared by every instance: setTabs writes it and onOffsetChanged reads it, so the
         * last instance to call setTabs sets it for all of them.
         */
        var leftRecycleViewVisibleHeight = 0;
    }

    override fun onOffsetChanged(appBar: AppBarLayout, i: Int) {
        // The offset i is 0 when the bar is fully expanded and grows negative as it collapses. For
        // example, with itemAttachWindowTotalHeight 1800 and a visible height of 1320, the event
        // fires once the scroll passes 480 px.
        if (firstPost && Math.abs(
                i
            ) > UserProfileFeedListFragment.itemAttachWindowTotalHeight - leftRecycleViewVisibleHeight
        ) {
            LiveDataBus.get().with("event_author_detail_expose").postValue(null)
            firstPost = false
        }

        val maxHeight = appBar.totalScrollRange / 2
        // The ratio saturates at half the scroll range; for example, with a range of 600, an
        // offset of -150 gives 0.5 and an offset of -450 is capped at 1.
        var percentage = abs(i) * 1f / maxHeight
        if (percentage > 1f) percentage = 1f
        if (doubleTabVisible) {
            // With two tabs, the divider shows until the bar is fully collapsed and is hidden at
            // full collapse.
            if (abs(i) < appBar.totalScrollRange) {
                if (userProfileLine.visibility != VISIBLE) {
                    userProfileLine.setVisibility(VISIBLE)
                }
            } else {
                if (userProfileLine.visibility != GONE) {
                    userProfileLine.setVisibility(GONE)
                }
            }
        }
        // The background is tinted only outside night mode, but the title alpha below is applied
        // in both modes.
        if (!COUIDarkModeUtil.isNightMode(
                AppContextHolder.getInstance().application
            )
        ) {
            val mixColor: Int = argbEvaluator.evaluate(
                percentage, normalColor, collapsedColor
            ) as Int
            toolbar.setBackgroundColor(mixColor)
        }
        toolbar.setTitleAlpha(percentage)
    }

    override fun onReceivedData(data: UserProfileMediaData, fromCache: Boolean) {
        if (userProfileLine.visibility != GONE) {
            userProfileLine.setVisibility(GONE)
        }
        // The listener is detached while the content is reset, and setTabs reattaches it after the
        // next layout pass, so the offset changes caused by the reset do not reach
        // onOffsetChanged.
        appBarLayout.removeOnOffsetChangedListener(this)
        if (!fromCache) {
            // Data that is not from the cache snaps the bar open without animation; cached data
            // keeps the current position.
            appBarLayout.setExpanded(true, false)
        }
        emptyLayoutVisible = false
        vpVisible = false
        doubleTabVisible = false
        toolbar.setTitle(data.name)
        // The title is set but kept invisible until scrolling raises its alpha.
        toolbar.setTitleAlpha(0f)
        if (headerView.visibility != VISIBLE) {
            headerView.setVisibility(VISIBLE)
        }
        headerView.setData(data, fromCache)
    }

    fun setTabs(tabs: List<Pair<String, String>>, position: Int) {
        // Runs before the early return, so the empty case still toggles visibility and positions
        // the status view.
        resizeLayoutParams(tabs)
        if (tabs.isEmpty()) {
            if (NetworkObserver.NetworkCacheUtils.isNetworkConnected()) {
                // With a connection, an empty list means the account has no content, so no action
                // button text is given.
                mPageStatusView.setActionText("")
                mPageStatusView.setTitleText(R.string.user_profile_account_empty)
                mPageStatusView.setAnimRes(if (DarkModeChecker.isDarkMode(context)) R.raw.empty_state_dark_follow else R.raw.empty_state_follow)
            } else {
                mPageStatusView.setAnimRes(if (DarkModeChecker.isDarkMode(context)) R.raw.empty_state_dark_no_wifi else R.raw.empty_state_no_wifi)
                mPageStatusView.setTitleText(R.string.error_no_response)
                mPageStatusView.setActionText(ResourceUtils.getString4(R.string.error_click_retry))
                // Without a connection, the button opens the system settings screen, and the
                // header is hidden so that only the status view shows.
                mPageStatusView.setOnButtonClickListener {
                    context?.startActivity(Intent(Settings.ACTION_SETTINGS))
                }
                if (headerView.visibility != GONE) {
                    headerView.setVisibility(GONE)
                }
            }
            // Returning here leaves the offset listener detached, so the toolbar keeps the state
            // that onReceivedData gave it.
            return
        }
        // These are the same list instances handed to the adapter in attachLifecycleOwner; they
        // are cleared and refilled in place before notifyDataSetChanged.
        models.clear()
        models.addAll(tabs)
        listFragment.clear()
        models.forEach {
            val fragment = fm.fragmentFactory.instantiate(context.classLoader, it.second)
            listFragment.add(fragment)
        }
        // Set before the next line, because doubleTabLayoutHeight reads it.
        doubleTabVisible = models.size == 2
        // For example, a screen height of 2400, an app bar height of 900, tabLayoutHeight 120 with
        // two tabs, and rvMarginTop 60 give 1320.
        leftRecycleViewVisibleHeight = ActivityUtils.getAppScreenHeight(context as? Activity) - appBarLayout.height - doubleTabLayoutHeight - rvMarginTop
        mAdapter?.notifyDataSetChanged()
        pageView.setCurrentItem(position, false)
        pageView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    pageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Attached only after the pager has been laid out, so the first offsets it
                    // sees come from the new pages.
                    appBarLayout.addOnOffsetChangedListener(this@UserProfileHomeView)
                }
            })
    }

    fun updateWatchJustNow() {
        // Does nothing when there is no adapter or no page; otherwise it forwards only to a
        // current page that is a UserProfileFeedListFragment.
        if (mAdapter?.count ?: 0 > 0) {
            val fragment = mAdapter?.getFragment(pageView.currentItem)
            if (fragment is UserProfileFeedListFragment) {
                fragment.updateWatchJustNow()
            }
        }
    }

    private val doubleTabLayoutHeight: Int
        /**
         * Counts the tab strip only when there are exactly two tabs; otherwise it adds 0 to the
         * height calculation in setTabs.
         */
        private get() = if (doubleTabVisible) tabLayoutHeight else 0
}
