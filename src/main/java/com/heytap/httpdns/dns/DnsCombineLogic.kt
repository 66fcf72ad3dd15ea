/*
 * Resolves a host to a list of IpInfo entries by combining a cached domain unit set with a cached
 * IP list, and refreshes both from the HTTP DNS server when they are missing or expired.
 * lookupDnsIndex is the entry point: it reads the unit set, asks proceedDnsIpService for matching
 * cached IPs, and, depending on the status it gets back, runs a synchronous or background refresh
 * through refreshHost. A refresh runs refreshDnUnitAndIpList, then fetchDnUnitAndIps, then
 * updateDnUnitSet and mergeIpList, which write the memory caches of domainUnitLogic and
 * dnsIpServiceLogic and the database. pendingRequests lets only one refresh per host and carrier
 * key run at a time.
 */
package com.heytap.httpdns.dns

import com.heytap.common.Logger
import com.heytap.common.bean.DnsType
import com.heytap.common.manager.DeviceInfo
import com.heytap.common.util.MathUtils
import com.heytap.common.util.default
import com.heytap.common.util.isIpv4
import com.heytap.common.util.isValidIP
import com.heytap.common.util.isValidIpv6
import com.heytap.common.util.randomWeight
import com.heytap.common.util.textToByteV4
import com.heytap.common.util.timeMillis
import com.heytap.httpdns.HttpDnsDao
import com.heytap.httpdns.IpChangeNotifier
import com.heytap.httpdns.dnsList.AddressInfo
import com.heytap.httpdns.dnsList.DnsIPServiceLogic
import com.heytap.httpdns.dnsList.DnsIndex
import com.heytap.httpdns.domainUnit.DomainUnitEntity
import com.heytap.httpdns.domainUnit.DomainUnitLogic
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.EnvConfig
import com.heytap.httpdns.env.HttpDnsConfig
import com.heytap.httpdns.serverHost.DnsRequest2
import com.heytap.httpdns.serverHost.DnsServerClient
import com.heytap.httpdns.serverHost.ServerHostConfig
import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import okhttp3.httpdns.IpInfo
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.CopyOnWriteArrayList

class DnsCombineLogic(
        val dnsEnv: EnvConfig,
        val dnsConfig: HttpDnsConfig,
        val deviceResource: DeviceResource,
        val databaseHelper: HttpDnsDao,
        val dnsServiceClient: DnsServerClient?,
        val statHelper: HttpStatHelper?
) {
    /**
     * Resolved on first use, so the logger is read from deviceResource only when something is
     * logged.
     */
    private val logger: Logger by lazy {
        deviceResource.logger
    }

    /**
     * Owns the per-host unit set cache; updateDnUnitSet writes its unitCache memory directly, and
     * the database through the shared databaseHelper.
     */
    val domainUnitLogic: DomainUnitLogic = DomainUnitLogic(dnsConfig, deviceResource, databaseHelper, statHelper)
    /**
     * Owns the per-host-and-carrier address cache that proceedDnsIpService and mergeIpList read
     * and overwrite through addressCache.memory().
     */
    val dnsIpServiceLogic: DnsIPServiceLogic = DnsIPServiceLogic(dnsConfig, deviceResource, databaseHelper)
    /**
     * Cache keys (host plus carrier) of refreshes now in progress; add returning false tells
     * refreshDnUnitAndIpList that another refresh for the key is already running.
     */
    private val pendingRequests = ConcurrentSkipListSet<String>()


    /**
     * An entry matches only if it has not failed within FAIL_WINDOW_MS, its port equals port and
     * its carrier equals carrier, ignoring case. The unit set is compared only when both sides are
     * non-empty. For example, unitSet "A" against an entry with a null dnUnitSet still matches,
     * while "A" against "b" does not.
     */
    private fun matchesIpInfo(ipInfo: IpInfo, port: Int, unitSet: String?, carrier: String?): Boolean {
        var isMatch = true
        if (ipInfo.isFailedRecently(FAIL_WINDOW_MS)) {
            isMatch = false
        }
        // proceedDnsIpService passes port 0 here to pick out stored entries that carry no port of
        // their own.
        if (port != ipInfo.port || (!ipInfo.carrier.equals(carrier.default(), true))) {
            isMatch = false
        }
        if (isMatch && !unitSet.isNullOrEmpty() && (!ipInfo.dnUnitSet.isNullOrBlank())) {
            isMatch = ipInfo.dnUnitSet.default().equals(unitSet, true)
        }
        return isMatch
    }


    /**
     * Same test as matchesIpInfo plus an exact ip comparison, but without the recent-failure
     * check, so a failed entry still counts as already present.
     */
    private fun matchesIpAddress(ipInfo: IpInfo, ip: String, port: Int, unitSet: String?, carrier: String?): Boolean {
        var isMatch = true
        if (ip != ipInfo.ip) {
            isMatch = false
        }
        if (port != ipInfo.port) {
            isMatch = false
        }
        if (!ipInfo.carrier.equals(carrier.default(), true)) {
            isMatch = false
        }
        if (isMatch && !unitSet.isNullOrEmpty() && (!ipInfo.dnUnitSet.isNullOrBlank())) {
            isMatch = ipInfo.dnUnitSet.default().equals(unitSet, true)
        }
        return isMatch
    }


    /**
     * expire is fixed at 0 here; sign and adg are stamped from the current config and device so
     * the stored unit set can be tied to them.
     */
    private fun createDomainUnitEntity(host: String, dnUnitLine: String): DomainUnitEntity {
        logger.i(TAG, "requestDnUnitSetThread success. host:$host, dnUnitSet:$dnUnitLine")
        return DomainUnitEntity(
                dnUnitSet = dnUnitLine,
                host = host,
                sign = dnsConfig.aug(),
                expire = 0L,
                adg = deviceResource.deviceInfo.adg()
        )
    }


    private fun parseIpInfo(host: String, carrier: String, dnsLine: String, dnUnitSet: String?): IpInfo? {
        if (dnsLine.isEmpty()) {
            logger.d(TAG, "parseIpInfo empty line.")
            return null
        }
        val parts = dnsLine.trim { it <= ' ' }.split(",").dropLastWhile { it.isEmpty() }
        if (parts.isEmpty()) return null
        if (parts.size < 5) {
            val ip = parts[0]
            // A line such as ",a,b" gives an empty first field and is skipped.
            if (ip.isEmpty()) return null
            return IpInfo(
                    host = host,
                    dnsType = DnsType.TYPE_HTTP.value(),
                    ttl = 60 * 60L,
                    carrier = carrier,
                    ip = ip
            )
        }
        // A non-numeric ttl or weight throws NumberFormatException, which is logged, and the line
        // is dropped (null) rather than failing the whole response.
        return runCatching {
            val ip = parts[0]
            val expire = parts[1].toLong()
            val weight = parts[2].toInt()
            IpInfo(
                    host = host,
                    dnsType = DnsType.TYPE_HTTP.value(),
                    ttl = expire,
                    carrier = carrier,
                    ip = ip,
                    weight = weight,
                    dnUnitSet = dnUnitSet
            ).also {
                logger.d(TAG, "parseIpInfo--line:$dnsLine, info:$it")
            }
        }.getOrElse {
            logger.e(TAG, "parseIpInfo--Exception:", it)
            null
        }
    }


    /**
     * Sends one request for the host's unit set and IP list and returns the parsed pair, or null
     * when there is no client or the call yields nothing. The validator accepts a response only
     * when both a unit entity and a non-empty IP list were parsed.
     */
    private fun fetchDnUnitAndIps(addressInfo: AddressInfo, sleep: Boolean, refreshSet: Boolean): Pair<DomainUnitEntity?, List<IpInfo>?>? {
        var response: Pair<DomainUnitEntity?, List<IpInfo>?>? = null
        var carrier = deviceResource.deviceInfo.carrierName
        if (sleep) {
            // Blocks the calling thread for one second; background refreshes pass sleep = true.
            Thread.sleep(1000)
        }
        val host = addressInfo.host
        val path = ServerHostConfig.Path.DNS_V2_V61.path

        val request = DnsRequest2<Pair<DomainUnitEntity?, List<IpInfo>?>>(path, true)

        request.validateWith {
            it != null && it.first != null && !it.second.isNullOrEmpty()
        }.let {
            request.withParser { it ->
                val gsb = it?.header?.get("TAP-GSLB-KEY")
                if (carrier == DeviceInfo.WIFI && !gsb.isNullOrEmpty()) {
                    carrier = gsb
                    addressInfo.carrier = gsb
                }

                if (it != null && it.isSuccess) {
                    reportHttpDnsSuccess(path, addressInfo.host, it.message)
                } else {
                    reportHttpDnsFailure(path, addressInfo.host, it?.message)
                }
                it?.body?.let { body ->
                    val lines = body.lines()
                    val validLines = lines.filter { it.isNotBlank() }
                    if (validLines.isEmpty()) {
                        logger.d(TAG, "body is empty")
                        return@let null
                    }

                    // The first line is taken as the unit set even if it is blank, as long as some
                    // line is non-blank; every following line is an IP entry.
                    val domainUnitLine = lines[0]
                    val domainUnitEntity = createDomainUnitEntity(addressInfo.host, domainUnitLine)
                    val ipInfoLines = lines.drop(1)
                    val ipInfoList = ipInfoLines.mapNotNull { line ->
                        parseIpInfo(host, carrier.default(), line, domainUnitEntity.dnUnitSet)
                    }
                    val newIpList = ArrayList<IpInfo>(ipInfoList.size)
                    ipInfoList.forEach { ipInfo ->
                        if (!dnsConfig.isEnableDnUnitSet()) {
                            ipInfo.dnUnitSet = DomainUnitLogic.NO_DN_UNIT_SET
                        }
                        newIpList.add(ipInfo)
                    }
                    domainUnitEntity to newIpList

                }?.let { parsed ->
                    return@withParser parsed
                }

                logger.w(TAG, "response is empty")
                return@withParser null
            }
        }.let {
            it.addParam("dn", host.default())
            it.addParam("region", dnsEnv.region)
            it.addParam("adg", deviceResource.deviceInfo.adg())
            // Sends the cached unit set, or the no-unit-set marker when none is cached, so the
            // server can tell whether the client already holds one.
            if (!domainUnitLogic.getDnUnitSet(host.default()).isNullOrEmpty()) {
                it.addParam("set", "${domainUnitLogic.getDnUnitSet(host.default())}")
            } else {
                it.addParam("set", DomainUnitLogic.NO_DN_UNIT_SET)
            }
            it.addParam("refreshSet", refreshSet.toString())
            val sign = dnsConfig.aug()
            if (sign.isNotEmpty()) {
                it.addParam("aug", sign)
            }
            // The parser above runs inside this call, so carrier and addressInfo.carrier may
            // change before response is set.
            response = dnsServiceClient?.call(it)
        }
        return response
    }


    /**
     * Resolves entries in order and stops at the first one for which resolveInetAddress returns
     * true; only a name lookup that yields addresses returns true.
     */
    private fun ensureInetAddresses(ipInfoList: List<IpInfo>?) {
        ipInfoList?.forEach { ipInfo ->
            if (resolveInetAddress(ipInfo)) {
                return
            }
        }
    }


    /**
     * Fills inetAddress and inetAddressList for one entry. IPv4 and IPv6 literals are turned into
     * addresses without a lookup, only fill fields that are still null, and return false. Any
     * other text is looked up by name, overwrites both fields and returns true. A failed lookup is
     * logged and returns false.
     */
    private fun resolveInetAddress(ipInfo: IpInfo): Boolean {
        try {
            when {
                isIpv4(ipInfo.ip) -> {
                    // getByAddress pairs the raw bytes with the host name, so the address keeps
                    // the hostname the connection was meant for.
                    val address = InetAddress.getByAddress(ipInfo.host, textToByteV4(ipInfo.ip))
                    if (ipInfo.inetAddress == null) {
                        ipInfo.inetAddress = address
                    }
                    if (ipInfo.inetAddressList == null) {
                        ipInfo.inetAddressList = CopyOnWriteArrayList(listOf(address))
                    }
                }

                isValidIpv6(ipInfo.ip) -> {
                    val address = InetAddress.getByName(ipInfo.ip)
                    if (ipInfo.inetAddress == null) {
                        ipInfo.inetAddress = address
                    }
                    if (ipInfo.inetAddressList == null) {
                        // IPv6 entries get a list holding the parsed address when none is set.
                        // selectReachableIps drops entries whose list is empty.
                        ipInfo.inetAddressList = CopyOnWriteArrayList(listOf(address))
                    }
                }

                else -> {
                    val list = InetAddress.getAllByName(ipInfo.ip)?.toList()
                    if (!list.isNullOrEmpty()) {
                        ipInfo.inetAddress = list.first()
                        ipInfo.inetAddressList = CopyOnWriteArrayList(list)
                        return true
                    }
                }
            }
        } catch (e: UnknownHostException) {
            logger.e(TAG, "create inetAddress fail ${ipInfo.ip}")
        }
        return false
    }


    /**
     * Returns a status (cache hit, refresh now or async refresh), the usable entries, and a
     * deferred action that persists the address info. The caller runs that action only on the
     * async refresh path.
     */
    private fun proceedDnsIpService(dnsIndex: DnsIndex, dnUnitSet: String): Triple<Int, List<IpInfo>, () -> Unit> {
        var resultTuple: Int = RESULT_CACHE_HIT
        var updateAddressAction: () -> Unit = { /* do nothing */ }
        val result = ArrayList<IpInfo>()
        var carrier = deviceResource.deviceInfo.carrierName
        // When nothing is cached, an empty AddressInfo is used, so the method falls through to
        // RESULT_REFRESH_NOW.
        val addressInfo = getAddressInfo(dnsIndex.host) ?: AddressInfo(dnsIndex.host, DnsType.TYPE_HTTP.value(), carrier.default())
        val lastIpInfo = addressInfo.latelyIp
        if (lastIpInfo != null) {
            // A missing port in the index defaults to 80 here and in every port comparison below.
            val port = dnsIndex.port ?: 80
            if (matchesIpInfo(lastIpInfo, port, dnUnitSet, carrier)) {
                result.add(lastIpInfo)
                // The most recent IP is returned alone, and only while it is unexpired; an expired
                // one is cleared and handled with the full list.
                if (!lastIpInfo.isExpire && result.size > 0) {
                    logger.d(TAG, "late Ip cache hit :$result")
                    return Triple(RESULT_CACHE_HIT, result, updateAddressAction)
                }
            }
        }
        result.clear()

        val maxFailedSizeIpInfoList = ArrayList<IpInfo>()
        // Stored entries without a port (port 0) are copied with the requested port and added
        // unless an entry with the same ip and requested port already exists. The copies are then
        // persisted and put in the memory cache, so the next lookup matches them directly.
        addressInfo.ipList.forEach { ipInfo ->
            if (matchesIpInfo(ipInfo, 0, dnUnitSet, carrier)) {
                val newIpInfo = IpInfo(
                        dnsType = ipInfo.dnsType,
                        host = ipInfo.host,
                        ip = ipInfo.ip,
                        port = dnsIndex.port ?: 80,
                        dnUnitSet = ipInfo.dnUnitSet,
                        inetAddress = ipInfo.inetAddress,
                        inetAddressList = ipInfo.inetAddressList,
                        weight = ipInfo.weight,
                        carrier = ipInfo.carrier,
                        failCount = ipInfo.failCount,
                        failTime = ipInfo.failTime,
                        expire = ipInfo.expire,
                        failMsg = ipInfo.failMsg,
                        ttl = ipInfo.ttl
                )
                maxFailedSizeIpInfoList.add(newIpInfo)
                addressInfo.ipList.forEach {
                    if (matchesIpAddress(it, ipInfo.ip, dnsIndex.port ?: 80, dnUnitSet, carrier)) {
                        maxFailedSizeIpInfoList.remove(newIpInfo)
                    }
                }
            }
        }
        if (maxFailedSizeIpInfoList.size != 0) {
            addressInfo.ipList.addAll(maxFailedSizeIpInfoList)
            databaseHelper.updateAddressInfo(addressInfo)
            val key = dnsIpServiceLogic.cacheKey(addressInfo.host, addressInfo.carrier)
            dnsIpServiceLogic.addressCache.memory().put(key, listOf(addressInfo))
        }

        // Only entries for the requested port, carrier and unit set are considered from here on.
        val ipList = addressInfo.ipList.filter {
            val port = dnsIndex.port ?: 80
            matchesIpInfo(it, port, dnUnitSet, carrier)
        }
        val notExpireIpList = ipList.filter { !it.isExpire }
        // A weighted random pick prefers unexpired entries and falls back to expired ones. If the
        // weighted pick returns null, the first entry is used.
        val randomTarget: IpInfo? = if (notExpireIpList.isNotEmpty()) {
            MathUtils.randomByWeight(notExpireIpList) ?: notExpireIpList.first()
        } else if (ipList.isNotEmpty()) {
            MathUtils.randomByWeight(ipList) ?: ipList.first()
        } else {
            null
        }
        // The picked entry goes first, followed by every other matching entry, expired ones
        // included, in stored order.
        randomTarget?.let {
            result.add(it)
            for (ipInfo in ipList) {
                if (it != ipInfo) {
                    result.add(ipInfo)
                }
            }
        }
        // All matches are expired: the expired entries are still returned this time, but they are
        // removed from the stored list and memory cache, and the status asks for a background
        // refresh. Writing to the database is deferred to updateAddressAction.
        if (result.isNotEmpty() && notExpireIpList.isEmpty()) {
            resultTuple = RESULT_ASYNC_REFRESH
            logger.d(TAG, "all match ip expire:$ipList")
            // Compares the raw expire field with the current time rather than using isExpire.
            val expireIpList = addressInfo.ipList.filter { it.expire < timeMillis() }
            addressInfo.ipList.removeAll(expireIpList)
            val key = dnsIpServiceLogic.cacheKey(addressInfo.host, addressInfo.carrier)
            dnsIpServiceLogic.addressCache.memory().put(key, listOf(addressInfo))
            updateAddressAction = {
                databaseHelper.updateAddressInfo(addressInfo)
            }
        }
        if (result.isNotEmpty()) {
            logger.d(TAG, "ip list cache hit :ip info $result")
            val resultAddress = selectReachableIps(result)
            if (resultAddress.isEmpty()) {
                logger.d(TAG, "cname list can not be explained")
            }
            return Triple(resultTuple, resultAddress, updateAddressAction)
        }
        logger.d(TAG, "ip list cache not hit")
        // An empty list with RESULT_REFRESH_NOW makes lookupDnsIndex refresh synchronously and
        // call this method again.
        return Triple(RESULT_REFRESH_NOW, emptyList(), updateAddressAction)
    }


    /**
     * Literal IPs keep their order; entries whose ip is a host name are reordered by randomWeight
     * and appended after them. After resolution, entries still lacking an address list are
     * dropped.
     */
    private fun selectReachableIps(resultAddress: List<IpInfo>): List<IpInfo> {
        if (resultAddress.isEmpty()) return resultAddress
        val ipV6Address = resultAddress.filter { isValidIP(it.ip) }.toMutableList()
        val domainInfos = resultAddress.filter { !isValidIP(it.ip) }.toMutableList()
        randomWeight(domainInfos).also {
            ipV6Address.addAll(it)
        }
        ensureInetAddresses(ipV6Address)
        return ipV6Address.filter { !it.inetAddressList.isNullOrEmpty() }.toMutableList()
    }

    /**
     * Puts the fetched unit set into the memory cache and database, or removes it from both when
     * it is blank. Returns the set, or null when it is blank or nothing was fetched; a null entity
     * leaves caches untouched.
     */
    private fun updateDnUnitSet(addressInfo: AddressInfo, domainUnitEntity: DomainUnitEntity?): String? {
        domainUnitEntity?.let {
            val key = domainUnitLogic.cacheKey(addressInfo.host)
            domainUnitLogic.unitCache.memory().apply {
                remove(key)
                if (!domainUnitEntity.dnUnitSet.isNullOrBlank()) {
                    put(key, listOf(domainUnitEntity))
                }
            }

            if (domainUnitEntity.dnUnitSet.isNullOrBlank()) {
                databaseHelper.clearDnUnitSet(addressInfo.host, dnsConfig.aug())
            } else {
                databaseHelper.updateDnUnitSet(domainUnitEntity)
            }
        }
        return domainUnitEntity?.dnUnitSet?.takeIf { !it.isBlank() }
    }


    /**
     * Replaces the stored IP list with the fetched one. Cached entries that failed recently and
     * also appear in the new list are kept, with expire and weight taken from the new entry, and
     * appended after the fresh entries so their failure record survives. latelyIp is cleared so
     * the next lookup picks again.
     */
    private fun mergeIpList(key: String, addressInfo: AddressInfo, ipList: List<IpInfo>?): List<IpInfo>? {
        // An empty or null fetch leaves the stored list unchanged and is returned as is.
        if (ipList.isNullOrEmpty()) return ipList

        val validFailedIps = ArrayList<IpInfo>()
        val addressList = dnsIpServiceLogic.addressCache.memory().get(key)
        addressList?.firstOrNull()?.ipList?.forEach { exist ->
            if (exist.isFailedRecently()) {
                for (ipInfo in ipList) {
                    if (ipInfo.ip == exist.ip) {
                        exist.expire = ipInfo.expire
                        exist.weight = ipInfo.weight
                        validFailedIps.add(exist)
                    }
                }
            }
        }

        val mergedList = ipList.toMutableList().apply {
            addAll(validFailedIps)
        }

        addressInfo.ipList.clear()
        addressInfo.ipList.addAll(mergedList)
        addressInfo.latelyIp = null

        dnsIpServiceLogic.addressCache.memory().put(key, listOf(addressInfo))
        databaseHelper.updateAddressInfo(addressInfo)
        logger.d(TAG, "notify ${addressInfo.host} ip list change to client for evict the connection ")
        // Listeners get only the freshly fetched IPs so they can evict connections to addresses
        // that are gone.
        IpChangeNotifier.notifyIPListChange(addressInfo.host, ipList.map { it.ip })
        return addressInfo.ipList
    }


    private fun getOrCreateAddressInfo(host: String): AddressInfo {
        val carrier = deviceResource.deviceInfo.carrierName
        return getAddressInfo(host) ?: AddressInfo(host, DnsType.TYPE_HTTP.value(), carrier.default())
    }


    /**
     * Runs a refresh either on the caller's thread, returning true when a unit set and a non-empty
     * IP list came back, or on ioExecutor, in which case it returns false at once. actionBefore
     * always runs right before the refresh, on the same thread.
     */
    fun refreshAddressInfo(
            addressInfo: AddressInfo,
            sleep: Boolean,
            sync: Boolean,
            refreshSet: Boolean,
            actionBefore: () -> Unit = {}
    ): Boolean {
        val action = {
            val result = refreshDnUnitAndIpList(addressInfo, sleep, refreshSet)
            result?.first != null && !result.second.isNullOrEmpty()
        }
        if (sync) {
            actionBefore()
            return action.invoke()
        } else {
            deviceResource.ioExecutor.execute {
                actionBefore()
                action.invoke()
            }
        }
        return false
    }


    /**
     * If a refresh for the same host and carrier is already running, returns null at once without
     * waiting. The key is removed in finally, so an exception in the fetch does not block later
     * refreshes.
     */
    fun refreshDnUnitAndIpList(
            addressInfo: AddressInfo,
            sleep: Boolean,
            refreshSet: Boolean
    ): Pair<String?, List<IpInfo>?>? {
        var result: Pair<String?, List<IpInfo>?>? = null
        val key = dnsIpServiceLogic.cacheKey(addressInfo.host, addressInfo.carrier)
        if (pendingRequests.add(key)) {
            try {
                fetchDnUnitAndIps(addressInfo, sleep, refreshSet)?.let { fetchResult ->
                    val dnUnitSet = updateDnUnitSet(addressInfo, fetchResult.first)
                    val mergedIpList = mergeIpList(key, addressInfo, fetchResult.second)
                    result = dnUnitSet to mergedIpList
                }
            } finally {
                pendingRequests.remove(key)
            }
        }
        return result
    }

    fun refreshHost(
            host: String,
            sleep: Boolean,
            sync: Boolean,
            refreshSet: Boolean,
            actionBefore: () -> Unit = {}
    ): Boolean {
        val addressInfo = getOrCreateAddressInfo(host)
        return refreshAddressInfo(addressInfo, sleep, sync, refreshSet, actionBefore)
    }


    /**
     * Synchronous variant that returns the fetched unit set and merged list instead of a success
     * flag.
     */
    fun refreshHostIpList(
            host: String, sleep: Boolean, refreshSet: Boolean
    ): Pair<String?, List<IpInfo>?>? {
        val addressInfo = getOrCreateAddressInfo(host)
        return refreshDnUnitAndIpList(addressInfo, sleep, refreshSet)
    }


    private fun reportHttpDnsFailure(path: String, host: String, msg: String?) {
        statHelper?.reportHttpDns(ret = false, path = path, dn = host, region = dnsEnv.region, adg = deviceResource.deviceInfo.adg(), sign = dnsConfig.aug(), msg = msg)
    }


    private fun reportHttpDnsSuccess(path: String, host: String, msg: String?) {
        statHelper?.reportHttpDns(ret = true, path = path, dn = host, region = dnsEnv.region, adg = deviceResource.deviceInfo.adg(), sign = dnsConfig.aug(), msg = msg)
    }


    /**
     * With a cached unit set, cached IPs are used. RESULT_REFRESH_NOW triggers a blocking refresh
     * followed by a second lookup; RESULT_ASYNC_REFRESH returns the expired IPs now and refreshes
     * in the background after a one-second sleep, persisting the pruned list first. With no cached
     * unit set, it refreshes synchronously and then looks up.
     */
    fun lookupDnsIndex(
            dnsIndex: DnsIndex
    ): Pair<String, List<IpInfo>> {
        return getDnUnitSet(dnsIndex.host)?.let { dnUnitSet ->
            logger.i(TAG, "dns unit cache hit $this for ${dnsIndex.host}, start lookup from cache")
            var triple = proceedDnsIpService(dnsIndex, dnUnitSet)
            var fromIp = triple.second
            var updateAddressAction = triple.third
            var ipExpire = triple.first
            if (ipExpire == RESULT_REFRESH_NOW) {
                logger.d(TAG, "ip list refresh now")
                refreshHost(dnsIndex.host, false, true, true)
                triple = proceedDnsIpService(dnsIndex, dnUnitSet)
                fromIp = triple.second
            } else if (ipExpire == RESULT_ASYNC_REFRESH) {
                logger.d(TAG, "ip list async refresh")
                // updateAddressAction is passed as actionBefore, so the pruned address info is
                // written on the executor thread right before the refresh.
                refreshHost(dnsIndex.host, true, false, false, updateAddressAction)
            }
            dnUnitSet to fromIp
        } ?: kotlin.run {
            refreshHost(dnsIndex.host, false, true, true)
            logger.i(TAG, "pull dns unit and ip list sync")
            // An empty unit set disables the unit set comparison in matchesIpInfo, so any cached
            // entries for the port and carrier can match.
            var dnUnitSet = getDnUnitSet(dnsIndex.host) ?: ""
            val triple = proceedDnsIpService(dnsIndex, dnUnitSet)
            val fromIp = triple.second
            dnUnitSet to fromIp
        }
    }


    fun updateDomainUnit(
            host: String, dnUnitSet: String, expiredTime: Long, type: String, sync: Boolean
    ): Boolean {
        return domainUnitLogic.updateDomainUnit(host, dnUnitSet, expiredTime, type, sync)
    }


    fun getDnUnitSet(host: String): String? {
        return domainUnitLogic.getDnUnitSet(host)
    }


    fun getAddressInfo(host: String): AddressInfo? {
        return dnsIpServiceLogic.getAddressInfo(host)
    }

    companion object {
        private const val TAG = "DnsUnionLogic"
        /**
         * Failure window of 30 minutes: 30 × 60 × 1000 = 1,800,000 ms.
         */
        private const val FAIL_WINDOW_MS = 30 * 60 * 1000L
        /**
         * Status codes carried in the first element of proceedDnsIpService's result.
         */
        private const val RESULT_CACHE_HIT = 0
        private const val RESULT_REFRESH_NOW = 1
        private const val RESULT_ASYNC_REFRESH = 2
        const val NO_DN_UNIT_SET = "-1"
    }

}
