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
}
