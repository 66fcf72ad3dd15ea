/*
 * Runs the rest of the chain first, then applies the host's sort strategy to the result. It
 * shuffles the IPs by weight and keeps only the addresses the strategy selects. The code is 120
 * when the strategy is empty or no address survives, and 100 otherwise.
 */
package com.heytap.ipswitcher

import com.heytap.common.Logger
import com.heytap.common.bean.DnsResponse
import com.heytap.common.interceptor.ICommonInterceptor
import com.heytap.common.util.randomWeight
import httpdns.sort.IpSortStrategy
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.httpdns.IpInfo

class StrategyInterceptor(
    val ipSwitcherCenter: IpSwitcherCenter,
    val logger: Logger? = null
) : ICommonInterceptor {

    companion object {
        private const val TAG = "StrategyInterceptor"
    }

    private val missCode = 120

    /**
     * Builds a new IpInfo from the scalar fields; filterByStrategy sets the narrowed address list
     * on the copy and leaves the chain's IpInfo unassigned.
     */
    private fun copyIpInfo(info: IpInfo): IpInfo {
        return IpInfo(
            info.host,
            info.dnsType,
            info.ttl,
            info.carrier,
            info.ip,
            info.port,
            info.weight,
            info.dnUnitSet,
            info.failCount,
            info.failTime,
            info.failMsg,
            info.expire
        )
    }

    private fun filterByStrategy(
        addresses: List<IpInfo>,
        ipStrategy: IpSortStrategy
    ): List<IpInfo> {
        val filtered = mutableListOf<IpInfo>()
        for (address in addresses) {
            val inetAddress =
                address.inetAddressList?.let { ipStrategy.selectInetAddresses(it) }
            // An entry with no address list, or one whose addresses are all rejected, is dropped:
            // three entries where one selects nothing yield two.
            if (inetAddress != null && inetAddress.isNotEmpty()) {
                val ipInfoCopy = copyIpInfo(address)
                ipInfoCopy.inetAddressList = CopyOnWriteArrayList(inetAddress)
                ipInfoCopy.inetAddress = inetAddress?.first()
                filtered += ipInfoCopy
            }
        }
        return filtered
    }


    override fun intercept(chain: ICommonInterceptor.Chain): DnsResponse {
        val ipThief = chain.request()
        val requestResultBean = chain.proceed(ipThief)
        val config = ipSwitcherCenter.getHostStrategy(ipThief.dnsIndex.host)
        var code: Int = 100
        // An empty strategy only marks a miss; processing continues with a strategy built from
        // that empty string.
        if (config.isEmpty()) {
            code = missCode
            ipSwitcherCenter.statHandler?.reportEvent(
                "strategy_unknown",
                "host" to ipThief.dnsIndex.host,
                "strategy" to config
            )
        }

        val ipStrategy = IpSortStrategy.Factory.create(config)
        logger?.d(
            TAG,
            "the strategy of host ${ipThief.dnsIndex.host} is $config ${if (code == missCode) ",strategy miss match" else " "}"
        )
        // resort by weight
        var ips = requestResultBean.ipInfoList()
        if (ips.isNullOrEmpty()) {
            code = missCode
            logger?.d(TAG, "unavailable host:${ipThief.dnsIndex.host}, cannot get any ip address")
        } else {
            logger?.d(TAG, "before random weight: $ips")
            // Weights come from getAddressWeight. The return value is unused, so the reordering
            // happens in ips itself.
            randomWeight(ips) { ipSwitcherCenter.getAddressWeight(it) }
            logger?.d(TAG, "after random weight: $ips")

        }

        // Entries are appended in iteration order, so the weighted order survives filtering.
        ips = filterByStrategy(ips, ipStrategy).toMutableList()
        if (ips.isEmpty()) {
            code = missCode
            logger?.d(TAG, "unavailable host:${ipThief.dnsIndex.host}, cannot get any ip address")
            ipSwitcherCenter.statHandler?.reportEvent("strategy_missed",
                "host" to ipThief.dnsIndex.host,
                "strategy" to config
            )
        }
        // Builds a new response rather than returning the chain's, with the IpSortStrategy as obj.
        return requestResultBean.newBuilder()
            .code(code).obj(ipStrategy)
            .ipList(ips).buildIpResult()
    }
}
