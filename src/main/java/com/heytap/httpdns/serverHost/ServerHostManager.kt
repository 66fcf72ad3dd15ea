/*
 * Supplies the server hosts to use for a preset host, keeping them in a union cache of memory and
 * database and refreshing them from a remote endpoint when due. getServerHosts loads the cached
 * entries, keeps those matching the current carrier, and splits them into valid and expired ones.
 * It returns valid ones at once; otherwise it may start a background refresh on the IO executor
 * and falls back to expired entries. The refresh parses a comma-separated line-per-host body,
 * writes the result to memory and the database, and stores the next refresh time in
 * SharedPreferences. A set of in-flight preset hosts stops overlapping refreshes of the same host.
 */
package com.heytap.httpdns.serverHost

import android.content.SharedPreferences
import android.text.TextUtils
import com.heytap.common.CacheAsyncCallback
import com.heytap.common.HeyUnionCache
import com.heytap.common.Logger
import com.heytap.common.bean.ListWithExpired
import com.heytap.common.iinterface.IApkInfo
import com.heytap.common.iinterface.IDevice
import com.heytap.common.iinterface.IRequestHandler
import com.heytap.common.manager.DeviceInfo
import com.heytap.common.util.default
import com.heytap.common.util.timeMillis
import com.heytap.httpdns.HttpDnsDao
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.EnvConfig
import com.heytap.httpdns.env.HttpDnsConfig
import com.heytap.httpdns.env.WhiteHttpPolicy
import com.heytap.nearx.net.IRequest
import com.heytap.nearx.net.IResponse
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet

class ServerHostManager(
    private val envariant: EnvConfig,
    private val dnsConfig: HttpDnsConfig,
    private val deviceResource: DeviceResource,
    private val databaseHelper: HttpDnsDao,
    private val statHelper: HttpStatHelper?
) {
    /**
     * Preset hosts with a refresh underway; written from the IO executor and read by callers of
     * getServerHosts, so a concurrent set is used.
     */
    private val requestingHosts = CopyOnWriteArraySet<String>()
    private val spConfig: SharedPreferences by lazy { deviceResource.spConfig }
    private val logger: Logger by lazy { deviceResource.logger }
    private val deviceInfo: IDevice by lazy { deviceResource.deviceInfo }
    val cache: HeyUnionCache<ServerHostInfo> by lazy { HeyUnionCache.instance() }

    /**
     * A missing key reads as 0, so a host that was never refreshed always starts a refresh; the
     * carrier is read on the calling thread before the work moves to the IO executor.
     */
    private fun refreshIfExpired(host: String) {
        //refresh server ips once the stored expiry time has passed.
        val time = spConfig.getLong(EXPIRED_AT_KEY + host, 0)
        if (time < timeMillis()) {
            val carrierName = deviceInfo.getCarrierName()
            deviceResource.ioExecutor.execute {
                updateServerHosts(host,carrierName )
            }
        }
    }

    /**
     * Parses "host,ttlSeconds,protoType"; for example "h1,600,1" gives host h1, expiry now plus
     * 600000 ms, scheme https and port 443, while protoType 0 would give http and port 80.
     */
    private fun parseHostInfo(presetHost: String, carrier:String, line: String): ServerHostInfo? {
        if (line.isEmpty()) {
            return null
        }
        // Trailing empty fields are dropped, so "h1,600," has only two parts and is rejected
        // below.
        val array = line.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (array.size < 3) {
            return null
        }
        val info = ServerHostInfo(presetHost, carrier)
        info.host = array[0]
        try {
            val expiredAt = array[1].toInt()
            // A zero or negative TTL, or a non-numeric field caught below, discards the whole
            // line.
            if (expiredAt <= 0) {
                return null
            } else {
                info.expiredAt = expiredAt * 1000 + timeMillis()
            }
            val protoType = array[2].toInt()
            info.scheme = if (protoType == 1) "https" else "http"
        } catch (ignore: Throwable) {
            return null
        }
        info.port = if ("https" == info.scheme) 443 else 80
        info.weight = 1
        return info
    }


    /**
     * Entries for another preset host or carrier are skipped; invalid ones are also removed from
     * the passed list. Valid entries win; expired ones are returned, flagged expired, only when no
     * valid entry exists.
     */
    private fun filterByValidity(
        presetHost: String,
        carrier: String,
        ips: MutableList<ServerHostInfo>?
    ): ListWithExpired<ServerHostInfo> {
        val result = ListWithExpired<ServerHostInfo>()
        if (ips == null || ips.isEmpty()) {
            return result
        }
        val valid = ArrayList<ServerHostInfo>()
        val expired = ArrayList<ServerHostInfo>()
        val invalid = ArrayList<ServerHostInfo>()
        for (info in ips) {
            if (!info.isMatched(presetHost, carrier)) {
                continue
            }
            when {
                !info.isValid() -> invalid.add(info)
                info.isExpired() -> expired.add(info)
                else -> valid.add(info)
            }
        }
        for (old in invalid) {
            ips.remove(old)
        }
        if (valid.isNotEmpty()) {
            result.list = valid
            result.expired = false
        } else {
            result.list = expired
            result.expired = true
        }
        return result
    }

    /**
     * Asks the remote endpoint for the preset host's server list and returns the parsed entries,
     * or null on failure, empty body or no usable line.
     */
    private fun requestServerHosts(presetHost: String, carrier: String?): List<ServerHostInfo>? {
        val baseUrl = ServerConstants.urlBuilder.baseUrl(envariant)
        val path = ServerConstants.ChannelCallback.pathProvider.path()
        val url = "$baseUrl$path?region=${envariant.region}"
        val reqBuilder = IRequest.Builder()
            .url(url)
        reqBuilder.setTimeOut(
            TIMEOUT_MS, TIMEOUT_MS, TIMEOUT_MS
        )
        reqBuilder.addHeader("Connection", "Close")
        val channel = ServerConstants.ChannelInfo.channel
        reqBuilder.addHeader(channel.key(), channel.value())
        val packageName = HeyCenter.getService(IApkInfo::class.java)!!.packageName()
        reqBuilder.addHeader("Package-Name", packageName)
        val tapGslbKey: String = deviceResource.getTapGslbKey()
        reqBuilder.addHeader("TAP-GSLB-KEY", tapGslbKey)
        if (presetHost.startsWith("https:", true)) {
            reqBuilder.addHeader("forceHttps", "1")
        }

        logger.d(TAG, "request host server. url:$url ,header:${reqBuilder.getHeader()}")
        var reuseCarrier: String? = carrier
        var debugport: Int? = null
        // Entries are stored under reuseCarrier. When the response carries a TAP-GSLB key and the
        // device is on Wi-Fi, or the key sent equals the carrier, the response key replaces the
        // carrier.
        val result = try {
            val response = reqBuilder.build().sendRequest()
            val tapGslbResponseKey =
                response.header?.get("TAP-GSLB-KEY")
            if (!TextUtils.isEmpty(tapGslbResponseKey)
                && (carrier == DeviceInfo.WIFI || tapGslbKey == carrier)
            ) {
                reuseCarrier = tapGslbResponseKey
            }
            deviceResource.saveTapGslbKey(tapGslbResponseKey)
            // The debug port from the response header replaces each entry's port only outside
            // release builds.
            debugport = response.header["httpdns_debug_port"]?.toIntOrNull()

            HttpResult2.factory.create(
                TAG,
                url,
                response,
                true,
                envariant,
                logger
            )
        } catch (e: Exception) {
            logger.e("DnsServerHost.Client", "request server ip failed", e)
            // A thrown request becomes a failed result, so it reaches the same failure report and
            // log as a server error.
            HttpResult2(null, false, null, e.toString())
        }

        if (result.isSuccess) {
            reportSuccess(ServerConstants.ChannelCallback.pathProvider.path(), "", result.message.default())
            val body = result.body
            if (!body.isNullOrEmpty()) {
                val now = timeMillis()
                // A provisional next refresh time five minutes ahead is saved first. A body with
                // no usable line therefore still holds off refreshes for that long.
                spConfig.edit().putLong(EXPIRED_AT_KEY + presetHost, now + 5 * 60 * 1000).apply()
                val list = ArrayList<ServerHostInfo>()
                // The next refresh time is the earliest expiry among the new entries and all
                // stored entries; if new ones expire in 600 s and a stored one in 120 s, the next
                // refresh comes in 120 s.
                var minExpiredAt = Long.MAX_VALUE
                body.split("\\r?\\n".toRegex()).forEach { line ->
                    val info = parseHostInfo(presetHost, reuseCarrier.default(), line)

                    if (info != null && info.isValid()) {
                        if (!envariant.isRelease && debugport != null) {
                            info.port = debugport.default()
                        }
                        list.add(info)
                        if (minExpiredAt > info.expiredAt) {
                            minExpiredAt = info.expiredAt.default()
                        }
                    }

                }
                // With no parsed entry, memory and database stay untouched and null is returned.
                if (list.isNotEmpty()) {
                    cache.memory().put(presetHost, list)
                    databaseHelper.updateServerHostList(presetHost, reuseCarrier, list)

                    // The query spans every stored entry, including other preset hosts', as
                    // preloadCache's grouping shows.
                    val allValid = databaseHelper.queryServerHostList()
                    allValid?.forEach {
                        if (it.expiredAt < minExpiredAt) {
                            minExpiredAt = it.expiredAt
                        }
                    }
                    if (minExpiredAt != Long.MAX_VALUE) {
                        spConfig.edit()
                            .putLong(EXPIRED_AT_KEY + presetHost, minExpiredAt).apply()
                    }
                    return list
                }
            } else {
                logger.i(TAG, "updateServerHostThread success but body empty. msg:${result.message.default()}")
            }
        } else {
            reportFailure(ServerConstants.ChannelCallback.pathProvider.path(), "", result.message.default())
            logger.w(TAG, "updateServerHostThread failed. msg:${result.message.default()}")
        }
        return null
    }

    /**
     * Skips the call when a refresh for this preset host is already marked in flight;
     * clearInFlight empties the marks.
     */
    private fun updateServerHosts(presetHost: String, carrier: String?) {
        if (requestingHosts.contains(presetHost)) {
            return
        }
        requestingHosts.add(presetHost)
        requestServerHosts(presetHost, carrier)
        requestingHosts.remove(presetHost)
    }

    /**
     * Returns null for a null or empty preset host, when nothing usable is cached, or when the
     * chosen list contains the "-" host.
     */
    fun getServerHosts(presetHost: String?): List<ServerHostInfo>? {
        if (presetHost.isNullOrEmpty()) {
            return null
        }
        //1. read from disk
        val carrier = deviceInfo.getCarrierName().default()
        // The database query is the source for the union cache, and the result is kept in memory
        // under the preset host.
        val ips = cache.database { databaseHelper.queryServerListByHost(presetHost) ?: emptyList() }.saveInMem(presetHost).get()

        //2. filter by validity
        val validIpList = filterByValidity(presetHost, carrier, ips.toMutableList())
        validIpList.list?.takeIf { it.isNotEmpty() }?.let {list->
//  写入白名单
            list.map { it.host }.filterNotNull().toList().run {
                WhiteHttpPolicy.addAll(this)
            }

//非https 的host就是原始域名，添加到白名单中
            list.filter {
                it.scheme!="https"
            }.map { it.presetHost.replace("http://","") }.run {
                WhiteHttpPolicy.addAll(this)
            }

        }
        logger.d(TAG, "get ip list $presetHost from cache:${validIpList.list},$validIpList")

        //3. return only valid list if has(the need to refresh if expired[no matter valid or expired])
        if (!validIpList.expired && validIpList.list?.isNotEmpty() == true) {
            validIpList.list?.forEach {
                if (it.host == "-") {
                    return null
                }
            }
            return validIpList.list
        }
        //4. check if expired and refresh
        refreshIfExpired(presetHost)

        //5. return expired list if has
        if (validIpList.list.isNullOrEmpty()) {
            return null
        }
        // Expired entries are served as a fallback while any refresh runs in the background.
        if (validIpList.expired) {
            validIpList.list!!.forEach {
                if (it.host == "-") {
                    return null
                }
            }
        }
        return validIpList.list
    }

    /**
     * Loads every stored entry asynchronously, groups them by preset host and puts each group into
     * the memory cache.
     */
    fun preloadCache() {
        cache.database { databaseHelper.queryServerHostList() ?: emptyList() }.async(object : CacheAsyncCallback<ServerHostInfo> {
            override fun call(data: List<ServerHostInfo>) {
                data.forEach {
                    val map = mutableMapOf<String, MutableList<ServerHostInfo>>()
                    data.forEach {
                        map.getOrPut(it.presetHost) { mutableListOf() }.add(it)
                    }
                    map.forEach {
                        cache.memory().put(it.key, it.value)
                    }
                }
            }
        })
    }

    /**
     * Sends through the registered IRequestHandler service; the !! throws when none is registered.
     */
    @Throws(IOException::class)
    fun IRequest.sendRequest(): IResponse {
        return HeyCenter.getService(IRequestHandler::class.java)!!.doRequest(this)
    }

    /**
     * Callers pass an empty host and the endpoint path; region, device and config values come from
     * this manager's dependencies.
     */
    private fun reportFailure(path: String, host: String, msg: String) {
        statHelper?.reportHttpDns(
            false, path, host, envariant.region, deviceResource.deviceInfo.adg(),
            dnsConfig.aug(), msg
        )
    }

    private fun reportSuccess(path: String, host: String, msg: String) {
        statHelper?.reportHttpDns(
            true, path, host, envariant.region, deviceResource.deviceInfo.adg(),
            dnsConfig.aug(), msg
        )
    }

    fun getConfig(): HttpDnsConfig = dnsConfig

    fun getStatHelper(): HttpStatHelper? = statHelper

    /**
     * Lets a new refresh start for hosts still marked in flight, for example when an earlier
     * refresh never reached its removal.
     */
    fun clearInFlight() {
        requestingHosts.clear()
    }

    companion object {
        private const val TAG = "DnsServerHost.Manager"
        private const val PLACEHOLDER_HOST = "-"

        /**
         * Passed as each of the three values given to setTimeOut for the server-host request.
         */
        val TIMEOUT_MS = 3000
        const val EXPIRED_AT_KEY = "server_host.expired_at"
    }
}
