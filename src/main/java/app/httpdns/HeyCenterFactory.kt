package app.httpdns

import android.content.Context
import android.content.SharedPreferences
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
import com.heytap.httpdns.allnetHttpDns.a_2
import com.heytap.httpdns.env.HttpDnsConfig
import com.heytap.httpdns.env.d_2
import com.heytap.httpdns.webkit.extension.api.b_2
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.nearx.taphttp.statitics.HttpStatConfig
import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import java.util.Locale

/**
 * 按照传入的配置装配出一个 HeyCenter；配置为空或 SharedPreferences 获取失败时返回 null。
 */
object HeyCenterFactory {

    /**
     * Returns null when config is null or SharedPreferences cannot be opened; services added
     * through HeyCenter.addService before a failure remain registered.
     */
    fun createHeyCenter(context: Context, config: b_2?): HeyCenter? {
        var result: HeyCenter? = null

        config?.let {
            val level = toLogLevel(it.h)
            val logger = Logger(level).apply {
                // The log hook is installed only when the config supplies a strategy.
                it.i?.let { strategy -> setLogHook(toLogHook(strategy)) }
            }
            val heyCenterCtx = HeyCenter(context, logger)

            // 注册自定义组件
            HeyCenter.addService(IUrlParse::class.java, UrlParser())
            it.e?.let { resolver ->
                HeyCenter.addService(
                    IRequestHandler::class.java,
                    resolver.toRequestHandler()
                )
            }

            HeyCenter.addService(
                IApkInfo::class.java,
                ApkInfo(context, logger)
            )
            // Blank process names produce an empty suffix, so they share the default DAO naming;
            // otherwise the suffix is "_" plus the name, e.g. "_push".
            val procPrefixName =
                if (it.a.isNullOrBlank()) "" else "_${it.a}"
            val processName =
                if (it.a.isNullOrBlank()) "" else it.a
            val processProperties =
                ProcessProperties(context, logger, processName)
            val sharedPreferences: SharedPreferences
            // Failure here aborts the whole setup, because device info, statistics and HttpDns all
            // need these preferences.
            sharedPreferences = try {
                context.getSharedPreferences(
                    processProperties.getPrefName(),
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
            val httpDnsDao = HttpDnsDao.j.b(
                context,
                logger,
                processProperties.getProcessFlag(),
                procPrefixName
            )
            // stat
            val statConfig = it.d
            // The statistics helper is registered only when a stat config exists and reports
            // enabled.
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
            // The region string is upper-cased with the default locale, so its result follows the
            // device language.
            val envConfig = d_2(dnsEnv, it.c.uppercase(Locale.getDefault()))
            val httpDnsBizCfg = HttpDnsConfig(
                true,
                it.c,
                HeyCenter.getService(IApkInfo::class.java)?.appVersion().default(),
                true,
                it.f
            )
            val allNetDnsCfg = a_2(false, "")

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
            if (NetAccessPermission.hasAccessNetPermission()) {
                httpDnsCore.q()
            }

            heyCenterCtx.regComponent(HttpDns::class.java, httpDnsCore)
            setDefaultUserAgent(heyCenterCtx, HttpDnsUserAgent.getUserAgent())
            heyCenterCtx.addRequestHeaderHandle(GslbHeaderChain())
            result = heyCenterCtx

         }
        return result

    }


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
