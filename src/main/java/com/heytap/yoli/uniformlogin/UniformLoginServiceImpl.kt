/*
 * Implements the uniform login service routed at "/uniform/login" and also serves as the browser
 * feed's login processor. Most methods forward straight to LoginManager.instance. Privacy-user
 * records, login callbacks and dialogs go through a UniformLoginHelper that is built in init with
 * this object as its owner. getLoginArgs packs login state into a Bundle for the browser side, and
 * launchLogin handles that side's requests. A type 1 request starts a login that
 * Video2BrowserLoginStateHelper watches, and a type 2 request refreshes user info and notifies the
 * proxy. requestUserInfo does the SDK setup once per instance.
 */
package com.heytap.yoli.uniformlogin

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.heytap.browser.iflow_list.v2b.IV2BServiceProxy
import com.heytap.browser.iflow_list.v2b.processor.ILoginProcessor
import com.heytap.login.LoginManager
import com.heytap.login.UserInfo
import com.heytap.login.usercenter.LoginCallback
import com.heytap.login.webservice.KKUAUtils
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.yoli.commoninterface.splash.provide.connector.IBaseUserPrivacyService
import com.heytap.yoli.commoninterface.youthmode.provide.connector.IAldaTecSettingService
import com.heytap.yoli.component.stat.bean.SourcePageInfo
import com.heytap.yoli.component.uniformlogin.provide.connector.IUniformLoginService
import com.heytap.yoli.component.utils.AccountOpenIdProvider
import io.reactivex.Observable
import app.AppContextHolder
import app.launch.LaunchParamsUtil
import app.log4.YoliLog
import app.network3.VersionUtils
import app.pref.PrefsHelper
import app.privacy.PrivacyUserInfo
import app.service.ServiceRouter
import app.login4.MmkvHolder
import app.common3.BuildFlags
import user.info.callback.UserInfoCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/uniform/login")
class UniformLoginServiceImpl : IUniformLoginService, ILoginProcessor {

    /**
     * These are the keys of the Bundle built by getLoginArgs, and renaming one changes what the
     * caller receives.
     */
    companion object {
        private const val TAG = "UniformLoginServiceImpl"
        //是否账号登录
        private const val USER_ACCOUNT_LOGIN_KEY = "is_user_account_login"
        //kkua
        private const val KKUA_KEY = "kkua"
        //feed_session
        private const val FEED_SESSION_KEY = "feed_session"
        //session
        private const val SESSION_KEY = "session"
        //版本号
        private const val VERSION_KEY = "version"
        //用户id
        private const val FAKE_DUID_KEY = "fakeDuid"
        //启动来源
        private const val APP_OPEN_FROM_KEY = "appOpenFrom"
        //青少年模式
        private const val TEEN_MODE_KEY = "teenMode"
        //用户基础模式
        private const val USER_BASE_MODE_KEY = "userBaseMode"
    }

    /**
     * Assigned in init rather than inline. The init block runs after the appContext initializer
     * below, so the helper gets a non-null context and this service.
     */
    private val loginHelper: UniformLoginHelper
    private val appContext = AppContextHolder.getInstance().appContext
    /**
     * Set on the first requestUserInfo call, so that the entrance setup, observation start and
     * refresh run only once per instance.
     */
    private var loginSdkInitialized = false

    init {
        YoliLog.info(TAG, "init")
        loginHelper = UniformLoginHelper(appContext, this)
    }

    /**
     * Each nullable string is stored as an empty string, so kkua, feed session and session are
     * never null in the Bundle. The youth status is looked up through the router on every call.
     */
    override fun getLoginArgs(): Bundle {
        YoliLog.info(TAG, "getLoginInfo")
        return Bundle().apply {
            putBoolean(USER_ACCOUNT_LOGIN_KEY, isRegistered())
            putString(KKUA_KEY, KKUAUtils.getKKUAV3(appContext) ?: "")
            putString(FEED_SESSION_KEY, getCookie() ?: "")
            putString(SESSION_KEY, getSession() ?: "")
            putString(VERSION_KEY, VersionUtils.currentVersionCode())
            putString(FAKE_DUID_KEY, AccountOpenIdProvider.getFakeDuid())
            putString(APP_OPEN_FROM_KEY, LaunchParamsUtil.getCurrentFrom())
            putBoolean(TEEN_MODE_KEY, ServiceRouter.getService(IAldaTecSettingService::class.java).getYouthStatus())
            putBoolean(USER_BASE_MODE_KEY, PrefsHelper.isPrivacyUserBase())
        }
    }

    override fun launchLogin(activity: Activity?, bundle: Bundle?) {
        YoliLog.info(TAG, "requestLogin")
        activity ?: return
        bundle ?: return
        // Exceptions thrown synchronously while reading the bundle or dispatching are logged
        // instead of propagating. Work inside the coroutine launched for type 2 runs later and is
        // outside this block.
        runCatching {
            // getInt returns 0 when "loginType" is absent, which lands in the empty else branch. A
            // null activity or bundle has already returned above.
            val loginType = bundle.getInt("loginType")
            YoliLog.info(TAG, "requestLogin: loginType = $loginType")
            when (loginType) {
                1 -> {
                    // Type 1 runs the login check through the routed service. When the check
                    // returns false, the state helper registers its listener and arms its flag, so
                    // the next user-info callback is reported to the browser side. When it returns
                    // true, only a warning is logged.
                    val isLoginFinish = ServiceRouter.getService(IUniformLoginService::class.java).handleLoginResult(
                            activity, SourcePageInfo("browser_flow", "", "", "")
                        )
                    if (!isLoginFinish) {
                        Video2BrowserLoginStateHelper.register()
                        Video2BrowserLoginStateHelper.setLoginSuccess(true)
                    } else {
                        YoliLog.warn(TAG, "requestLogin: login finish")
                    }
                }
                2 -> {
                    // Type 2 needs lifecycleScope, so it runs only for a FragmentActivity and is
                    // cancelled if the activity is destroyed. Other activities are ignored.
                    if (activity is FragmentActivity) {
                        activity.lifecycleScope.launch(Dispatchers.Main) {
                            // Order matters here. The server session is first marked expired on
                            // the main thread. The user info is then fetched on IO, and only after
                            // that fetch returns is the proxy told true. The fetched value itself
                            // is not inspected.
                            clearUserInfo()
                            withContext(Dispatchers.IO) { getUserInfo() }
                            YoliLog.info(TAG, "requestLogin: callbackLoginState")
                            ServiceRouter.getService(IV2BServiceProxy::class.java).notifyChange(true, "")
                        }
                    }
                }
                else -> {}
            }
        }.onFailure {
            YoliLog.error(TAG, "requestLogin error: ${it.localizedMessage}")
        }
    }

    /**
     * Only a SourcePageInfo runs the helper's check. Any other type or null returns false.
     */
    override fun handleLoginResult(activity: Activity, pageInfo: Any?): Boolean {
        return if (pageInfo is SourcePageInfo) {
            loginHelper.checkLoginWithBaseUserStatement(activity, pageInfo)
        } else {
            false
        }
    }

    override fun isGuest(): Boolean {
        //仅在 IS_DEBUG 时生效：环境配置为 "4" 且未标记登录时返回 true
        if (BuildFlags.IS_DEBUG) {
            val envConfig: String = PrefsHelper.getEnvConfig()
            val isLoginFlag = MmkvHolder.isLoginFlag
            if ("4" == envConfig && !isLoginFlag) {
                return true
            }
        }
        // Release builds always come straight here and report false.
        return false
    }

    /**
     * Reports logged in when the lowercased user tag is non-empty and not "cn". For example, "CN"
     * gives false, "us" gives true, and a null tag gives false through TextUtils.isEmpty.
     */
    override fun isLoggedIn(): Boolean {
        val channel = getChannel(appContext)?.lowercase()
        return !TextUtils.isEmpty(channel) && "cn" != channel
    }

    /**
     * Runs the same check as handleLoginResult with a fixed "longVideo" page. A null activity
     * gives false.
     */
    override fun isLoginRequired(activity: Activity?): Boolean {
        activity ?: return false
        return handleLoginResult(activity, SourcePageInfo("longVideo", "", "", ""))
    }

    /**
     * Stores the age level through KKUAUtils, with null stored as empty. On the main thread the
     * write is posted to a worker thread; on any other thread it runs inline.
     */
    override fun saveAccessToken(ageLevel: String?) {
        YoliLog.info(TAG, "updateKkuaAgeLevel= $ageLevel")
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AppExecutors.runOnWorkThread(Runnable { applyAgeLevel(ageLevel) })
        } else {
            applyAgeLevel(ageLevel)
        }
    }

    private fun applyAgeLevel(ageLevel: String?) {
        KKUAUtils.setAgeLevel(ageLevel ?: "")
    }

    override fun openLoginPage(activity: Activity) {
        LoginManager.instance.loginLocalAndServer(activity)
    }

    /**
     * Returns the user age level. isAccountLocked, isAgreementAccepted and isTokenExpired each
     * compare it with one fixed value ("TEEN", "CHILD", "ADULT"), so at most one of them is true
     * at a time.
     */
    override fun getAccessToken(): String {
        return LoginManager.instance.userAgeLevel
    }

    override fun getCookie(): String? {
        return LoginManager.instance.feedSession
    }

    override fun isAccountLocked(): Boolean {
        return "TEEN" == getAccessToken()
    }

    override fun logout() {
        LoginManager.instance.clear()
    }

    override fun isAgreementAccepted(): Boolean {
        return "CHILD" == getAccessToken()
    }

    /**
     * The first call initializes the login entrance with the cached user source (or empty), the
     * privacy dialog state and a stat reporter bound to this service. It then starts the helper's
     * observation and triggers a background refresh through showAgreement.
     */
    override fun requestUserInfo() {
        YoliLog.info(TAG, "initLoginSdk: mIsLoginSdkInit= $loginSdkInitialized")
        if (loginSdkInitialized) return
        loginSdkInitialized = true
        LoginEntrance.initLogin(
            getPhoneNumber() ?: "",
            ServiceRouter.getService(IBaseUserPrivacyService::class.java).isPrivacyDialogShowing(),
            LoginExceptionStatImpl(this)
        )
        loginHelper.startObserve()
        showAgreement()
    }

    override fun addLoginListener(callback: UserInfoCallback) {
        loginHelper.addCallback(callback)
    }

    /**
     * When isLoggedIn is true, this runs the helper's privacy check and returns true whatever that
     * check does. Otherwise it returns false without checking.
     */
    override fun canLaunchLogin(activity: Activity): Boolean {
        return if (isLoggedIn()) {
            loginHelper.checkPrivacy(activity)
            true
        } else {
            false
        }
    }

    override fun updateUserInfo(userInfo: UserInfo, isServerInfo: Boolean) {
        loginHelper.saveLastPrivacyUserInfo(userInfo, isServerInfo)
    }

    override fun clearUserInfo() {
        LoginManager.instance.serverSessionExpired()
    }

    override fun isTokenValid(input: String?): Boolean = false

    override fun forceUserAccountExpired(expired: Boolean) {
        LoginManager.instance.userCenterExpired(expired)
    }

    override fun getChannel(context: Context): String? {
        return LoginManager.instance.getUserTag(context)
    }

    override fun showLoginDialog(activity: Activity) {
        loginHelper.showLoginDialog(activity)
    }

    override fun getAccountInfo(userId: String): PrivacyUserInfo? {
        return loginHelper.findPrivacyUserInfo(userId)
    }

    override fun saveLoginState(isLogin: Boolean, version: String) {
        loginHelper.saveUnLoginPrivacyUserInfo(isLogin, version)
    }

    override fun observeLoginState(): Observable<UserInfo> {
        return LoginManager.instance.userInfoObservable
    }

    override fun updateSession(userId: String) {
        loginHelper.removeHistoryPrivacyUserInfo(userId)
    }

    override fun getRefreshToken(): String? {
        return LoginManager.instance.fakeUid
    }

    override fun setPrivacyConfirmed(activity: Activity, isConfirmed: Boolean, agreement: Boolean) {
        LoginManager.instance.setPrivacyConfirmed(activity, isConfirmed, agreement)
    }

    override fun reset() {
        LoginManager.instance.updateUserInfo()
    }

    override fun removeLoginListener(callback: UserInfoCallback) {
        loginHelper.removeCallback(callback)
    }

    override fun gotoAccountSettings(activity: Activity) {
        LoginManager.instance.manageProfile(activity)
    }

    override fun performLogin(userId: String, ageLevel: String, isBlocking: Boolean, version: String) {
        loginHelper.savePrivacyUserInfo(userId, ageLevel, isBlocking, version)
    }

    /**
     * launchLogin calls this inside Dispatchers.IO, keeping it off the main thread.
     */
    override fun getUserInfo(): UserInfo = LoginManager.instance.blockingGetUserInfo()

    override fun init(context: Context) {
        YoliLog.info(TAG, "init: context= $context")
    }

    override fun isSessionValid(): Boolean = LoginManager.instance.isUserPrivacyMode

    override fun openAccountCenter(activity: Activity) {
        LoginManager.instance.reqLoginAccount(activity)
    }

    override fun getCurrentAccount(): PrivacyUserInfo? = loginHelper.lastPrivacyUserInfo()

    override fun isAccountBound(): Boolean {
        return LoginManager.instance.accountLoginStatusSync
    }

    /**
     * Returns the userSource of the in-memory user info, or null when nothing is cached.
     */
    override fun getPhoneNumber(): String? {
        val info = getCachedUserInfo()
        return info?.userSource
    }

    override fun getEmail(): String? {
        return LoginManager.instance.oldToken
    }

    override fun setAutoLogin(autoLogin: Boolean) {
        loginHelper.fromOldAgeLevel = autoLogin
    }

    override fun clearCache() {
        LoginManager.instance.logout()
    }

    override fun isRegistered(): Boolean {
        return LoginManager.instance.isLocalLogin
    }

    /**
     * GlobalScope ties the refresh to no lifecycle, and the method returns before the update runs.
     */
    override fun showAgreement() {
        GlobalScope.launch {
            LoginManager.instance.updateUserInfo()
        }
    }

    override fun getCachedUserInfo(): UserInfo? {
        return LoginManager.instance.userInfoFromMem
    }

    override fun isUserVerified(): Boolean {
        return LoginManager.instance.isUserAnonymous
    }

    override fun notifyLogout() {
        loginHelper.runPendingTasks()
    }

    override fun checkPrivacyPolicy() {
        loginHelper.clearLastPrivacyUserInfo()
    }

    override fun isLoginInProgress(): Boolean {
        return LoginManager.instance.isServerLogin
    }

    override fun isTokenExpired(): Boolean = "ADULT" == getAccessToken()

    /**
     * Reads the same flag that getLoginArgs stores under USER_BASE_MODE_KEY.
     */
    override fun isSecureLogin(): Boolean = PrefsHelper.isPrivacyUserBase()

    override fun getAvatar(): String = LoginManager.instance.avatar

    override fun getH5Token(listener: LoginCallback) {
        LoginManager.instance.getH5Token(listener)
    }

    override fun getNickname(): String = LoginManager.instance.nickname

    override fun getSession(): String? = LoginManager.instance.session

    override fun getUid(): String = LoginManager.instance.uid
}
