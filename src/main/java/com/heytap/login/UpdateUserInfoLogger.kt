/*
 * Logs at info level whether the manager's current token differs from the token in info, without
 * printing either token value.
 */
package com.heytap.login

import com.heytap.browser.common.log.Log
import com.heytap.login.usercenter.UserCenterInfo

internal class UpdateUserInfoLogger(private val manager: LoginManager, private val info: UserCenterInfo) : () -> Unit {
    override operator fun invoke() {
        Log.i("LoginSDK.Login", "updateUserInfo: tokenChanged=${manager.userInfo.token != info.token}")
    }
}
