package app.httpdns

import android.content.Context
import android.content.SharedPreferences
import com.heytap.common.Logger
import com.heytap.common.iinterface.HttpDns
import com.heytap.common.iinterface.IApkInfo
import com.heytap.common.iinterface.IDevice
import com.heytap.common.iinterface.IReqHeaderChain
import com.heytap.common.iinterface.IUrlParse
import com.heytap.common.iinterface.setDefaultUserAgent
import com.heytap.common.LogLevel
import com.heytap.common.manager.ApkInfo
import com.heytap.common.manager.DeviceInfo
import com.heytap.common.manager.ProcessProperties
import com.heytap.common.util.default
import com.heytap.httpdns.HttpDnsCore
import com.heytap.httpdns.HttpDnsDao
import com.heytap.httpdns.allnetHttpDns.AllnetDnsConfig
import com.heytap.httpdns.env.ApiEnv
import com.heytap.httpdns.env.HttpDnsConfig
import com.heytap.httpdns.env.EnvConfig
import com.heytap.httpdns.webkit.extension.api.DnsConfig
import com.heytap.httpdns.webkit.extension.util.DnsEnv
import com.heytap.httpdns.webkit.extension.util.DnsLogLevel
import com.heytap.okhttp.extension.util.UrlParser
import com.heytap.nearx.taphttp.core.HeyCenter
import java.util.Locale

/**
 * 按照传入的配置装配出一个 HeyCenter；配置为空或 SharedPreferences 获取失败时返回 null。
 */
object HeyCenterFactory {

    /**
     * Returns null when config is null or SharedPreferences cannot be opened; services added
     * through HeyCenter.addService before a failure remain registered.
     */
    fun createHeyCenter(context: Context, config: DnsConfig?): HeyCenter? {
        var result: HeyCenter? = null

        config?.let {
            val level = toLogLevel(it.logLevel)
            // DnsConfig carries no log hook strategy, so no hook is installed.
            val logger = Logger(level)
            val heyCenterCtx = HeyCenter(context, logger)

            // 注册自定义组件
            HeyCenter.addService(IUrlParse::class.java, UrlParser())
            // DnsConfig's ipResolver (net.IpResolver) takes a bare ResolveRequest and gives a bare
            // ResolveResult: nothing to carry an IRequest/IResponse through, so no IRequestHandler
            // is registered from it.

            HeyCenter.addService(
                IApkInfo::class.java,
                ApkInfo(context, logger)
            )
            // Blank process names produce an empty suffix, so they share the default DAO naming;
            // otherwise the suffix is "_" plus the name, e.g. "_push".
            // DnsConfig names no process, so the default (blank) naming applies.
            val procPrefixName = ""
            val processName = ""
            val processProperties =
                ProcessProperties(context, logger, processName)
            val sharedPreferences: SharedPreferences
            // Failure here aborts the whole setup, because device info, statistics and HttpDns all
            // need these preferences.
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
                "",
                false,
                sharedPreferences
            )
            heyCenterCtx.regComponent(IDevice::class.java, deviceInfo)
            val httpDnsDao = HttpDnsDao.obtain(
                context,
                logger,
                processProperties.processFlag,
                procPrefixName
            )
            // DnsConfig carries no stat config, so no HttpStatHelper is registered.

            val dnsEnv = toApiEnv(it.env)
            // The region string is upper-cased with the default locale, so its result follows the
            // device language.
            val envConfig = EnvConfig(dnsEnv, it.region.default().uppercase(Locale.getDefault()))
            val httpDnsBizCfg = HttpDnsConfig(
                true,
                it.region.default(),
                HeyCenter.getService(IApkInfo::class.java)?.appVersion().default(),
                true,
                emptyList()
            )
            val allNetDnsCfg = AllnetDnsConfig(false, "")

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

            // HttpDnsCore sets itself up in its constructor; it is registered either way.

            heyCenterCtx.regComponent(HttpDns::class.java, httpDnsCore)
            heyCenterCtx.setDefaultUserAgent(HttpDnsUserAgent.getUserAgent())
            heyCenterCtx.addRequestHeaderHandle(GslbHeaderChain())
            result = heyCenterCtx

         }
        return result

    }


    /** The DNS config's log level as the SDK logger's level of the same name; errors only when unset. */
    private fun toLogLevel(level: DnsLogLevel?): LogLevel =
        LogLevel.values().firstOrNull { it.name == level?.name || it.name == "LEVEL_${level?.name}" }
            ?: LogLevel.LEVEL_ERROR

    /** The DNS config's environment as the ApiEnv of the same name; release servers when unset. */
    private fun toApiEnv(env: DnsEnv?): ApiEnv =
        ApiEnv.values().firstOrNull { it.name == env?.name } ?: ApiEnv.RELEASE

    /**
     * Adds the same user-agent value under the GSLB-OKHTTP header to every request, whatever the
     * URL.
     */
    class GslbHeaderChain : IReqHeaderChain {
        override fun addRequestHeader(url: String): Map<String, String> {
            return mapOf("GSLB-OKHTTP" to HttpDnsUserAgent.getUserAgent())
        }
    }
}
