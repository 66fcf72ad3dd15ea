package com.heytap.yoli.maintabact

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.log4.YoliLog
import app.service.ServiceRouter
import com.garberex.appcompat.darkmode.COUIDarkModeUtil
import com.garberex.component.responsiveui.window.WindowWidthSizeClass
import com.heytap.common.ad.cavideo.ICaVideoAdLoadListener
import com.heytap.common.image.widget.DrawableView
import com.heytap.longvideo.protocols.activity.IActivityService
import com.heytap.longvideo.protocols.activity.position.PopPositionConfig
import com.heytap.mid_kit.common.bean.SearchConfigBiz
import com.heytap.mid_kit.common.bean.TabInfoResult
import com.heytap.mid_kit.common.longvideo.HostConstants
import com.heytap.mid_kit.common.message.MyMessageViewMode
import com.heytap.mid_kit.common.network.operator.TabInfoOperator
import com.heytap.mid_kit.common.network.viewmodel.FreeEntranceViewModel
import com.heytap.mid_kit.common.route.ARouterOpenHelper
import com.heytap.mid_kit.common.stat_impl.MainTabModelStatUtils
import com.heytap.yoli.commoninterface.app.constant.TabTypeHelper
import com.heytap.yoli.commoninterface.localvideo.provide.connector.ILocalvideoService
import com.heytap.yoli.commoninterface.maintab.provide.connector.IMainTabService
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo
import com.heytap.yoli.component.view.NavigationTab
import com.heytap.yoli.maintabact.utils.TabExposureReporter
import com.heytap.yoli.maintabact.widget.TabInfoProcessor
import com.ixtavio.feed.api.ad.UniqueAd
import navigation.TabNavigationCallback

/**
 * Drives the bottom navigation of MainTabActivity: it takes the tab list from the channel view
 * model, shows it in the [NavigationTab], keeps one fragment per tab in the activity's fragment
 * manager (only the selected one is shown and resumed), and moves to the tab a deeplink names.
 *
 * Three lists are kept: the cached list is every tab of the last result; the tab list is what the
 * bar shows; the filtered list is the bar's tabs without link tabs (tabs that open a page instead
 * of a fragment).
 */
class MainTabNavigationManager(
    val activity: FragmentActivity,
    private val navigationTab: NavigationTab
) : NavigationTab.OnTabViewListener, AdViewCallback, TabNavigationCallback {

    private val tabAdapter = MainTabAdapter(this)
    private val bubbleController = TabBubbleController(activity, navigationTab)
    private val tabInfoProcessor = TabInfoProcessor()
    private val exposureReporter = TabExposureReporter(activity)
    private val msgViewModel: MyMessageViewMode by lazy(MsgViewModelInitializer(this))

    private var cachedTabs: List<TabInfo>? = null
    private var tabs: List<TabInfo>? = null
    private var currentFragment: Fragment? = null
    private var freeEntranceViewModel: FreeEntranceViewModel? = null
    private var freeEntranceContainer: ViewGroup? = null

    /** A tab path asked for before the tabs arrived; applied once they are shown. */
    private var pendingTabPath: String? = null
    private var resumed = false

    init {
        navigationTab.onTabViewListener = this
        navigationTab.onTabViewLayoutListener = object : NavigationTab.OnTabViewLayoutListener {
            override fun onLayoutCompleted() = bindTabIcons(NavigationTab.INVALID_INDEX)
        }
        navigationTab.tabAdapter = tabAdapter
        ServiceRouter.getService(IMainTabService::class.java).setNavigationTab(navigationTab)
    }

    fun getCurrentTab(): TabInfo? = tabs?.getOrNull(navigationTab.currentTabIndex)

    fun getTabList(): List<TabInfo>? = tabs

    fun getCachedTabList(): List<TabInfo>? = cachedTabs

    fun getFilteredTabList(): List<TabInfo>? = tabs?.filterNot { MainTabIconHelper.isLinkTab(it) }

    fun getCurrentFragment(): Fragment? = currentFragment

    /**
     * The fragment the activity shows for the current tab: the held one, else the one the
     * fragment manager still has under the tab's tag (after a recreation).
     */
    fun getActivityFragment(): Fragment? {
        currentFragment?.let { return it }
        val tab = getCurrentTab() ?: return null
        return activity.supportFragmentManager.findFragmentByTag(fragmentTag(tab))
    }

    /**
     * The free-entrance (bottom bar ad) container and its view model; the entrances are loaded
     * by the activity, the container is filled when a styled tab asks for it.
     */
    fun initFreeEntrance(containerId: Int, viewModel: FreeEntranceViewModel) {
        freeEntranceContainer = activity.findViewById(containerId)
        freeEntranceViewModel = viewModel
    }

    /**
     * Fills the container of the ad tab with the bottom bar ad of that tab's ad id; the first ad
     * loaded is shown. Without an ad tab nothing is loaded.
     */
    override fun attachAdView(container: ViewGroup) {
        val adTab = tabs?.firstOrNull { !it.tabAdId.isNullOrEmpty() } ?: return
        freeEntranceContainer = container
        val loader = BottomBarCaAdLoaderProvider()
        loader.getBottomBarAdData(adTab.tabAdId, adTab.timeOut, object : ICaVideoAdLoadListener {
            override fun onAdLoadSuccess(uniqueAdList: List<UniqueAd>) {
                val ad = uniqueAdList.firstOrNull() ?: return
                if (activity.isFinishing || activity.isDestroyed) {
                    return
                }
                container.removeAllViews()
                loader.showBottomBarAdView(container, ad)
            }

            override fun onAdLoadFailure(errorCode: Int, msg: String?) {
                YoliLog.w(TAG, "bottom bar ad failed, code:$errorCode, msg:$msg")
            }
        })
    }

    /**
     * Takes the tab result of the channel view model. A null or empty result keeps the tabs on
     * screen (or, before any, shows the initial tabs); a list equal to the shown one is not rebuilt.
     */
    fun setTabInfoResult(result: TabInfoResult?) {
        val entity = result?.getResult()
        entity?.let { tabInfoProcessor.normalizeTabs(it) }
        val list = entity?.tabInfoList
        if (list.isNullOrEmpty()) {
            YoliLog.w(TAG, "setTabInfoResult, empty tab list")
            // nothing stored and nothing fetched (a first start offline): the bar shows the initial tabs
            if (tabs == null) applyTabs(TabInfoOperator.createInitializeTabs())
            return
        }
        cachedTabs = list
        if (tabs != null && !tabInfoProcessor.isTabsChanged(list)) {
            return
        }
        tabInfoProcessor.prefetchTabs(list, result.isFromCache) { prefetched ->
            if (!activity.isFinishing && !activity.isDestroyed) {
                applyTabs(prefetched)
            }
        }
        tabInfoProcessor.preloadDynamicPics(list)
    }

    private fun applyTabs(list: List<TabInfo>) {
        // Keeps the selected tab across a new list when it is still there (before the bar has laid
        // out its views, the tab chosen for it).
        val selectedEntry = getCurrentTab() ?: tabs?.getOrNull(tabAdapter.currentIndex)
        tabInfoProcessor.setTabs(list)
        tabs = list
        currentFragment?.let { hideTabFragment(it) }
        currentFragment = null
        navigationTab.currentTabIndex = NavigationTab.INVALID_INDEX
        tabAdapter.setTabs(list, true)
        ServiceRouter.getService(IMainTabService::class.java).setTabs(list)
        exposureReporter.updateTabs(list)

        var index = pendingTabPath?.let { indexOfTabPath(it) } ?: NavigationTab.INVALID_INDEX
        if (index != NavigationTab.INVALID_INDEX) {
            pendingTabPath = null
        } else if (selectedEntry != null) {
            index = tabAdapter.indexOfEntry(selectedEntry.entryType, selectedEntry.entryValue)
        }
        if (!tabAdapter.isValidPosition(index)) {
            index = firstFragmentTabIndex()
        }
        selectTab(index)
    }

    /**
     * The bar builds its tab views at its next layout and then selects the adapter's index: the
     * index is kept there, so a tab chosen before the views exist is the one that shows.
     */
    private fun selectTab(index: Int) {
        tabAdapter.currentIndex = index
        navigationTab.selectTab(index)
    }

    private fun firstFragmentTabIndex(): Int {
        val index = tabs?.indexOfFirst { !MainTabIconHelper.isLinkTab(it) } ?: NavigationTab.INVALID_INDEX
        return if (index < 0) 0 else index
    }

    /**
     * Deeplinks to the main page are turned into a tab path by the router; before the tabs are
     * shown the path waits in [pendingTabPath].
     */
    fun handleIntent(intent: Intent, isNewIntent: Boolean) {
        ARouterOpenHelper.executeIntent(activity, intent, isNewIntent, navigationTab.getTabCount(), this)
    }

    override fun switchTab(url: String) {
        setTabPath(url)
    }

    override fun openTab(url: String) {
        pendingTabPath = url
        applyFirstChooseTab()
    }

    /** Selects the tab a main-page path names ("/yoli/main/small_video", ".../tab?tab_type=x"). */
    fun setTabPath(path: String) {
        val index = indexOfTabPath(path)
        if (index == NavigationTab.INVALID_INDEX || tabs.isNullOrEmpty()) {
            pendingTabPath = path
            return
        }
        pendingTabPath = null
        selectTab(index)
    }

    /** Applies a tab path that came before the tabs did, once they are there. */
    fun applyFirstChooseTab() {
        val path = pendingTabPath ?: return
        if (tabs.isNullOrEmpty()) {
            return
        }
        val index = indexOfTabPath(path)
        pendingTabPath = null
        if (index != NavigationTab.INVALID_INDEX) {
            selectTab(index)
        }
    }

    private fun indexOfTabPath(path: String): Int {
        val uri = Uri.parse(path)
        val entryType = when (uri.lastPathSegment) {
            "small_video" -> TabTypeHelper.TabType.SMALL_VIDEO.type
            "rec" -> TabTypeHelper.TabType.HOME_PAGE.type
            "longvideo" -> TabTypeHelper.TabType.LONG_VIDEO.type
            "mine" -> TabTypeHelper.TabType.MY_ENTRY.type
            "tab" -> uri.getQueryParameter(HostConstants.LongSearch.KEY_TAB_TYPE)
            else -> uri.getQueryParameter(HostConstants.LongSearch.KEY_TAB_TYPE)
        } ?: return NavigationTab.INVALID_INDEX
        val entryValue = uri.getQueryParameter("tab_value")
        val index = if (entryValue.isNullOrEmpty()) {
            tabAdapter.indexOfEntryType(entryType)
        } else {
            tabAdapter.indexOfEntry(entryType, entryValue)
        }
        return if (tabAdapter.isValidPosition(index)) index else NavigationTab.INVALID_INDEX
    }

    /**
     * A link tab opens its page and keeps the current tab; any other tab gets its fragment shown.
     */
    override fun onTabChanging(previousPosition: Int, currentPosition: Int): Boolean {
        val tab = tabs?.getOrNull(currentPosition) ?: return false
        if (MainTabIconHelper.isLinkTab(tab)) {
            val url = tab.entryDplValue ?: tab.entryValue
            if (!url.isNullOrEmpty()) {
                ARouterOpenHelper().requestRoute(activity, Uri.parse(url), null)
            }
            return false
        }
        if (previousPosition == currentPosition && currentFragment != null) {
            return true
        }
        MainTabIconHelper.setPressId(tab.entryId)
        bindTabIcons(currentPosition)
        showTabFragment(tab)
        return true
    }

    /**
     * Gives each simple tab its normal and selected icons (the tab's pictures, else its type's
     * icons); the selected icon shows on the pressed tab. [selected] is the tab being selected,
     * none right after the tabs are laid out, so that the selection which follows shows it.
     */
    private fun bindTabIcons(selected: Int) {
        val list = tabs ?: return
        val isNightMode = COUIDarkModeUtil.isNightMode(activity)
        for (i in 0 until navigationTab.getTabCount()) {
            val tab = list.getOrNull(i) ?: continue
            val view = navigationTab.getTabView(i) ?: continue
            val normalIv = view.findViewById<DrawableView>(R.id.iv) ?: continue
            val selectedIv = view.findViewById<DrawableView>(R.id.iv_selected) ?: continue
            MainTabIconHelper.bindTab(normalIv, selectedIv, tab, i == selected, isNightMode, false, true)
        }
    }

    override fun onTabSelected(position: Int) {
        val tab = tabs?.getOrNull(position) ?: return
        MainTabIconHelper.setPressId(tab.entryId)
        tabAdapter.refresh()
        MainTabModelStatUtils.reportTabButtonBarClick(activity, tab.entryName, tab.entryValue, tab.redDot > 0, tab.redDot)
        bubbleController.dismissBubbleFor(tab)
        bubbleController.onTabSelected(tab, position)
        if (resumed) {
            checkTabDialog(tab)
        }
    }

    private fun fragmentTag(tab: TabInfo): String = "main_tab_${tab.entryType}_${tab.entryId}"

    private fun hideTabFragment(fragment: Fragment) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) {
            return
        }
        fragmentManager.beginTransaction()
            .hide(fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.STARTED)
            .commitNowAllowingStateLoss()
        ServiceRouter.getService(IMainTabService::class.java).onTabUnselected(fragment)
    }

    private fun showTabFragment(tab: TabInfo) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) {
            return
        }
        val mainTabService = ServiceRouter.getService(IMainTabService::class.java)
        val transaction = fragmentManager.beginTransaction()
        currentFragment?.let {
            transaction.hide(it)
            transaction.setMaxLifecycle(it, Lifecycle.State.STARTED)
            mainTabService.onTabUnselected(it)
        }
        val tag = fragmentTag(tab)
        var fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            val clazz = MainTabIconHelper.getTabFragmentClass(tab.entryType ?: "", tab.entryValue ?: "")
            fragment = fragmentManager.fragmentFactory.instantiate(activity.classLoader, clazz.name)
            fragment.arguments = Bundle().apply {
                putSerializable(HostConstants.LongSearch.KEY_TAB_INFO, tab)
                putString(HostConstants.LongSearch.KEY_TAB_TYPE, tab.entryType)
                putString(HostConstants.LongSearch.KEY_CHANNEL_TYPE, tab.entryType)
                putString(HostConstants.LongSearch.KEY_CHANNEL_CODE, tab.entryValue ?: "")
                putString(HostConstants.LongSearch.KEY_CHANNEL_NAME, tab.entryName)
                putInt(HostConstants.LongSearch.KEY_SEARCH_BOX_STYLE, SearchConfigBiz.createFromLocal().searchBoxStyle)
            }
            transaction.add(R.id.main_tab_container, fragment, tag)
        } else {
            transaction.show(fragment)
        }
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        transaction.commitNowAllowingStateLoss()
        currentFragment = fragment
        mainTabService.onTabSelected(fragment)
        mainTabService.selectTab(fragment, tab.entryType)
    }

    /** Asks for the popup configured for this tab. */
    private fun checkTabDialog(tab: TabInfo) {
        val fragment = currentFragment ?: return
        val dialogContext = IActivityService.ActivityLaunchParams(activity, activity.lifecycle)
        dialogContext.setFragment(fragment)
        val popPosition = PopPositionConfig.newSingleTabConfig(tab.entryId, tab.entryName, null)
        checkShowTabDialog(dialogContext, popPosition)
    }

    /**
     * Back while the local video tab is editing ends the editing and is consumed; otherwise it is
     * left to the activity.
     */
    fun handleLocalVideoBack(): Boolean {
        val type = getCurrentTab()?.entryType ?: return false
        if (!isLocalVideoType(type)) {
            return false
        }
        val fragment = currentFragment ?: return false
        val localVideoService = ServiceRouter.getService(ILocalvideoService::class.java)
        if (!localVideoService.canShowFragment(fragment)) {
            return false
        }
        localVideoService.showFragment(fragment)
        return true
    }

    fun onPageResume() {
        resumed = true
        // Starts the message red-dot observer on first use.
        msgViewModel.getDotInfo()
        bubbleController.showBubbleIfNeeded()
        tabs?.let { exposureReporter.updateTabs(it) }
        getCurrentTab()?.let { checkTabDialog(it) }
    }

    fun clearResumed() {
        resumed = false
        bubbleController.dismissBubbleIfShowing()
        exposureReporter.cancelScheduled()
    }

    /**
     * Drops what is held for the current tab (on destroy): pending exposure, bubble, and the
     * fragment reference, which the fragment manager resolves again if the tabs are rebuilt.
     */
    fun refreshCurrentFragment() {
        exposureReporter.cancelScheduled()
        bubbleController.dismissBubbleIfShowing()
        val fragmentManager = activity.supportFragmentManager
        currentFragment = if (fragmentManager.isDestroyed) {
            null
        } else {
            getCurrentTab()?.let { fragmentManager.findFragmentByTag(fragmentTag(it)) }
        }
    }

    fun onWindowSizeChanged(windowSizeClass: WindowWidthSizeClass) {
        tabAdapter.setWindowSizeClass(windowSizeClass)
        navigationTab.updateTabMargins(windowSizeClass)
    }

    companion object {
        private const val TAG = "MainTabNavigationManager"
    }
}
