/*
 * Reorders resolved addresses so non-loopback IPv6 entries come before all others, without
 * dropping any, while IpInfo lists are returned unchanged.
 */
package httpdns.sort

import okhttp3.httpdns.IpInfo
import java.net.Inet6Address
import java.net.InetAddress

/**
 * IPV6优先
 */
class Ipv6FirstSort : IpSortStrategy {
    override fun selectIpInfos(inetAddresses: List<IpInfo>): List<IpInfo> {
        return inetAddresses
    }

    override fun selectInetAddresses(inetAddresses: List<InetAddress>): List<InetAddress> {
        // sortedWith is a stable sort, so each group keeps its resolver order: [v4a, v6a, v4b,
        // v6b] becomes [v6a, v6b, v4a, v4b].
        return inetAddresses.sortedWith(Ipv6FirstComparator)
    }

    private object Ipv6FirstComparator : Comparator<InetAddress> {
        override fun compare(o1: InetAddress, o2: InetAddress): Int {
            // A loopback IPv6 address fails this test, so it ranks with the IPv4 entries after the
            // front group.
            val isO1Ipv6NoLoopback = o1 is Inet6Address && !o1.isLoopbackAddress
            val isO2Ipv6NoLoopback = o2 is Inet6Address && !o2.isLoopbackAddress
            return if (isO1Ipv6NoLoopback && !isO2Ipv6NoLoopback) {
                -1
            } else if (isO2Ipv6NoLoopback && !isO1Ipv6NoLoopback) {
                1
            } else {
                0
            }
        }
    }
}
