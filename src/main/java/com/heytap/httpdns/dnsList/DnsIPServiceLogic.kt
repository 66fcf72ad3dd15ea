package com.heytap.httpdns.dnsList

import com.heytap.common.HeyUnionCache
import com.heytap.common.bean.DnsType
import com.heytap.httpdns.HttpDnsDao
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.HttpDnsConfig
import java.util.concurrent.ExecutorService

/**
 * The hosts' resolved addresses: kept in the process-wide address cache by host, carrier and
 * region ([cacheKey], the white list's key form), read from the database when not in memory.
 */
class DnsIPServiceLogic(
    private val dnsConfig: HttpDnsConfig,
    private val deviceResource: DeviceResource,
    private val databaseHelper: HttpDnsDao
) {

    val addressCache: HeyUnionCache<AddressInfo> = getInstance(deviceResource.ioExecutor)

    /** The cache key of a host for a carrier: host, carrier, then the region suffix (-1 when none). */
    fun cacheKey(host: String, carrier: String?): String {
        val suffix = dnsConfig.getSuffix()
        val region = if (suffix.isBlank()) "-1" else suffix
        return "$host$carrier$region"
    }

    /** The http dns addresses of [host] for the current carrier, from memory, else from the database. */
    fun getAddressInfo(host: String): AddressInfo? {
        val carrier = deviceResource.deviceInfo.carrierName ?: ""
        val key = cacheKey(host, carrier)
        return addressCache.database {
            listOfNotNull(databaseHelper.queryAddressInfoList(host, DnsType.TYPE_HTTP, carrier))
        }.saveInMem(key).get(key).firstOrNull()
    }

    companion object {
        @Volatile
        private var sharedCache: HeyUnionCache<AddressInfo>? = null

        /** The process-wide address cache (the first caller's executor runs its loads). */
        @JvmStatic
        fun getInstance(executor: ExecutorService): HeyUnionCache<AddressInfo> =
            sharedCache ?: synchronized(this) {
                sharedCache ?: HeyUnionCache.instance<AddressInfo>(executor).also { sharedCache = it }
            }
    }
}
