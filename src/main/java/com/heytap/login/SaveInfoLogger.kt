package com.heytap.login

import com.heytap.browser.common.log.Log
import com.heytap.usercenter.accountsdk.utils.GsonUtil

internal class SaveInfoLogger(private val manager: LoginManager) : () -> Unit {
    override operator fun invoke() {
        // Logs a save marker at debug level on every call, without the userInfo contents.
        Log.d("LoginSDK.Login", "saveInfo")
    }
}
