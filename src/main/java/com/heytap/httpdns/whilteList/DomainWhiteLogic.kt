/*
 * Decides which domains are on the HTTP DNS white list. The list comes from a database table, a
 * memory cache shared by every instance, and a server endpoint. Lookups read the database through
 * that cache. A miss on an empty or never-pulled list starts an async network fetch, and so does a
 * hit that has never been pulled. A successful fetch replaces the database list, stores the pull
 * time in preferences and fills the memory slot under CACHE_KEY. An atomic flag keeps the lazy
 * loader and resendWhiteList from fetching at the same time.
 */
package com.heytap.httpdns.whilteList

import com.heytap.common.HeyUnionCache
import com.heytap.common.iinterface.IApkInfo
import com.heytap.common.util.dateWithFormat
import com.heytap.common.util.default
import com.heytap.common.util.timeMillis
import com.heytap.httpdns.HttpDnsDao
import com.heytap.httpdns.IpChangeNotifier
import com.heytap.httpdns.dnsList.DnsIPServiceLogic
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.EnvConfig
import com.heytap.httpdns.env.HttpDnsConfig
import com.heytap.httpdns.serverHost.DnsRequest2
import com.heytap.httpdns.serverHost.DnsServerClient
import com.heytap.httpdns.serverHost.ServerHostConfig
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

class DomainWhiteLogic(
    val dnsEnv: EnvConfig,
    val dnsConfig: HttpDnsConfig,
    val deviceResource: DeviceResource,
    val databaseHelper: HttpDnsDao,
    val dnsServiceClient: DnsServerClient?,
    val statHelper: HttpStatHelper?
) {

    companion object {
        const val LOG_TAG = "WhiteDnsLogic"

        const val PULL_TIME_KEY = "dn_list_pull_time"

        const val CACHE_KEY = "white_domain_cache_key"

        @Volatile
        private var sharedCache: HeyUnionCache<DomainWhiteEntity>? = null

        // Cache shared by all instances, created on first use
        fun getOrCreateCache(executor: ExecutorService): HeyUnionCache<DomainWhiteEntity> {
            // Double-checked locking on the volatile field: the second check inside the lock stops
            // two racing threads from each creating a cache.
            if (sharedCache == null) {
                synchronized(DomainWhiteLogic::class.java) {
                    if (sharedCache == null) {
                        sharedCache = HeyUnionCache.instance(executor)
                    }
                }
            }
            return sharedCache!!
        }
    }

    private val logger by lazy { deviceResource.logger }

    val cache by lazy { getOrCreateCache(deviceResource.ioExecutor) }

    private val requesting = AtomicBoolean(false)

    private val packageName by lazy { HeyCenter.getService(IApkInfo::class.java)?.packageName().default() }

    private val whiteRequest by lazy {
        val whiteRequest = DnsRequest2<List<DomainWhiteEntity>>(
            path = ServerHostConfig.Api.whiteListPath(),
            secure = true,
            headers = mutableMapOf(
                "TAP-APP" to packageName
            )
        )
        // A response that parses to null or to an empty list fails validation.
        whiteRequest.validateWith { data ->
            !data.isNullOrEmpty()
        }
        // Success or failure is reported before the body is parsed, so a successful response with
        // an empty body is still reported as a success.
        whiteRequest.withParser { response ->
            if (response != null && response.isSuccess) {
                reportSuccess(whiteRequest.path, "", response.message)
            } else {
                reportFailure(whiteRequest.path, "", response?.message)
            }
            // The body is a comma-separated host list with blank entries dropped, e.g.
            // "a.com,,b.com" yields two entities, a.com and b.com.
            response?.body?.split(",")?.filter { it.isNotBlank() }
                ?.mapTo(ArrayList()) {
                    DomainWhiteEntity(it)
                }
        }
    }

    private val databaseLoader by lazy {
        // Its result is saved in memory under CACHE_KEY, the same slot that requestLoader and
        // resendWhiteList write to.
        cache.database {
            databaseHelper.getWhiteDomainList()
        }.saveInMem(CACHE_KEY)
    }

    private val requestLoader by lazy {
        cache.http {
            // If another fetch holds the flag, this returns an empty list at once instead of
            // waiting.
            if (requesting.compareAndSet(false, true)) {
                logger.v(LOG_TAG, "send white list request.")
                val result = dnsServiceClient?.call(whiteRequest)
                // A null or empty result leaves the database and pull time untouched, so a pull
                // time of 0 keeps isWhiteHost asking again.
                val data = if (result.isNullOrEmpty()) {
                    emptyList()
                } else {
                    databaseHelper.updateWhiteDomainList(result)
                    updatePullTime()
                    logger.d(LOG_TAG, "get white list from net ,size is ${result.size},update time ${dateWithFormat()}")
                    result
                }
                // Releasing the flag lets a later fetch or resendWhiteList run.
                requesting.set(false)
                data
            } else {
                logger.v(LOG_TAG, "has already request white ..")
                emptyList()
            }
        }.expireIf {
            isPullExpired()
        }.saveInMem(CACHE_KEY)
    }

    /**
     * Returns true only when this call itself fetched a non-empty list; it returns false when a
     * fetch is already running or when the result is null or empty.
     */
    fun resendWhiteList() : Boolean {
        if (requesting.compareAndSet(false, true)) {
            logger.d(LOG_TAG, "resend white list request.")
            val result = dnsServiceClient?.call(whiteRequest)
            if (result != null) {
                logger.d(LOG_TAG, "refresh white list from net ,size is ${result.size},update time ${dateWithFormat()}")
                val isNotEmpty = result.isNotEmpty()
                if (isNotEmpty) {
                    databaseHelper.updateWhiteDomainList(result)
                    updatePullTime()
                    // Writing memory directly lets isWhiteHost see the new list without rereading
                    // the database.
                    cache.memory().put(CACHE_KEY, result)
                    IpChangeNotifier.notifyWhiteListChange(
                        result.mapTo(java.util.ArrayList(result.size)) { it.host }
                    )
                    // For each new host, clears latelyIp on the DnsIPServiceLogic memory entries
                    // stored under the key for that host and the current carrier.
                    result.forEach {
                        val cacheKey = buildDnsCacheKey(it.host, deviceResource.deviceInfo.carrierName)
                        DnsIPServiceLogic.getInstance(deviceResource.ioExecutor)
                            .memory()
                            .get(cacheKey)
                            .forEach { it.latelyIp = null }
                    }
                }
            }

            requesting.set(false)
            return result != null && result.isNotEmpty()
        }
        return false
    }

    /**
     * The pull time is left unchanged and duplicates are not checked, so adding the same host
     * twice stores it twice in memory.
     */
    fun addWhiteHost(host: String) {
        databaseHelper.addWhiteList(listOf(DomainWhiteEntity(host)))
        val memCacheLoader = cache.memory()
        val take = memCacheLoader.get(CACHE_KEY).toMutableList()
        take.add(DomainWhiteEntity(host))
        memCacheLoader.put(CACHE_KEY, take)
    }

    fun initInnerWhiteList(dnList: List<String>?) {
        if (dnList == null) {
            return
        }
        var whiteList = databaseHelper.getWhiteDomainList()
        val pullTime = deviceResource.spConfig.getLong(PULL_TIME_KEY, 0)
        // The built-in list is seeded only when the database is empty and no pull has ever been
        // recorded, so it never overwrites fetched data.
        if (whiteList.isNullOrEmpty() && pullTime == 0L) {
            logger.d(LOG_TAG, "setInnerWhiteList:$dnList")
            databaseHelper.updateWhiteDomainList(dnList.mapTo(ArrayList(dnList.size)) {
                DomainWhiteEntity(it)
            })
        }

    }

    fun buildDnsCacheKey(host: String, carrier: String?): String {
        val suffix = dnsConfig.getSuffix()
        // Example: host "a.com" with carrier "X" and a blank suffix gives "a.comX-1"; suffix "cn"
        // gives "a.comXcn"; a null carrier becomes the text "null" in the key.
        val region = if (suffix.isNullOrBlank()) -1 else suffix
        return "$host$carrier$region"
    }


    fun isWhiteHost(host: String): Boolean {
        val pullTime = deviceResource.spConfig.getLong(PULL_TIME_KEY, 0)
        // The match is on the exact string, with no subdomain or wildcard matching.
        var whiteList = databaseLoader.get().map { it.host }
        val whiteHostExists = whiteList.contains(host)
        return if (whiteHostExists) {
            logger.d(LOG_TAG, "host:$host hit cache ,last update time is $pullTime")
            // A host that hits the seeded list still triggers a background fetch until the first
            // pull succeeds.
            if (pullTime == 0L) {
                requestLoader.async()
            }
            true
        } else {
            if (pullTime == 0L || whiteList.isNullOrEmpty()) {
                logger.d(
                    LOG_TAG,
                    "host:$host not hit cache，local size is ${whiteList.size},last update time is $pullTime and will send request "
                )
                requestLoader.async()
            } else {
                logger.d(LOG_TAG, "host:$host cache not hit ,last update time is $pullTime")
            }
            false
        }
    }

    fun refreshWhiteList() {
        // 数据为空或者超过7天重新请求
        if (databaseLoader.get().isEmpty() || isPullExpired()) {
            // Unlike the async calls in isWhiteHost, get() runs the fetch on the calling thread.
            requestLoader.get()
        }
    }


    fun isForceLocalDns(host: String): Boolean {
        // A per-host boolean preference read under a key with the host appended; it defaults to
        // false.
        return deviceResource.spConfig.getBoolean("gslb_force_local_dns_${host}", false)
    }

    @Synchronized
    fun isPullExpired() : Boolean {
        val lastPull = deviceResource.spConfig.getLong(PULL_TIME_KEY, 0)
        val currentTime = timeMillis()
        // Seven days is 604,800,000 ms; a stored time of 0 always counts as expired.
        return currentTime - lastPull >= 7 * 24L * 1000L * 60L * 60L
    }

    /**
     * Shares the instance lock with isPullExpired, so an expiry check never overlaps a write from
     * this instance.
     */
    @Synchronized
    private fun updatePullTime() {
        deviceResource.spConfig.edit()
            .putLong(PULL_TIME_KEY, timeMillis()).apply()
    }


    /**
     * The callers in this class pass "" as the host; reportSuccess differs from this method only
     * in ret.
     */
    private fun reportFailure(path: String, host: String, message: String?) {
        statHelper?.reportHttpDns(
            ret = false,
            path = path,
            dn = host,
            region = dnsEnv.region,
            adg = deviceResource.deviceInfo.adg(),
            sign = dnsConfig.aug(),
            msg = message
        )
    }

    private fun reportSuccess(path: String, host: String, message: String?) {
        statHelper?.reportHttpDns(
            ret = true,
            path = path,
            dn = host,
            region = dnsEnv.region,
            adg = deviceResource.deviceInfo.adg(),
            sign = dnsConfig.aug(),
            msg = message
        )
    }


}
