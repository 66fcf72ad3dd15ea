/*
 * Routing-registered provider for app-wide picture-in-picture control. Every member has a no-op,
 * false or null default, so without an overriding implementation nothing enters PiP and every
 * query answers negatively.
 */
package com.heytap.yoli.commoninterface.pip.provide.connector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.commoninterface.pip.IPipHelper
import com.heytap.yoli.component.app.service.Service

/**
 * < 小窗服务 > .
 */
@Service(path = "/pip/service/pip_main")
interface IPipManagerService : IProvider {

    override fun init(context: Context) {}

    /**
     * The default returns false and leaves the context, intent and options untouched.
     */
    fun dispatchActivityIntent(context: Context, intent: Intent, options: Bundle?): Boolean {
        return false
    }

    /**
     * 查询app内是否已经在小窗
     */
    fun isInPipMode() : Boolean = false

    /**
     * 判断是否支持小窗
     */
    fun isPipSupported(context: Context): Boolean = false

    /**
     * 判断是否能进入小窗
     */
    fun canEnterPip(context: Context): Boolean = false

    /**
     * 显示小窗
     */
    fun enterPip(context: Context) {}

    /**
     * 展示小窗
     * [baseView]: 展示小窗的基础 View
     */
    fun attachPipView(context: Context, baseView: View) {}


    /**
     * 退出小窗
     */
    fun exitPip() {}

    fun showConfirmDialog(context: Context, title: String?, message: String?, okCallback: () -> Unit) {}

    fun handlePipIntent(context: Context, intent: Intent) {}

    fun onPipStart() {}

    /**
     * The generic bound limits registration to Activity subclasses; the default ignores the class.
     */
    fun <T : Activity> registerActivityClass(clazz: Class<T>) {}

    fun isActivityInPip(activity: Activity?): Boolean = false

    /**
     * The default null means callers must cope with having no helper for the activity.
     */
    fun getPipHelper(activity: Activity?): IPipHelper? = null

    companion object {
        /**
         * Shared constant, so code that sets this flag and code that reads it use the same string.
         */
        const val SKIP_REMOVE_SINGLE_TASK_FLAG: String = "skip_remove_single_task_flag"
    }
}
