/*
 * Performs the login call for a user. It builds a string form map from a UserInfo and LoginManager
 * config, picks a numeric loginType from the user-center and server states, and sends it through a
 * lazily created UserLoginApi on the network IO executor. The reply is first reported to the
 * optional login statistics hook, then mapped into a new UserInfo whose fields depend on the
 * returned ret code.
 */
package com.heytap.login.webservice

import com.heytap.browser.common.log.Log
import com.heytap.login.LoginManager
import com.heytap.login.UserInfo
import com.heytap.login.logD
import com.heytap.login.pb.PbUserinfo
import com.heytap.login.status.ServerStatus
import com.heytap.login.status.UcStatus
import com.heytap.login.status.UserType
import com.heytap.struct.webservice.Domain
import com.heytap.struct.webservice.executor.AppExecutors
import com.heytap.struct.webservice.opb.BaseResult

import io.reactivex.Single
import app.login.log.LoginLogTags
import app.login.LoginProvider

class UniformLoginService(domainForLogin: Domain) : LoginProvider<UserInfo> {
    private val TAG = LoginLogTags.buildTag("UniformLoginService")
    /**
     * NONE mode means no locking, so the service is created on first use without thread-safety
     * guarantees.
     */
    private val serviceLazy = lazy(LazyThreadSafetyMode.NONE) {
        domainForLogin.service(UserLoginApi::class.java)
    }
    private val service get() = serviceLazy.value
    /**
     * Read on first use, so LoginManager config must exist before attributes fall back to it.
     */
    private val packageNameLazy = lazy(LazyThreadSafetyMode.NONE) {
        LoginManager.instance.config.appContext.packageName
    }
    private val packageName get() = packageNameLazy.value
    /**
     * Returns Single.error if LoginManager is not initialized, before any statistics call. An
     * unknown userCenterState instead throws directly from this method rather than through the
     * Single.
     */
    override fun login(userInfo: UserInfo): Single<UserInfo> { with(LoginManager.instance) {
        if (!isLoginManagerInitialized("UniformLoginService.login")) {
            return Single.error(IllegalStateException("LoginManager must be init!"))
        }
        config.loginExStat?.onLoginStarted()
        val start: Long = System.currentTimeMillis()
        // Privacy confirmation decides both the token value and the loginType for userCenterState
        // 3.
        val valid = isPrivacyConfirmed();
        val params = mutableMapOf<String,CharSequence>()
        // The token key is sent whenever token2 is non-empty, but with an empty value if privacy
        // is not confirmed.
        val tokenValue = if (valid) userInfo.token2 else ""
        if (userInfo.token2.isNotEmpty()){
            params["token"] = tokenValue
            logD {
                Log.i(TAG, "UniformLoginService login service request params token = ${if (tokenValue.isEmpty()) "" else "***"}")
            }
        }
        if (userInfo.nickname.isNotEmpty()) {
            params["nickname"] = userInfo.nickname
        }
        if(userInfo.uid.isNotEmpty()) {
            params["uid"] = userInfo.uid
        }

        if(userInfo.session.isNotEmpty()) {
            params["session"] = userInfo.session
        }
        if(userInfo.userSource.isNotEmpty()) {
            params["source"] = userInfo.userSource
        }
        if(userInfo.feedSession.isNotEmpty()) {
            params["feedssession"] = userInfo.feedSession
        }
        params["app"] = config.appId
        logD {
            Log.i(TAG, "UniformLoginService login service request params app = ${config.appId}")
        }
        params["source"] = loginSource
        // deviceId carries the account SDK's device id.
        params["deviceId"] = userInfo.accountDeviceId
        // Scope is sent only when it is set and non-empty.
        config.scope?.let {
            if (it.isNotEmpty()) {
                params["scope"] = it
            }
        }
        // Example: a null or empty config.attributes sends the app's package name instead.
        var curAttributes: CharSequence? = config.attributes
        if (curAttributes == null || curAttributes.isEmpty()) {
            curAttributes = packageName
        }
        // 用浏览器包名
        params["attributes"] = curAttributes
        Log.i(TAG,"UniformLoginService login service nickname = ${userInfo.nickname}")
        Log.i(TAG,"UniformLoginService login service uid = ${userInfo.uid}")
        Log.i(TAG,"UniformLoginService login service session = ${if (userInfo.session.isEmpty()) "" else "***"}")
        Log.i(TAG,"UniformLoginService login service source = ${userInfo.userSource}")
        Log.i(TAG,"UniformLoginService login service feedssession = ${if (userInfo.feedSession.isEmpty()) "" else "***"}")
        Log.i(TAG,"UniformLoginService login service scope = ${config.scope}")
        Log.i(TAG,"UniformLoginService login service deviceId = ${userInfo.accountDeviceId}")
        Log.d(TAG,"UniformLoginService login service attributes = ${curAttributes}")

        // loginType: 1 member first, 2 member renewal, 3 anonymous, 4 anonymous renewal
        val loginType = when(userInfo.userCenterState){
            // For states 4 and 5, the login counts as anonymous renewal (4) only when a session
            // exists and serverState is 1; otherwise it is anonymous (3).
            4, 5 -> if (userInfo.session.isEmpty() || userInfo.serverState != 1) {
                3.also {
                    Log.i(TAG,"UniformLoginService login service loginType des = ${UserType.TYPE_ANONYMOUS.description}")
                }
            } else {
                4.also {
                    Log.i(TAG,"UniformLoginService login service loginType des = ${UserType.TYPE_ANONYMOUS_RENEWAL.description}")
                }
            }
            // Example: privacy confirmed, session "s", uid "u", serverState 1 gives member renewal
            // (2). If either session or uid is empty, or serverState is not 1, it is member first
            // (1). Without privacy confirmation it is anonymous (3).
            3 -> if (!valid) {
                3.also {
                    Log.i(TAG,"UniformLoginService login service loginType des = ${UserType.TYPE_ANONYMOUS.description}")
                }
            } else {
                if (userInfo.session.isNullOrEmpty() || userInfo.uid.isNullOrEmpty()) {
                    1.also {
                        Log.i(TAG,"UniformLoginService login service loginType des= ${UserType.TYPE_MEMBER_FIRST.description}")
                    }
                } else {
                    if (userInfo.serverState != 1) {
                        1.also {
                            Log.i(TAG,"UniformLoginService login service loginType des= ${UserType.TYPE_MEMBER_FIRST.description}")
                        }
                    } else {
                        2.also {
                            Log.i(TAG,"UniformLoginService login service loginType des= ${UserType.TYPE_MEMBER_RENEWAL.description}")
                        }
                    }
                }
            }
            // This uses the same rule as states 4 and 5.
            2, 1 -> if (userInfo.session.isEmpty() || userInfo.serverState != 1) {
                3.also {
                    Log.i(TAG,"UniformLoginService login service loginType des = ${UserType.TYPE_ANONYMOUS.description}")
                }
            } else {
                4.also {
                    Log.i(TAG,"UniformLoginService login service loginType des = ${UserType.TYPE_ANONYMOUS_RENEWAL.description}")
                }
            }
            else -> throw IllegalStateException("UserCenter Status Unknown")
        }
        params["loginType"] = loginType.toString()
        Log.i(TAG,"UniformLoginService login service param.size = ${params.size}")
        // Qualified so the call resolves to this class's service, not a same-named member of the
        // with receiver. Values are turned into Strings before sending. The statistics hook runs
        // before mapping, so it sees the raw ret code. subscribeOn places the request subscription
        // on the NETWORK_IO executor.
        return this@UniformLoginService.service.login(params.mapValues { it.value.toString() })
            .map {
                recordLoginStat(it)
            }
            .map {
                toUserInfo2(userInfo, it)
            }.subscribeOn(AppExecutors.NETWORK_IO())
    } }

    /**
     * Passes the ret code to the optional loginExStat hook and returns the result unchanged, so it
     * acts as a pass-through step in the chain.
     */
    private fun recordLoginStat(result: BaseResult<PbUserinfo.UserInfo>):
            BaseResult<PbUserinfo.UserInfo> {
        val userInfo = result.first

        LoginManager.instance.config.loginExStat?.onUniformLoginResult(userInfo.ret)
        return result
    }

    /**
     * Only ret 0 keeps the old user's data, merging in result.second and the new feedSession and
     * setting serverState 2. Every other code yields a fresh UserInfo, so earlier uid, session and
     * token are dropped.
     */
    private fun toUserInfo2(oldUserInfo: UserInfo, result: BaseResult<PbUserinfo.UserInfo>): UserInfo {
        val userInfo = result.first
        val newUserInfo = when(userInfo?.ret) {
            0 -> {
                val userInfoValue = oldUserInfo.applyUserInfo(result.second)
                userInfoValue.feedSession = userInfo.feedSession
                userInfoValue.serverState = 2
                Log.i(TAG,"userinfo uid = ${oldUserInfo.uid}")
                Log.i(TAG,"UniformLoginService toUserInfo, Success feedSession = ${if (userInfoValue.feedSession.isNullOrEmpty()) "" else "***"}")
                Log.i(TAG,"UniformLoginService toUserInfo, Success serverState des= ${ServerStatus.SERVER_VALID.description}")
                userInfoValue
            }
            // An unauthorized reply marks the user-center token expired (userCenterState 1) and
            // the server state invalid (0).
            1401 -> {
                UserInfo().also {
                    it.userCenterState = 1
                    it.serverState = 0
                    Log.i(TAG,"UniformLoginService toUserInfo, NoAuthorized Error Message= ${userInfo.msg}")
                    Log.i(TAG,"UniformLoginService toUserInfo, NoAuthorized userCenterState des= ${UcStatus.UC_TOKEN_EXPIRED.description}")
                    Log.i(TAG,"UniformLoginService toUserInfo, NoAuthorized serverState des= ${ServerStatus.SERVER_INVALID.description}")
                }
            }
            // A server error sets only serverState 3 and leaves the other fields at the defaults
            // of a new UserInfo.
            1502 -> {
                UserInfo().also {
                    it.serverState = 3
                    Log.i(TAG,"UniformLoginService toUserInfo, Server Error, Error Message= ${userInfo.msg}")
                    Log.e(TAG,"UniformLoginService toUserInfo, Server Error  serverState des = ${ServerStatus.SERVER_ERROR.description}")
                }
            }
            else -> {
                // This also covers a null result.first, since ret is then null. It resets to the
                // same state as the 1401 case.
                Log.e(TAG,"UniformLoginService toUserInfo, Server Error  Code  =  ${userInfo?.ret}, Error Message = ${userInfo?.msg}")
                UserInfo().also {
                    it.userCenterState = 1
                    it.serverState = 0
                    Log.i(TAG,"UniformLoginService toUserInfo, Server Error userCenterState des= ${UcStatus.UC_TOKEN_EXPIRED.description}")
                    Log.i(TAG,"UniformLoginService toUserInfo, Server Error serverState des= ${ServerStatus.SERVER_INVALID.description}")
                }
            }
        }
        return newUserInfo

    }
}
