/*
 * Assembles a request header map. It holds a fixed system id and the app version, adds session
 * values from the cached login user when one exists, and adds the KKUA v3 string when it can be
 * read.
 */
package com.heytap.mid_kit.common.utils

import app.log4.YoliLog
import app.service.ServiceRouter
import app.AppContextHolder
import com.heytap.browser.tools.util.AppUtils
import com.heytap.login.UserInfo
import com.heytap.login.webservice.KKUAUtils
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService

object HeaderUtils {
    @JvmStatic
    fun packHeader(): MutableMap<String, String> {
        val header = mutableMapOf<String, String>()
        header["systemId"] = "VIDEO"
        header["appVersion"] =
            AppUtils.getVersionName(AppContextHolder.getInstance().appContext)
        val userInfo: UserInfo? = ServiceRouter.getService(IUniformLoginService::class.java).getCachedUserInfo()
        // With no cached user, both session keys are absent.
        userInfo?.apply {
            header["feedssession"] = this.feedSession
            header["session"] = this.session
        }
        // Any exception while reading KKUA is logged and swallowed, so the header is still
        // returned, just without that key.
        try {
            val kkuav3: String? = KKUAUtils.getKKUAV3(AppContextHolder.getInstance().appContext)
            kkuav3?.let {
                header["x-kkbrowser-uav3"] = it
            }
        } catch (e: Exception) {
            YoliLog.error(
                "HeaderUtils",
                "Get KKUA Error! message: %s",
                e
            )
        }
        return header
    }
}
