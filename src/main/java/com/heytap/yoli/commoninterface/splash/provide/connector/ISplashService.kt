/*
 * Declares the splash service registered at "/splash/common", which records how the app was
 * launched and routes deep links from the launch screen. Every member has a default body, so an
 * implementation overrides only what it needs. isSplashActivity compares only the simple class
 * name, so any activity named SplashActivity matches, whatever its package.
 */
package com.heytap.yoli.commoninterface.splash.provide.connector

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service
import com.heytap.yoli.component.launch.OpenFrom

@Service(path = "/splash/common")
interface ISplashService : IProvider {
    override fun init(context: Context) {
    }

    /**
     * 启动页-SplashActivity
     * name为 SplashActivity 的Activity启动页
     */
    fun isSplashActivity(activity: Activity): Boolean = "SplashActivity" == activity.javaClass.simpleName

    /**
     * 启动页判断跳转到哪个场景的deeplink
     * @param from 来源
     */
    fun openDeepLink(context: Context, from: String) {

    }

    /**
     * 设置启动来源
     */
    fun setBootFrom(bootFrom: OpenFrom, uri: Uri? = null) {
    }

    /**
     * 设置DeepLink的Dp
     */
    fun setDeepLinkPath(dp: String) {

    }
}
