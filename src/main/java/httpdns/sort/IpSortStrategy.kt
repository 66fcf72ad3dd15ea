package httpdns.sort

import okhttp3.httpdns.IpInfo
import java.net.InetAddress

/**
 * IP 排序算法
 */
interface IpSortStrategy {
    /**
     * IP地址排序
     */
    fun selectIpInfos(inetAddresses: List<IpInfo>): List<IpInfo>

    /**
     * Returns the addresses in the order, or subset, the strategy chooses.
     */
    fun selectInetAddresses(inetAddresses: List<InetAddress>): List<InetAddress>

    /**
     * Builds the strategy a host's cloud-config entry names: "ipv4" / "ipv6" keep only that
     * family, "ipv4_first" / "ipv6_first" put it in front, anything else ("default") keeps the
     * order.
     */
    companion object Factory {
        fun create(strategy: String): IpSortStrategy = when (strategy.trim().lowercase()) {
            "ipv4", "ipv4_only" -> Ipv4Filter()
            "ipv6", "ipv6_only" -> Ipv6Filter()
            "ipv4_first" -> Ipv4FirstSort()
            "ipv6_first" -> Ipv6FirstSort()
            else -> PassThroughIpSort()
        }
    }
}
