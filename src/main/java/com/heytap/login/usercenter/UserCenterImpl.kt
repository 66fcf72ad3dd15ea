/*
 * Implements the user-center service on top of an account client, looked up by the configured
 * account app id, and the AccountAgent sign-in query. Most account client calls report through
 * callbacks, and the RxJava methods wrap them in Singles that run on the background executor. Both
 * user-info paths fill one mutable UserCenterInfoInner. refreshUserInfo first performs a login
 * with no register page and then queries the signed-in account. fetchUserInfo reads the token
 * synchronously and then blocks on the same account query. The inner object's stat must end as
 * STAT_ERROR or STAT_SUCCESS before toUserCenterInfo converts it; any other value makes that
 * conversion throw.
 */
package com.heytap.login.usercenter

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.widget.Toast
import app.login.log.LoginLogTags
import com.heytap.browser.common.log.Log
import com.heytap.login.ActivityTracker
import com.heytap.login.LoginManager
import com.heytap.login.R
import com.heytap.login.UserInfo
import com.heytap.login.executor.LoginAppExecutors
import com.heytap.login.runIfLoggedIn
import com.heytap.usercenter.accountsdk.AccountAgent
import com.heytap.usercenter.accountsdk.http.AccountNameTask
import com.heytap.usercenter.accountsdk.model.SignInAccount
import com.heytap.usercenter.accountsdk.utils.GsonUtil
import com.platform.usercenter.account.ams.AcAccountManager
import com.platform.usercenter.account.ams.apis.AcCallback
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse
import com.platform.usercenter.account.ams.clients.IAcAccountClient
import com.platform.usercenter.account.ams.ipc.AcAccountInfo
import io.reactivex.Single
import io.reactivex.SingleEmitter
import org.json.JSONObject

/**
 * 账号中心实现，对接 usercenter 与 ams。
 */
internal class UserCenterImpl(context: Application) : UserCenterService {
    /**
     * Result codes from the account client. The first six form the set isNeedLogin accepts, and
     * codeToastRequired makes handleAccountError show a toast instead of starting a login.
     */
    private val codeSsoFailed = 4042
    private val codeAuthFailed = 4043
    private val codeTokenInvalid = -202
    private val codeAccountApiError = -3001
    private val codeTokenExpired = -4001
    private val codeNetworkError = -1002
    private val codeToastRequired = -209
    private val appContext: Application
    private val appCode: String

    /**
     * appCode is the configured appId, or the package name when that is null or empty, and it is
     * passed to AccountAgent.getSignInAccount. Construction also marks the user center dirty
     * through the default callback.
     */
    init {
        appCode = if (LoginManager.instance.config.appId.isNullOrEmpty()) {
            context.packageName
        } else {
            LoginManager.instance.config.appId
        }
        appContext = context
        UserCenterService.DEFAULT_CALLBACK.onUserCenterDirty()
    }

    // 未展示授权页
    private val codeAuthNotShowPage: Int = -2007

    /**
     * 错误细节
     */
    private fun logApiError(msg: String, response: AcApiResponse<*>) {
        Log.e(
            TAG,
            "$msg, AcApiResponse: code=${response.code}, msg=${response.msg}, data=${response.data}"
        )
    }

    /**
     * 获取登录TOKEN
     */
    private fun getAccountTokenAsync(
        onSuccess: (AcAccountToken?) -> Unit,
        onError: (AcApiResponse<AcAccountToken>) -> Unit
    ) {
        Log.i(TAG, "getAccountTokenAsync")
        // Requests the token asynchronously, and one of onSuccess or onError runs for each
        // response depending on isSuccess. onSuccess may receive null data.
        getAccountClient().getAccountTokenAsync(object :
                AcCallback<AcApiResponse<AcAccountToken>> {
            override fun call(response: AcApiResponse<AcAccountToken>) {
                if (response.isSuccess()) {
                    Log.i(
                        TAG,
                        "getAccountTokenAsync, token=%s, ssoid=%s",
                        maskToken(response.data?.getAccessToken()),
                        response.data?.getSsoid()
                    )
                    onSuccess(response.data)
                } else {
                    logApiError("getAccountTokenAsync", response)
                    onError(response)
                }
            }
        })
    }

    /**
     * 是否需要登录
     */
    private fun isNeedLogin(code: Int): Boolean {
        // True for the six codes that handleAccountError answers with an interactive login and
        // that getAccountInfoSingle answers by setting userCenterState to 4. Example: -202 returns
        // true, while -209 returns false and leads to a toast instead.
        return code == codeSsoFailed
                || code == codeAuthFailed
                || code == codeTokenInvalid
                || code == codeAccountApiError
                || code == codeTokenExpired
                || code == codeNetworkError
    }

    /**
     * 获取登录状态详情
     */
    @SuppressLint("CheckResult")
    private fun queryLoginStatus(activity: Activity) {
        Log.i(TAG, "getLoginStatus")

        // Chains two requests: a token fetch, then account info. The account settings page opens
        // only when both succeed, and a failure at either step goes to handleAccountError with
        // that step's response.
        getAccountTokenAsync({ token ->
            Log.d(
                TAG,
                "accessToken=%s, deviceId=%s",
                maskToken(token?.getAccessToken() ?: ""),
                token?.getDeviceId() ?: "",
            )
            requestAccountInfo({ response ->
                if (response.isSuccess()) {
                    Log.i(TAG, "getLoginStatus getAccountInfo")
                    startAccountSettings(activity)
                } else {
                    logApiError("getLoginStatus getAccountInfo", response)
                    handleAccountError(activity, response)
                }
            })
        }, { response ->
            logApiError("getLoginStatus", response)
            handleAccountError(activity, response)
        })
    }

    override fun requestLoginAccount(activity: Activity, callback: LoginCallback?) {
        Log.i(TAG, "reqLoginAccount")

        // Forwards the token, or the failure code and message, to the optional callback. With a
        // null callback the login still runs and LoginManager is still marked dirty on success.
        reqLoginAccountWithCallbacks(activity, { token ->
            callback?.onSuccess(token)
        }, { response ->
            callback?.onFail(response.code, response.msg)
        })
    }

    override fun addCallback(callback: LoginCallback) {
        Log.i(TAG, "getSdkToken")

        val accountClient = getAccountClient()
        // Requests the SDK token once and reports the success data, or the failure code and
        // message, to the callback. The callback is not stored after that single response.
        accountClient.getSdkToken(object : AcCallback<AcApiResponse<AcAccountToken>> {
            override fun call(response: AcApiResponse<AcAccountToken>) {
                if (response.isSuccess()) {
                    callback.onSuccess(response.data)
                } else {
                    callback.onFail(response.code, response.msg)
                }
            }
        })
    }

    override fun removeCallback(callback: LoginCallback) {
        Log.i(TAG, "getH5Token")

        val accountClient = getAccountClient()
        // Requests the H5 token once and reports the success data, or the failure code and
        // message, to the callback. The callback is not stored after that single response.
        accountClient.getH5Token(object : AcCallback<AcApiResponse<AcAccountToken>> {
            override fun call(response: AcApiResponse<AcAccountToken>) {
                if (response.isSuccess()) {
                    callback.onSuccess(response.data)
                } else {
                    callback.onFail(response.code, response.msg)
                }
            }
        })
    }

    override fun refreshUserInfo(userInfo: UserInfo): Single<UserCenterInfo> {
        Log.i(TAG, "loginSilentGetUserCenterInfo")
        // This one object is changed by the login, then by getAccountResult, and is finally
        // converted. The map below reads it directly rather than the emitted value, which is the
        // same instance.
        val userCenterInfo = UserCenterInfoInner()
        // The create block always emits success: a login failure or any thrown exception sets
        // loggedIn to false and stat to STAT_ERROR. Errors therefore reach subscribers only from
        // later stages, such as toUserCenterInfo.
        return Single.create { resultEmitter: SingleEmitter<UserCenterInfoInner> ->
            val onError = {
                userCenterInfo.loggedIn = false
                userCenterInfo.stat = UserCenterInfoInner.STAT_ERROR
                resultEmitter.onSuccess(userCenterInfo)
            }
            // Uses the currently tracked activity when one exists, otherwise the application
            // context from the login config.
            var mContext: ContextWrapper? = ActivityTracker.getCurrentActivity()
            if (mContext == null) {
                mContext =
                    LoginManager.instance.config.appContext
            }
            try {
                Log.i(
                    TAG,
                    "loginSilentGetUserCenterInfo context = ${mContext.javaClass.name}"
                )
                // Passes false for showRegisterPage. A failure with codeAuthNotShowPage (-2007)
                // sets userCenterState to 5, and getAccountInfoSingle later keeps that value from
                // being replaced with 4.
                login(
                    mContext, false,
                    { token ->
                        Log.i(TAG, "loginSilentGetUserCenterInfo login success")
                        userCenterInfo.loggedIn = true
                        userCenterInfo.stat = UserCenterInfoInner.STAT_SUCCESS
                        Log.i(TAG, "loginSilentGetUserCenterInfo, token=${maskToken(token?.getAccessToken())}")
                        Log.i(TAG, "loginSilentGetUserCenterInfo, deviceId=${token?.getDeviceId()}")
                        userCenterInfo.applyToken(token)
                        resultEmitter.onSuccess(userCenterInfo)
                    },
                    {
                        logApiError("loginSilentGetUserCenterInfo", it)
                        if (it.code == codeAuthNotShowPage) {
                            // 需要前台登录
                            userInfo.userCenterState = 5
                        }
                        onError()
                    }
                )
            } catch (t: Throwable) {
                Log.i(TAG, "loginSilentGetUserCenterInfo failed exception: ${t.message}")
                onError()
            }
        }.flatMap { inner: UserCenterInfoInner ->
            if (inner.loggedIn) {
                getAccountInfo(userInfo, userCenterInfo)
            } else {
                Single.just(userCenterInfo)
            }
        }.map {
            userCenterInfo.toUserCenterInfo()
        }.subscribeOn(LoginAppExecutors.BACKGROUND())
            .doOnError { t: Throwable ->
                Log.i(
                    TAG,
                    "loginSilentGetUserCenterInfo error msg: ${t.message}"
                )
            }
            .doOnSuccess { userCenterInfo: UserCenterInfo? -> }
    }

    /**
     * 获取账号信息
     */
    private fun getAccountInfo(
        userInfo: UserInfo,
        userCenterInfo: UserCenterInfoInner
    ): Single<UserCenterInfoInner> {
        Log.i(TAG, "getAccountInfo")
        return getAccountResult(userCenterInfo)
    }

    /**
     * 处理账号错误
     */
    private fun handleAccountError(activity: Activity, response: AcApiResponse<*>) {
        val code = response.code
        // Example: -4001 starts requestLoginAccount with this activity, -209 shows a short toast,
        // and any other code, such as -2007, is only logged.
        if (isNeedLogin(code)) {
            requestLoginAccount(activity)
        } else if (code == codeToastRequired) {
            Toast.makeText(activity, R.string.a, Toast.LENGTH_SHORT).show()
        } else {
            Log.i(TAG, "not handle account token error, code = $code")
        }
    }

    /**
     * 发起登录
     */
    private fun reqLoginAccountWithCallbacks(
        activity: Activity,
        onSuccess: ((AcAccountToken?) -> Unit)?,
        onError: ((AcApiResponse<AcAccountToken>)->Unit)?
    ) {
        Log.i(TAG, "reqLoginAccount")
        login(
            activity, true,
            { token ->
                Log.i(TAG, "reqLoginAccount login success, LoginManager update userInfo")
                // Marks LoginManager's user center dirty before the caller's onSuccess runs.
                LoginManager.instance.userCenterDirty()
                onSuccess?.invoke(token)
            },
            { response ->
                logApiError("reqLoginAccount", response)
                onError?.invoke(response)
            }
        )
    }

    /**
     * 根据上下文执行登录
     */
    private fun login(
        context: Context,
        showRegisterPage: Boolean,
        onSuccess: (AcAccountToken?) -> Unit,
        onError: (AcApiResponse<AcAccountToken>) -> Unit
    ) {
        // Starts the account client's login with the given context. Successful responses go to
        // onSuccess, possibly with null data, and all others go to onError unlogged, leaving the
        // logging to callers.
        getAccountClient().login(
            context, showRegisterPage,
            object : AcCallback<AcApiResponse<AcAccountToken>> {
                override fun call(response: AcApiResponse<AcAccountToken>) {
                    if (response.isSuccess()) {
                        Log.i(
                            TAG,
                            "login, token=%s, ssoid=%s",
                            maskToken(response.data?.getAccessToken()),
                            response.data?.getSsoid()
                        )
                        onSuccess(response.data)
                    } else {
                        onError(response)
                    }
                }
            }
        )
    }

    /**
     * 获取账号信息旧方法
     *
     */
    private fun getAccountInfoOld(userCenterInfo: UserCenterInfoInner) {
        val tag = TAG
        Log.i(tag, "getAccountInfoOld")
        // Blocks the calling thread until the AccountAgent query reports. An error marks the
        // object logged out with STAT_ERROR and is swallowed by returning the same object, so
        // callers read the outcome from userCenterInfo's fields.
        getAccountResult(userCenterInfo)
            .doOnError {
                userCenterInfo.loggedIn = false
                userCenterInfo.stat = UserCenterInfoInner.STAT_ERROR
            }
            .onErrorReturnItem(userCenterInfo).blockingGet()
        Log.i(tag, "getAccountInfoOld end")
    }

    /**
     * 获取账号信息
     */
    private fun getAccountResult(userCenterInfo: UserCenterInfoInner): Single<UserCenterInfoInner> {
        Log.i(TAG, "getAccountResult")
        // The Single emits only from onReqFinish. onReqStart and onReqLoading just log, so
        // subscribers wait until the request finishes.
        return Single.create<UserCenterInfoInner> { resultEmitter: SingleEmitter<UserCenterInfoInner> ->
            AccountAgent.getSignInAccount(appContext, appCode,
                object : AccountNameTask.onReqAccountCallback<SignInAccount> {
                    override fun onReqStart() {
                        Log.i(TAG, "getAccountResult onReqStart")
                    }

                    override fun onReqLoading() {
                        Log.i(TAG, "getAccountResult onReqLoading")
                    }

                    override fun onReqFinish(reqResult: SignInAccount) {
                        Log.i(TAG, "getAccountResult onReqFinish")
                        Log.i(
                            TAG, "getAccountResult onReqFinish, getAccountLoginStatusAsync="
                                    + reqResult.isLogin + ", resultCode=" + reqResult.resultCode
                                    + ", resultMsg=" + reqResult.resultMsg
                        )
                        Log.i(
                            TAG, "getAccountResult onReqFinish, deviceId="
                                    + reqResult.deviceId + ", token=" + maskToken(reqResult.token)
                        )

                        // isLogin drives the rest. When it is false, only stat changes to
                        // STAT_ERROR and the other fields keep whatever earlier steps set.
                        userCenterInfo.loggedIn = reqResult.isLogin
                        if (userCenterInfo.loggedIn) {
                            // A new BasicUserInfo2 replaces any existing accountInfo, including
                            // one created by applyToken. It is stored even when reqResult.userInfo
                            // is null and nothing is copied into it.
                            val info = BasicUserInfo2()
                            reqResult.userInfo?.apply {
                                info.avatar = this.accountName ?: ""
                                info.email = this.avatarUrl ?: ""
                                info.setExtraInfo(this.boundPhone ?: "")
                                info.gender = this.boundEmail ?: ""
                                info.extraData = this.country ?: ""
                                info.setRemark(this.userName ?: "")
                                info.address = this.ssoid ?: ""
                                info.signature = formatGender(this.gender)
                                // Parses the age level from the raw JSON of the same user info,
                                // passing the result code and message only for error logging.
                                info.level = getAgeLevel(reqResult.userInfo?.jsonString, reqResult.resultCode,
                                    reqResult.resultMsg)
                            }
                            userCenterInfo.accountInfo = info
                            // stat becomes STAT_SUCCESS only when userInfo is present. If isLogin
                            // is true but userInfo is null, stat keeps its earlier value, which
                            // both callers set to STAT_SUCCESS before this query.
                            reqResult.userInfo?.apply {
                                userCenterInfo.nickName = this.userName ?: ""
                                userCenterInfo.fakeUid = this.boundPhone ?: ""
                                userCenterInfo.boundPhone = this.boundPhone ?: ""
                                userCenterInfo.region = this.country ?: ""
                                userCenterInfo.stat = UserCenterInfoInner.STAT_SUCCESS
                            }
                            // Replaces the initial UN_INIT marker, and a null level becomes an
                            // empty string.
                            userCenterInfo.ageLevel = info.level ?: ""
                            Log.d(TAG, "getAccountResult, user age level -> ${userCenterInfo.ageLevel}")
                        } else {
                            Log.i(TAG, "getAccountResult, not login!! ")
                            userCenterInfo.stat = UserCenterInfoInner.STAT_ERROR
                        }
                        userCenterInfo.emitTo(resultEmitter)
                    }
                })
        }
    }

    /**
     * 格式化性别
     */
    private fun formatGender(gender: String?): String {
        // 男 女
        return if (gender.isNullOrEmpty()) {
            ""
        } else when (gender) {
            "M", "F" -> {
                // Example: "M" maps to "1" and "F" maps to "0" through genderMap. Any other
                // non-empty value is returned unchanged, and null or empty becomes an empty
                // string.
                genderMap[gender] ?: gender
            }

            else -> gender
        }
    }

    /**
     * 获取年龄等级
     */
    private fun getAgeLevel(rawInfo: String?, code: String?, msg: String?): String {
        // Returns the classifyByAge field of the raw JSON, or an empty string when the input is
        // null or empty, fails to parse, or lacks the key, since optString then yields an empty
        // string. Example: {"classifyByAge":"x"} gives "x".
        var ageLevel = ""
        if (rawInfo.isNullOrEmpty()) {
            Log.e(TAG, "json isNullOrEmpty, error code -> $code, error msg -> $msg")
            return ageLevel
        }
        try {
            val jo = JSONObject(rawInfo)
            ageLevel = jo.optString("classifyByAge")
        } catch (e: Exception) {
            Log.e(TAG, "getAgeLevel error msg: ${e.message}")
        }
        return ageLevel
    }

    /**
     * 检查是否登录
     */
    override fun isLoggedIn(): Single<Boolean> {
        // Resolves true on any successful token response and false on any failure, so this Single
        // never emits an error.
        return Single.create { resultEmitter ->
            getAccountTokenAsync({ acAccountToken ->
                resultEmitter.onSuccess(true)
            }, { response ->
                logApiError("isLogin, getAccountToken ", response)
                resultEmitter.onSuccess(false)
                Log.i(TAG, "try to login background")
            })
        }
    }

    @SuppressLint("CheckResult")
    override fun fetchUserInfo(userInfo: UserInfo): Single<UserCenterInfo> {
        Log.i(TAG, "getUserCenterInfoAsync")
        val userCenterInfo = UserCenterInfoInner()
        // No login is attempted on this path. getAccountInfoSingle reads the token synchronously
        // and runs on the background executor because of subscribeOn.
        return getAccountInfoSingle(userInfo, userCenterInfo)
            .map { inner: UserCenterInfoInner ->
                runIfLoggedIn {
                    Log.d(TAG, "getUserCenterInfoAsync toUserCetnerInfo=${GsonUtil.toJson(inner)}")
                }
                inner.toUserCenterInfo()
            }.subscribeOn(LoginAppExecutors.BACKGROUND())
            .doOnError { t: Throwable? ->
                Log.i(
                    TAG,
                    "getUserCenterInfoAsync error msg: ${t?.message}"
                )
            }
            .doOnSuccess { userCenterInfo: UserCenterInfo? -> }
    }

    /**
     * 获取账号信息
     */
    private fun getAccountInfoSingle(
        userInfo: UserInfo,
        userCenterInfo: UserCenterInfoInner,
    ): Single<UserCenterInfoInner> {
        Log.i(TAG, "getAccountInfoSingle")
        // The whole create block runs synchronously: a blocking token read, then getAccountInfoOld
        // blocking on the AccountAgent query, then one emitTo on either branch.
        return Single.create { resultEmitter: SingleEmitter<UserCenterInfoInner> ->
            val response = getAccountToken()
            if (response.isSuccess()) {
                Log.i(TAG, "getAccountInfoSingle success")
                Log.i(TAG, "getAccountInfoSingle, token=" + maskToken(response.data?.getAccessToken()))
                Log.i(TAG, "getAccountInfoSingle, ssoid=" + response.data?.getSsoid())
                Log.i(
                    TAG,
                    "getAccountInfoSingle, deviceId=" + response.data?.getDeviceId()
                )
                userCenterInfo.loggedIn = true
                userCenterInfo.stat = UserCenterInfoInner.STAT_SUCCESS
                // 先通过旧接口补全用户信息
                getAccountInfoOld(userCenterInfo)

                // Checked again because getAccountInfoOld sets loggedIn to false when the query
                // reports not logged in or fails.
                if (userCenterInfo.loggedIn) {
                    Log.i(
                        TAG, "getAccountInfoSingle.getAccountInfoOld: ssoid= " +
                                userCenterInfo.accountInfo?.address
                    )
                    // offline is true when the ssoid from the account query differs from the
                    // token's ssoid. Example: "123" against "123" gives false and "123" against
                    // "456" gives true; two nulls compare equal and give false.
                    userInfo.offline =
                        !(userCenterInfo.accountInfo?.address.equals(response.data?.getSsoid()))
                    // applyToken runs after the query, so a non-null token ssoid overwrites
                    // accountInfo.address.
                    userCenterInfo.applyToken(response.data)
                }
                userCenterInfo.emitTo(resultEmitter)
            } else {
                logApiError("getAccountInfoSingle error", response)
                // userCenterState becomes 4 only for a code that isNeedLogin accepts and only when
                // the state is not already 5. Example: -4001 with any state other than 5 gives 4,
                // and with state 5 the state stays 5.
                userCenterInfo.loggedIn = false
                userCenterInfo.stat = UserCenterInfoInner.STAT_ERROR
                // 5：需要前台登录；4：需要登录
                if (isNeedLogin(response.code) && userInfo.userCenterState != 5) {
                    userInfo.userCenterState = 4
                }
                userCenterInfo.emitTo(resultEmitter)
            }
        }
    }

    /**
     * 获取账号TOKEN
     */
    private fun getAccountToken(): AcApiResponse<AcAccountToken> =
        getAccountClient().getAccountToken()

    /**
     * 获取账号信息
     */
    private fun requestAccountInfo(onResponse: (AcApiResponse<AcAccountInfo>) -> Unit) {
        getAccountClient().getAccountInfo(object : AcCallback<AcApiResponse<AcAccountInfo>> {
            override fun call(response: AcApiResponse<AcAccountInfo>) {
                onResponse(response)
            }
        })
    }

    /**
     * 获取账号客户端
     */
    private fun getAccountClient(): IAcAccountClient {
        // The client is looked up on every call using the configured accountAppId, and this class
        // caches none.
        return AcAccountManager.getClient(LoginManager.instance.config.accountAppId)
    }

    /**
     * 启动账号设置页
     */
    private fun startAccountSettings(activity: Activity) {
        activity.startActivity(AcAccountManager.getAccountSettingIntent(activity))
    }

    /**
     * Does not log in directly. It checks the token and the account info first, and opens account
     * settings when both succeed; otherwise handleAccountError may start a login or show a toast.
     */
    override fun openLoginPage(activity: Activity) {
        queryLoginStatus(activity)
    }

    override fun login2(userInfo: UserInfo, callback: RefreshCallback) {
        Log.i(TAG, "refreshToken, uid=${userInfo.uid}")
        val accountClient = getAccountClient()
        // Success requires both isSuccess and non-null data. The new access token and device id
        // are written into the given userInfo before callback(true) runs.
        accountClient.refreshToken(object : AcCallback<AcApiResponse<AcAccountToken>> {
            override fun call(response: AcApiResponse<AcAccountToken>) {
                if (response.isSuccess() && response.data != null) {
                    Log.i(TAG, "refreshToken success, deviceId=" + response.data?.getDeviceId())
                    response.data?.let { accountToken ->
                        userInfo.updateCredentials(accountToken.getAccessToken(), accountToken.getDeviceId())
                    }
                    callback.callback(true)
                } else {
                    logApiError("refreshToken error", response)
                    callback.callback(false)
                }
            }
        })
    }

    override fun logout() {
        Log.i(TAG, "notifyDirty")
        // Only notifies the default callback that the user center is dirty; no account client call
        // is made.
        UserCenterService.DEFAULT_CALLBACK.onUserCenterDirty()
    }

    /**
     * Mutable accumulator shared by the steps of one user-info request. stat starts at 0, which
     * toUserCenterInfo rejects, so every path must set STAT_ERROR or STAT_SUCCESS before
     * conversion.
     */
    internal class UserCenterInfoInner {
        var loggedIn = false
        var stat = 0
        var accessToken: String = ""
        var accountInfo: BasicUserInfo2? = null
        var nickName = ""
        var fakeUid = ""
        var boundPhone = ""
        var region = ""
        var deviceId = ""
        var ageLevel: String = "UN_INIT"
        /**
         * Creates accountInfo on demand, so applyToken can record the ssoid even when no account
         * query has filled it.
         */
        fun getOrCreateAccountInfo(): BasicUserInfo2 {
            if (accountInfo == null) {
                accountInfo = BasicUserInfo2()
            }
            return accountInfo!!
        }

        /**
         * Each token field overwrites its target only when it is non-null, so a null or partial
         * token leaves earlier values unchanged. Returns this for chaining.
         */
        fun applyToken(token: AcAccountToken?): UserCenterInfoInner {
            if (token?.getAccessToken() != null) {
                accessToken = token.getAccessToken()
            }
            if (token?.getSsoid() != null) {
                getOrCreateAccountInfo().address = token.getSsoid()
            }
            if (token?.getDeviceId() != null) {
                deviceId = token.getDeviceId()
            }
            return this
        }

        fun toUserCenterInfo(): UserCenterInfo {
            Log.i(TAG, "toUserCenterInfo, stat = $stat")
            // STAT_ERROR returns whatever the default callback's onGetUser supplies, and
            // STAT_SUCCESS builds UserCenterInfo from the collected fields. Any other stat,
            // including the initial 0, throws UserCenterException.
            return when (stat) {
                STAT_ERROR -> {
                    UserCenterService.DEFAULT_CALLBACK.onGetUser()
                }

                STAT_SUCCESS -> {
                    UserCenterInfo(
                        accessToken,
                        nickName,
                        fakeUid,
                        boundPhone,
                        region,
                        deviceId,
                        accountInfo,
                        loggedIn,
                        ageLevel
                    )
                }

                else -> {
                    throw UserCenterException("toUserCenterInfo wrong stat $stat")
                }
            }
        }

        override fun toString(): String {
            return "UserCenterInfoInner, token = $accessToken, nickName = $nickName, fakeUid = $fakeUid" +
                    ", boundPhone = $boundPhone, region = $region, ageLevel = $ageLevel" +
                    ", accountDeviceId =$deviceId, stat = $stat"
        }

        /**
         * Emits this same instance, so later stages and every holder of the reference see the same
         * changes.
         */
        fun emitTo(emitter: SingleEmitter<UserCenterInfoInner>) {
            emitter.onSuccess(this)
        }

        companion object {
            const val STAT_ERROR = 1
            const val STAT_SUCCESS = 2
        }
    }

    /**
     * TAG is shared by every log call here, including those in UserCenterInfoInner. maskToken logs
     * a null token as the text null, leaves an empty one as it is, and replaces any other value
     * with a fixed mask.
     */
    companion object {
        val TAG = LoginLogTags.buildTag("UserCenter")
        private val genderMap = mutableMapOf("M" to "1", "F" to "0")

        // 日志中不输出令牌内容
        private fun maskToken(token: String?): String =
            if (token.isNullOrEmpty()) token.toString() else "***"
    }
}
