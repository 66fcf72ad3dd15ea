/*
 * Keeps only non-loopback IPv6 addresses from a resolved InetAddress list, in their original
 * order, while IpInfo lists are returned unchanged.
 */
package httpdns.sort

import okhttp3.httpdns.IpInfo
import java.net.Inet6Address
import java.net.InetAddress

/**
 * 仅使用IPV6
 */
class Ipv6Filter : IpSortStrategy {

    override fun selectInetAddresses(inetAddresses: List<InetAddress>): List<InetAddress> {
        val result: MutableList<InetAddress> = ArrayList()
        for (address in inetAddresses) {
            // Loopback IPv6 such as ::1 is dropped too, so a list of only loopback or IPv4 entries
            // yields an empty list.
            if (address is Inet6Address && !address.isLoopbackAddress) {
                result.add(address)
            }
        }
        return result
    }


    override fun selectIpInfos(inetAddresses: List<IpInfo>): List<IpInfo> {
        return inetAddresses
    }
}
