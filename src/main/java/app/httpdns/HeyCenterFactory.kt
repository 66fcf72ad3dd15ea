/*
 * Builds a HeyCenter for HTTP DNS from a b_2 config. It sets up logging, then registers URL
 * parsing, app info, an optional request handler built from the config's IpResolver, device info,
 * optional stats and an HttpDnsCore, and finally sets the default user agent and adds a header
 * chain. The DnsConfig overload maps its fields onto b_2 and reuses the same path. Services go
 * through HeyCenter's static addService, while the device, stat and DNS components are registered
 * on the new instance with regComponent. Private helpers translate the config's level,
 * environment, log strategy and resolver into the SDK's types.
 */
package app.httpdns

import android.content.Context
import android.content.SharedPreferences
import com.heytap.common.LogLevel
import com.heytap.common.Logger
import com.heytap.common.iinterface.HttpDns
import com.heytap.common.iinterface.IApkInfo
import com.heytap.common.iinterface.IDevice
import com.heytap.common.iinterface.IReqHeaderChain
import com.heytap.common.iinterface.IRequestHandler
import com.heytap.common.iinterface.IUrlParse
import com.heytap.common.iinterface.setDefaultUserAgent
import com.heytap.common.manager.ApkInfo
import com.heytap.common.manager.DeviceInfo
import com.heytap.common.manager.ProcessProperties
import com.heytap.common.util.NetAccessPermission
import com.heytap.common.util.default
import com.heytap.httpdns.HttpDnsCore
import com.heytap.httpdns.HttpDnsDao
import com.heytap.httpdns.allnetHttpDns.AllnetDnsConfig
import com.heytap.httpdns.env.ApiEnv
import com.heytap.httpdns.env.HttpDnsConfig
import com.heytap.httpdns.env.EnvConfig
import com.heytap.httpdns.webkit.extension.api.DnsConfig
import com.heytap.httpdns.webkit.extension.api.b_2
import com.heytap.httpdns.webkit.extension.util.DnsEnv
import com.heytap.httpdns.webkit.extension.util.DnsLogLevel
import com.heytap.nearx.net.IRequest
import com.heytap.nearx.net.IResponse
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.nearx.taphttp.statitics.HttpStatConfig
import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import com.heytap.okhttp.extension.util.UrlParser
import java.util.Locale
import net.IpResolver
import net.ResolveRequest

/**
 * 按照传入的配置装配出一个 HeyCenter；配置为空或 SharedPreferences 获取失败时返回 null。
 */
object HeyCenterFactory {

    /**
     * Returns null when config is null, and also when opening the SharedPreferences throws. The
     * return inside let is non-local because let is inline, so it leaves this function, not just
     * the lambda.
     */
    fun createHeyCenter(context: Context, config: b_2?): HeyCenter? {
        var result: HeyCenter? = null

        config?.let {
            // Field h is mapped through toLogLevel, and a log hook is set only when field i is
            // non-null.
            val level = toLogLevel(it.h)
            val logger = Logger(level).apply {
                it.i?.let { strategy -> setLogHook(toLogHook(strategy)) }
            }
            val heyCenterCtx = HeyCenter(context, logger)

            // 注册自定义组件
            HeyCenter.addService(IUrlParse::class.java, UrlParser())
            // An IRequestHandler is added here only when e is non-null.
            it.e?.let { resolver ->
                HeyCenter.addService(
                    IRequestHandler::class.java,
                    resolver.toRequestHandler()
                )
            }

            // IApkInfo must be added before the HttpDnsConfig below, which reads the app version
            // back through getService. Moving this later would leave the version to the default()
            // fallback.
            HeyCenter.addService(
                IApkInfo::class.java,
                ApkInfo(context, logger)
            )
            // Example: a = "push" gives procPrefixName "_push" and processName "push"; a null or
            // blank a gives "" for both.
            val procPrefixName =
                if (it.a.isNullOrBlank()) "" else "_${it.a}"
            val processName =
                if (it.a.isNullOrBlank()) "" else it.a
            val processProperties =
                ProcessProperties(context, logger, processName)
            val sharedPreferences: SharedPreferences
            // The device info, stats and DNS core below all share this one preferences file, named
            // by processProperties.prefName.
            sharedPreferences = try {
                context.getSharedPreferences(
                    processProperties.prefName,
                    Context.MODE_PRIVATE
                )
            } catch (e: Throwable) {
                logger.e("HeyTap init", e.message.default())
                return null
            }
            val deviceInfo = DeviceInfo(
                context,
                logger,
                it.b,
                it.j,
                sharedPreferences
            )
            heyCenterCtx.regComponent(IDevice::class.java, deviceInfo)
            // The DAO is keyed by the process flag and the underscore prefix built above.
            val httpDnsDao = HttpDnsDao.obtain(
                context,
                logger,
                processProperties.processFlag,
                procPrefixName
            )
            // stat
            val statConfig = it.d
            // Stats are registered only when d is present and reports enabled. Its enabled flag
            // and sample rate are copied into the HttpStatConfig, whose second argument is passed
            // as null.
            if (statConfig != null && statConfig.isStatEnabled()) {
                heyCenterCtx.regComponent(
                    HttpStatHelper::class.java,
                    HttpStatHelper(
                        heyCenterCtx,
                        HttpStatConfig(
                            statConfig.isStatEnabled(),
                            null,
                            statConfig.statSampleRate()
                        ),
                        sharedPreferences,
                        deviceInfo
                    )
                )
            }

            val dnsEnv = toApiEnv(it.g)
            // The region string is upper-cased with the root locale, so its result does not follow
            // the device language.
            val envConfig = EnvConfig(dnsEnv, it.c.uppercase(Locale.ROOT))
            val httpDnsBizCfg = HttpDnsConfig(
                true,
                it.c,
                HeyCenter.getService(IApkInfo::class.java)?.appVersion().default(),
                true,
                it.f
            )
            val allNetDnsCfg = AllnetDnsConfig(false, "")

            // The core shares the sharedPreferences and DAO built above with the device info and
            // stats; its last two arguments are passed as null.
            val httpDnsCore = HttpDnsCore(
                heyCenterCtx,
                envConfig,
                httpDnsBizCfg,
                allNetDnsCfg,
                httpDnsDao,
                sharedPreferences,
                null,
                null
            )

            // The q() call runs only when network access is allowed; the core is registered either
            // way.
            // (q() is the core's resetWhiteList(), which HttpDnsInitTask runs under the same gate.)
            if (NetAccessPermission.hasAccessNetPermission()) {
                httpDnsCore.resetWhiteList()
            }

            heyCenterCtx.regComponent(HttpDns::class.java, httpDnsCore)
            // The same user-agent string is used as the default and, through GslbHeaderChain, as
            // the GSLB-OKHTTP header value.
            heyCenterCtx.setDefaultUserAgent(HttpDnsUserAgent.getUserAgent())
            heyCenterCtx.addRequestHeaderHandle(GslbHeaderChain())
            result = heyCenterCtx

         }
        return result

    }

    /**
     * HttpDnsClient hands over its DnsConfig: region, resolver, env and log level carry over; the
     * rest keep b_2's defaults (no process name, stat config or log hook).
     */
    fun createHeyCenter(context: Context, config: DnsConfig?): HeyCenter? =
        createHeyCenter(context, config?.let {
            b_2(c = it.region.default(), e = it.ipResolver, g = it.env, h = it.logLevel)
        })

    /** The DNS config's log level as the SDK logger's level of the same name; errors only when unset. */
    private fun toLogLevel(level: DnsLogLevel?): LogLevel =
        LogLevel.values().firstOrNull { it.name == level?.name || it.name == "LEVEL_${level?.name}" }
            ?: LogLevel.LEVEL_ERROR

    /** The DNS config's environment as the ApiEnv of the same name; release servers when unset. */
    private fun toApiEnv(env: DnsEnv?): ApiEnv =
        ApiEnv.values().firstOrNull { it.name == env?.name } ?: ApiEnv.RELEASE

    /** Hands every log line, with its level, to the config's strategy, which says whether it took the line over. */
    private fun toLogHook(strategy: b_2.LogHookStrategy): Logger.ILogHook = object : Logger.ILogHook {
        // Each override returns strategy.log's result unchanged, passing the throwable and spread
        // varargs through as given.
        override fun v(tag: String, s: String, throwable: Throwable?, vararg objects: Any?) =
            strategy.log(LogLevel.LEVEL_VERBOSE, tag, s, throwable, *objects)
        override fun d(tag: String, s: String, throwable: Throwable?, vararg objects: Any?) =
            strategy.log(LogLevel.LEVEL_DEBUG, tag, s, throwable, *objects)
        override fun i(tag: String, s: String, throwable: Throwable?, vararg objects: Any?) =
            strategy.log(LogLevel.LEVEL_INFO, tag, s, throwable, *objects)
        override fun w(tag: String, s: String, throwable: Throwable?, vararg objects: Any?) =
            strategy.log(LogLevel.LEVEL_WARNING, tag, s, throwable, *objects)
        override fun e(tag: String, s: String, throwable: Throwable?, vararg objects: Any?) =
            strategy.log(LogLevel.LEVEL_ERROR, tag, s, throwable, *objects)
    }

    /** Sends each request through the resolver: url, headers and params go in; code, message, headers, body come back. */
    private fun IpResolver.toRequestHandler(): IRequestHandler = object : IRequestHandler {
        override fun doRequest(request: IRequest): IResponse {
            // Url, headers and params are passed as the request holds them, and request.configs is
            // carried onto the response. Body and length are lambdas, so result.body is read only
            // when asked for, and a null body gives a null length.
            val result = execute(ResolveRequest(request.url, request.header, request.params))
            return IResponse(result.code, result.message, result.header,
                { result.body }, { result.body?.size?.toLong() }, request.configs)
        }
    }

    /**
     * Adds the same single header for every request; its value does not depend on url.
     */
    class GslbHeaderChain : IReqHeaderChain {
        override fun addRequestHeader(url: String): Map<String, String> {
            return mapOf("GSLB-OKHTTP" to HttpDnsUserAgent.getUserAgent())
        }
    }
}
