/*
 * Reports login results from the uniform login service back to the browser side. register adds a
 * user-info listener, and setLoginSuccess(true) arms a one-shot flag. The next callback while the
 * flag is armed notifies IV2BServiceProxy and disarms it. On first access, init subscribes to the
 * proxy's close events and unregisters the listener on the main thread when the page closes.
 */
package com.heytap.yoli.uniformlogin

import android.annotation.SuppressLint
import app.log4.YoliLog
import app.service.ServiceRouter
import com.heytap.browser.iflow_list.v2b.IV2BServiceProxy
import com.heytap.login.UserInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import user.info.callback.UserInfoCallback

@SuppressLint("CheckResult")
object Video2BrowserLoginStateHelper {

    private const val TAG = "Video2BrowserLoginStateHelper"

    private var registered = false
    private var loginSuccess = false

    init {
        ServiceRouter.getService(IV2BServiceProxy::class.java)
            .getCloseObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { reason ->
                YoliLog.info(TAG, "init: getCloseObservable, page closed, reason = $reason")
                unregister()
            }
    }

    private val userInfoCallback = object : UserInfoCallback {
        override fun onUserInfoBack(userInfo: UserInfo?) {
            // Success needs a non-null user with userCenterState 3 and serverState 2. Any other
            // combination is sent as false, but only while the flag is armed.
            val isLoginSuccess = userInfo != null
                    && userInfo.userCenterState == 3
                    && userInfo.serverState == 2
            if (loginSuccess) {
                YoliLog.info(TAG, "onUserInfoBack: callbackLoginState, isLoginSuccess = $isLoginSuccess")
                ServiceRouter.getService(IV2BServiceProxy::class.java).notifyChange(isLoginSuccess, "")
                setLoginSuccess(false)
            }
        }
    }

    fun register() {
        // The registered flag stops the same callback from being added twice. unregister clears
        // it, so a later register adds the callback again.
        if (registered) return
        ServiceRouter.getService(IUniformLoginService::class.java).addLoginListener(userInfoCallback)
        registered = true
    }

    fun unregister() {
        ServiceRouter.getService(IUniformLoginService::class.java).removeLoginListener(userInfoCallback)
        registered = false
    }

    fun isLoginSuccess() = loginSuccess

    fun setLoginSuccess(loginSuccess: Boolean) {
        this.loginSuccess = loginSuccess
    }
}
