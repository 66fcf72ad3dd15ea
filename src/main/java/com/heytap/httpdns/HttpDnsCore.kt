/*
 * Wires an HTTP DNS layer into a HeyCenter. The constructor builds shared device resources, a
 * server-host manager and domain whitelist logic, then registers lookup interceptors and request
 * and response header hooks on the center. Combined DNS, domain-unit and IP-service logic exist
 * only when HTTP DNS or the allnet variant is enabled, so most methods reach dnsCombineLogic
 * through safe calls and fall back to false, null or no action. Outgoing requests get TAP-SET,
 * GSLB and Route-Data headers from buildRequestHeaders, while handleResponseHeaders passes
 * TAP-GSLB and TAP-GSLB-KEY values to CommandHandler and DeviceResource. Connection outcomes
 * arrive through markResponseResult and reportConnectResult.
 */
package com.heytap.httpdns

import android.net.Uri
import android.util.Base64
import com.heytap.common.HeyUnionCache
import com.heytap.common.bean.DnsType
import com.heytap.common.iinterface.HttpDns
import com.heytap.common.iinterface.IDevice
import com.heytap.common.iinterface.IReqHeaderChain
import com.heytap.common.iinterface.IRspHeaderChain
import com.heytap.common.iinterface.IUrlParse
import com.heytap.common.util.default
import com.heytap.common.util.timeMillis
import com.heytap.httpdns.allnetHttpDns.AllnetDnsConfig
import com.heytap.httpdns.allnetHttpDns.AllnetHttpDnsLogic
import com.heytap.httpdns.command.CommandHandler
import com.heytap.httpdns.dns.DnsCombineLogic
import com.heytap.httpdns.dns.DnsLookupInterceptor
import com.heytap.httpdns.dnsList.AddressInfo
import com.heytap.httpdns.dnsList.DnsIPServiceLogic
import com.heytap.httpdns.domainUnit.DomainUnitLogic
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.EnvConfig
import com.heytap.httpdns.env.HttpDnsConfig
import com.heytap.httpdns.serverHost.DnsServerClient
import com.heytap.httpdns.serverHost.DnsServerHostGet
import com.heytap.httpdns.serverHost.ServerHostManager
import com.heytap.httpdns.whilteList.DomainWhiteInterceptor
import com.heytap.httpdns.whilteList.DomainWhiteLogic
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.nearx.taphttp.statitics.HttpStatHelper
import com.heytap.trace.AppTrace
import okhttp3.httpdns.IpInfo
import java.util.concurrent.ExecutorService
import android.content.SharedPreferences

class HttpDnsCore(heyCenter: HeyCenter, envVar: EnvConfig, httpDnsConfig: HttpDnsConfig,
                  allnetDnsConfig: AllnetDnsConfig, dnsDao: HttpDnsDao, spConfig: SharedPreferences,
                  appTrace: AppTrace?, executorService: ExecutorService?) : HttpDns {

    val heyCenter: HeyCenter
    private val envVar: EnvConfig
    /**
     * Null when the caller supplies none; the constructor then uses HeyCenter.getIOExcPool() for
     * DeviceResource and for the allnet logic.
     */
    private val executorService: ExecutorService?
    private val allnetDnsConfig: AllnetDnsConfig
    private val appTrace: AppTrace?
    val sharedPreferences: SharedPreferences
    val deviceResource: DeviceResource
    var serverHostManager: ServerHostManager?
    val domainWhiteLogic: DomainWhiteLogic
    /**
     * Assigned only when enableHttpDns or allnetDnsConfig.enable is true at construction;
     * otherwise it stays null for the life of the instance.
     */
    var dnsCombineLogic: DnsCombineLogic? = null
    var domainUnitLogic: DomainUnitLogic? = null
    var dnsIPServiceLogic: DnsIPServiceLogic? = null

    private val httpDnsConfig: HttpDnsConfig
    val dnsDao: HttpDnsDao
    /**
     * Built on first use, from buildRequestHeaders or handleResponseHeaders, and given this core
     * instance.
     */
    val commandHandler: CommandHandler by lazy { CommandHandler(this) }

    init {
        this.executorService = executorService
        this.dnsDao = dnsDao
        this.envVar = envVar
        this.appTrace = appTrace
        sharedPreferences = spConfig
        this.heyCenter = heyCenter
        this.httpDnsConfig = httpDnsConfig
        this.allnetDnsConfig = allnetDnsConfig
        // The !! makes construction throw when HeyCenter has no IDevice component registered.
        val iDevice = heyCenter.getComponent(IDevice::class.java)!!
        val iStat = heyCenter.getComponent<HttpStatHelper>(HttpStatHelper::class.java)
        deviceResource = DeviceResource(heyCenter.context, heyCenter.logger, spConfig, iDevice,
                executorService ?: HeyCenter.getIOExcPool())
        serverHostManager = ServerHostManager(envVar, httpDnsConfig, deviceResource, dnsDao, iStat)

        // Both DomainWhiteLogic and DnsCombineLogic read lazy.value, so they receive the same
        // DnsServerClient instance.
        val lazy = lazy {
            DnsServerClient(envVar, deviceResource.logger,
                    appTrace, DnsServerHostGet.dnsServerHost(envVar, serverHostManager), deviceResource)
        }
        domainWhiteLogic = DomainWhiteLogic(envVar, httpDnsConfig, deviceResource, dnsDao,
                lazy.value, iStat)
        // The built-in whitelist is loaded on the IO executor, so the constructor does not wait
        // for it.
        deviceResource.ioExecutor.execute { domainWhiteLogic.initInnerWhiteList(httpDnsConfig.innerWhiteList) }
        // Registered before the DnsLookupInterceptor below, which is added only when a DNS mode is
        // enabled.
        heyCenter.addLookupInterceptors(DomainWhiteInterceptor(domainWhiteLogic,
                heyCenter.logger))
        if (httpDnsConfig.enableHttpDns || allnetDnsConfig.enable) {
            val dnsCombineLogic = DnsCombineLogic(envVar, httpDnsConfig,
                    deviceResource, dnsDao, lazy.value, iStat)
            // The region is set before the interceptor is registered and before
            // AllnetHttpDnsLogic.create runs below.
            AllnetHttpDnsLogic.setRegion(envVar.region)
            heyCenter.addLookupInterceptors(DnsLookupInterceptor(dnsCombineLogic,
                    heyCenter.logger, httpDnsConfig.enableHttpDns, allnetDnsConfig.enable,
                    allnetDnsConfig.appId))
            this.dnsCombineLogic = dnsCombineLogic
            domainUnitLogic = DomainUnitLogic(httpDnsConfig, deviceResource, dnsDao, iStat)
            dnsIPServiceLogic = DnsIPServiceLogic(httpDnsConfig, deviceResource, dnsDao)
        }
        // Allnet logic also receives the app secret and the executor; the combine logic above has
        // already been built in this case.
        if (allnetDnsConfig.enable) {
            AllnetHttpDnsLogic.create(deviceResource.context, envVar.region, allnetDnsConfig.appId,
                    allnetDnsConfig.appSecret,
                    executorService ?: HeyCenter.getIOExcPool(), deviceResource)
        }
        // Both header hooks are registered whatever the enable flags are.
        heyCenter.addRequestHeaderHandle(object : IReqHeaderChain {
            override fun addRequestHeader(url: String): Map<String, String> {
                return buildRequestHeaders(url)
            }
        })
        heyCenter.addResponseHeaderInterceptors(object : IRspHeaderChain {
            override fun handleRspHeader(url: String, headerGet: (headerName: String) -> String?) {
                handleResponseHeaders(url, headerGet)
            }
        })
    }

    /**
     * Reads a per-host flag from spConfig under the gslb_force_local_dns_ prefix plus the host; a
     * missing key means false. When true, buildRequestHeaders sends no TAP-SET header.
     */
    private fun isForceLocalDns(host: String): Boolean {
        return deviceResource.spConfig.getBoolean("gslb_force_local_dns_$host", false)
    }

    /**
     * Applies only to whitelisted hosts; a null or blank unit set starts an asynchronous
     * refreshDnUnitSet, which does nothing while dnsCombineLogic is null.
     */
    private fun refreshDnUnitIfEmpty(host: String) {
        if (inWhiteList(host)) {
            val dnUnitSet = getDnUnitSet(host)
            if (dnUnitSet == null || dnUnitSet.isBlank()) {
                deviceResource.logger.d("HttpDnsCore", "async refresh dn unit when make special for empty dnunit")
                refreshDnUnitSet(host, false)
            }
        }
    }

    // Device and app fields joined by \u0001, sent Base64-encoded as the Route-Data header
    private fun buildRouteData(): String {
        // Seven fields in fixed order: the literal 1, adg(), app version, model, brand, config
        // region and aug(), with six separators and none at the end.
        val routeData = StringBuilder().append("1").append("\u0001").append(deviceResource.deviceInfo.adg()).append("\u0001")
                .append(httpDnsConfig.appVersion).append("\u0001").append(deviceResource.deviceInfo.model()).append("\u0001")
                .append(deviceResource.deviceInfo.brand()).append("\u0001").append(httpDnsConfig.region).append("\u0001")
                .append(httpDnsConfig.aug())
        val bytes = routeData.toString().toByteArray(Charsets.UTF_8)
        // NO_WRAP keeps the encoded value on one line, as a header value needs.
        return String(Base64.encode(bytes, Base64.NO_WRAP), Charsets.UTF_8)
    }

    override fun getMaxRetryTime(host: String): Int {
        if (!httpDnsConfig.enableHttpDns && !allnetDnsConfig.enable) {
            return 0
        }
        val service = HeyCenter.getService(IUrlParse::class.java)
        return when {
            httpDnsConfig.enableHttpDns && inWhiteList(host) -> 1
            service != null && service.verifyAsIpAddress(host) -> 0
            allnetDnsConfig.enable -> AllnetHttpDnsLogic.getRetryTime()
            else -> 0
        }
    }

    override fun markResponseResult(host: String, port: Int?, connIp: String, success: Boolean,
                                    errorMsg: String) {
        // Only whitelisted hosts are tracked; results for other hosts are ignored.
        if (!inWhiteList(host)) {
            return
        }
        val dnsCombineLogic = dnsCombineLogic
        val addressInfo: AddressInfo = dnsCombineLogic?.getAddressInfo(host) ?: AddressInfo(host, DnsType.TYPE_HTTP.value(),
                deviceResource.deviceInfo.carrierName.default())
        val carrierName = deviceResource.deviceInfo.carrierName
        val dnUnitSet = dnsCombineLogic?.getDnUnitSet(host).default()
        // Keeps entries on the device's current carrier whose resolved addresses include connIp;
        // entries with a null inetAddressList never match.
        val ipInfoList = ArrayList<IpInfo>()
        addressInfo.ipList.forEach { ipInfo ->
            val inetAddressList = ipInfo.inetAddressList
            var inetAddressArr: ArrayList<String>? = null
            if (inetAddressList != null) {
                inetAddressArr = ArrayList()
                inetAddressList.forEach { inetAddr ->
                    inetAddressArr.add(inetAddr.hostAddress)
                }
            }
            if (ipInfo.carrier == carrierName && inetAddressArr != null && inetAddressArr.contains(connIp)) {
                ipInfoList.add(ipInfo)
            }
        }
        // A null port matches every entry; otherwise ports must be equal. Example: port 443 keeps
        // an entry on 443 and drops one on 80.
        val extendList = ArrayList<IpInfo>()
        ipInfoList.forEach { ipInfo ->
            if (port == null || port == ipInfo.port) {
                extendList.add(ipInfo)
            }
        }
        val updateList = ArrayList<IpInfo>()
        // On success each match becomes latelyIp, so the last one wins, and it is stored only when
        // markSuccess returns true. On failure every match is marked failed with the current time
        // and stored.
        extendList.forEach { ipInfo ->
            if (success) {
                addressInfo.latelyIp = ipInfo
                if (ipInfo.markSuccess()) {
                    updateList.add(ipInfo)
                    deviceResource.logger.d("HttpDnsCore", "mark ip success:$ipInfo")
                }
            } else {
                ipInfo.markFailed(1, timeMillis(), errorMsg)
                deviceResource.logger.i("HttpDnsCore", "mark IP failed:$ipInfo")
                updateList.add(ipInfo)
            }
        }
        // Persisted on the calling thread, before the asynchronous availability check.
        dnsDao.updateIpInfo(updateList)
        // A refresh runs only after a failure that left no available IP. It is skipped when unit
        // sets are enabled and the host's unit set, captured before the task, is empty.
        deviceResource.ioExecutor.execute {
            if (!addressInfo.isAddressAvailable() && !success) {
                deviceResource.logger.i("HttpDnsCore", "refresh dns dnSet $dnUnitSet for has not available ip info")
                if (!httpDnsConfig.isEnableDnUnitSet() || dnUnitSet.isNotEmpty()) {
                    // Reads the field again when the task runs instead of reusing the local copy.
                    this.dnsCombineLogic?.refreshAddressInfo(addressInfo, false, false, false)
                }
            }
        }
    }

    /**
     * The two headers are handled independently, and each only when present.
     */
    fun handleResponseHeaders(url: String, headerGet: (headerName: String) -> String?) {
        var gslb = headerGet("TAP-GSLB")
        if (gslb != null) {
            commandHandler.handleGslbHeader(url, gslb)
        }
        gslb = headerGet("TAP-GSLB-KEY")
        if (gslb != null) {
            deviceResource.saveTapGslbKey(gslb)
        }
    }

    /**
     * Only the synchronous path returns the refresh result; the asynchronous path returns false at
     * once, as does a null dnsCombineLogic.
     */
    override fun refreshDnUnitSet(host: String, sync: Boolean): Boolean {
        var isSuccess = false
        dnsCombineLogic?.let {
            if (sync) {
                isSuccess = it.refreshHost(host, false, true, true)
            } else {
                deviceResource.ioExecutor.execute(RefreshDnUnitTask(it, this, sync, host))
            }
        }
        return isSuccess
    }

    /**
     * force resends whatever the expiry is; otherwise a resend happens only once the last pull has
     * expired. An asynchronous call always returns false.
     */
    override fun refreshWhiteList(force: Boolean, sync: Boolean): Boolean {
        var isSuccess = false

        val function = {
            when {
                force -> {
                    domainWhiteLogic.resendWhiteList()
                }
                domainWhiteLogic.isPullExpired() -> {
                    domainWhiteLogic.resendWhiteList()
                }
                else -> {
                    false
                }
            }

        }

        if (sync) {
            isSuccess = function()
        } else {
            deviceResource.ioExecutor.execute(InvokeFunctionTask(function))
        }

        return isSuccess
    }

    /**
     * Runs the function and discards its result, so refreshWhiteList can hand it to the executor.
     */
    class InvokeFunctionTask constructor(private val function: () -> Any?) : Runnable {
        override fun run() {
            function()
        }
    }

    class RefreshDnUnitTask constructor(val logic: DnsCombineLogic, val core: HttpDnsCore, val sync: Boolean, val host: String) : Runnable {
        override fun run() {
            // Uses the same arguments as the synchronous branch of refreshDnUnitSet.
            logic.refreshHost(host, false, true, true)
        }

    }


    /**
     * Only allnet results are handled, and they are forwarded only when allnet is enabled; other
     * DNS types are ignored.
     */
    override fun reportConnectResult(url: String, ip: String, dnsTypeRet: Int, tlsRet: Boolean, socketRet: Boolean, error: String) {
        if (dnsTypeRet == DnsType.TYPE_HTTP_ALLNET.value()) {
            val allnetDnsResult = HttpDnsReportState()
            allnetDnsResult.isSocketOk = socketRet
            allnetDnsResult.isTlsOk = tlsRet
            allnetDnsResult.errorMsg = error
            if (allnetDnsConfig.enable) {
                AllnetHttpDnsLogic.reportResult(allnetDnsConfig.extDnsCallback, url, ip, allnetDnsResult)
            }
        }
    }

    fun buildRequestHeaders(url: String): Map<String, String> {
        val host = Uri.parse(url).host
        // A URL without a host gets no headers at all.
        if (host == null || host.isEmpty()) {
            return emptyMap()
        }
        val header = mutableMapOf<String, String>()
        if (!isForceLocalDns(host)) {
            // TAP-SET defaults to an empty value and carries the unit set only when one exists and
            // differs from the default set. A forced local host gets no TAP-SET.
            header["TAP-SET"] = ""
            val dnsUnits = getDnUnitSet(host)
            if (dnsUnits != null && DomainUnitLogic.getDefaultUnitSet() != dnsUnits) {
                header["TAP-SET"] = dnsUnits
            }
        }
        // GSLB headers are added after TAP-SET and can replace it if they use the same name;
        // Route-Data is added last and is always present.
        header.putAll(commandHandler.getGslbHeaders(host))
        header["Route-Data"] = buildRouteData()
        return header
    }

    /**
     * The host is refreshed only after the unit update succeeds, and the refresh result becomes
     * the return value. A null dnsCombineLogic gives false.
     */
    override fun saveDnUnitSet(host: String, dnUnitSet: String, expiredTime: Long, type: String, sync: Boolean): Boolean {
        val isSuccess = dnsCombineLogic?.updateDomainUnit(host, dnUnitSet, expiredTime, type, sync)
        if (isSuccess == true) {
            return dnsCombineLogic?.refreshHost(host, false, true, false)
                    ?: false
        }
        return isSuccess ?: false
    }

    override fun getDnUnitSet(host: String): String? {
        return dnsCombineLogic?.getDnUnitSet(host)
    }

    override fun inWhiteList(host: String): Boolean {
        return domainWhiteLogic.isWhiteHost(host)
    }

    fun resetWhiteList() {
        domainWhiteLogic.refreshWhiteList()
    }

    override fun saveWhiteList(host: String) {
        domainWhiteLogic.addWhiteHost(host)
    }

    override fun updateDnsList(host: String, sync: Boolean): Boolean {
        // sync is passed straight to refreshHost; this returns false when no combine logic exists.
        return dnsCombineLogic?.refreshHost(host, false, sync, false) ?: false
    }

    companion object {

        // Process-wide cache shared by all instances
        @Volatile
        private var sharedCache: HeyUnionCache<String>? = null

        fun getSharedCache(executor: ExecutorService): HeyUnionCache<String>? {
            if (sharedCache == null) {
                synchronized(HttpDnsCore::class.java) {
                    if (sharedCache == null) {
                        sharedCache = HeyUnionCache.instance(executor)
                    }
                }
            }
            return sharedCache
        }
    }


}
