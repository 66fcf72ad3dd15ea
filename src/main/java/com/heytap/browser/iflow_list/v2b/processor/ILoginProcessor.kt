/*
 * Contract for logging in: the caller fetches a Bundle of arguments and passes it, with an
 * Activity, to start the login.
 */
package com.heytap.browser.iflow_list.v2b.processor

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.yoli.component.app.service.Service

/**
 * The annotation uses its own literal path rather than LOGIN_PATH, so changing one string does not
 * change the other.
 */
@Service(path = "/uniform/login")
interface ILoginProcessor : IProvider {

    companion object {
        const val LOGIN_PATH = "/UserProfile/V2B/Login"

        const val LOGIN_MODE_ONE = 1

        const val LOGIN_MODE_TWO = 2
    }

    /**
     * 获取登陆的参数
     */
    fun getLoginArgs(): Bundle

    /**
     * 启动登陆
     */
    fun launchLogin(activity: Activity?, args: Bundle?)
}
