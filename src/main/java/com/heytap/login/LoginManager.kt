/*
 * Keeps one in-memory UserInfo in step with the device account SDK and the app's login server,
 * saves accepted results through the configured persistence, and pushes them to subscribers. init
 * stores the config and loads the saved UserInfo, then runs start on a thread that suits it. start
 * brings up the account SDK, registers the logout, user-info and network listeners, sets the ready
 * flags and runs a first refresh. Every refresh goes through the private update(transformer), a
 * single background Single chain that works on a clone: apply the caller's transformer, check
 * buuid and offline, sync with the user center, try a silent login, refresh the token, then log in
 * to the server. Only one chain runs at a time; blockingWrapper tracks it under lock, and
 * blockingGetUserInfo and runWithWaitingBlocking wait on it with a timeout.
 */
package com.heytap.login

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import androidx.annotation.VisibleForTesting
import com.heytap.browser.common.log.Log
import com.heytap.browser.tools.util.HeytapIdUtil
import com.heytap.browser.tools.util.IdentityUtil
import com.heytap.login.executor.BlockingObserver
import com.heytap.login.executor.LoginAppExecutors
import com.heytap.login.status.ServerStatus
import com.heytap.login.status.UcStatus
import com.heytap.login.usercenter.LogoutCallback
import com.heytap.login.usercenter.LogoutReceiver
import com.heytap.login.usercenter.RefreshCallback
import com.heytap.login.usercenter.TokenListener
import com.heytap.login.usercenter.UserCenterException
import com.heytap.login.usercenter.UserCenterImpl
import com.heytap.login.usercenter.UserCenterInfo
import com.heytap.login.usercenter.UserCenterService
import com.heytap.login.webservice.KKUAUtils
import com.heytap.login.webservice.network.HighVersionNetWorkObserver
import com.heytap.login.webservice.network.NetWorkReceiver
import com.platform.usercenter.account.ams.AcAccountConfig
import com.platform.usercenter.account.ams.AcAccountManager
import com.platform.usercenter.account.ams.ILogoutCallback
import com.platform.usercenter.common.util.AcLogUtil
import com.platform.usercenter.common.util.IAcLogImpl
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.login.LoginProvider
import app.login.util.NewAccountAppChecker
import app.login.util.ThreadChecker
import utils.BroadcastUtils
import utils.PerfLog

/*
 * userCenterState: 0 无效, 1 token过期, 2 未登录, 3 有效, 4 需要登录, 5 需要前台登录
 * serverState: 0 无效, 1 需要重新登录, 2 有效, 3 服务器异常
 * userType: 0 匿名, 1 已确认隐私的用户
 */
@SuppressLint("CheckResult")
class LoginManager @VisibleForTesting constructor() {
    /**
     * Assigned by init or the test constructor before start runs. start, the lazy network observer
     * and the KKUAUtils calls all read it, so reaching them earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var appContext: Application
    /**
     * The current accepted state. A successful pipeline, logout, clear or a changed persisted copy
     * replace it whole, while setSession, handleUserInfoSuccess and checkUserInfoObservable change
     * it in place. Pipelines work on a clone, so a failed run leaves it as it was.
     */
    internal var userInfo: UserInfo = UserInfo()
    /**
     * Guards the creation and clearing of blockingWrapper, and the writes to updateCount and
     * userInfo when a pipeline ends.
     */
    private val lock = Any()
    /**
     * Counts pipeline failures in a row: doOnError increments it and doOnSuccess resets it to 0.
     */
    private var updateCount = 0
    /**
     * Holds the observer of the running update pipeline. It is set when a pipeline is subscribed
     * and cleared when that pipeline succeeds or fails, or when a blocked caller is interrupted.
     * It is volatile so that the unlocked null checks in update, blockingGetUserInfo and
     * runWithWaitingBlocking see the latest value.
     */
    @Volatile
    private var blockingWrapper: BlockingObserver<UserInfo>? = null
    /**
     * Wall-clock time of the latest update(transformer) call that passed the SDK-ready check,
     * taken whether or not a new pipeline started.
     */
    private var lastUpdateTime: Long = 0
    /**
     * Source of the UserInfo that init loads, and target of every save. It is lateinit, so
     * setSession and clear need init to have run first.
     */
    private lateinit var persistence: LoginPersistence<UserInfo>
    /**
     * When true, blockingGetUserInfo may start an update while the server state is invalid but no
     * buuid is stored yet, and afterwards copies a fetched buuid into KKUAUtils.
     */
    private var useBuuid = false
    /**
     * Login server client; updateServerLoginIfNeed calls its login, and that result decides the
     * server state for the rest of the pipeline.
     */
    lateinit var service: LoginProvider<UserInfo>
        private set
    /**
     * A PublishSubject, so a new subscriber gets only values emitted after it subscribes and never
     * the current info. Nothing here calls onError or onComplete, so the stream survives failed
     * updates.
     */
    private val userInfoSubject = PublishSubject.create<UserInfo>()
    private var privacyConfirmed = false
    @Volatile
    private var privacyPreset = false
    /**
     * The user-center facade that every account SDK call here goes through. init creates it from
     * appContext, and the test constructor injects it.
     */
    private lateinit var deviceUserCenter: UserCenterService
    var loginSource = ""
    /**
     * Lazy because it needs appContext. It is first built in registerNetworkReceiver, which start
     * runs after appContext has been assigned.
     */
    private val networkObserver by lazy { HighVersionNetWorkObserver(appContext) }
    var retrofitCallHook: ResultCodeMapper? = null
    /**
     * Only stored and returned by the setNeedBlock/setNeedBlockFlag and
     * isNeedBlock/isNeedBlockState pairs; none of the update logic reads it.
     */
    private var needBlock = false

    /**
     * Set at the end of start, or early in init when work-thread init is allowed and a saved
     * session exists. isLoginManagerInitialized reads it, and that check guards the simple
     * getters.
     */
    @Volatile
    private var initialized = false
    /**
     * Set only at the end of start, after initAccountSdk returns. It guards every call that talks
     * to the account SDK or runs a pipeline. When a check in initAccountSdk throws, start never
     * gets this far, so the flag stays false and those calls keep returning early.
     */
    @Volatile
    private var accountSdkReady = false
    /**
     * Added to the GlobalScope launches here, so an exception thrown by start or by a deferred
     * block is only logged and does not crash the process.
     */
    private val coroutineContext = CoroutineExceptionHandler { _, throwable ->
        Log.e(TAG, "coroutine error: ${throwable.message}")
    }
    /**
     * Registered with AcAccountManager in start. When the account SDK reports a logout, this
     * clears the local info through logout().
     */
    private val logoutCallback: ILogoutCallback = ILogoutCallback {
        Log.i(TAG, "mLogoutCallback: onLogout")
        logout()
    }
    lateinit var config: LoginConfig

    /**
     * Test entry point that skips init. It copies the config fields itself, takes an injected
     * UserCenterImpl and UserInfo instead of reading persistence, and runs start on the calling
     * thread. Here privacyConfirmed always comes from the config.
     */
    @VisibleForTesting
    internal constructor(configIn: LoginConfig, center: UserCenterImpl, userInfo: UserInfo) : this() {
        config = configIn
        appContext = config.appContext
        persistence = config.loginPersistence
        useBuuid = config.isNeedBuuid
        service = config.loginService
        privacyConfirmed = config.isPrivacyConfirmed
        loginSource = config.loginSource
        deviceUserCenter = center
        this.userInfo = userInfo
        start()
    }

    /**
     * Used as the guard for the plain getters. It logs callFrom when called too early but never
     * throws, so callers fall back to their empty defaults.
     */
    fun isLoginManagerInitialized(callFrom: String): Boolean {
        if (!initialized) {
            Log.w(TAG, "LoginManger is no init! callFrom: $callFrom")
        }
        return initialized
    }

    @Synchronized
    fun init(config: LoginConfig) {
        Log.i(TAG, "begin init")
        Log.i(TAG, "updateUserinfoTimeout = " + config.loginTimeout +
                ", blockingTimeout= " + config.nonblockingTimeout)
        if (initialized) {
            Log.w(TAG, "LoginManger is already init!")
            return
        }
        this.config = config
        appContext = config.appContext
        persistence = config.loginPersistence
        useBuuid = config.isNeedBuuid
        service = config.loginService
        loginSource = config.loginSource
        // A privacy choice already made through setPrivacyConfirmed wins over the config value.
        if (!privacyPreset) {
            privacyConfirmed = config.isPrivacyConfirmed
        }
        deviceUserCenter = UserCenterImpl(appContext)
        // Loaded before start so that the first pipeline clones the saved state rather than an
        // empty UserInfo.
        userInfo = persistence.getUserInfo()
        if (config.isAllowWorkThreadInit && userInfo.session.isNotEmpty()) {
            Log.i(TAG, "Run in work Thread: isInUiThread= " + ThreadChecker.isMainThread())
            initialized = true
            if (ThreadChecker.isMainThread()) {
                GlobalScope.launch(Dispatchers.IO + coroutineContext) {
                    start()
                }
            } else {
                start()
            }
        } else if (ThreadChecker.isMainThread()) {
            Log.i(TAG, "Run in UI Thread")
            start()
        } else {
            Log.i(TAG, "Run in work Thread, Switch it to the main thread")
            GlobalScope.launch(Dispatchers.Main + coroutineContext) {
                start()
            }
        }
    }

    private fun initAccountSdk() {
        Log.i(TAG, "initAccountSDK")
        // These checks sit outside the try, so an empty appId or appKey throws
        // IllegalStateException out of start and the ready flags are never set. Failures inside
        // the SDK calls below are only logged, and start goes on.
        check(config.accountAppId.isNotEmpty()) { "accountAppId is null or empty" }
        check(config.accountAppKey.isNotEmpty()) { "accountAppKey is null or empty" }
        try {
            if (config.isMergeAccountSdkLog) {
                AcLogUtil.switchDebug(true)
                AcLogUtil.setLogImpl(AccountLogger())
            }
            val accountConfig = AcAccountConfig.Builder()
                    .setAppId(config.accountAppId).setAppKey(config.accountAppKey)
                    .create()
            AcAccountManager.setTraceUploader(com.heytap.login.LogTraceUploader())
            AcAccountManager.init(appContext, accountConfig)
            // accountEnvironment gives 0 for the release environment and 1 otherwise; the config's
            // overseas flag is passed along with it.
            AcAccountManager.getClient(config.accountAppId).switchEnv(accountEnvironment, config.isOpOverSea)
        } catch (e: Exception) {
            Log.e(TAG, "Account SDK init error = $e")
        }
    }

    /**
     * Returns an empty string before init; after init it returns the value held in memory, without
     * checking the account SDK.
     */
    val feedSession: String?
        get() {
            Log.i(TAG, "getFeedsession")
            if (!isLoginManagerInitialized("getFeedsession")) {
                return ""
            }
            Log.i(TAG, "getFeedsession, feedSession = " + userInfo.feedSession)
            return userInfo.feedSession
        }

    /**
     * Fetches user-center info on the background executor and calls back on the main thread with
     * isLogin. Any error also reports false. Before the SDK is ready, callBack gets false at once,
     * on the calling thread.
     */
    fun getAccountLoginStatusAsync(callBack: LoginCallback) {
        Log.i(TAG, "getAccountLoginStatusAsync")
        if (!isAccountSdkInitialized("getAccountLoginStatusAsync")) {
            callBack.onResult(false)
            return
        }
        deviceUserCenter.fetchUserInfo(userInfo)
                .subscribeOn(LoginAppExecutors.BACKGROUND())
                .observeOn(LoginAppExecutors.MAIN())
                .doOnSuccess { userCenterInfo: UserCenterInfo ->
                    callBack.onResult(userCenterInfo.isLogin) }
                .doOnError { error: Throwable? -> notifyLoginStatusError(callBack, error) }
                .subscribe()
    }

    private fun notifyLoginStatusError(callBack: LoginCallback, error: Throwable?) {
        callBack.onResult(false)
        Log.e(TAG, "getAccountLoginStatusAsync getUserInfoAsync doOnError ! error = $error")
    }

    /**
     * Records the choice even before the SDK is ready, and marks it preset so init cannot
     * overwrite it. Once the SDK is ready it checks the account on the main thread. If logged in,
     * updateUserInfo runs again so the server session can follow the new privacy mode. If not
     * logged in, and privacy is confirmed with membership required, the account page opens.
     */
    @JvmOverloads
    fun setPrivacyConfirmed(activity: Activity, isPrivacyConfirmed: Boolean, isMemberRequired: Boolean = false) {
        Log.i(TAG, "setPrivacyConfirmed " +
                "isPrivacyConfirmed = $isPrivacyConfirmed, isMemberRequired = $isMemberRequired")
        privacyConfirmed = isPrivacyConfirmed
        privacyPreset = true
        if (!isAccountSdkInitialized("setPrivacyConfirmed")) {
            return
        }
        getAccountLoginStatusAsync(object : LoginCallback {
            override fun onResult(isLogin: Boolean) {
                if (isLogin) {
                    updateUserInfo()
                } else if (isPrivacyConfirmed && isMemberRequired) {
                    manageProfile(activity)
                }
            }
        })
    }

    /**
     * Detects a change with UserInfo equality. On a change it replaces the in-memory info, pushes
     * buuid and age level to KKUAUtils, and emits the new info. It does not touch blockingWrapper,
     * so a pipeline that finishes later replaces this value with its own result.
     */
    fun updateUserInfoFromPersistence() {
        Log.i(TAG, "updateUserInfoFromPersistence")
        if (!isLoginManagerInitialized("updateUserInfoFromPersistence")) {
            return
        }
        val info = persistence.getUserInfo()
        if (info == userInfo) {
            Log.i(TAG, "UserInfo no change")
            return
        }
        Log.i(TAG, "UserInfo has changed, update")
        userInfo = info
        KKUAUtils.updateBuuid(appContext, info.buuid)
        KKUAUtils.updateAgeLevel(userInfo.ageLevel)
        userInfoSubject.onNext(userInfo)
    }

    /**
     * Blocks until the user center answers, and throws RuntimeException when called on the main
     * looper's thread. Returns false before the SDK is ready.
     */
    val accountLoginStatusSync: Boolean
        get() {
            if (!isAccountSdkInitialized("getAccountLoginStatusSync")) {
                return false
            }
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                throw RuntimeException("must call getAccountLoginStatusSync on work thread!")
            }
            return deviceUserCenter.isLoggedIn().blockingGet()
        }

    /**
     * Only with a valid server login (state 2) does it run a light fetch and compare it in
     * handleUserInfoSuccess. That result is handled on the background thread, because there is no
     * observeOn. Any other server state goes to userCenterDirty instead, which runs the full
     * pipeline with the user-center state reset to 0.
     */
    fun updateUserInfo() {
        Log.i(TAG, "updateUserInfo")
        if (!isAccountSdkInitialized("updateUserInfo")) {
            return
        }
        Log.i(TAG, "updateUserInfo, userCenterState des= " +
                UcStatus.getStateDescription(userInfo.userCenterState) +
                ", isPrivacyConfirmed = " + privacyConfirmed)
        if (userInfo.serverState == 2) {
            deviceUserCenter.fetchUserInfo(userInfo)
                    .subscribeOn(LoginAppExecutors.BACKGROUND())
                    .doOnSuccess { userCenterInfo: UserCenterInfo ->
                        this.handleUserInfoSuccess(userCenterInfo) }
                    .doOnError { error: Throwable? -> handleUserInfoError(error) }
                    .subscribe()
        } else {
            Log.i(TAG, "updateUserInfo goto userCenterDirty")
            userCenterDirty()
        }
    }

    /**
     * 账户未登录时请求账户登录，已登录时更新用户信息
     *
     * @param activity 启动登录以及结果回调的载体
     */
    fun loginLocalAndServer(activity: Activity) {
        // Decides from the persisted copy, not from userInfo, so an in-memory change that was
        // never saved (setSession with needSave false, for example) does not count.
        Log.i(TAG, "loginLocalAndServer")
        if (!isAccountSdkInitialized("loginLocalAndServer")) {
            return
        }
        val info = persistence.getUserInfo()
        Log.i(TAG, "loginLocalAndServer, userCenterState des= " + UcStatus.getStateDescription(info.userCenterState))
        if (info.userCenterState != 3) {
            Log.i(TAG, "loginLocalAndServer reqLoginAccount ")
            deviceUserCenter.requestLoginAccount(activity)
        } else {
            Log.i(TAG, "loginLocalAndServer goto updateUserInfo ")
            updateUserInfo()
        }
    }

    /**
     * Waits out any running pipeline, then starts one whose transformer swaps in an empty
     * UserInfo. Without the wait, update would see the running pipeline and drop the logout. If
     * another pipeline starts between the wait and the call, update still returns without running
     * this transformer.
     */
    fun logout() {
        Log.i(TAG, "logout")
        if (!isAccountSdkInitialized("logout")) {
            return
        }
        runWithWaitingBlocking("logout") {
            update(SingleTransformer { single: Single<UserInfo> ->
                single.map { UserInfo() }
                        .doOnSuccess { ui: UserInfo ->
                            userInfo = ui
                            // Saved inside the transformer, before the later steps run, so the
                            // cleared info is already on disk even when a later step fails or
                            // times out.
                            persistence.saveInfo(ui)
                            Log.i(TAG, "logout: emptyUserInfo success!")
                        }
            })
        }
    }

    /**
     * Marks the user center invalid and the server as needing a new login, so the pipeline fetches
     * the account again and then logs in to the server. It is dropped while another pipeline is
     * running.
     */
    fun userCenterAndServerDirty() {
        Log.i(TAG, "userCenterAndServerDirty")
        if (!isAccountSdkInitialized("userCenterAndServerDirty")) {
            return
        }
        update(SingleTransformer { single: Single<UserInfo> ->
            single.map { ui: UserInfo ->
                ui.userCenterState = 0
                ui.serverState = 1
                ui
            }
        })
    }

    /**
     * Opens the account SDK's page for the given activity; before the SDK is ready nothing
     * happens.
     */
    fun manageProfile(activity: Activity) {
        Log.i(TAG, "manageProfile goto Usercenter")
        if (!isAccountSdkInitialized("manageProfile")) {
            return
        }
        deviceUserCenter.openLoginPage(activity)
    }

    /**
     * Returns the in-memory info even before init; the initialized check here only feeds the log.
     * The backing field is non-null, so the result is never null.
     */
    val userInfoFromMem: UserInfo?
        get() {
            Log.i(TAG, "getUserInfoFromMem, LoginManger is initialized = " + isLoginManagerInitialized("getUserInfoFromMem"))
            return userInfo
        }

    /**
     * Sets only the user-center state to 0, which makes updateUserCenterIfNeed fetch again. The
     * server state is kept, so a valid server login survives unless the fetched account changes
     * it.
     */
    fun userCenterDirty() {
        Log.i(TAG, "userCenterDirty")
        if (!isAccountSdkInitialized("userCenterDirty")) {
            return
        }
        update(SingleTransformer { single: Single<UserInfo> ->
            single.map { ui: UserInfo ->
                ui.userCenterState = 0
                ui
            }
        })
    }

    /**
     * 更新账户登录态，needRefreshToken为true时先尝试刷新token
     */
    fun userCenterExpired(needRefreshToken: Boolean = true) {
        Log.i(TAG, "userCenterExpired， needRefreshToken=$needRefreshToken")
        if (!isAccountSdkInitialized("userCenterExpired")) {
            return
        }
        update(SingleTransformer { single: Single<UserInfo> ->
            single.map { userInfo: UserInfo ->
                if (needRefreshToken) {
                    val isSuccess = refreshToken(userInfo)
                            .onErrorReturnItem(false)
                            .blockingGet()
                    Log.i(TAG, "userCenterExpired refreshToken $isSuccess")
                    if (isSuccess) {
                        userInfo.userCenterState = 2
                    } else {
                        userInfo.userCenterState = 4
                        userInfo.serverState = 0
                    }
                } else {
                    userInfo.userCenterState = 2
                }
                userInfo
            }
        })
    }

    /**
     * Turns the callback-based login2 into a Single that emits the callback's success flag.
     * Callers use blockingGet, so the Single ends only once login2 calls back.
     */
    private fun refreshToken(userInfo: UserInfo): Single<Boolean> {
        return Single.create { emitter: SingleEmitter<Boolean> -> refreshTokenAsync(userInfo, emitter) }
    }

    private fun refreshTokenAsync(userInfo: UserInfo, emitter: SingleEmitter<Boolean>) {
        deviceUserCenter.login2(userInfo, object : RefreshCallback {
            override fun callback(success: Boolean) {
                Log.i(TAG, "refreshToken success:$success")
                emitter.onSuccess(success)
            }
        })
    }

    /**
     * 请求账户登录
     *
     * @param activity 启动登录以及结果回调的载体
     */
    fun reqLoginAccount(activity: Activity) {
        Log.i(TAG, "reqLoginAccount")
        if (!isAccountSdkInitialized("reqLoginAccount")) {
            return
        }
        deviceUserCenter.requestLoginAccount(activity)
    }

    /**
     * Returns an empty string before init; after init it returns the session held in memory.
     */
    val session: String?
        get() {
            Log.i(TAG, "getSession")
            if (!isLoginManagerInitialized("getSession")) {
                return ""
            }
            Log.i(TAG, "getSession, session = " + userInfo.session)
            return userInfo.session
        }

    @Deprecated("该方法已废弃，请使用LoginMangerConfig.newBuilder().setLoginSource()",
            ReplaceWith("LoginMangerConfig.newBuilder().setLoginSource()"),
            DeprecationLevel.WARNING)
    /**
     * Changes only the in-memory loginSource; the config is left as it is.
     */
    fun setLoginSource2(source: String) {
        Log.i(TAG, "setLoginSouce, source=$source")

        loginSource = source
    }

    /**
     * Throws IllegalStateException whenever ThreadChecker.isAllowedThread() is true. It waits at
     * most nonblockingTimeout ms; a timeout or pipeline error is only logged, and the current
     * userInfo is returned anyway, which may be the value from before the update. Before the SDK
     * is ready it returns the in-memory info without waiting.
     */
    fun blockingGetUserInfo(): UserInfo {
        Log.i(TAG, "blockingGetUserInfo")
        if (!isAccountSdkInitialized("blockingGetUserInfo")) {
            return userInfo
        }
        if (ThreadChecker.isAllowedThread()) {
            Log.e(TAG, "UIThread or backgroundThread")
            throw IllegalStateException("Don't call blockingGetUserInfo on UIThread or backgroundThread")
        }
        // A new update starts only when none is already running. If the server state is 0, a new
        // update starts only when buuid is in use and none has been stored yet. While a pipeline
        // is in flight, no new one is started, and this waits for the
        // current pipeline.
        if (blockingWrapper == null) {
            if (userInfo.serverState == 0) {
                if (useBuuid && KKUAUtils.getBuuid(appContext) == 0L) {
                    update()
                }
            } else {
                update()
            }
        }
        Log.i(TAG, "before blockingGet session = " + userInfo.session + " threadid = " + Thread.currentThread().id)
        try {
            // Waits on the observer of the current pipeline. If no pipeline was started and none
            // is running, blockingWrapper is null and this returns at once.
            blockingWrapper?.blockingGetError(config.nonblockingTimeout, TimeUnit.MILLISECONDS)
        } catch (error: Throwable) {
            // Clearing the reference after an interrupt lets the next update call start a new
            // pipeline instead of being dropped. The old pipeline keeps running in the background.
            if (error.cause is InterruptedException && blockingWrapper != null) {
                blockingWrapper = null
                Log.e(TAG, "blockingGet error, Error Msg: ${error.message}, set blocking null")
            }
            Log.e(TAG, "blockingGet error, Error Msg: " + error.message)
        }
        Log.i(TAG, "session = " + userInfo.session + ", threadid = " + Thread.currentThread().id)
        // For example, with useBuuid on, a pipeline that finished with buuid 42 while KKUAUtils
        // still holds 0 leads to 42 being stored here.
        if (useBuuid && userInfo.buuid != 0L && KKUAUtils.getBuuid(appContext) == 0L) {
            Log.i(TAG, "blockingGetUserInfo updateBuuid, buuid = " + userInfo.buuid)
            KKUAUtils.updateBuuid(appContext, userInfo.buuid)
        }
        return userInfo
    }

    /**
     * When no pipeline is running, block runs at once on the caller's thread. Otherwise a
     * GlobalScope IO coroutine waits up to nonblockingTimeout ms, logging any error, and then runs
     * block. The caller returns straight away, and block runs after the current pipeline ends or
     * the wait times out.
     */
    private fun runWithWaitingBlocking(callFrom: String, block: () -> Unit) {
        blockingWrapper?.let {
            Log.i(TAG, "runWithWaitingBlocking: blocking is not null! waiting... callFrom= $callFrom")

            val waiting = {
                try {
                    blockingWrapper?.blockingGetError(config.nonblockingTimeout, TimeUnit.MILLISECONDS)
                } catch (e: Throwable) {
                    Log.e(TAG, "runWithWaitingBlocking error, Error Msg: ${e.message}, callFrom= $callFrom")
                }
            }
            GlobalScope.launch(Dispatchers.IO + coroutineContext)
            {
                waiting()
                block()
            }
        } ?: block()
    }

    /**
     * Returns "UN_INIT" before init. An anonymous user (userType 0) always gets "ANONYMOUS",
     * whatever ageLevel holds; any other userType gets the stored ageLevel, such as "UN_LOGIN"
     * after a logged-out fetch.
     */
    val userAgeLevel: String
        get() {
            if (!isLoginManagerInitialized("getUserAgeLevel")) {
                return "UN_INIT"
            }
            val info = userInfoFromMem ?: return "UN_INIT"
            return if (info.userType == 0) {
                // 匿名用户返回ANONYMOUS
                Log.i(TAG, "getUserAgeLevel -> 0")
                "ANONYMOUS"
            } else {
                Log.i(TAG, "getUserAgeLevel -> " + info.ageLevel)
                info.ageLevel
            }
        }

    /**
     *
     * @param businessAgeLevel 业务方通过自己的策略校准完毕后返回的ageLevel值
     */
    fun setUserAgeLevel(businessAgeLevel: String?) {
        Log.i(TAG, "setUserAgeLevel -> $businessAgeLevel")
        KKUAUtils.setAgeLevel(businessAgeLevel)
    }

    /**
     * Passes the interval straight to KKUAUtils; nothing in this class reads it back.
     */
    fun setIntervalTimeout(interval: Int) {
        KKUAUtils.setIntervalTimeout(interval)
    }

    /**
     * Reads the account SDK's old token through the singleton instance's appContext, and returns
     * an empty string before the SDK is ready. loginBackgroundIfNeed, updateUserCenterIfNeed and
     * refreshUserCenterTokenIfNeed use it to decide whether a silent login or refresh is possible.
     */
    val oldToken: String?
        get() {
            Log.i(TAG, "getOldToken")
            if (!isAccountSdkInitialized("getOldToken")) {
                return ""
            }
            return AcAccountManager.getOldToken(instance.appContext)
        }

    /**
     * Returns an empty string before init; after init it returns the uid held in memory.
     */
    val uid: String
        get() {
            Log.i(TAG, "getUid")
            if (!isLoginManagerInitialized("getUid")) {
                return ""
            }
            Log.i(TAG, "getUid, uid = " + userInfo.uid)
            return userInfo.uid
        }

    /**
     * 根据userCenterState判断账户是否为有效登录状态
     *
     * @return
     */
    val isLocalLogin: Boolean
        get() {
            Log.i(TAG, "isLocalLogin")
            if (!isLoginManagerInitialized("isLocalLogin")) {
                return false
            }
            Log.i(TAG, "isLocalLogin, userCenterState des= " + UcStatus
                    .getStateDescription(userInfo.userCenterState))
            return userInfo.userCenterState == 3
        }

    /**
     * True only for server state 2. A server error (3) is false, even though the pipeline does not
     * save that result.
     */
    val isServerLogin: Boolean
        get() {
            Log.i(TAG, "isServerLogin")
            if (!isLoginManagerInitialized("isServerLogin")) {
                return false
            }
            Log.i(TAG, "isServerLogin, serverState des= " + ServerStatus
                    .getStateDescription(userInfo.serverState))
            return userInfo.serverState == 2
        }

    /**
     * Returns the subject itself typed as Observable, so subscribers get no current value when
     * they subscribe.
     */
    val userInfoObservable: Observable<UserInfo>
        get() {
            Log.i(TAG, "getUserInfoObservable")
            return userInfoSubject
        }

    /**
     * Returns an empty string unless isLocalLogin holds, which also makes it empty before init.
     */
    val fakeUid: String?
        get() {
            Log.i(TAG, "getFakeUID")
            if (!isLoginManagerInitialized("getFakeUID")) {
                return ""
            }
            var fakeUid: String? = ""
            if (isLocalLogin) {
                fakeUid = userInfo.fakeUid.trim()
                if (TextUtils.isEmpty(fakeUid)) {
                    val info = userInfoFromMem
                    if (info != null) {
                        fakeUid = info.fakeUid
                        Log.i(TAG, "getFakeUID, fakeUid = $fakeUid")
                    }
                }
            } else {
                Log.i(TAG, "getFakeUID mFakeUid is null")
            }
            return fakeUid
        }

    /**
     * Returns an empty string before init; after init it returns the nickname held in memory.
     */
    val nickname: String
        get() {
            Log.i(TAG, "getNickname")
            if (!isLoginManagerInitialized("getNickname")) {
                return ""
            }
            var nickname = ""
            val info = userInfoFromMem
            if (info != null) {
                nickname = info.nickname
                Log.i(TAG, "getNickname, nickname = $nickname")
            } else {
                Log.i(TAG, "getNickname nickname is null")
            }
            return nickname
        }

    /**
     * Returns an empty string before init; after init it returns the avatar held in memory.
     */
    val avatar: String
        get() {
            Log.i(TAG, "getAvatar")
            if (!isLoginManagerInitialized("getAvatar")) {
                return ""
            }
            var avatar = ""
            val info = userInfoFromMem
            if (info != null) {
                avatar = info.avatar
                Log.i(TAG, "getAvatar, avatar = $avatar")
            } else {
                Log.i(TAG, "getAvatar avatar is null")
            }
            return avatar
        }

    /**
     * Returns an empty string before init; after init it returns the bound phone held in memory.
     */
    val boundPhone: String
        get() {
            if (!isLoginManagerInitialized("getBoundPhone")) {
                return ""
            }
            return userInfo.boundPhone
        }

    /**
     * Skips all work when the session is unchanged. It has no init check, and persistence is
     * lateinit, so saving before init throws. With needSave false the new session lives only in
     * memory until the next save, such as a pipeline success. Subscribers are not notified.
     */
    fun setSession(session: String, needSave: Boolean = true) {
        if (userInfo.session != session) {
            userInfo.session = session
            if (needSave) {
                persistence.saveInfo(userInfo)
            }
            Log.i(TAG, "setSession finish")
        } else {
            Log.i(TAG, "setSession -> session doesn't change")
        }
    }

    fun getH5Token(listener: TokenListener) {
        Log.i(TAG, "getH5Token")
        if (!isAccountSdkInitialized("getH5Token")) {
            return
        }
        deviceUserCenter.removeCallback(listener)
    }

    /**
     * Hands the listener to deviceUserCenter.addCallback. Before the SDK is ready nothing is
     * registered.
     */
    fun getSdkToken(listener: TokenListener) {
        Log.i(TAG, "getSdkToken")
        if (!isAccountSdkInitialized("getSdkToken")) {
            return
        }
        deviceUserCenter.addCallback(listener)
    }

    /**
     * Resets the cached value first, so the read that follows builds it from the current state
     * rather than from the old cache.
     */
    fun getKkuaV3(context: Context): String? {
        resetKkua()
        return KKUAUtils.getKKUAV3(context.applicationContext)
    }

    fun updateKkuaAsync(context: Context) {
        KKUAUtils.updateKKUAAsync(context.applicationContext)
    }

    /**
     * Returns the in-memory userSource without any init check.
     */
    fun getUserTag(context: Context): String? {
        return userInfo.userSource
    }

    /**
     * Maps the release flag to 0 and anything else to 1 for switchEnv.
     */
    private val accountEnvironment: Int
        private get() {
            val envIndex: Int
            if (isAccountReleaseEnv) {
                Log.i(TAG, "AccountEnvironment = 0")
                envIndex = 0
            } else {
                Log.i(TAG, "AccountEnvironment = 1")
                envIndex = 1
            }
            return envIndex
        }

    /**
     * Defaults to the release environment when config has not been assigned yet, so reading it
     * early does not throw.
     */
    private val isAccountReleaseEnv: Boolean
        private get() {
            if (!this::config.isInitialized) {
                return true
            }
            Log.i(TAG, "isAccountRelEnv, isAccountReleaseEnv = " + config.isAccountReleaseEnv)
            return config.isAccountReleaseEnv
        }

    /**
     * Runs once per instance, from init or the test constructor; a second call would register the
     * receivers and callbacks again. The ready flags are set only after the account SDK has been
     * initialized, so no guarded call can reach the SDK before it exists.
     */
    fun start() {
        Log.i(TAG, "start")
        Log.i(TAG, "isPrivacyConfirmed = $privacyConfirmed")
        if (!HeytapIdUtil.isAuthorize()) {
            // Installs a stat callback that logs each identity report, and only while the identity
            // SDK is not yet authorized.
            com.heytap.browser.tools.util.IdentityUtil.setStatCallback { context: Context,
                                                                         identityInfo: com.heytap.browser.tools.util.IdentityUtil.IdentityInfo ->
                logIdentityInfo(context, identityInfo)
            }

            com.heytap.browser.tools.util.HeytapIdUtil.initHeytapIDSDK(appContext)
        }

        // onUserInfoChanged runs the pipeline again with the user-center state reset, and onLogout
        // clears the local info.
        val ucLoginCallback = object : LogoutCallback {
            fun onLogin() {
                Log.i(TAG, "ucLoginCallback onLogin")
                userCenterDirty()
            }

            override fun onUserInfoChanged() {
                Log.i(TAG, "ucLoginCallback onNameModified")
                userCenterDirty()
            }

            override fun onLogout() {
                Log.i(TAG, "ucLoginCallback onLogout")
                logout()
            }
        }
        appContext.registerActivityLifecycleCallbacks(ActivityTracker)
        // The receiver hands user-info-changed and logout broadcasts for this action to
        // ucLoginCallback.
        BroadcastUtils.registerReceiver(appContext, LogoutReceiver(ucLoginCallback),
                IntentFilter().apply { addAction("com.veldatia.action.broadcast.USERINFO_CHANGED") }, true)
        registerNetworkReceiver()
        // Times initAccountSdk alone. PerfLog records the duration only when the companion's
        // sInitialized flag was set from outside.
        val startTime = System.currentTimeMillis()
        initAccountSdk()

        val duration = System.currentTimeMillis() - startTime
        if (isInitializedFlag()) {
            PerfLog.log {
                "initAccountSDK" +
                        ", duration: " + duration
            }
        }
        Log.i(TAG, "init account finish")
        AcAccountManager.registerLogoutCallback(logoutCallback)
        // Both flags are set before update(), because update checks accountSdkReady and would
        // otherwise return without doing anything.
        initialized = true
        accountSdkReady = true
        // The first refresh uses the default transformer: it fetches fresh profile data, then runs
        // the full state machine on the saved state.
        update()
    }

    private fun isAccountSdkInitialized(callFrom: String): Boolean {
        if (!accountSdkReady) {
            Log.w(TAG, "AccountSDK is no init! callFrom: $callFrom")
        }
        return accountSdkReady
    }

    /**
     * Checks without the lock first, then again under the lock, so a call made while a pipeline is
     * in flight is logged and dropped, not queued. The wrapper is assigned and subscribed while
     * the lock is held. Because doOnSuccess and doOnError also take the lock, the pipeline cannot
     * clear blockingWrapper before it has been assigned.
     */
    private fun update(transformer: SingleTransformer<UserInfo, UserInfo>) {
        if (!isAccountSdkInitialized("update with transformer")) {
            return
        }
        lastUpdateTime = System.currentTimeMillis()
        if (blockingWrapper == null) {
            synchronized(lock) {
                if (blockingWrapper != null) {
                    return
                }
                // The clone is taken at subscription time on the background thread. Every step
                // changes that clone, and the live userInfo changes only in doOnSuccess. Each
                // updateServerLoginIfNeed call returns the info unchanged once the server state is
                // 2 or 3, or while the user-center state is 0. The three calls therefore cover the
                // first login, the state after a token refresh, and a last try.
                val observable =
                    Single.create { emitter: SingleEmitter<UserInfo> -> emitter.onSuccess(userInfo.clone()) }
                        .compose(transformer)
                        .map { userInfo ->
                            updateIfNoBuuid(userInfo)
                        }
                        .map { userInfo -> updateIfUserChanged(userInfo) }
                        .flatMap { userInfo -> updateUserCenterIfNeed(userInfo, "FirstUpdate") }
                        .flatMap { userInfo -> loginBackgroundIfNeed(userInfo) }
                        .flatMap { userInfo -> updateServerLoginIfNeed(userInfo, "FirstUpdate") }
                        .flatMap { userInfo -> refreshUserCenterTokenIfNeed(userInfo, "ServerVerifyRefreshToken") }
                        .flatMap { userInfo -> updateServerLoginIfNeed(userInfo, "CheckTokenRefresh") }
                        .flatMap { userInfo -> updateServerLoginIfNeed(userInfo, "FinalServerLogin") }
                        .subscribeOn(LoginAppExecutors.BACKGROUND())
                        .timeout(config.loginTimeout, TimeUnit.MILLISECONDS)
                        .doOnError { error ->
                            Log.e(TAG, "doOnError ! error = $error")
                            // On failure, including a timeout after loginTimeout ms, subscribers
                            // get a clone with both states set to 0. userInfo and the saved copy
                            // are not touched, so the getters keep the last good values.
                            synchronized(lock) {
                                updateCount++
                                blockingWrapper = null
                                val clone = userInfo.clone()
                                clone.userCenterState = 0
                                clone.serverState = 0
                                Log.i(TAG, "update doOnError serverState des= " +
                                        ServerStatus.SERVER_INVALID.description)
                                Log.i(TAG, "update doOnError userCenterState des= " +
                                        UcStatus.UC_INVALID.description)
                                userInfoSubject.onNext(clone)
                            }
                        }
                        .doOnSuccess { ui ->
                            KKUAUtils.updateBuuid(appContext, ui.buuid)
                            KKUAUtils.updateAgeLevel(ui.ageLevel)
                            Log.i(TAG, "update doOnSuccess, ageLevel -> " + ui.ageLevel)
                            synchronized(lock) {
                                updateCount = 0
                                // A server error (3) is emitted but neither stored nor saved, so
                                // the previous good state stays in memory and on disk. The
                                // companion flag records the error for isServerErrorFlag.
                                if (ui.serverState != 3) {
                                    userInfo = ui
                                    userInfo.updateTime = SystemClock.elapsedRealtime()
                                    Log.i(TAG, "update doOnSuccess save, userCenterStatedes des= " +
                                            UcStatus.getStateDescription(userInfo.userCenterState))
                                    Log.i(TAG, "update doOnSuccess save, serverState des= " +
                                            ServerStatus.getStateDescription(userInfo.serverState))
                                    // This runs after userInfo has been assigned, so userAgeLevel
                                    // reads the new info: "ANONYMOUS" for userType 0, otherwise
                                    // the new ageLevel.
                                    TaskRunner.execute { KKUAUtils.updateAgeLevel(userAgeLevel) }
                                    persistence.saveInfo(userInfo)
                                    setServerErrorFlag(false)
                                    userInfoSubject.onNext(ui)
                                } else {
                                    // 服务器异常时不保存结果
                                    userInfoSubject.onNext(ui)
                                    setServerErrorFlag(true)
                                    Log.e(TAG, "update server error des=" +
                                            ServerStatus.SERVER_ERROR.description)
                                }
                                // Cleared only after userInfo has been assigned, so a pipeline
                                // started right after this clones the new value.
                                blockingWrapper = null
                            }
                        }
                // Created under the lock just before subscribing; blocked callers wait on this
                // observer.
                blockingWrapper = BlockingObserver()
                observable.subscribe(blockingWrapper!!)
                Log.i(TAG, " Setting Block")
            }
        } else {
            Log.i(TAG, "blocking is not null")
        }
    }

    /**
     * Called on the background thread by updateUserInfo. With the same token, a userType that no
     * longer matches the privacy choice (type 1 without confirmation, or type 0 with it) expires
     * the server session. A privacy user whose fields changed gets them copied in place and
     * emitted, without a save. With a new token, the token is stored in place and the full
     * pipeline runs with the user-center state reset.
     */
    private fun handleUserInfoSuccess(userCenterInfo: UserCenterInfo) {
        TaskRunner.execute { KKUAUtils.updateAgeLevel(userCenterInfo.ageLevel) }
        if (userInfo.token == userCenterInfo.token) {
            Log.i(TAG, "updateUserInfo doOnSuccess token is valid ")
            if (userInfo.userType == 1 && !isPrivacyConfirmed() ||
                    userInfo.userType == 0 && isPrivacyConfirmed()
            ) {
                Log.i(TAG, "updateUserInfo doOnSuccess privacyConfirm changed, make session expired")
                serverSessionExpired()
            } else if (userInfo.userType == 1 && checkUserInfoObservable(userInfo, userCenterInfo)) {
                userInfoSubject.onNext(userInfo)
                Log.i(TAG, "updateUserInfo doOnSuccess mUserInfo changed")
            } else {
                Log.i(TAG, "updateUserInfo doOnSuccess mUserInfo no changed")
            }
        } else {
            Log.i(TAG, "updateUserInfo doOnSuccess token is invalid")
            userInfo.token = userCenterInfo.token
            userCenterDirty()
        }
    }

    /**
     * userInfo and the subscribers are left as they were; only the log records the failure.
     */
    private fun handleUserInfoError(error: Throwable?) {
        // The PublishSubject is left open, so current subscribers keep getting later user info.
        Log.e(TAG, "updateUserInfo getUserInfoAsync doOnError ! error = $error")
    }

    /**
     * The default transformer: it copies the fetched profile fields onto the clone and leaves both
     * states unchanged, so the later steps decide them. A missing basicUserInfo gives empty
     * strings, and a failed fetch fails the whole pipeline.
     */
    private fun forceUpdateUserInfo(userInfo: UserInfo): Single<UserInfo> {
        return deviceUserCenter.fetchUserInfo(userInfo)
                .map { userCenterInfo: UserCenterInfo ->
                    userInfo.accountDeviceId = userCenterInfo.accountDeviceId
                    Log.i(TAG, "forceUpdateUserInfo: accountDeviceId=${userInfo.accountDeviceId}")
                    userInfo.avatar = userCenterInfo.basicUserInfo?.avatarUrl ?: ""
                    userInfo.boundPhone = userCenterInfo.boundPhone
                    userInfo.fakeUid = userCenterInfo.fakeUid
                    userInfo.nickname = userCenterInfo.nickName
                    userInfo.region = userCenterInfo.region
                    userInfo.username = userCenterInfo.basicUserInfo?.accountName ?: ""
                    userInfo.sex = userCenterInfo.basicUserInfo?.gender ?: ""
                    userInfo.maskEmail = userCenterInfo.basicUserInfo?.maskEmail ?: ""
                    userInfo.maskRealName = userCenterInfo.basicUserInfo?.maskRealName ?: ""
                    userInfo.maskIdNumber = userCenterInfo.basicUserInfo?.maskIdNumber ?: ""
                    userInfo.ageLevel = userCenterInfo.ageLevel
                    KKUAUtils.updateAgeLevel(userInfo.ageLevel)
                    userInfo.token = userCenterInfo.token
                    userInfo
                }
    }

    /**
     * Acts only when every condition holds: a new account app, background login allowed by the
     * config, a non-empty old token, and user-center state 4. It then runs updateUserCenterIfNeed
     * again, which for state 4 with an old token uses the silent refreshUserInfo path.
     */
    private fun loginBackgroundIfNeed(userInfo: UserInfo): Single<UserInfo> {
        Log.i(TAG, "loginBackgroundIfNeed")
        if (!isAccountSdkInitialized("loginBackgroundIfNeed")) {
            return Single.just(userInfo)
        }
        val isNewAccountApp = NewAccountAppChecker.isNewAccountApp(instance.appContext)
        if (isNewAccountApp && instance.config.isAllowLoginBackground
                && oldToken?.isNotEmpty() == true && userInfo.userCenterState == 4) {
            Log.i(TAG, "loginBackgroundIfNeed, is new account app and userCenterState=UC_NEED_LOGIN")
            return updateUserCenterIfNeed(userInfo, "loginBackground")
        }
        Log.i(TAG, "loginBackgroundIfNeed, userCenterState desc = " + UcStatus.getStateDescription(userInfo.userCenterState) +
                ", isNewAccountApp = " + isNewAccountApp + ", allowLoginBackground=" + instance.config.isAllowLoginBackground)
        return Single.just(userInfo)
    }

    /**
     * State 3 is returned unchanged, with no SDK call. Every other known state calls
     * deviceUserCenter.logout() first, then takes refreshUserInfo when the state is 4 and an old
     * token exists, and fetchUserInfo otherwise. An unknown state throws UserCenterException
     * inside the flatMap, which fails the pipeline.
     */
    private fun updateUserCenterIfNeed(userInfo: UserInfo, reason: String): Single<UserInfo> {
        Log.i(TAG, "updateUserCenterIfNeed_$reason")
        if (!isAccountSdkInitialized("updateUserCenterIfNeed")) {
            return Single.just(userInfo)
        }
        Log.i(TAG, "updateUserCenterIfNeed_" + reason + ", userCenterState des = " +
                UcStatus.getStateDescription(userInfo.userCenterState))
        val single = when (userInfo.userCenterState) {
            0, 1, 2, 4, 5 -> {
                deviceUserCenter.logout()
                if (userInfo.userCenterState == 4 && !oldToken.isNullOrEmpty()) {
                    Log.i(TAG, "begin loginSilentGetUserCenterInfo")
                    deviceUserCenter.refreshUserInfo(userInfo)
                } else {
                    Log.i(TAG, "begin getUserCenterInfoAsync")
                    deviceUserCenter.fetchUserInfo(userInfo)
                }
            }
            3 -> {
                return Single.just(userInfo)
            }
            else -> {
                Log.e(TAG, "Wrong UserCenterInfoState")
                throw (UserCenterException("Wrong UserCenterInfoState"))
            }
        }
        return single.map { userCenterInfo ->
            applyUserCenterInfo(userInfo, reason, userCenterInfo)
        }
    }

    /**
     * Compares the result by equality with the two marker infos. Invalid clears the identity
     * fields and sets both states to 0 with ageLevel "UN_LOGIN". Not-login clears the identity but
     * returns early when the state is already 2. Otherwise it keeps 4 and 5 and turns any other
     * state into 2. It resets the server state unless this is an anonymous user with a valid
     * server login. For example, userType 0 with server state 2 and user-center state 0 becomes
     * user-center 2 and keeps server 2.
     */
    private fun applyUserCenterInfo(
        userInfo: UserInfo,
        reason: String,
        userCenterInfo: UserCenterInfo
    ): UserInfo {
        when (userCenterInfo) {
            UserCenterService.getInvalidInfo() -> {
                userInfo.serverState = 0
                userInfo.userCenterState = 0
                userInfo.token = ""
                userInfo.nickname = ""
                userInfo.fakeUid = ""
                userInfo.boundPhone = ""
                userInfo.accountDeviceId = ""
                userInfo.ageLevel = "UN_LOGIN"
                Log.i(TAG, "updateUserCenterIfNeed_" + reason + ", serverState des = " +
                        ServerStatus.SERVER_INVALID.description)
                Log.i(TAG, "updateUserCenterIfNeed_" + reason + ", userCenterState des = " +
                        UcStatus.UC_INVALID.description)
                return userInfo
            }
            UserCenterService.getNotLoginInfo() -> {
                Log.i(TAG, "updateUserCenterIfNeed_$reason not_login")
                userInfo.token = ""
                userInfo.nickname = ""
                userInfo.fakeUid = ""
                userInfo.boundPhone = ""
                userInfo.accountDeviceId = ""
                if (userInfo.userCenterState != 2) {
                    if (userInfo.userCenterState != 4
                            && userInfo.userCenterState != 5) {
                        userInfo.userCenterState = 2
                    }
                    userInfo.ageLevel = "UN_LOGIN"
                    Log.i(TAG, "updateUserCenterIfNeed_" + reason +
                            ", userCenterState des = " + UcStatus.getStateDescription(userInfo.userCenterState))
                    // 非匿名的服务端登录需要切换
                    if (userInfo.serverState != 2
                            || userInfo.userType != 0) {
                        userInfo.serverState = 0
                        Log.i(TAG, "updateUserCenterIfNeed_" + reason +
                                ", serverState des = " + ServerStatus.SERVER_INVALID.description)
                    }
                }
            }
            else -> {
                // For a real account: state 1 with a new token becomes 3 and needs a new server
                // login. State 3 with a changed token keeps 3 but needs a new server login. States
                // 0, 2, 4 and 5 become 3 and need a server login. State 1 with an unchanged token
                // stays 1, so refreshUserCenterTokenIfNeed can still act on it.
                when (userInfo.userCenterState) {
                    1 -> {
                        if (userInfo.token != userCenterInfo.token) {
                            Log.i(TAG, " updateUserCenterIfNeed_" + reason +
                                    " userCenterState token out of time")
                            userInfo.userCenterState = 3
                            userInfo.serverState = 0
                            Log.i(TAG, "updateUserCenterIfNeed_" + reason + ", serverState des = " +
                                    ServerStatus.SERVER_INVALID.description)
                            Log.i(TAG, "updateUserCenterIfNeed_" + reason + ", userCenterState des = " +
                                    UcStatus.UC_VALID.description)
                        }
                    }
                    3 -> {
                        if (userInfo.token != userCenterInfo.token) {
                            Log.i(TAG, " updateUserCenterIfNeed_" + reason +
                                    " userCenterState token changed")
                            userInfo.serverState = 0
                            Log.i(TAG, "updateUserCenterIfNeed_" + reason + ", serverState des = " +
                                    ServerStatus.SERVER_INVALID.description)
                        }
                    }
                    0, 2, 4, 5 -> {
                        Log.i(TAG, "updateUserCenterIfNeed_$reason userCenterState no login")
                        userInfo.userCenterState = 3
                        userInfo.serverState = 0
                        Log.i(TAG, "updateUserCenterIfNeed_" + reason + ", serverState des = " +
                                ServerStatus.SERVER_INVALID.description)
                        Log.i(TAG, "updateUserCenterIfNeed_" + reason + ", userCenterState des = " +
                                UcStatus.UC_VALID.description)
                    }
                }
                // The profile fields are copied in every logged-in case, even when neither state
                // changed.
                userInfo.token = userCenterInfo.token
                userInfo.nickname = userCenterInfo.nickName
                userInfo.fakeUid = userCenterInfo.fakeUid
                userInfo.boundPhone = userCenterInfo.boundPhone
                userInfo.region = userCenterInfo.region
                userInfo.ageLevel = userCenterInfo.ageLevel
                userInfo.accountDeviceId = userCenterInfo.accountDeviceId
                userInfo.sex = userCenterInfo.basicUserInfo?.gender ?: ""
                userInfo.birthDay = userCenterInfo.basicUserInfo?.birthday ?: ""
                userInfo.maskRealName = userCenterInfo.basicUserInfo?.maskRealName ?: ""
                userInfo.maskEmail = userCenterInfo.basicUserInfo?.maskEmail ?: ""
                userInfo.maskIdNumber = userCenterInfo.basicUserInfo?.maskIdNumber ?: ""
                Log.i(TAG, "updateUserCenterIfNeed_$reason token=${userInfo.token}")
                Log.i(TAG, "updateUserCenterIfNeed_$reason accountDeviceId=${userInfo.accountDeviceId}")
            }
        }
        return userInfo
    }

    /**
     * Returns the info unchanged when the user center is invalid or the server state is already 2
     * or 3. The not-logged-in states 2, 4 and 5 still reach service.login.
     */
    private fun updateServerLoginIfNeed(
        userInfo: UserInfo,
        reason: String
    ): Single<UserInfo> {
        Log.i(TAG, "updateServerLoginIfNeed_$reason")
        if (!isAccountSdkInitialized("updateServerLoginIfNeed")) {
            return Single.just(userInfo)
        }
        Log.i(TAG, "updateServerLoginIfNeed_" + reason + ", userCenterState des = " +
                UcStatus.getStateDescription(userInfo.userCenterState))
        // 账户状态无效时不做服务器登录
        if (userInfo.userCenterState == 0) {
            return Single.just(userInfo)
        }
        Log.i(TAG, "updateServerLoginIfNeed_" + reason + ", serverState des = " +
                ServerStatus.getStateDescription(userInfo.serverState))
        // 服务器登录有效或服务器异常时不重新登录
        if (userInfo.serverState == 2 || userInfo.serverState == 3) {
            return Single.just(userInfo)
        }
        Log.i(TAG, "updateServerLoginIfNeed_" + reason + ", userinfo = " + userInfo)
        // observeOn moves the remaining steps back to the background executor, whatever thread
        // login emits on.
        return service.login(userInfo).observeOn(LoginAppExecutors.BACKGROUND())
    }

    /**
     * Acts only on an expired token (state 1) while an old token exists, and blocks the pipeline
     * thread for the refresh. On success the state stays 1, and updateUserCenterIfNeed then
     * fetches; a new token turns it into 3 with a server re-login. On failure the state becomes 4,
     * so the fetch takes the silent refreshUserInfo path.
     */
    private fun refreshUserCenterTokenIfNeed(userInfo: UserInfo, reason: String)
            : Single<UserInfo> {
        Log.i(TAG, "refreshUserCenterTokenIfNeed_$reason")
        if (!isAccountSdkInitialized("refreshUserCenterTokenIfNeed")) {
            return Single.just(userInfo)
        }
        Log.i(TAG, "refreshUserCenterTokenIfNeed_" + reason + ", userState desc = " +
                UcStatus.getStateDescription(userInfo.userCenterState))
        return if (userInfo.userCenterState == 1 && !oldToken.isNullOrEmpty()) {
            val isSuccess: Boolean = refreshToken(userInfo).onErrorReturnItem(false).blockingGet()
            Log.i(TAG, "refreshUserCenterTokenIfNeed_$reason, refresh token result=$isSuccess")
            if (!isSuccess) {
                userInfo.userCenterState = 4
            }
            updateUserCenterIfNeed(userInfo, "DoRefreshToken")
        } else {
            Single.just(userInfo)
        }
    }

    /**
     * Falls back to a CONNECTIVITY_ACTION broadcast receiver when registerNetworkCallback returns
     * false.
     */
    private fun registerNetworkReceiver() {
        val networkFilter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        if (!networkObserver.registerNetworkCallback()) {
            BroadcastUtils.registerReceiver(appContext,
                    NetWorkReceiver(appContext), networkFilter, false)
        }
    }

    /**
     * When compareTo reports any difference, it overwrites the token, identity and profile fields
     * of userInfo in place and returns true; otherwise it returns false. The states and userType
     * are left alone, and nothing is saved, so the change reaches disk only at the next save.
     */
    fun checkUserInfoObservable(userInfo: UserInfo, userCenterInfo: UserCenterInfo): Boolean {
        Log.i(TAG, "LoginManager checkUserInfoObservable token=" + userCenterInfo.token + " ")
        Log.i(TAG, "LoginManager checkUserInfoObservable nickName=" + userCenterInfo.nickName + " ")
        Log.i(TAG, "LoginManager checkUserInfoObservable fakeUid=" + userCenterInfo.fakeUid + " ")
        Log.i(TAG, "LoginManager checkUserInfoObservable region=" + userCenterInfo.region + " ")
        Log.i(TAG, "LoginManager checkUserInfoObservable ageLevel=" + userCenterInfo.ageLevel + " ")
        Log.i(TAG, "LoginManager checkUserInfoObservable accountDeviceId=" + userCenterInfo.accountDeviceId + " ")
        if (userInfo.compareTo(userCenterInfo) != 0) {
            userInfo.token = userCenterInfo.token
            userInfo.accountDeviceId = userCenterInfo.accountDeviceId
            userInfo.nickname = userCenterInfo.nickName
            userInfo.sex = userCenterInfo.basicUserInfo?.gender ?: ""
            userInfo.fakeUid = userCenterInfo.fakeUid
            userInfo.boundPhone = userCenterInfo.boundPhone
            userInfo.region = userCenterInfo.region
            userInfo.avatar = userCenterInfo.basicUserInfo?.avatarUrl ?: ""
            userInfo.maskEmail = userCenterInfo.basicUserInfo?.maskEmail ?: ""
            userInfo.maskIdNumber = userCenterInfo.basicUserInfo?.maskIdNumber ?: ""
            userInfo.maskRealName = userCenterInfo.basicUserInfo?.maskRealName ?: ""
            userInfo.birthDay = userCenterInfo.basicUserInfo?.birthday ?: ""
            userInfo.ageLevel = userCenterInfo.ageLevel
            KKUAUtils.updateAgeLevel(userInfo.ageLevel)
            return true
        }
        return false
    }

    /**
     * Replaces and saves an empty UserInfo without emitting it and without waiting for a running
     * pipeline, whose success would later replace this value. It does nothing before init.
     */
    fun clear() {
        Log.i(TAG, "clear userinfo")
        if (!isLoginManagerInitialized("clear")) {
            return
        }
        userInfo = UserInfo()
        persistence.saveInfo(userInfo)
    }

    /**
     * Marks the server session as needing a new login (1) while keeping the user-center state. It
     * goes through runWithWaitingBlocking so that a running pipeline does not cause the request to
     * be dropped.
     */
    fun serverSessionExpired() {
        Log.i(TAG, "serverSessionExpired")
        if (!isAccountSdkInitialized("serverSessionExpired")) {
            return
        }
        runWithWaitingBlocking("serverSessionExpired") {
            update(SingleTransformer { single: Single<UserInfo> ->
                single.map { userInfo ->
                    userInfo.serverState = 1
                    userInfo
                }
            })
        }
    }

    /**
     * The full refresh used by start and blockingGetUserInfo, with forceUpdateUserInfo as the
     * transformer.
     */
    private fun update() {
        Log.i(TAG, "update userInfo agin")
        if (!isAccountSdkInitialized("update")) {
            return
        }
        update(SingleTransformer { single: Single<UserInfo> -> updateTransform(single) })
    }

    private fun updateTransform(single: Single<UserInfo>): SingleSource<UserInfo> {
        return single
                .flatMap { userInfo: UserInfo -> forceUpdateUserInfo(userInfo) }
    }

    /**
     * Without a buuid, both states are set to 0. The user center is then fetched again, and
     * updateServerLoginIfNeed skips the server login unless the user-center step sets a valid
     * state.
     */
    private fun updateIfNoBuuid(userInfo: UserInfo): UserInfo {
        if (userInfo.buuid == 0L) {
            userInfo.userCenterState = 0
            userInfo.serverState = 0
            Log.i(TAG, "updateIfNoBuuid, userCenterState des = " + UcStatus.UC_INVALID.description)
            Log.i(TAG, "updateIfNoBuuid, serverState des = " + ServerStatus.SERVER_INVALID.description)
        }
        return userInfo
    }

    /**
     * A user marked offline with a valid server login is moved to state 1, so the server login
     * steps log in again.
     */
    private fun updateIfUserChanged(userInfo: UserInfo): UserInfo {
        if (userInfo.offline && userInfo.serverState == 2) {
            Log.w(TAG, "updateIfUserChanged: user changed, SERVER_NEED_RELOGIN!")
            userInfo.serverState = 1
        }
        return userInfo
    }

    fun setNeedBlock(needBlock: Boolean) {
        this.needBlock = needBlock
    }

    fun isNeedBlock(): Boolean {
        return needBlock
    }

    /**
     * True for userType 0. Like the other userType getters it has no init check and reads the
     * in-memory info.
     */
    val isUserAnonymous: Boolean
        get() = userInfo.userType == 0

    fun setPrivacyConfirmedFlag(isPrivacyConfirmed: Boolean) {
        privacyConfirmed = isPrivacyConfirmed
    }

    fun isPrivacyConfirmed(): Boolean {
        return privacyConfirmed
    }

    fun resetKkua() {
        KKUAUtils.resetKKUA()
    }

    /**
     * onResult runs on the main thread after a fetch, or at once with false when the SDK is not
     * ready or the fetch fails.
     */
    interface LoginCallback {
        fun onResult(isLogin: Boolean)
    }

    fun setNeedBlockFlag(needBlock: Boolean) {
        this.needBlock = needBlock
    }

    val isNeedBlockState: Boolean
        get() = needBlock

    val isUserPrivacyMode: Boolean
        get() = userInfo.userType == 1

    fun setRetrofitCallHookValue(retrofitCallHook: ResultCodeMapper) {
        this.retrofitCallHook = retrofitCallHook
    }

    /**
     * Logs each identity report that the stat callback installed in start passes on.
     */
    private fun logIdentityInfo(context: Context?, info: com.heytap.browser.tools.util.IdentityUtil.IdentityInfo) {
        Log.i(TAG, "identityInfo, initBy=" + info.initBy + ", initSource=" + info.initSource + ", type=" + info.type +
                ", forceNonStore=" + info.forceNonStore + ", uuid=" + info.uuid)
    }

    /**
     * Passes each account SDK log level to the matching app Log level; initAccountSdk installs it
     * only when isMergeAccountSdkLog is set.
     */
    class AccountLogger : IAcLogImpl {
        override fun i(tag: String, msg: String) {
            Log.i(tag, msg)
        }

        override fun d(tag: String, msg: String) {
            Log.d(tag, msg)
        }

        override fun w(tag: String, msg: String) {
            Log.w(tag, msg)
        }

        override fun e(tag: String, msg: String) {
            Log.e(tag, msg)
        }
    }

    /**
     * Writes each trace message to the log under this class's TAG.
     */
    class LogTraceUploader : TraceUploader {
        override fun upload(message: String) {
            Log.i(TAG, message)
        }
    }

    companion object {
        const val TAG = "LoginSDK.Login"

        /**
         * Set to true when a pipeline ends with a server error (3), and back to false on any other
         * success.
         */
        private var serverError : Boolean = false

        /**
         * Only the first non-null value is kept, and assigning it runs instance.init with that
         * value. Later values and null are logged and ignored, and init itself also ignores repeat
         * calls.
         */
        @Volatile
        @JvmStatic
        var globalConfig: LoginConfig? = null
            set(value) {
                if (value == null) {
                    Log.w(TAG, "sConfig can not set to null!")
                } else if (field == null) {
                    field = value
                    instance.init(value)
                } else {
                    Log.w(TAG, "sConfig has already set!")
                }
            }

        /**
         * Read only by start to decide whether to record the account SDK init time; it is set only
         * from outside through setInitializedFlag.
         */
        private var sInitialized = false
        private var sReady = false

        fun isInitializedFlag(): Boolean {
            return sInitialized
        }

        fun setInitializedFlag(sInitialized: Boolean) {
            LoginManager.sInitialized = sInitialized
        }

        fun isReadyFlag(): Boolean {
            return sReady
        }

        fun setReadyFlag(sReady: Boolean) {
            LoginManager.sReady = sReady
        }

        fun isServerErrorFlag(): Boolean {
            return serverError
        }

        fun setServerErrorFlag(serverError: Boolean) {
            Companion.serverError = serverError
        }

        @Deprecated("此方法不再使用, 请使用LoginManger.init方法完成初始化",
                ReplaceWith("LoginManager.instance.init(config)", "LoginManager.instance.init(config)"),
                DeprecationLevel.WARNING)
        @JvmStatic
        fun initDeprecated() {
        }

        @JvmStatic
        fun clearCompanionState() {
        }

        /**
         * Created lazily through the no-arg constructor. The test constructor builds separate
         * instances, but oldToken and loginBackgroundIfNeed still read through this one.
         */
        @JvmStatic
        val instance: LoginManager by lazy { LoginManager() }
    }
}
