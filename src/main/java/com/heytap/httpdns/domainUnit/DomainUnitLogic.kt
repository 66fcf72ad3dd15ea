package com.heytap.httpdns.domainUnit

import com.heytap.common.HeyUnionCache
import com.heytap.httpdns.HttpDnsDao
import com.heytap.httpdns.dns.DnsCombineLogic
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.HttpDnsConfig
import com.heytap.nearx.taphttp.statitics.HttpStatHelper

/**
 * The hosts' domain unit sets (the server's unit a host is served from) for the app's aug sign:
 * kept in memory by host and in the database; a set whose expiry has passed is not used.
 */
class DomainUnitLogic(
    private val dnsConfig: HttpDnsConfig,
    private val deviceResource: DeviceResource,
    private val databaseHelper: HttpDnsDao,
    private val statHelper: HttpStatHelper?
) {

    val unitCache: HeyUnionCache<DomainUnitEntity> = HeyUnionCache.instance(deviceResource.ioExecutor)

    fun cacheKey(host: String): String = host + dnsConfig.aug()

    /** The host's unit set for the app's sign, or null when none is known (or it expired). */
    fun getDnUnitSet(host: String): String? {
        val key = cacheKey(host)
        val now = System.currentTimeMillis()
        return unitCache.database {
            databaseHelper.getDnUnitSet(host).filter { it.aug == dnsConfig.aug() }
        }.saveInMem(key).get(key)
            .firstOrNull { it.dnUnitSet.isNotBlank() && (it.expire == 0L || it.expire > now) }
            ?.dnUnitSet
    }

    /**
     * Keeps a unit set the app was given for [host] (until [expiredTime], ms, 0 = no expiry), in
     * memory and, at once when [sync] or else on the IO executor, in the database. [type] names
     * where it came from (logged).
     */
    fun updateDomainUnit(host: String, dnUnitSet: String, expiredTime: Long, type: String, sync: Boolean): Boolean {
        if (host.isEmpty() || dnUnitSet.isEmpty()) {
            return false
        }
        val entity = DomainUnitEntity(
            dnUnitSet = dnUnitSet, host = host, sign = dnsConfig.aug(), expire = expiredTime,
            adg = deviceResource.deviceInfo.adg() ?: ""
        )
        deviceResource.logger.d(TAG, "update dn unit set of $host from $type: $dnUnitSet")
        unitCache.memory().put(cacheKey(host), listOf(entity))
        if (sync) {
            databaseHelper.updateDnUnitSet(entity)
        } else {
            deviceResource.ioExecutor.execute { databaseHelper.updateDnUnitSet(entity) }
        }
        return true
    }

    companion object {
        private const val TAG = "DomainUnitLogic"

        /** The set that means "no unit set" (the DNS server's answer and request form). */
        const val NO_DN_UNIT_SET = DnsCombineLogic.NO_DN_UNIT_SET

        /** The set a host has by default: none. */
        @JvmStatic
        fun getDefaultUnitSet(): String = NO_DN_UNIT_SET
    }
}
