/*
 * Provider interface for the main tab bar: it holds the bottom-tab listener and navigation view,
 * hands out fragment classes for the tabs, and reports tab selection and visibility. Every member
 * except isTabVisible has a default, mostly returning null, zero, false or the base Fragment
 * class, so an implementation overrides only what it supports.
 */
package com.heytap.yoli.commoninterface.maintab.provide.connector

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.common.utils.getPx
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo
import com.heytap.yoli.component.app.service.Service
import widget.BottomTabController

@Service(path = "/MainTab/TabService")
interface IMainTabService : IProvider {

    fun getTabListener(): BottomTabController? {
        return null
    }

    fun setTabListener(listener: BottomTabController) {}

    fun getHomeTabFragmentClass(): Class<out Fragment> {
        return Fragment::class.java
    }

    fun setTabs(tabs: List<TabInfo>) {}

    /**
     * Matches on the exact simple class name, not on type, so a subclass with another name returns
     * false; isSmallVideoChannelFragment works the same way.
     */
    fun isHomePageFragment(fragment: Fragment): Boolean {
        return fragment.javaClass.kotlin.simpleName == "HomePageFragment"
    }

    fun setNavigationTab(navigationTab: View) {}

    /**
     * 获取菜单条高度
     */
    fun getTabBarHeight(): Int {
        return getPx(54f)
    }

    /**
     * Defaults to the first tab whatever the context.
     */
    fun getTabIndex(context: Context): Int {
        return 0
    }

    fun getNavigationTab(): View? {
        return null
    }

    fun getSecondTabFragmentClass(): Class<out Fragment> {
        return Fragment::class.java
    }

    fun getThirdTabFragmentClass(): Class<out Fragment> {
        return Fragment::class.java
    }

    fun isSmallVideoChannelFragment(fragment: Fragment): Boolean {
        return fragment.javaClass.kotlin.simpleName == "SmallVideoChannelFragment"
    }

    fun selectTab(fragment: Fragment, selected: String?) {}

    fun isTabTypeSupported(tabTypeString: String): Boolean {
        return false
    }

    fun onTabSelected(fragment: Fragment) {}

    fun onTabUnselected(fragment: Fragment) {}

    fun isTabVisible(fragment: Fragment): Boolean

    override fun init(context: Context) {}

}
