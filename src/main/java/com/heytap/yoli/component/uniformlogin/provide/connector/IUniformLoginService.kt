/*
 * Declares the contract of a login provider as an ARouter IProvider; it has no state or logic of
 * its own apart from the default init and the forwarding properties at the end. Its members cover
 * opening login and account pages, reading tokens, session, cookie and profile fields, updating or
 * clearing user info, and privacy-agreement state. Login changes reach callers in two ways:
 * UserInfoCallback listeners added with addLoginListener and detached with removeLoginListener, or
 * the Observable from observeLoginState. The default arguments on forceUserAccountExpired and
 * setPrivacyConfirmed apply only to Kotlin callers; Java callers must pass every argument, since
 * no @JvmOverloads is declared.
 */
package com.heytap.yoli.component.uniformlogin.provide.connector

import android.app.Activity
import android.content.Context
import app.privacy.PrivacyUserInfo
import com.alibaba.android.arouter.facade.template.IProvider
import com.heytap.login.UserInfo
import com.heytap.login.usercenter.LoginCallback
import com.heytap.yoli.component.app.service.Service
import io.reactivex.Observable
import user.info.callback.UserInfoCallback

@Service(path = "/uniform/login")
interface IUniformLoginService : IProvider {
    /**
     * ARouter calls init with a Context when it first creates the provider; the empty default lets
     * implementations skip it unless they need setup.
     */
    override fun init(context: Context) {}

    /**
     * 登录入口页面
     */
    fun openLoginPage(activity: Activity)

    /**
     * 获取accessToken
     */
    fun getAccessToken(): String

    /**
     * 获取cookie
     */
    fun getCookie(): String?

    /**
     * 获取已登录账号是否为锁定状态
     */
    fun isAccountLocked(): Boolean

    /**
     * 账号登出
     */
    fun logout()

    /**
     * 是否同意用户协议
     */
    fun isAgreementAccepted(): Boolean

    /**
     * 添加登录回调
     */
    fun addLoginListener(callback: UserInfoCallback)


    /**
     * 手动更新用户信息
     */
    fun updateUserInfo(userInfo: UserInfo, notify: Boolean)

    /**
     * 清除用户信息
     */
    fun clearUserInfo()


    /**
     * 验证token是否合法
     */
    fun isTokenValid(token: String?): Boolean

    /**
     * 处理账号登录异常回调
     */
    fun handleLoginResult(activity: Activity, result: Any?): Boolean

    /**
     * 强制账号登录过期
     */
    fun forceUserAccountExpired(isExpired: Boolean = true)

    /**
     * 获取渠道号
     */
    fun getChannel(context: Context): String?


    /**
     * 判断是否是未登录状态
     */
    fun isGuest(): Boolean

    /**
     * 显示登录弹窗
     */
    fun showLoginDialog(activity: Activity)

    /**
     * 获取账号信息
     */
    fun getAccountInfo(key: String): PrivacyUserInfo?


    /**
     * 保存登录状态
     */
    fun saveLoginState(state: Boolean, source: String)

    /**
     * 登录状态变化监听
     */
    fun observeLoginState(): Observable<UserInfo>

    /**
     * 更新session
     */
    fun updateSession(session: String)

    /**
     * 获取凭证
     */
    fun getRefreshToken(): String?


    /**
     * 设置隐私协议确认状态
     */
    fun setPrivacyConfirmed(
        activity: Activity,
        confirmed: Boolean,
        showDialog: Boolean = false
    )

    /**
     * 判断是否登录
     */
    fun isLoggedIn(): Boolean


    /**
     * 重置
     */
    fun reset()

    /**
     * 移除登录监听
     */
    fun removeLoginListener(callback: UserInfoCallback)


    /**
     * 获取用户头像
     */
    fun getAvatar(): String

    /**
     * 获取H5Token
     */
    fun getH5Token(callback: LoginCallback)

    /**
     * 获取用户昵称
     */
    fun getNickname(): String

    /**
     * 获取会话信息
     */
    fun getSession(): String?

    /**
     * 获取用户Id
     */
    fun getUid(): String

    /**
     * 跳转至账号设置页面
     */
    fun gotoAccountSettings(activity: Activity)

    /**
     * 账号登录
     */
    fun performLogin(account: String, token: String, isTemp: Boolean, channel: String)

    /**
     * 账号登录前判断
     */
    fun isLoginRequired(activity: Activity?): Boolean


    /**
     * 判断session是否有效
     */
    fun isSessionValid(): Boolean

    /**
     * 获取用户信息
     */
    fun getUserInfo(): UserInfo

    /**
     * 打开账号中心页面
     */
    fun openAccountCenter(activity: Activity)

    /**
     * 获取当前账号信息
     */
    fun getCurrentAccount(): PrivacyUserInfo?

    /**
     * 是否已绑定账号
     */
    fun isAccountBound(): Boolean

    /**
     * 获取手机号
     */
    fun getPhoneNumber(): String?

    /**
     * 获取邮箱
     */
    fun getEmail(): String?

    /**
     * 保存登录凭证
     */
    fun saveAccessToken(token: String?)

    /**
     * 设置自动登录
     */
    fun setAutoLogin(enable: Boolean)

    /**
     * 清除缓存
     */
    fun clearCache()


    /**
     * 请求用户信息
     */
    fun requestUserInfo()

    /**
     * 判断是否已注册
     */
    fun isRegistered(): Boolean


    /**
     * 展示协议弹窗
     */
    fun showAgreement()


    /**
     * 获取缓存的用户信息
     */
    fun getCachedUserInfo(): UserInfo?


    /**
     * 登录前判断
     */
    fun canLaunchLogin(activity: Activity): Boolean

    /**
     * 判断是否是合法用户
     */
    fun isUserVerified(): Boolean

    /**
     * 通知退出登录
     */
    fun notifyLogout()

    /**
     * 确认隐私协议
     */
    fun checkPrivacyPolicy()


    /**
     * 正在登录
     */
    fun isLoginInProgress(): Boolean

    /**
     * Token是否过期
     */
    fun isTokenExpired(): Boolean

    /**
     * 判断是否安全连接
     */
    fun isSecureLogin(): Boolean

    // Property forms of the getters above, as most Kotlin callers read them (JVM names kept apart from the getters).
    val uid: String @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("uidProperty") get() = getUid()
    /**
     * Like every property below, this calls its function on each read, so it follows the
     * implementation's current state and never caches a value.
     */
    val cachedUserInfo: UserInfo? @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("cachedUserInfoProperty") get() = getCachedUserInfo()
    /**
     * Kotlin resolves isRegistered without parentheses to this property and isRegistered() to the
     * function; Java sees isRegisteredProperty() and isRegistered().
     */
    val isRegistered: Boolean @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("isRegisteredProperty") get() = isRegistered()
    /**
     * The name is shared in the same way as isRegistered; both forms return the same value.
     */
    val isSessionValid: Boolean @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("isSessionValidProperty") get() = isSessionValid()
    /**
     * Non-null, unlike refreshToken, cookie and session, matching the return types of the
     * functions these properties wrap.
     */
    val accessToken: String @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("accessTokenProperty") get() = getAccessToken()
    val cookie: String? @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("cookieProperty") get() = getCookie()
    val refreshToken: String? @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("refreshTokenProperty") get() = getRefreshToken()
    val nickname: String @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("nicknameProperty") get() = getNickname()
    val session: String? @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("sessionProperty") get() = getSession()
    val isUserVerified: Boolean @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("isUserVerifiedProperty") get() = isUserVerified()
}
