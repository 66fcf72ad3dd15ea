/*
 * Resolves IP addresses for one host through an external HTTP DNS service and keeps the answers in
 * a memory map keyed by host plus carrier, which is filled from the database on the first lookup.
 * getDnsList runs each lookup under the instance monitor and counts waiting or running callers
 * under a separate lock, so isInProgress can answer without blocking. A lookup tries memory first.
 * Unless only the cache is wanted or a server call happened in the last 60 seconds, it then sends
 * a signed POST whose parser turns the JSON body into an ExtDnsResult. Non-empty answers are
 * stored in memory and written to the database on the IO executor.
 */
package com.heytap.httpdns.allnetHttpDns

import com.heytap.common.Logger
import com.heytap.common.bean.DnsType
import com.heytap.common.iinterface.IDevice
import com.heytap.common.iinterface.IUrlParse
import com.heytap.common.util.calcMD5
import com.heytap.common.util.default
import com.heytap.common.util.timeMillis
import com.heytap.httpdns.HttpDnsDao
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.EnvConfig
import com.heytap.httpdns.serverHost.DnsRequest2
import com.heytap.httpdns.serverHost.DnsServerClient
import com.heytap.httpdns.serverHost.DnsServerHostGet
import com.heytap.httpdns.serverHost.ServerHostConfig
import com.heytap.nearx.taphttp.core.HeyCenter
import okhttp3.httpdns.IpInfo
import org.json.JSONObject
import java.util.Collections
import java.util.concurrent.ExecutorService

/**
 * Serves the single host given at construction; ramCache and lastRequestTime are only touched
 * under the instance monitor, pendingCount only under lock.
 */
internal class AllnetDnsSub(
    private val host: String,
    private val env: EnvConfig,
    private val deviceResource: DeviceResource,
    private val database: HttpDnsDao
) {
    private val logger: Logger by lazy { deviceResource.logger }
    private val ioExecutor: ExecutorService by lazy { deviceResource.ioExecutor }
    private val deviceInfo: IDevice by lazy { deviceResource.deviceInfo }
    private val urlParser: IUrlParse? by lazy { HeyCenter.getService(IUrlParse::class.java) }
    /**
     * Built lazily, so no client exists until the first server request is needed.
     */
    private val requestClient: DnsServerClient by lazy { DnsServerClient(env, logger, null, DnsServerHostGet.extDnsServerHost(env), deviceResource) }

    private var pendingCount = 0
    private var cacheLoaded = false
    private var lastRequestTime = 0L
    /**
     * Keys are host and carrier name joined with nothing between them, e.g. host "a.com" with
     * carrier "X" gives "a.comX".
     */
    private val ramCache = mutableMapOf<String, List<IpInfo>>()
    private val lock = Any()

    /**
     * The count rises before the monitor is taken, so a caller still waiting for another lookup
     * already counts as in progress; finally lowers it even when the lookup throws.
     */
    fun getDnsList(url: String, isOnlyCache: Boolean, appId:String, appSecret:String): List<IpInfo>? {
        // 增加引用计数
        synchronized(lock) { pendingCount++ }
        try {
            synchronized(this) {
                logger.d(TAG, "getDnsListImpl. start lookup url:$url, onlyCache:$isOnlyCache")
                val list = getDnsListImpl(url = url, isOnlyCache = isOnlyCache, appId = appId, appSecret=appSecret)
                logger.d(TAG, "getDnsListImpl. lookup over. url:$url, onlyCache:$isOnlyCache")
                return list
            }
        } finally {
            // 减少引用计数
            synchronized(lock) {
                pendingCount--
            }
        }
    }

    /**
     * Takes only lock, never the instance monitor, so it does not wait behind a running lookup.
     */
    fun isInProgress(): Boolean {
        synchronized(lock) {
            return pendingCount > 0
        }
    }

    /**
     * Returns a mutable copy of a non-empty cached list, null for cache-only or throttled calls,
     * or an unmodifiable view of the server answer, which may be null or empty.
     */
    private fun getDnsListImpl(url: String, isOnlyCache: Boolean, appId:String, appSecret:String): List<IpInfo>? {
        val carrierName = deviceInfo.getCarrierName()

        if (!cacheLoaded) {
            // The flag is set before the query, so if the query throws the database is not read
            // again on later lookups.
            cacheLoaded = true
            val storedMap = database.queryIpInfoByType(dnsType = DnsType.TYPE_HTTP_ALLNET)
            ramCache.putAll(storedMap)
            logger.d(TAG, "getDnsListImpl. read from db to cache. host:$host,$storedMap,carrier:${carrierName}")
        }
        // The carrier is read afresh on each lookup, so a carrier change selects a different cache
        // entry.
        var result = ramCache[host + carrierName]?.toMutableList()
        if (result != null && result.isNotEmpty()) {
            logger.d(TAG, "getDnsListImpl. got ram cache for host:$host, carrier:${carrierName}")
            return result
        }
        if (isOnlyCache) {
            logger.d(TAG, "getDnsListImpl. return for only cache. host:$host, carrier:carrier")
            return null
        }

        // 间隔控制，1分钟以内执行一次
        if (timeMillis() - lastRequestTime < 60 * 1000) {
            logger.d(TAG, "getDnsListImpl. return for req gap less than 60_000 ms. host:$host, carrier:${carrierName}")
            return null
        }

        logger.d(TAG, "getDnsListImpl. request from server. host:$host, carrier:${carrierName}")
        val req = buildRequest(url, host, appId, appSecret)
        val resultStored = requestClient.call(req)
        // Recorded after every call, including null or empty answers, so failures are throttled as
        // well.
        lastRequestTime = timeMillis()

        if (resultStored != null && resultStored.isNotEmpty()) {
            logger.d(TAG, "getDnsListImpl. store to ram. host:$host, carrier:${carrierName}")
            // The only way to get here with a non-null result is an empty cached list, since a
            // non-empty one returned earlier. The copy is cleared, refilled and stored back under
            // host plus carrier; otherwise a new list is stored there.
            if (result == null) {
                result = mutableListOf()
            }
            ramCache[host + carrierName] = result
            result.clear()
            result.addAll(resultStored)

            logger.d(TAG, "getDnsListImpl. store to db. host:$host, carrier:carrier")
            // The database gets resultStored while memory holds a separate list, so the two do not
            // share one mutable object.
            ioExecutor.execute { database.insertOrReplaceIpInfo(resultStored) }
        }
        return resultStored?.let { Collections.unmodifiableList(it) }
    }

    private fun buildRequest(url: String, host: String, appId: String, appSecret: String): DnsRequest2<List<IpInfo>> {
        val urlInfo = urlParser?.parse(url)
        val baseUrl : String? = if (urlInfo != null) {
            val port = if (urlInfo.getScheme() == "http" && urlInfo.getPort() == 80) {
                ""
            } else if (urlInfo.getScheme() == "https" && urlInfo.getPort() == 443){
                ""
            } else {
                ":" + urlInfo.getPort()
            }
            "${urlInfo.getScheme()}://${host}$port"
        } else {
            null
        }
        val finalUrl = baseUrl.default()

        val builder = DnsRequest2<List<IpInfo>>(ServerHostConfig.defaultConfig.build(), false, isPost = true)
        // Null or empty lists fail validation.
        builder.validateWith { bean -> !(bean == null || bean.isEmpty()) }
        // A failed response or any ret other than 200 yields an empty list rather than null.
        val request = builder.withParser { resBean ->
            if (resBean == null || !resBean.isSuccess) {
                return@withParser emptyList<IpInfo>()
            }
            val resData = parseResponse(host, resBean.body)
            return@withParser if (resData.isSuccess()) {
                resData.list
            } else {
                emptyList()
            }
        }
        val ts = timeMillis().toString()
        // Fields are joined in a fixed order and hashed; only the MD5 goes out as sign, and
        // appSecret is not added as a parameter.
        val stringForSign = "appId=$appId&appSecret=$appSecret&dn=$host&ts=$ts"
        val sign = calcMD5(stringForSign)
        request.addParam("dn", host)
        request.addParam("ts", ts)
        request.addParam("appId", appId)
        request.addParam("sign", sign)
        request.addParam("uri", finalUrl)
        request.addParam("f", "json")
        return request
    }

    /**
     * ret stays -1 unless parsing reaches it, so an empty body or any exception leaves isSuccess
     * false.
     */
    private fun parseResponse(host: String, resData: String?): ExtDnsResult {
        val result = ExtDnsResult()
        if (resData == null || resData.isEmpty()) {
            result.msg = "empty body"
            return result
        }

        try {
            val json = JSONObject(resData)
            result.ret = json.getInt(KEY_RET)
            result.version = json.getInt(KEY_VERSION)
            if (json.has(KEY_ERRMSG)) {
                result.msg = json.getString(KEY_ERRMSG)
            }
            if (json.has(KEY_RESULT)) {
                val jRes = json.getJSONObject(KEY_RESULT)
                val ttl = jRes.getInt(KEY_TTL)
                // A non-positive ttl is caught below and resets ret to -1, failing the whole
                // result even when the server sent 200.
                if (ttl <= 0){
                    throw IllegalArgumentException("Error: ttl <= 0")
                }
                val ips = if (jRes.has(KEY_IP)) jRes.getString(KEY_IP) else null
                ips?.let { ip ->
                    if (ip.isNotEmpty()) {
                        val ipArr = ip.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        if (host.isNotEmpty()) {
                            ipArr.forEach { ip1 ->
                                val data =
                                    IpInfo(host, DnsType.TYPE_HTTP_ALLNET.value(), ttl.toLong(), deviceInfo.getCarrierName(), ip1)
                                // Entries that IpInfo already reports as expired are left out.
                                if (ip1.isNotEmpty() && !data.isExpire()) {
                                    result.list.add(data)
                                }
                            }
                        }
                    }
                }

                // These flags are parsed into the result, but the request parser uses only list
                // and the success code.
                if (jRes.has(KEY_WHITE)) {
                    result.white = jRes.getBoolean(KEY_WHITE)
                }
                if (jRes.has(KEY_BLACK)) {
                    result.black = jRes.getBoolean(KEY_BLACK)
                }
                if (jRes.has(KEY_ECFILTER)) {
                    result.ecFilter = jRes.getBoolean(KEY_ECFILTER)
                }
            }
        } catch (e: Throwable) {
            result.ret = -1
            result.msg = e.message
            logger.e(TAG, "parse ext dns data $result")
        }

        return result
    }

    /**
     * cacheLoaded is not reset, so the database is not read again; later lookups go to the server,
     * subject to the 60-second gap.
     */
    fun clearCache() {
        synchronized(this) {
            ramCache.clear()
        }
    }

    /**
     * The defaults describe a failed parse: ret -1, no message and an empty list.
     */
    data class ExtDnsResult(
        var ret: Int = -1,
        var msg: String? = null,
        var version: Int = 0,
        val list: MutableList<IpInfo> = mutableListOf(),
        var white: Boolean = false,
        var black: Boolean = false,
        var ecFilter: Boolean = false,
    ) {
        fun isSuccess(): Boolean {
            return ret == 200
        }
    }

    companion object {
        val TAG = "AllnetDnsSub"

        private val KEY_RET = "ret"
        private val KEY_ERRMSG = "errmsg"
        private val KEY_VERSION = "version"
        private val KEY_RESULT = "result"
        private val KEY_IP = "ip"
        private val KEY_TTL = "ttl"
        private val KEY_WHITE = "white"
        private val KEY_BLACK = "black"
        private val KEY_ECFILTER = "ecFilter"
    }
}
