/*
 * Defines the asynchronous contract for login state, user info fetching and login requests. The
 * companion provides shared placeholder UserCenterInfo values and a default UserCenterCallback
 * that defers to LoginManager.
 */
package com.heytap.login.usercenter

import android.app.Activity
import com.heytap.login.LoginManager
import com.heytap.login.UserInfo
import io.reactivex.Single

interface UserCenterService {

    companion object {
        /**
         * The age level "UN_LOGIN" is one of the values that KKUAUtils.getAgeLevel maps to
         * "UNKNOWN".
         */
        private val NOT_LOGIN_INFO = UserCenterInfo(
            "not_login", "",
            "", "", "", "", BasicUserInfo2(),
            false,
            "UN_LOGIN"
        )

        /**
         * The token "invalid" tells this placeholder apart from the not-logged-in one, since both
         * report isLogin false.
         */
        private val INVALID_INFO = UserCenterInfo(
            "invalid", "",
            "", "", "", "", BasicUserInfo2(),
            false,
            "UNKNOWN"
        )

        /**
         * Every call returns the same instance. Because BasicUserInfo2 is not a data class, a
         * freshly built UserCenterInfo with equal strings still compares unequal to this one
         * through ==.
         */
        fun getNotLoginInfo(): UserCenterInfo = NOT_LOGIN_INFO

        fun getInvalidInfo(): UserCenterInfo = INVALID_INFO

        /**
         * Marks the login manager's user center state dirty, so the next update asks the user
         * center again; a failed fetch reports the not-logged-in user.
         */
        val DEFAULT_CALLBACK: UserCenterCallback = object : UserCenterCallback {
            override fun onUserCenterDirty() {
                LoginManager.instance.userCenterDirty()
            }

            override fun onGetUser(): UserCenterInfo = getNotLoginInfo()
        }
    }

    /**
     * The login state arrives as a single emission rather than as a stream of updates.
     */
    fun isLoggedIn(): Single<Boolean>

    fun fetchUserInfo(userInfo: UserInfo): Single<UserCenterInfo>

    fun refreshUserInfo(userInfo: UserInfo): Single<UserCenterInfo>

    /**
     * 请求登录
     */
    fun requestLoginAccount(activity: Activity, loginCallback: LoginCallback? = null)
    /**
     * 添加登录监听
     */
    fun addCallback(callback: LoginCallback)
    /**
     * 移除登录监听
     */
    fun removeCallback(callback: LoginCallback)

    fun logout()

    fun openLoginPage(activity: Activity);

    fun login2(userInfo: UserInfo, refreshCallback: RefreshCallback)
}
