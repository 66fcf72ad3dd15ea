/*
 * Returns both address lists exactly as given, the same instance with no filtering or reordering,
 * so callers see the resolver's order.
 */
package httpdns.sort

import okhttp3.httpdns.IpInfo
import java.net.InetAddress

/**
 * 透传IP（按接口返回顺序）
 */
class PassThroughIpSort : IpSortStrategy {
    override fun selectIpInfos(inetAddresses: List<IpInfo>): List<IpInfo> {
        return inetAddresses
    }

    override fun selectInetAddresses(inetAddresses: List<InetAddress>): List<InetAddress> {
        return inetAddresses
    }
}
