/*
 * Reorders resolved addresses so non-loopback IPv4 entries come before all others, without
 * dropping any, while IpInfo lists are returned unchanged.
 */
package httpdns.sort

import okhttp3.httpdns.IpInfo
import java.net.Inet4Address
import java.net.InetAddress

/**
 * IPV4优先
 */
class Ipv4FirstSort : IpSortStrategy {
    override fun selectIpInfos(inetAddresses: List<IpInfo>): List<IpInfo> {
        return inetAddresses
    }

    override fun selectInetAddresses(inetAddresses: List<InetAddress>): List<InetAddress> {
        // sortedWith is a stable sort, so each group keeps its resolver order: [v6a, v4a, v6b,
        // v4b] becomes [v4a, v4b, v6a, v6b].
        return inetAddresses.sortedWith(Ipv4FirstComparator)
    }

    private object Ipv4FirstComparator : Comparator<InetAddress> {
        override fun compare(o1: InetAddress, o2: InetAddress): Int {
            // A loopback IPv4 address fails this test, so it ranks with the IPv6 entries after the
            // front group.
            val isO1Ipv4NoLoopback = o1 is Inet4Address && !o1.isLoopbackAddress
            val isO2Ipv4NoLoopback = o2 is Inet4Address && !o2.isLoopbackAddress
            return if (isO1Ipv4NoLoopback && !isO2Ipv4NoLoopback) {
                -1
            } else if (isO2Ipv4NoLoopback && !isO1Ipv4NoLoopback) {
                1
            } else {
                0
            }
        }
    }
}
