/*
 * Routed provider that tells the main tab host which fragment classes fill the home, second and
 * third bottom tabs, and turns tab events into calls on those fragments by checking their types.
 * It keeps the navigation tab view and the tab listener in weak references, and keeps the latest
 * tab list for entry-type lookups. Outside multi-window mode the tab view's window Y is cached.
 * Setting a different navigation tab clears that cache.
 */
package com.heytap.yoli.shortvideohome.connectorimpl

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.mid_kit.common.bean.RefreshAction
import com.heytap.yoli.commoninterface.maintab.provide.connector.IMainTabService
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo
import com.heytap.yoli.component.utils.isInMultiWindow
import com.heytap.yoli.shortvideohome.TellaToMainFragment
import com.heytap.yoli.shortvideohome.home.ui.HomePageFragment
import com.heytap.yoli.shortvideohome.small.ui.SmallVideoChannelFragment
import widget.BottomTabController
import java.lang.ref.WeakReference

@Route(path = "/MainTab/TabService")
class MainTabService : IMainTabService {
    /**
     * Weak reference, so getNavigationTab returns null before setNavigationTab is called or once
     * the view has been collected.
     */
    private var navigationTabRef: WeakReference<View>? = null
    private var tabInfos: List<TabInfo>? = null
    private var listenerRef: WeakReference<BottomTabController>? = null
    /**
     * Window Y of the navigation tab. 0 means not yet read, so a real position of 0 is read again
     * on every call.
     */
    private var cachedWindowY = 0

    override fun getThirdTabFragmentClass(): Class<out Fragment?> = TellaToMainFragment::class.java

    override fun getHomeTabFragmentClass(): Class<out Fragment?> = HomePageFragment::class.java

    override fun getSecondTabFragmentClass(): Class<out Fragment?> = SmallVideoChannelFragment::class.java

    /**
     * Only a SmallVideoChannelFragment reacts, receiving a refresh action of type
     * "clickBottomTab"; other fragments are ignored.
     */
    override fun onTabUnselected(fragment: Fragment) {
        val refreshAction = RefreshAction(actionType = "clickBottomTab")
        if (fragment is SmallVideoChannelFragment) {
            fragment.onRefreshAction(refreshAction)
        }
    }

    override fun onTabSelected(fragment: Fragment) {
        if (fragment is TellaToMainFragment) {
            fragment.onBottomTabClicked()
        }
    }

    override fun selectTab(fragment: Fragment, needSelectTabChannelId: String?) {
        if (fragment is HomePageFragment) {
            fragment.selectChannelByFromId(needSelectTabChannelId)
        }
    }

    override fun setTabs(tabs: List<TabInfo>) {
        tabInfos = tabs
    }

    override fun isHomePageFragment(fragment: Fragment): Boolean = fragment is HomePageFragment

    override fun isSmallVideoChannelFragment(fragment: Fragment): Boolean = fragment is SmallVideoChannelFragment

    /**
     * True only for a HomePageFragment whose search layout root is VISIBLE; a missing layout or
     * root gives false.
     */
    override fun isTabVisible(fragment: Fragment): Boolean {
        if (fragment is HomePageFragment) {
            return fragment.mHomePageBinding.searchLayout?.root?.visibility == View.VISIBLE
        }
        return false
    }

    /**
     * Returns the navigation tab's Y in window coordinates, or 0 when no tab view is set. In
     * multi-window mode it is read fresh on each call; otherwise the first nonzero reading is
     * reused.
     */
    override fun getTabIndex(context: Context): Int {
        return if ((context as? Activity).isInMultiWindow()) {
            val loc = IntArray(2)
            getNavigationTab()?.getLocationInWindow(loc)
            loc[1]
        } else {
            // Example: if the tab is not laid out yet and reports Y 0, the cache stays 0 and the
            // next call measures again. Once it reads 2200, later calls return 2200 without
            // measuring.
            if (cachedWindowY == 0) {
                val loc = IntArray(2)
                cachedWindowY = getNavigationTab()?.let {
                    it.getLocationInWindow(loc)
                    loc[1]
                } ?: 0
            }
            cachedWindowY
        }
    }

    override fun getTabBarHeight(): Int {
        return getNavigationTab()?.measuredHeight ?: 0
    }

    /**
     * Only a different view replaces the reference and clears the cached Y, so repeated calls with
     * the same view keep the cache.
     */
    override fun setNavigationTab(navigationTab: View) {
        if (navigationTab != navigationTabRef?.get()) {
            navigationTabRef = WeakReference(navigationTab)
            cachedWindowY = 0
        }
    }

    override fun getNavigationTab(): View? = navigationTabRef?.get()

    override fun setTabListener(listener: BottomTabController) {
        if (listener != listenerRef?.get()) {
            listenerRef = WeakReference(listener)
        }
    }

    override fun getTabListener(): BottomTabController? = listenerRef?.get()

    /**
     * True when any stored tab's entryType equals the string exactly; false before setTabs is
     * called or when the list is empty.
     */
    override fun isTabTypeSupported(tabTypeString: String): Boolean {
        if (tabInfos.isNullOrEmpty()) {
            return false
        }
        tabInfos?.forEach {
            if (it.entryType == tabTypeString) {
                return true
            }
        }
        return false
    }

    override fun init(context: Context) {
    }


}
