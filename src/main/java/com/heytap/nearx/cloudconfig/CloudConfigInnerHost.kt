/*
 * Resolves the CDN host for cloud-config updates by country or region and registers a bundled
 * hardcode host table. onAttach must run first: it stores the CloudConfigCtrl and appends the
 * hardcode bytes, and until then getConfigUpdateUrl returns the cached host, which starts empty.
 * getConfigUpdateUrl takes the country from the region code or from CountryCodeHandler. It
 * rebuilds the host through getCDNHost only when networking is allowed and connected, and when the
 * country changed, the cached host fails Const.URL_REGEX, or the last reachability check failed.
 * getCDNHost derives a country-specific host and checks it with a DNS lookup. If the host does not
 * resolve, it falls back to the default CN or SEA host.
 */
package com.heytap.nearx.cloudconfig

import android.net.Uri
import com.heytap.common.Logger
import com.heytap.env.TestEnv
import com.heytap.nearx.cloudconfig.api.AreaCode
import com.heytap.nearx.cloudconfig.api.AreaHost
import com.heytap.nearx.cloudconfig.api.IHardcodeSources
import com.heytap.nearx.cloudconfig.env.AreaEnv
import com.heytap.nearx.cloudconfig.impl.CountryCodeHandler
import com.heytap.nearx.cloudconfig.stat.Const
import com.heytap.nearx.cloudconfig.util.LogUtils
import com.heytap.nearx.cloudconfig.util.isConnectNet
import java.io.InputStream
import java.net.InetAddress

internal class CloudConfigInnerHost : AreaHost {

    companion object {

        private const val HARDCODE_ = "hardcode_"
        private val DEFAULT_ENTITY_CN = AreaHostEntity("CN", AreaCode.CN.host())
        private val DEFAULT_ENTITY_SEA = AreaHostEntity("SEA", AreaCode.SEA.host())

        /**
         * Both hosts are parsed once, when the class loads. If a URL has no host, CONFIG_HOST
         * becomes empty and CONFIG_GN_HOST falls back to the default CN entity host.
         */
        private val CONFIG_HOST = Uri.parse(AreaEnv.configUrl("")).host ?: ""
        private val CONFIG_GN_HOST = Uri.parse(AreaEnv.cnUrl()).host ?: DEFAULT_ENTITY_CN.host
    }

    /**
     * CdnHost 的配置name，也是资源文件hardcode_xxx中的xxx
     */
    internal val configId = CONFIG_HOST

    private var cloudConfigCtrl: CloudConfigCtrl? = null

    /**
     * 当前国家或地区代码
     */
    @Volatile
    private var currentCountryCode = ""
        set(value) {
            field = value
        }

    /**
     * 当前国家或地区域名
     */
    @Volatile
    private var currentHost: String = ""
        set(value) {
            field = value
        }

    /**
     * getCDNHost sets this to the inverse of the DNS check, so true means the last derived host
     * did not resolve and a fallback was returned. getConfigUpdateUrl then recomputes the host on
     * its next call.
     */
    @Volatile
    private var isHostAvailableFlag = false


    /**
     * @param[countryCode] 当前客户端的国家或地区
     * @param[cloudConfig]  运行中的 cloudConfigCtrl
     * @return 返回cdn请求的域名地址
     */
    private fun getCDNHost(countryCode: String, cloudConfig: CloudConfigCtrl): String {

        // CN and OC share the CN base host, and every other country uses configId.
        val baseHost = when {
            DEFAULT_ENTITY_CN.countryCode == countryCode -> CONFIG_GN_HOST
            countryCode.uppercase() == "OC" -> CONFIG_GN_HOST
            else -> configId
        }

        var host = ""
        // If either the base host or the country is empty, no lookup happens and an empty string
        // is returned.
        if (baseHost.isNotEmpty() && countryCode.isNotEmpty()) {
            try {
                // 根据url 拼接 countrycode 获取真实的cdnhost，规则为"xxx-countrycode.xxx.xxx"
                var cdnHost = baseHost
                // Example: base host conf.a.b with country IN gives the prefix conf, which lacks
                // cn, so the host becomes conf-in.a.b. A prefix that already contains cn is left
                // unchanged. Debuggable builds use the test URL instead.
                val hostPre = cdnHost.split('.')[0]
                if (cloudConfig.debuggable()) {
                    cdnHost = TestEnv.cloudConfigUrl()
                } else {
                    if (!hostPre.contains("CN".lowercase())) {
                        cdnHost = cdnHost.replace(hostPre, "$hostPre-${countryCode.lowercase()}")
                    }
                }

                // 后续出错时沿用拼接后的域名
                host = cdnHost
                cloudConfig.logger.i("DynamicAreaHost", "根据国家或地区，当前使用的域名是  $host   ")
                // This is a blocking DNS lookup.
                isHostAvailableFlag = !isHostAvailable(host)
                if (isHostAvailableFlag) {
                    // httpsUri is not applied to these fallback hosts; only a host that resolves
                    // gets it.
                    host = when {
                        DEFAULT_ENTITY_CN.countryCode == countryCode -> {
                            if (cloudConfig.debuggable())
                                TestEnv.cloudConfigUrl()
                            else DEFAULT_ENTITY_CN.host
                        }


                        countryCode.uppercase() == "OC" -> {
                            if (cloudConfig.debuggable())
                                TestEnv.cloudConfigUrl()
                            else DEFAULT_ENTITY_CN.host
                        }

                        else ->
                            DEFAULT_ENTITY_SEA.host
                    }
                } else {
                    host = httpsUri(host)
                }

            } catch (e: Exception) {
                // On an exception, host keeps whatever was last assigned: either empty, or the
                // derived host without a scheme.
                cloudConfig.logger.i("DynamicAreaHost", "获取CDN域名出现错误  " + e.message)
            }
            cloudConfig.logger.i("DynamicAreaHost", "域名连通性判断完成，最终使用域名为  $host")
        }
        return host
    }

    private fun httpsUri(host: String): String {
        return if (!host.startsWith("http")) {
            "https://$host"
        } else {
            host
        }
    }

    /**
     * 获取hardcode资源配置
     */
    private fun getHardcodeResource(isTest: Boolean, logger: Logger): InputStream? {
        val fileName = HARDCODE_ + configId
        // Non-test builds read the resource from the classpath, which yields null when it is
        // absent. Test builds ask TestEnv and turn any exception into null.
        return if (!isTest) {
            DynamicAreaHost::class.java.classLoader?.getResourceAsStream(fileName)
        } else {
            try {
                TestEnv.cloudConfigResource(fileName)
            } catch (e: Exception) {
                logger.v("DynamicAreaHost", "无可用hardcode 配置:$fileName, $e")
                return null
            }
        }
    }

    private fun isHostAvailable(host: String): Boolean {
        LogUtils.i("DynamicAreaHost", " 当前正在检查的host is  $host ")
        val ret1 = try {
            // Any exception, such as an unknown host, becomes an empty array, so the check returns
            // false.
            InetAddress.getAllByName(host)
        } catch (ed: Exception) {
            emptyArray<InetAddress>()
        }

        return ret1.isNotEmpty()
    }

    override fun onAttach(cloudConfig: CloudConfigCtrl) {
        cloudConfigCtrl = cloudConfig

        val logger = cloudConfig.logger
        val regionCode = cloudConfig.regionCode()

        // 获取内置 hardcode 资源
        val dataSrc =
            getHardcodeResource(cloudConfig.debuggable(), logger)
        if (dataSrc != null) {
            // The bytes are read eagerly so the stream can be closed here. The registered source
            // returns that same array on every call.
            val bs = dataSrc.readBytes()
            cloudConfig.appendHardcodeSource(object : IHardcodeSources {
                override fun sourceBytes(): ByteArray {
                    logger.d("DynamicAreaHost", ">>>>> 复制内置域名服务[$configId] <<<<<<")
                    return bs
                }
            })
            dataSrc.close()
        }

        logger.d("DynamicAreaHost", ">>>>> 初始化域名服务，默认国家或地区码为： $regionCode<")
    }

    /**
     *
     * @return  cdnHost
     */
    override fun getConfigUpdateUrl(): String {

        // Before onAttach there is no controller, so the cached host, which starts empty, is
        // returned.
        val cctrl = cloudConfigCtrl ?: return currentHost

        val code = cctrl.regionCode()
        // A null or empty region code falls back to the country detected by CountryCodeHandler.
        val requestCountry = if (code.isNullOrEmpty()) {
            CountryCodeHandler.getCountryCode(cctrl.context, cctrl.logger)
        } else {
            code
        }

        val isNetConnected = isConnectNet(cctrl.context) // 当前的网络连通情况

        // 满足前提条件的情况下，更新cdn 的url
        if (cctrl.isNetworkAvailable() && isNetConnected &&
            (requestCountry != currentCountryCode ||
                    !(currentHost matches Const.URL_REGEX) || isHostAvailableFlag)
        ) {
            // The country is cached before the lookup. A failed lookup is therefore retried
            // through isHostAvailableFlag or the URL_REGEX check, not through a country change.
            currentCountryCode = requestCountry
            currentHost = getCDNHost(requestCountry, cctrl)
        }

        // 首次获取国家码时更新地区码
        if (code.isNullOrEmpty()) {
            // Runs only when no region code was set. The detected country is stored so that later
            // calls use it directly.
            cctrl.updateRegionCode(requestCountry)
            val newCode = cctrl.regionCode()

            cloudConfigCtrl?.logger?.i(
                "DynamicAreaHost",
                "获取当前CDN域名为$currentHost  更新请求配置地区参数$newCode "
            )
        }


        cloudConfigCtrl?.logger?.i(
            "DynamicAreaHost",
            " " +
                    "获取当前CDN域名为$currentHost  " +
                    "" +
                    "当前国家或地区为$requestCountry   " +
                    " " +
                    "联网开关为${cctrl.isNetworkAvailable()}  " +
                    "" +
                    "网络状况为 $isNetConnected"
        )
        // Returns the cached host even when the update conditions were not met, for example when
        // offline.
        return currentHost
    }
}
