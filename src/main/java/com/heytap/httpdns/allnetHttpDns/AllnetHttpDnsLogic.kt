/*
 * Gates host lookups, routes them to one AllnetDnsSub per host, and reports connection results to
 * callbacks, all behind a single instance held in the companion. Callers go through the companion.
 * create builds the instance and sets the shared region. lookup and reportResult then forward to
 * that instance, and until it exists they return null or do nothing. The companion's region,
 * enabled flag and registered callback are shared by every caller. setEnabled and setCallback only
 * take effect once the region is CN, so they must be called after create or setRegion.
 */
package com.heytap.httpdns.allnetHttpDns

import android.content.Context
import com.heytap.common.Logger
import com.heytap.common.util.default_
import com.heytap.common.util.isIpv4
import com.heytap.common.util.isValidIP
import com.heytap.common.util.isValidIpv6
import com.heytap.common.util.textToByteV4
import com.heytap.httpdns.HttpDnsDao
import com.heytap.httpdns.HttpDnsReportState
import com.heytap.httpdns.env.ApiEnv
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.EnvConfig
import okhttp3.httpdns.IpInfo
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService

/**
 * The init block throws for an empty appId or appSecret, and create does not catch it, so the
 * exception reaches create's caller.
 */
class AllnetHttpDnsLogic(
    val envVariant: EnvConfig,
    val httpDnsDao: HttpDnsDao,
    val deviceResource: DeviceResource,
    val allnetDnsConfig: AllnetDnsConfig
) {

    private val appContextLazy by lazy {
        deviceResource.context.applicationContext
    }

    private val loggerLazy by lazy {
        deviceResource.logger
    }

    private val executorLazy by lazy {
        deviceResource.ioExecutor
    }

    /**
     * Holds one sub per host, kept between calls only while that sub's query is still in progress
     * (see querySub).
     */
    private val subs = ConcurrentHashMap<String,AllnetDnsSub>()
    /**
     * Read once at construction. When it is false, every lookup returns null and every report is
     * dropped.
     */
    private val envEnabled = envVariant.isCn

    init {
        if (allnetDnsConfig.appId.isEmpty()) {
            throw IllegalArgumentException("appId cannot be null")
        }
        if (allnetDnsConfig.appSecret.isEmpty()){
            throw IllegalArgumentException("appSecret cannot be null")
        }

        loggerLazy.d(tag, "init. appId:${allnetDnsConfig.appId}")
    }

    /**
     * Returns null when the env is off, the host is empty, the global flag is off or the host is
     * already an IP literal. Otherwise it returns the sub's list with each entry's address objects
     * filled in.
     */
    private fun lookupHost(host: String, url: String, onlyCache: Boolean):List<IpInfo>?{
        if (!envEnabled) {
            return null
        }
        if (host.isEmpty()){
            loggerLazy.v(tag,"ignore empty host. url:$url")
            return null
        }

        if (!globalEnabled) {
            loggerLazy.d(tag, "allnet global disabled. ignore host:$host")
            return null
        }

        if (host.isValidIP()){
            loggerLazy.v(tag,"ignore ip. host($host)")
            return null
        }
        val ipInfoList = querySub(host, url, onlyCache)
        if (ipInfoList == null) {
            return null
        }else {
            // Entries that cannot be converted keep their previous address fields, and the list is
            // returned anyway.
            ipInfoList.forEach {
                resolveInetAddress(it)
            }

            if (ipInfoList.size.default_() > 0) {
                loggerLazy.i(tag, "lookup ext dns $ipInfoList")
            }
            return ipInfoList
        }

    }

    private fun querySub(host: String, url: String, onlyCache: Boolean): List<IpInfo>? {

        if (!globalEnabled){
            return null
        }
        // The first lookup for a.com creates a sub and stores it. Later calls reuse that sub only
        // if it was still in progress after the previous query.
        val subDns = if (subs.containsKey(host)) {
            subs[host]!!.also {
                loggerLazy.d(tag, "get exist sub($host)")
            }
        } else {
            AllnetDnsSub(host, envVariant, deviceResource, httpDnsDao).also {
                subs[host] = it
                loggerLazy.d(tag, "create sub($host)")
            }
        }
        val query = subDns.getDnsList(url, onlyCache, allnetDnsConfig.appId, allnetDnsConfig.appSecret)
        // A sub that has finished has its cache cleared and is removed from the map, so the next
        // lookup for that host builds a fresh sub.
        if (!subDns.isInProgress()) {
            subDns.clearCache()
            subs.remove(host)
            loggerLazy.d(tag, "sub ($host) cache release")
        } else {
            loggerLazy.d(tag, "sub($host) still in the cache")
        }
        return query
    }
    /**
     * Returns 1 only when both the env and the global flag are on. With the env on and
     * setEnabled(false), it returns 0.
     */
    private fun enabledCode():Int{
        if (!envEnabled) {
            return 0
        }
        return if (globalEnabled) 1 else 0
    }
    private fun report(
        callback: ExtDnsCallback?,
        url: String,
        ip: String,
        result: HttpDnsReportState
    ){
        if (!envEnabled) {
            return
        }
        // Reports without a url are dropped before any work is handed to the executor.
        if (url.isEmpty()) {
            return
        }
        dispatch(callback, url, ip, result)
    }
    private fun dispatch(
        callback: ExtDnsCallback?,
        url: String,
        ip: String,
        result: HttpDnsReportState
    ) {
        // Both callbacks run on the io executor, off the caller's thread. The passed callback runs
        // first, then the registered one, and each is skipped if null.
        executorLazy.execute {
            callback?.onResult(
                appContextLazy,
                url, ip, result.isSocketOk, result.isTlsOk, result.errorMsg.default_()
            )
            privateCallback?.onResult(
                appContextLazy,
                url, ip, result.isSocketOk, result.isTlsOk, result.errorMsg.default_()
            )
        }
    }
    private fun resolveInetAddress(ipInfo: IpInfo){
        try {
            if (ipInfo.ip.isIpv4()) {
                // getByAddress pairs the host name with the raw bytes without making a DNS query,
                // so the address keeps reporting the original host.
                val inetAddress = InetAddress.getByAddress(ipInfo.host, ipInfo.ip.textToByteV4())
                ipInfo.inetAddress = inetAddress
                ipInfo.inetAddressList = CopyOnWriteArrayList(listOf(inetAddress))
            } else if (ipInfo.ip.isValidIpv6()) {
                // For an IPv6 literal, getByName only parses the text and makes no lookup. Entries
                // that are neither IPv4 nor IPv6 are left unchanged.
                val inetAddress = InetAddress.getByName(ipInfo.ip)
                ipInfo.inetAddress = inetAddress
                ipInfo.inetAddressList = CopyOnWriteArrayList(listOf(inetAddress))
            }
        } catch (e: UnknownHostException) {
            // A failure is only logged, and the entry is left without a newly resolved address.
            loggerLazy.e(tag,"create inetAddress fail ${ipInfo.ip}")
        }
    }
    companion object {
        private val tag = "AllnetHttpDnsLogic"
        /**
         * Starts empty, so setEnabled and setCallback are ignored until create or setRegion stores
         * a region.
         */
        private var region = ""
        /**
         * Shared by every caller. lookupHost, querySub, enabledCode and getRetryTime all read it.
         */
        private var globalEnabled: Boolean = true
        private var privateCallback: ExtDnsCallback? = null

        private var instance: AllnetHttpDnsLogic? = null

        fun shouldInterceptHost(context: Context?, host: String?, port:Int?, url: String?): Boolean {
            // Returns false when no callback has been registered.
            return privateCallback?.shouldIntercept(context, host, port, url) ?: false
        }
        fun lookup(host: String, url: String, onlyCache: Boolean):List<IpInfo>? = instance?.lookupHost(host, url, onlyCache)

        /**
         * Returns null for a null context. Otherwise the first call builds the instance, and later
         * calls return that same instance, ignoring their arguments. The second null check inside
         * the lock stops two racing first calls from both building an instance.
         */
        fun create(context: Context?,
                   region: String, appId: String, appSecret: String,
                   executor: ExecutorService, deviceResource: DeviceResource): AllnetHttpDnsLogic? {
            if (context == null) {
                return null
            }
            var ret: AllnetHttpDnsLogic? = null
            if (instance == null) {
                synchronized(AllnetHttpDnsLogic::class.java) {
                    if (instance == null) {
                        setRegion(region)
                        // Region is upper-cased here and isCnRegion ignores case, so "cn" enables
                        // the env and setEnabled/setCallback alike.
                        val envConfig = EnvConfig(ApiEnv.RELEASE, region.uppercase(Locale.getDefault()))
                        val httpDnsDao = HttpDnsDao.obtain(context)
                        context.getSharedPreferences("allnetHttpDnsInstance", Context.MODE_PRIVATE)
                        // The config keeps the region in the case it was given; only the env
                        // receives the upper-cased form.
                        val allnetDnsConfig = AllnetDnsConfig(
                            true,
                            region,
                            appId,
                            appSecret,
                        )
                        ret = AllnetHttpDnsLogic(
                            envVariant = envConfig,
                            httpDnsDao = httpDnsDao,
                            deviceResource =deviceResource ,
                            allnetDnsConfig = allnetDnsConfig
                        )
                        setInstance(ret)
                    } else {
                        ret = instance
                    }
                }
            } else {
                ret = instance
            }
            return ret
        }

        fun setCallback(callback: ExtDnsCallback) {
            if (!isCnRegion()){
                return
            }

            this.privateCallback = callback
        }

        fun setEnabled(enabled: Boolean) {
            if (!isCnRegion()){
                return
            }

            this.globalEnabled = enabled
        }

        fun setRegion(region: String) {
            this.region = region
        }

        fun getEnabledCode() = instance?.enabledCode().default_()

        /** How often a lookup through the allnet dns may be retried: once while it is set up and on. */
        fun getRetryTime(): Int = if (instance != null && globalEnabled) 1 else 0

        fun reportResult(
            privateCallback: ExtDnsCallback?,
            url: String,
            ip:String,
            result: HttpDnsReportState
        ){
            // This parameter shadows the companion's privateCallback. dispatch still invokes the
            // registered callback after the one passed here.
            instance?.report(privateCallback, url, ip, result)
        }

        private fun isCnRegion(): Boolean {
            return region.equals("CN", ignoreCase = true)
        }

        private fun setInstance(instance: AllnetHttpDnsLogic?) {
            this.instance = instance
        }
    }

}
