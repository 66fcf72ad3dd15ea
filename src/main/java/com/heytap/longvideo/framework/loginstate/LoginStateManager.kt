/*
 * Singleton that subscribes once to the uniform login service and passes each user info update on
 * to registered LoginStateObserver instances. initUserInfoObserver must run before any update is
 * delivered, and calling it again does nothing. For each non-null update, every observer first
 * gets accept and then either onLoginSuccess or onLoginFail, chosen by two state codes.
 * VipInfoCallbackDispatcher separately relays PayCallback results to whatever callback each
 * observer injects.
 */
package com.heytap.longvideo.framework.loginstate

import android.annotation.SuppressLint
import app.log4.YoliLog
import app.service.ServiceRouter
import app.vip.callback.PayCallback
import com.heytap.common.ad.cavideo.longdetail.common.WeakObserverList
import com.heytap.login.UserInfo
import com.heytap.longvideo.protocols.vip.IFilmVipService
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import user.info.callback.UserInfoCallback

object LoginStateManager {
    /**
     * Set on the first initUserInfoObserver call so the listener is added to the login service
     * only once.
     */
    private var _isInited = false

    /**
     * Shared by the login callback, the register and unregister methods, and
     * VipInfoCallbackDispatcher.
     */
    private val observerList: WeakObserverList<LoginStateObserver> = WeakObserverList()

    private val vipInfoCallbackDispatcher = VipInfoCallbackDispatcher()

    @SuppressLint("CheckResult")
    fun initUserInfoObserver() {
        // A second call returns here, so it never adds userInfoObserver to the service a second
        // time.
        if (_isInited) return
        _isInited = true
        val loginService = ServiceRouter.getService(
            IUniformLoginService::class.java
        )
        loginService.addLoginListener(userInfoObserver)
    }

    private val userInfoObserver = object : UserInfoCallback {
        override fun onUserInfoBack(userInfo: UserInfo?) {
            // A null update is ignored entirely, so observers get no callback for it.
            if (userInfo != null) {
                YoliLog.info(
                    TAG,
                    "userCenterState: ${userInfo.userCenterState} , serverState: ${userInfo.serverState}"
                )
                // accept reaches every observer before the success or failure pass, so an observer
                // can read the user info before reacting.
                observerList.forEach { it.accept(userInfo) }
                // Success needs both codes together: (3, 2) calls onLoginSuccess, while any other
                // pair, for example (3, 1), calls onLoginFail.
                if (userInfo.userCenterState == 3 && userInfo.serverState == 2) {
                    observerList.forEach { it.onLoginSuccess() }
                } else {
                    observerList.forEach { it.onLoginFail() }
                }
                // After every non-null update, vipInfoCallbackDispatcher is removed from the film
                // VIP service's pay-success listeners.
                ServiceRouter.getService(IFilmVipService::class.java)
                    .unregisterPaySuccessListener(vipInfoCallbackDispatcher)
            }
        }

        // Errors are only logged, and no observer is called.
        override fun onUserInfoObserveError(throwable: Throwable) {
            YoliLog.error(TAG, "getUserInfoObservable error")
        }
    }

    /**
     * The current observer count is logged after each add or remove.
     */
    fun registerObserver(observer: LoginStateObserver) {
        observerList.addObserver(observer)
        YoliLog.debug(TAG, "observerList registerObserver size ${observerList.size()}")
    }

    fun unregisterObserver(observer: LoginStateObserver) {
        observerList.delObserver(observer)
        YoliLog.debug(TAG, "observerList unregisterObserver size ${observerList.size()}")
    }

    /**
     * A nested class can use the enclosing object's private observerList because that object is a
     * singleton.
     */
    class VipInfoCallbackDispatcher : PayCallback {

        /**
         * VIP查询 失败
         *
         * @param error 错误信息
         */
        override fun onFail(error: String) {
            observerList.forEach {
                // Observers that keep the default null from injectFetchVipInfoCallback are
                // skipped.
                it.injectFetchVipInfoCallback()?.onFail(error)
            }
        }

        /**
         * VIP查询 成功
         */
        override fun onSuccess(isOpen: Boolean, type: Int) {
            // Success is relayed with both arguments unchanged to each injected callback.
            observerList.forEach {
                it.injectFetchVipInfoCallback()?.onSuccess(isOpen, type)
            }
        }
    }

    const val TAG = "LoginObserver"
}
