/*
 * Login-state callbacks for LoginStateManager; every method has a no-op default, and a null
 * PayCallback opts out of relayed pay results.
 */
package com.heytap.longvideo.framework.loginstate

import app.vip.callback.PayCallback
import com.heytap.login.UserInfo

interface LoginStateObserver {
    fun injectFetchVipInfoCallback(): PayCallback? = null

    fun onLoginFail() {
    }

    fun onLoginSuccess() {
    }

    fun accept(userInfo: UserInfo) {
    }

}
