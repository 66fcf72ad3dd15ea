/*
 * Resolves host names through HeyCenter when one is given, with the wrapped Dns as its local
 * resolver, and otherwise delegates straight to the wrapped Dns. The port, URL and retry flag set
 * by updateRequest feed the next lookup. The lookup stores the first result's DNS type so
 * reportResult can send it with the connect outcome to the HttpDns component. All of this is plain
 * mutable state on the instance, and reset restores the defaults.
 */
package com.heytap.okhttp.extension

import com.heytap.common.bean.DnsType
import com.heytap.common.iinterface.HttpDns
import com.heytap.common.util.default
import com.heytap.httpdns.HttpDnsReportState
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.okhttp.extension.util.RequestConfigHelper
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Dns
import okhttp3.Request
import okhttp3.Route
import okhttp3.httpdns.IpInfo

/**
 *
 * Wrap Dns, resolving through HeyCenter when one is set.
 *
 */
class DnsStub(
    val center: HeyCenter?,
    val dns: Dns
) : Dns {

    companion object {
        const val TAG = "DnsStub"

        @JvmStatic
        fun wrap(dns: Dns, center: HeyCenter?): Dns {
            // Unwrapping an existing stub keeps stubs from nesting, and the new center replaces
            // the old one.
            if (dns is DnsStub) {
                return DnsStub(center, dns.dns)
            }
            return DnsStub(center, dns)
        }
    }

    private var port = 80
    private var requestUrl = ""
    private var specialFlag = false

    var dnsType: Int = 0
        private set

    /**
     * dnsType goes back to local here. Without a request, the URL and retry flag from an earlier
     * update stay in place.
     */
    fun updateRequest(port: Int, request: Request? = null) {
        this.port = port
        dnsType = DnsType.TYPE_LOCAL.value()
        request?.let {
            requestUrl = it.url().toString()
            specialFlag = RequestConfigHelper.isCommonRetryStatus(it)
        }
    }

    fun reset() {
        dnsType = DnsType.TYPE_LOCAL.value()
        port = 80
        specialFlag = false
        requestUrl = ""
    }

    fun reportResult(route: Route, result: HttpDnsReportState) {
        val url = route.address().url().toString()
        val ip = route.socketAddress().address?.hostAddress ?: ""
        val dns = dnsType
        center?.let {
            it.getComponent(HttpDns::class.java)?.let { httpDns ->
                httpDns.reportConnectResult(
                    url,
                    ip,
                    dns,
                    result.isTlsOk,
                    result.isSocketOk,
                    result.errorMsg.default()
                )
            }
        }
    }

    override fun lookup(hostname: String): MutableList<InetAddress> {
        if (center == null) {
            return dns.lookup(hostname)
        }
        // The lambda is the local resolver given to center.lookup. Each address it returns becomes
        // its own IpInfo, tagged local and named by the original hostname.
        val ipList = center.lookup(hostname, port, specialFlag, requestUrl) { host ->
            dns.lookup(host).map { item ->
                IpInfo(
                    host = hostname,
                    dnsType = DnsType.TYPE_LOCAL.value(),
                    inetAddress = item,
                    inetAddressList = CopyOnWriteArrayList(listOf(item))
                )
            }
        }
        // An empty or null result returns an empty list rather than throwing, and dnsType keeps
        // its earlier value.
        if (ipList.isNullOrEmpty()) {
            center.logger.e(TAG, "hey dns lookup is empty")
            return mutableListOf()
        }

        // Only the first entry's type is kept, so a result mixing two types reports the first.
        // Addresses from all entries are flattened, and an entry with a null list adds nothing.
        dnsType = ipList.firstOrNull()?.dnsType ?: DnsType.TYPE_LOCAL.value()
        return mutableListOf<InetAddress>().also { inetList ->
            ipList.forEach { ipInfo ->
                ipInfo.inetAddressList?.forEach {
                    inetList.add(it)
                }
            }
        }
    }
}
