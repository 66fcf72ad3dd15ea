/*
 * Holds the settings a login setup runs on: the application context, the user-info persistence,
 * the login provider, account identifiers, feature flags and timeouts. A Builder collects these
 * values through chained calls. The Builder constructor copies every builder field into the
 * config, while the deprecated three-argument constructor fills in fixed defaults instead. The
 * companion's newBuilder methods form a chain: each one creates a default part (persistence, then
 * domains and service) and passes it to the next, so callers can enter at the level they want to
 * customise.
 */
package com.heytap.login

import android.app.Application
import app.login.LoginProvider
import app.login2.LoginCallback
import com.heytap.browser.common.log.Log
import com.heytap.login.mmkv.UniformLoginMMKVPersistence
import com.heytap.login.webservice.UniformDomains
import com.heytap.login.webservice.UniformLoginService
import app.login.log.LoginLogTags
import okhttp3.Interceptor

/**
 * Properties declared val are fixed once a constructor runs, while var properties can still be
 * changed on the instance afterwards. attributes and standardResultFormat have no Builder
 * counterpart, so they keep their initial values unless set directly on the config.
 */
class LoginConfig {
    val env: Int
    val appContext: Application
    var appId = ""
    var accountAppId = ""
    var accountAppKey = ""
    var packageName = ""
    var isOpOverSea = false
    var scope = ""
    val loginPersistence: LoginPersistence<UserInfo>
    var secondaryApp = ""
    val isNeedBuuid: Boolean
    /**
     * Both constructors set this to true, so no caller can make it false.
     */
    @Deprecated("这个设置已经无效, 无论设哪个都会走匿名登录")
    val isDefaultEnabled: Boolean
    val loginService: LoginProvider<UserInfo>
    var loginExStat: LoginCallback? = null
    /**
     * Null when built by the deprecated constructor. The Builder constructor stores the builder's
     * own list rather than a copy, so interceptors added to that builder afterwards also appear
     * here.
     */
    var interceptors: List<Interceptor>? = null
    @Deprecated("兼容之间旧接口，此字段已经废弃")
    val isAccountReleaseEnv: Boolean
    val isUserCenterEnable: Boolean
    val isPrivacyConfirmed: Boolean
    val loginSource: String
    /**
     * A var that defaults to true in both constructors. Only the Builder constructor takes its
     * value from the caller and logs it.
     */
    var isForceLoginInterceptorBlock = true
    val isMergeAccountSdkLog: Boolean
    /**
     * 是否允许子线程初始化
     *
     * 默认为 false。
     */
    var isAllowWorkThreadInit = false


    /**
     * 是否支持在后台发起登录请求。
     *
     * 默认值：false，表示不允许在后台发起登录请求。
     *
     */
    var isAllowLoginBackground = false

    /**
     * 是否支持使用非阻塞方式。
     *
     * 默认值：false，表示不允许使用非阻塞方式。
     */
    var isAllowNonblocking = false

    /**
     * 服务端是否返回标准结果格式（BaseResult.first.ret 即结果码）。
     *
     * 默认值：true；为 false 时由 LoginManager.retrofitCallHook 解析结果码。
     */
    var standardResultFormat = true

    fun isStandardResultFormat(): Boolean = standardResultFormat

    /**
     * 登录请求的 attributes 参数；为空时使用应用包名。
     */
    var attributes: CharSequence? = null

    /**
     * 登录超时时间。
     *
     * 默认值：25000，小于等于 0 时使用默认值。
     */
    var loginTimeout = DEFAULT_LOGIN_TIMEOUT
        set(loginTimeout) {
            // The setter also runs for the assignment in the Builder constructor. A builder value
            // of 0 or -5 therefore ends up as 25000 here, while 30000 stays 30000.
            field = if (loginTimeout <= 0) DEFAULT_LOGIN_TIMEOUT else loginTimeout
        }

    /**
     * 非阻塞方式的超时时间。
     *
     * 默认值：25000，小于等于 0 时使用默认值。
     */
    var nonblockingTimeout = DEFAULT_NONBLOCKING_TIMEOUT
        set(nonblockingTimeout) {
            // Same clamp as loginTimeout, applied on its own: a builder nonblockingTimeout of -1
            // becomes 25000 whatever loginTimeout was set to.
            field = if (nonblockingTimeout <= 0) DEFAULT_NONBLOCKING_TIMEOUT else nonblockingTimeout
        }

    /**
     * use Builder
     */
    @Deprecated("兼容之间旧接口，建议用Builder方式")
    constructor(
        appContext: Application,
        loginPersistence: LoginPersistence<UserInfo>,
        loginService: LoginProvider<UserInfo>,
    ) {
        // Only the three objects come from the caller. Every other val gets a fixed value here,
        // and the var properties keep their declared initial values, such as an empty appId, null
        // interceptors and the 25000 timeouts.
        this.appContext = appContext
        this.loginPersistence = loginPersistence
        this.loginService = loginService
        isNeedBuuid = false
        isDefaultEnabled = true
        isUserCenterEnable = true
        isAccountReleaseEnv = true
        env = 0
        isPrivacyConfirmed = true
        loginSource = ""
        isMergeAccountSdkLog = true
    }

    /**
     * Copies the builder fields one by one. loginTimeout and nonblockingTimeout go through their
     * setters, so non-positive builder values are replaced by the defaults. isDefaultEnabled is
     * not read from the builder and is forced to true.
     */
    constructor(builder: Builder) {
        appContext = builder.appContext
        loginPersistence = builder.loginPersistence
        loginService = builder.loginService
        isNeedBuuid = builder.isNeedBuuid
        isAccountReleaseEnv = builder.isAccountReleaseEnv
        isUserCenterEnable = builder.isUserCenterEnable
        isDefaultEnabled = true
        env = builder.env
        appId = builder.appId
        accountAppId = builder.accountAppId
        accountAppKey = builder.accountAppKey
        packageName = builder.packageName
        isOpOverSea = builder.isOpOverSea
        scope = builder.scope
        secondaryApp = builder.secondaryApp
        loginExStat = builder.loginExStat
        interceptors = builder.interceptors
        isPrivacyConfirmed = builder.isPrivacyConfirmed
        loginSource = builder.loginSource
        isForceLoginInterceptorBlock = builder.isForceLoginInterceptorBlock
        // Only this constructor logs the force-login flag; the deprecated constructor leaves it at
        // true without logging.
        Log.i(LoginLogTags.buildTag("Config"), "forceLoginInterceptorBlock = $isForceLoginInterceptorBlock")
        isMergeAccountSdkLog = builder.isMergeAccountSdkLog
        isAllowWorkThreadInit = builder.isAllowWorkThreadInit
        isAllowLoginBackground = builder.isAllowLoginBackground
        isAllowNonblocking = builder.isAllowNonblocking
        loginTimeout = builder.loginTimeout
        nonblockingTimeout = builder.nonblockingTimeout
    }

    /**
     * Holds mutable copies of the config fields, with the same defaults as the config. Each
     * with-method overwrites one field and returns the same builder so calls can be chained, and
     * the last call for a field wins. No value is checked here, timeouts included.
     */
    class Builder(
        val appContext: Application,
        val loginPersistence: LoginPersistence<UserInfo>,
        val loginService: LoginProvider<UserInfo>,
    ) {
        var env = 0
        var appId = ""
        var accountAppId = ""
        var accountAppKey = ""
        var packageName = ""
        var scope = ""
        var secondaryApp = ""
        var isNeedBuuid = false
        var isOpOverSea = false
        var isUserCenterEnable = true
        var loginExStat: LoginCallback? = null
        /**
         * Starts empty and only grows through addInterceptor; adding the same interceptor twice
         * keeps both entries.
         */
        var interceptors = ArrayList<Interceptor>()
        var isAccountReleaseEnv = true
        var isPrivacyConfirmed = true
        var loginSource: String = ""
        var isForceLoginInterceptorBlock = true
        var isMergeAccountSdkLog = true
        var isAllowWorkThreadInit = false
        var isAllowLoginBackground = false
        var isAllowNonblocking = false
        var loginTimeout = DEFAULT_LOGIN_TIMEOUT
        var nonblockingTimeout = DEFAULT_NONBLOCKING_TIMEOUT

        fun withEnv(env: Int): Builder {
            this.env = env
            return this
        }

        /**
         * 设置appId
         */
        fun withAppId(appId: String): Builder {
            this.appId = appId
            return this
        }

        /**
         * 传递AccountAppId
         *
         * @return this
         */
        fun withAccountAppId(accountAppId: String): Builder {
            this.accountAppId = accountAppId
            return this
        }

        /**
         * 传递AccountAppKey
         *
         * @return this
         */
        fun withAccountAppKey(accountAppKey: String): Builder {
            this.accountAppKey = accountAppKey
            return this
        }

        fun withPackageName(packageName: String): Builder {
            this.packageName = packageName
            return this
        }

        fun withOpOverSea(isOpOverSea: Boolean): Builder {
            this.isOpOverSea = isOpOverSea
            return this
        }

        fun withNeedBuuid(isNeedBUUID: Boolean): Builder {
            isNeedBuuid = isNeedBUUID
            return this
        }

        fun withUserCenterEnable(userCenterEnable: Boolean): Builder {
            isUserCenterEnable = userCenterEnable
            return this
        }

        fun withScope(scope: String): Builder {
            this.scope = scope
            return this
        }

        fun withSecondaryApp(secondaryApp: String): Builder {
            this.secondaryApp = secondaryApp
            return this
        }

        fun withLoginExStat(loginExStat: LoginCallback): Builder {
            this.loginExStat = loginExStat
            return this
        }

        /**
         * Appends rather than replaces, so interceptors keep the order in which they were added.
         */
        fun addInterceptor(interceptor: Interceptor): Builder {
            interceptors.add(interceptor)
            return this
        }

        fun withAccountReleaseEnv(isAccountReleaseEnv: Boolean): Builder {
            this.isAccountReleaseEnv = isAccountReleaseEnv
            return this
        }

        fun withPrivacyConfirmed(isPrivacyConfirmed: Boolean): Builder {
            this.isPrivacyConfirmed = isPrivacyConfirmed
            return this
        }

        fun withLoginSource(loginSource: String): Builder {
            this.loginSource = loginSource
            return this
        }

        /**
         * opensdk是否使用merge版的platformsdk的log
         * @param mergeAccountSdkLog 默认打开
         */
        fun withMergeAccountSdkLog(mergeAccountSdkLog: Boolean): Builder {
            isMergeAccountSdkLog = mergeAccountSdkLog
            return this
        }

        fun withForceLoginInterceptorBlock(enable: Boolean): Builder {
            this.isForceLoginInterceptorBlock = enable
            return this
        }

        /**
         * 设置是否支持在非 UI 线程初始化
         */
        fun withAllowWorkThreadInit(allowWorkThreadInit: Boolean): Builder {
            isAllowWorkThreadInit = allowWorkThreadInit
            return this
        }

        /**
         * 设置是否支持在后台发起登录请求。
         *
         * @param allowLoginBackground 是否允许在后台发起登录请求。true 表示允许，false 表示不允许。
         * @return Builder 对象
         */
        fun withAllowLoginBackground(allowLoginBackground: Boolean): Builder {
            isAllowLoginBackground = allowLoginBackground
            return this
        }

        /**
         * 是否可以进行非阻塞登陆
         */
        fun withAllowNonblocking(allowNonblocking: Boolean): Builder {
            isAllowNonblocking = allowNonblocking
            return this
        }

        /**
         * 登录超时时间
         * */
        fun withLoginTimeout(timeout: Long): Builder {
            // Stored as given, even 0 or a negative value. The clamp to DEFAULT_LOGIN_TIMEOUT
            // happens only when LoginConfig(builder) assigns it.
            this.loginTimeout = timeout
            return this
        }

        /**
         * 非阻塞登录超时时间
         * */
        fun withNonblockingTimeout(timeout: Long): Builder {
            this.nonblockingTimeout = timeout
            return this
        }
    }

    companion object Factory {
        /**
         * 登录超时时间默认值：25000。
         */
        const val DEFAULT_LOGIN_TIMEOUT: Long = 25000

        /**
         * 非阻塞方式超时时间默认值：25000。
         */
        const val DEFAULT_NONBLOCKING_TIMEOUT: Long = 25000

        const val LOGIN_NONBLOCKING = "login_nonblocking"

        /**
         * 使用LoginConfig.Builder
         */
        @JvmStatic
        fun newBuilder(appContext: Application, loginEnv: Int): Builder {
            // Uses LoginStorageKeys.configKey as the persistence file name, so every config built
            // through this entry point shares the same stored file.
            return newBuilderWithName(appContext, loginEnv, LoginStorageKeys.configKey)
        }

        /**
         * 使用指定持久化名称创建 Builder。
         *
         * @param appContext          应用上下文
         * @param loginEnv            登录环境
         * @param persistenceFileName 持久化文件名称
         * @return LoginConfig.Builder
         */
        @JvmStatic
        fun newBuilderWithName(appContext: Application, loginEnv: Int, persistenceFileName: String): Builder {
            // Creates the MMKV-backed persistence under the given file name. The name is passed on
            // further only so that newBuilderWithService can log it.
            val loginPersistence: LoginPersistence<UserInfo> =
                UniformLoginMMKVPersistence(appContext, persistenceFileName)
            return newBuilderWithPersistence(appContext, loginEnv, persistenceFileName, loginPersistence)
        }

        /**
         * 使用自定义持久化方案创建 Builder。
         *
         * @param appContext          应用上下文
         * @param loginEnv            登录环境
         * @param persistenceFileName 持久化文件名称
         * @param loginPersistence    用户信息持久化实现
         * @return LoginConfig.Builder
         */
        @JvmStatic
        fun newBuilderWithPersistence(
            appContext: Application,
            loginEnv: Int,
            persistenceFileName: String,
            loginPersistence: LoginPersistence<UserInfo>,
        ): Builder {
            // Environments above 3 choose the CpcUrls domain set and the rest choose CloudUrls.
            // For example, loginEnv 4 uses CpcUrls, while 3, 0 or a negative value use CloudUrls.
            // loginEnv is also passed to UniformDomains itself.
            val setOfDomains =
                UniformDomains(
                    if (loginEnv > 3) UniformDomains.CpcUrls::class.java else UniformDomains.CloudUrls::class.java,
                    loginEnv,
                    true,
                    appContext,
                )
            // The service is built on these domains and handed down unchanged, together with the
            // persistence.
            val loginService: LoginProvider<UserInfo> = UniformLoginService(setOfDomains)
            return newBuilderWithService(appContext, loginEnv, persistenceFileName, loginPersistence, loginService)
        }

        /**
         * 使用自定义客户端方案创建 Builder。
         *
         * @param appContext          应用上下文
         * @param loginEnv            登录环境
         * @param persistenceFileName 持久化文件名称
         * @param loginPersistence    用户信息持久化实现
         * @param loginService        登录客户端实现
         * @return LoginConfig.Builder
         */
        @JvmStatic
        fun newBuilderWithService(
            appContext: Application,
            loginEnv: Int,
            persistenceFileName: String,
            loginPersistence: LoginPersistence<UserInfo>,
            loginService: LoginProvider<UserInfo>,
        ): Builder {
            // persistenceFileName is only logged here; loginEnv is logged and also copied into the
            // builder's env, which withEnv can still override.
            Log.i("LoginManagerConfig", "newBuilder loginEnv=$loginEnv")
            Log.i("LoginManagerConfig", "newBuilder persistenceFileName=$persistenceFileName")
            // The returned builder becomes a config through the LoginConfig(builder) constructor.
            return Builder(appContext, loginPersistence, loginService).withEnv(loginEnv)
        }
    }
}
