/*
 * Resolves a host, with or without a port, through HeyCenter.lookup and turns each returned
 * address record into DnsInfo entries. Both public lookups share one private path.
 */
package com.heytap.httpdns.webkit.extension.api

import com.heytap.common.Logger
import com.heytap.common.util.isValidIP
import com.heytap.httpdns.dnsList.DnsIndex
import com.heytap.nearx.taphttp.core.HeyCenter

internal class DnsImpl(private val heyCenter: HeyCenter) : DnsResolver {

    companion object {

        const val TAG = "DnsNearX"
    }

    private val logger: Logger by lazy { heyCenter.logger }

    private fun queryDnsInfos(dnsIndex: DnsIndex): List<DnsInfo> {
        // The fallback lambda yields no addresses, so a failed or empty lookup ends the method
        // with an empty list, never null.
        val ips = heyCenter.lookup(dnsIndex.host, dnsIndex.port) {
            logger.i(TAG, "fall back to local dns")
            emptyList()
        }?.takeIf { it.isNotEmpty() }?.also {
            logger.i(TAG, "http dns lookup size: ${it.size}")
        } ?: run {
            logger.i(TAG, "http dns lookup is empty")
            return emptyList()
        }
        val dnsInfoList: MutableList<DnsInfo> = mutableListOf()
        ips.forEach { ip ->
            val ttl = if (ip.ip.isValidIP()) ip.ttl else 0L
            ip.inetAddressList?.forEach {
                it.hostAddress?.let { ipAddress ->
                    dnsInfoList.add(DnsInfo(ipAddress, ttl, ip.weight, ip.port))
                }
            }
        }
        return dnsInfoList
    }

    override fun lookupWithPort(host: String, port: Int): List<DnsInfo> {
        return queryDnsInfos(DnsIndex(host, port))
    }

    override fun lookup(host: String): List<DnsInfo> {
        return queryDnsInfos(DnsIndex(host))
    }
}
