package com.heytap.login

import com.heytap.browser.common.log.Log
import com.heytap.usercenter.accountsdk.utils.GsonUtil

internal class SaveInfoLogger(private val manager: LoginManager) : () -> Unit {
    override operator fun invoke() {
        // Serializes the whole userInfo to JSON at debug level on every call.
        Log.d("LoginSDK.Login", "saveInfo= ${GsonUtil.toJson(manager.userInfo)}")
    }
}
