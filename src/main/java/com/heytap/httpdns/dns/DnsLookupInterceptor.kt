package com.heytap.httpdns.dns

import com.heytap.common.Logger
import com.heytap.common.bean.DnsResponse
import com.heytap.common.interceptor.ICommonInterceptor
import com.heytap.common.interceptor.IDnsInterceptor
import com.heytap.httpdns.allnetHttpDns.AllnetHttpDnsLogic
import com.heytap.httpdns.env.HttpDnsCodes

/**
 * The http dns step of a host lookup (after the white list step): a white-listed host not forced
 * to local DNS is looked up through the http dns ([DnsCombineLogic.lookupDnsIndex]) when it is on,
 * else through the allnet dns when that is on; a lookup that gives IPs answers the request (with
 * the host's unit set put on it), any other goes on to the next step (local DNS).
 */
class DnsLookupInterceptor(
    private val dnsCombineLogic: DnsCombineLogic,
    private val logger: Logger?,
    private val enableHttpDns: Boolean,
    private val enableAllnet: Boolean,
    private val allnetAppId: String
) : IDnsInterceptor {

    override fun intercept(chain: ICommonInterceptor.Chain): DnsResponse {
        val request = chain.request()
        val host = request.dnsIndex.host
        if (request.getBoolean(HttpDnsCodes.getCodeForceLocal(), false)) {
            return chain.proceed(request)
        }
        val whiteHost = request.getBoolean(HttpDnsCodes.getCodeHostNotInWhiteList(), false)
        if (enableHttpDns && whiteHost) {
            val (dnUnitSet, ips) = dnsCombineLogic.lookupDnsIndex(request.dnsIndex)
            if (ips.isNotEmpty()) {
                request.putString(HttpDnsCodes.getDomainUnitSet(), dnUnitSet)
                logger?.d(TAG, "http dns of $host: ${ips.size} ips, unit set $dnUnitSet")
                return DnsResponse.Builder().request(request).code(DnsResponse.CODE_SUCCESS)
                    .ipList(ips).buildIpResult()
            }
        }
        if (enableAllnet) {
            val ips = AllnetHttpDnsLogic.lookup(host, request.url, false)
            if (!ips.isNullOrEmpty()) {
                logger?.d(TAG, "allnet dns ($allnetAppId) of $host: ${ips.size} ips")
                return DnsResponse.Builder().request(request).code(DnsResponse.CODE_SUCCESS)
                    .ipList(ips).buildIpResult()
            }
        }
        return chain.proceed(request)
    }

    companion object {
        const val TAG = "DnsLookupInterceptor"
    }
}
