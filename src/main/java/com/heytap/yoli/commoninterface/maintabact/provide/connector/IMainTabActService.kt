/*
 * Declares a routed provider, registered under a path, through which other modules ask the main
 * tab screen for its tab lists, current tab, immersive settings and tab visibility, each keyed by
 * the Activity passed in. Every method except onActivityChanged has a default body that returns
 * null or false or does nothing. An implementation overrides only what it supports, and callers
 * must cope with those empty defaults.
 */
package com.heytap.yoli.commoninterface.maintabact.provide.connector

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabImmersedConfig
import com.heytap.yoli.commoninterface.maintab.viewmodel.bean.TabInfo
import com.heytap.yoli.component.app.service.Service

@Service(path = "/maintabact/common")
interface IMainTabActService : IProvider {

    /**
     * The empty default init means implementations need no setup when the router creates them.
     */
    override fun init(context: Context) {}

    /**
     * 获取 TAB 信息
     */
    fun getTabs(activity: Activity): List<TabInfo>? {
        return null
    }

    /**
     * 获取 COMPONENT TAB信息
     */
    fun getBottomTabs(activity: Activity): List<TabInfo>? {
        return null
    }

    fun getFloatingTabs(activity: Activity): List<TabInfo>? {
        return null
    }

    fun getCurrentTab(activity: Activity): TabInfo? {
        return null
    }

    /**
     * 给主页发送消息
     */
    fun dispatchMessage(context: Context, msg: Any) {}

    fun getImmersedConfig(activity: Activity): TabImmersedConfig? {
        return null
    }

    fun isImmersive(activity: Activity): Boolean {
        return false
    }

    /**
     * activity 切换
     */
    fun onActivityChanged(activity: Activity?)

    fun isTabVisible(activity: Activity) : Boolean {
        return false
    }
}
