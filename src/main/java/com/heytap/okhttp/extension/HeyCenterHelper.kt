/*
 * Sets up a HeyCenter for an OkHttp client from a HeyConfig. initHeyCenter registers the URL
 * parser, request handler, APK info, device info, optional statistics, DNS and QUIC components at
 * once, and changes the builder's interceptors. It then queues ServiceInitTask on the executor.
 * That task calls createCloudConfig, which builds a CloudConfigCtrl only for a non-blank product
 * id and hooks the version header handlers into the center. createCloudConfigBuilder looks up
 * IRequestHandler from HeyCenter, so that service has to be added before the task runs.
 */
package com.heytap.okhttp.extension

import android.content.Context
import android.content.SharedPreferences
import com.heytap.common.LogLevel
import com.heytap.common.Logger
import com.heytap.common.iinterface.HttpDns
import com.heytap.common.iinterface.IApkInfo
import com.heytap.common.iinterface.IDevice
import com.heytap.common.iinterface.IRequestHandler
import com.heytap.common.iinterface.IUrlParse
import com.heytap.common.iinterface.setDefaultUserAgent
import com.heytap.common.iinterface.setUnexpectedCallback
import com.heytap.common.manager.ApkInfo
import com.heytap.common.manager.DeviceInfo
import com.heytap.common.manager.ProcessProperties
import com.heytap.common.util.NetAccessPermission
import com.heytap.common.util.default
import com.heytap.httpdns.HttpDnsCore
import com.heytap.httpdns.HttpDnsDao
import com.heytap.httpdns.env.ApiEnv
import com.heytap.httpdns.env.EnvConfig
import com.heytap.httpdns.env.isDebug
import com.heytap.ipswitcher.IpSwitcher
import com.heytap.ipswitcher.config.HostApi
import com.heytap.nearx.cloudconfig.CloudConfigCtrl
import com.heytap.nearx.cloudconfig.DynamicAreaHost
import com.heytap.nearx.cloudconfig.Env
import com.heytap.nearx.cloudconfig.device.ApkBuildInfo
import com.heytap.nearx.net.quiche.util.RustLog
import com.heytap.nearx.net.track.TrackUtil
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.nearx.taphttp.statitics.HttpStatConfig
import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import com.heytap.okhttp.TraceSettingCache
import com.heytap.okhttp.extension.request.OKHttpRequestHandler
import com.heytap.okhttp.extension.retry.RetryConfigSource
import com.heytap.okhttp.extension.gslbconfig.GslbConfigApi
import com.heytap.okhttp.extension.util.UrlParser
import com.heytap.okhttp.trace.SampleRatioSource
import com.heytap.okhttp.trace.TraceInterceptor
import com.heytap.trace.AppTrace
import okhttp3.OkHttpClient
import okhttp3.internal.Version
import okhttp3.internal.http3.Http3ConnectionPool

/**
 * Description: 初始化所有组件并完成注册
 */
object HeyCenterHelper {

    private val gslbTag: String = "GSLB"
    private val retryUrlTag: String = "RetryUrl"
    private val httpDnsTag: String = "Httpdns"

    /**
     * Returns null when the product id is blank, and then no version header handlers are added to
     * the center.
     */
    internal fun createCloudConfig(serviceCenter: HeyCenter, heyConfig: HeyConfig): CloudConfigCtrl? {
        val ipv6Config = heyConfig.iPv6Config
        val appTraceConfig = heyConfig.appTraceConfig
        val statConfig = heyConfig.statConfig
        val env = heyConfig.apiEnv
        val productId = heyConfig.cloudProductId
        val region = heyConfig.cloudRegion
        val logLevel = heyConfig.logLevel
        val channelId = heyConfig.channelId
        val buildNo = heyConfig.builderNum
        val context = serviceCenter.context
        // create CloudConfigCtrl
        var cloudConfig: CloudConfigCtrl? = null
        // create config if productId is not empty
        if (productId.isNotBlank()) {
            val builder = createCloudConfigBuilder(productId, region, env, channelId, buildNo, logLevel, serviceCenter, statConfig)
            // configure default config item
            builder.defaultConfigs(
                    ControlConfig(ipv6Config, appTraceConfig),
                    HostApi::class.java,
                    SampleRatioSource::class.java,
                    RetryConfigSource::class.java,
                    GslbConfigApi::class.java
            )
            cloudConfig = builder.build(context)
        }

        if (cloudConfig != null) {
            // Both handlers share one CloudConfigCtrl: the request side reports its current
            // version, and the response side notifies it when a response names this product.
            val responseHandler = ConfigVersionRspHandler(cloudConfig, serviceCenter, productId)
            serviceCenter.addResponseHeaderInterceptors(responseHandler)
            serviceCenter.addRequestHeaderHandle(ConfigVersionReqHandler(cloudConfig))
        }
        return cloudConfig
    }

    private fun createCloudConfigBuilder(
            productId: String,
            region: String,
            env: ApiEnv,
            channelId: String,
            buildNo: String,
            logLevel: LogLevel,
            serviceCenter: HeyCenter,
            statConfig: HttpStatConfig
    ): CloudConfigCtrl.Builder {
        // The cast needs initHeyCenter to have added IRequestHandler first; CloudClient wraps that
        // handler as the cloud config's HTTP client.
        val requestHandler = HeyCenter.getService(IRequestHandler::class.java) as IRequestHandler
        val cloudClient = CloudClient(requestHandler)
        // Any debug ApiEnv selects the TEST cloud environment, and every other env selects
        // RELEASE; statistics use the stat config's own sample ratio.
        return CloudConfigCtrl.Builder()
                .productId(productId)
                .areaHost(DynamicAreaHost())
                .apiEnv(if (env.isDebug()) Env.TEST else Env.RELEASE)
                .logLevel(logLevel)
                .setBuildInfo(ApkBuildInfo(channelId, buildNo, region))
                .statisticHandler(StatisticHandler(statConfig), statConfig.sampleRatio)
                .exceptionHandler(ExceptionHandler(serviceCenter))
                .setHttpClient(cloudClient)
                .networkCallback(NetworkCallback())
    }

    /**
     * Maps logger levels one to one onto Rust log levels, with VERBOSE becoming TRACE; any level
     * not listed maps to ERROR.
     */
    private fun toRustLogLevel(logLevel: LogLevel): RustLog.Level = when (logLevel) {
        LogLevel.LEVEL_VERBOSE -> RustLog.Level.TRACE
        LogLevel.LEVEL_DEBUG -> RustLog.Level.DEBUG
        LogLevel.LEVEL_INFO -> RustLog.Level.INFO
        LogLevel.LEVEL_WARNING -> RustLog.Level.WARN
        LogLevel.LEVEL_ERROR -> RustLog.Level.ERROR
        else -> RustLog.Level.ERROR
    }

    /**
     * Returns null for a null config or when SharedPreferences cannot be opened, and throws
     * IllegalArgumentException when the context is null. Cloud config, retry, GSLB and detector
     * setup happen later in ServiceInitTask on the executor, so those components may be missing
     * right after this returns.
     */
    fun initHeyCenter(builder: OkHttpClient.Builder, config: HeyConfig?): HeyCenter? {
        if (config == null) return null
        require(config.context != null) { "ensure you have set correct application Context !!" }
        val logger = Logger(config.logLevel)
        val logHook = config.logHook
        if (logHook != null) {
            logger.setLogHook(logHook)
        }
        val serviceCenter = HeyCenter(config.context, logger)
        logger.d("HeyTap init", "config is $config")
        HeyCenter.addService(IUrlParse::class.java, UrlParser())
        val handler = OKHttpRequestHandler(config.dnsTimeConfig)
        HeyCenter.addService(IRequestHandler::class.java, handler)
        HeyCenter.addService(IApkInfo::class.java, ApkInfo(config.context, logger))

        // An empty appId gives an empty suffix; otherwise the suffix is "_" plus appId, so appId
        // "abc" gives "_abc". It is passed to HttpDnsDao.obtain along with the process flag.
        val suffix = if (config.appId.isEmpty()) config.appId else "_" + config.appId
        val prop = ProcessProperties(config.context, logger, config.appId)
        // If the preferences cannot be opened, init logs the error and stops, because device info,
        // stats and DNS all take this store.
        val preference: SharedPreferences = try {
            config.context.getSharedPreferences(prop.prefName, Context.MODE_PRIVATE)
        } catch (e: Throwable) {
            logger.e("HeyTap init", e.message.default())
            return null
        }
        val deviceInfo = DeviceInfo(config.context, logger, config.heyTapId.default(), config.allUseGlsbKey, preference)
        serviceCenter.regComponent(IDevice::class.java, deviceInfo)
        val httpdnsDao = HttpDnsDao.obtain(config.context, serviceCenter.logger, prop.processFlag, suffix)
        if (config.statConfig.enable) {
            serviceCenter.regComponent(HttpStatHelper::class.java, HttpStatHelper(serviceCenter, config.statConfig, preference, deviceInfo))
        }
        // A pool supplied by the caller runs the DNS and service init tasks; otherwise the shared
        // HeyCenter I/O pool runs them.
        val executorService = config.threadPool ?: HeyCenter.ioExcPool
        // Fetched even when the IPv6 switcher is off, because ServiceInitTask always receives it.
        val primaryAddress = IpSwitcher.DEFAULT.getPrimaryAddress()
        // config Ipv6Config
        if (config.iPv6Config.isUseIpv6Switcher()) {
            primaryAddress.addInterceptors(serviceCenter)
        }
        // config AppTraceConfig
        var apptrace: AppTrace? = null
        if (config.appTraceConfig.isTraceEnabled()) {
            apptrace = AppTrace(
                    TraceSettingCache.getSettingStore(config.cloudProductId, logger))
            // Every existing TraceInterceptor is removed first, so a second init on the same
            // builder still leaves exactly one, bound to the new AppTrace.
            val iterator = builder.interceptors().iterator()
            while (iterator.hasNext()) {
                if (iterator.next() is TraceInterceptor) {
                    iterator.remove()
                }
            }
            builder.addInterceptor(TraceInterceptor(logger, apptrace))
        }
        // config HttpdnsConfig
        if (config.httpDnsConfig.enableHttpDns || config.extDnsConf.isEnabled()) {
            // Either flag creates the core. It is registered at once, while its white-list reset
            // and OpenId setup run later in HttpDnsInitTask, so early requests can reach it before
            // that task finishes.
            val httpDnsCore = HttpDnsCore(serviceCenter, EnvConfig(config.apiEnv, config.httpDnsConfig.regionUpper), config.httpDnsConfig, config.extDnsConf, httpdnsDao, preference, apptrace, executorService)
            executorService.execute(HttpDnsInitTask(httpDnsCore, config, serviceCenter, httpdnsDao, preference, apptrace, executorService, logger))
            serviceCenter.regComponent(HttpDns::class.java, httpDnsCore)
        }

        // config Quic
        if (config.enableQuic) {
            // If building the HTTP/3 pool fails, the error is logged and init goes on without
            // QUIC.
            try {
                serviceCenter.regComponent(Http3ConnectionPool::class.java, Http3ConnectionPool())
            } catch (th: Throwable) {
                logger.e("HeyTap init", th.message.default())
            }

        }
        // Queued after IRequestHandler is added, which the task's cloud-config setup looks up.
        executorService.execute(ServiceInitTask(config, serviceCenter, primaryAddress, logger))
        // A null or empty configured agent falls back to OkHttp's own user agent string.
        if (config.defUserAgent.isNullOrEmpty()) {
            serviceCenter.setDefaultUserAgent(Version.userAgent())
        } else {
            serviceCenter.setDefaultUserAgent(config.defUserAgent)
        }
        if (null != config.unexpectedCallback) {
            serviceCenter.setUnexpectedCallback(config.unexpectedCallback)
        }

        // Track V3 starts here only when network permission is held and V3 is present.
        if (NetAccessPermission.hasAccessNetPermission()) {
            // 有网络访问权限时直接初始化track
            if (TrackUtil.hasV3()) {
                TrackUtil.initTrackV3()
            }
        }
        return serviceCenter
    }
}
