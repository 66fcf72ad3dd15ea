/*
 * Sends a DnsRequest2 to a series of DNS server addresses and stops at the first parsed result
 * that the request's validator accepts. call first tries hosts drawn at random by weight from the
 * DnsServerHostGet host list, without replacement. It then tries that object's domain, and then
 * each retry IP combined with the scheme and host parsed from the domain. For each attempt,
 * requestDnsServer builds the URL and headers, sends through the IRequestHandler service (traced
 * when AppTrace is set), and stores any returned TAP-GSLB-KEY in DeviceResource. Exceptions thrown
 * while sending become an HttpResult2 that carries only the error text.
 */
package com.heytap.httpdns.serverHost

import com.heytap.common.Logger
import com.heytap.common.iinterface.IApkInfo
import com.heytap.common.iinterface.IRequestHandler
import com.heytap.common.iinterface.IUrlParse
import com.heytap.common.net.UrlBuilder
import com.heytap.common.util.MathUtils
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.EnvConfig
import com.heytap.nearx.net.IRequest
import com.heytap.nearx.net.IResponse
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.trace.AppTrace
import java.io.IOException

class DnsServerClient(
    val env: EnvConfig,
    val logger: Logger?,
    val appTrace: AppTrace?,
    private val hostContainer: DnsServerHostGet,
    private val deviceResource: DeviceResource
) {
    private fun <RESULT> requestDnsServer(
        reqHost: String,
        headerHost: String?,
        request: DnsRequest2<RESULT>
    ): HttpResult2 {
        val reqUrl = reqHost + request.path
        val urlBuilder = UrlBuilder.newBuilder(reqUrl)
        for ((k, v) in request.params) {
            urlBuilder.addParam(k, v)
        }
        val requestUrl = urlBuilder.build()
        val requestBuilder =
            IRequest.Builder()
                .url(requestUrl)

        headerHost?.let {
            requestBuilder.addHeader("Host", it)
        }
        requestBuilder.addHeader("Connection", "Close")
        val channelInfo = ServerHostConfig.ChannelInfo
        requestBuilder.addHeader(channelInfo.headerName(), channelInfo.headerValue())
        requestBuilder.addHeader("Package-Name", HeyCenter.getService(IApkInfo::class.java)!!.packageName())
        if (request.isAddTapGlsbHeader) {
            requestBuilder.addHeader("TAP-GSLB", deviceResource.getHostTimeInfo(reqHost))
        } else {
            requestBuilder.addHeader("TAP-GSLB-KEY", deviceResource.getTapGslbKey())
        }
        // 加入自定义请求头
        for ((k, v) in request.header) {
            requestBuilder.addHeader(k, v)
        }
        requestBuilder.setTimeOut(TIMEOUT_MS, TIMEOUT_MS, TIMEOUT_MS)

        logger?.d(TAG, "request dns server: ${urlBuilder.build()} ,header:${requestBuilder.getHeader()}, hostInHeader:$headerHost, fast:${true}")
        val result = try {
            val response = requestBuilder.build().sendRequest()
            val key = response?.header?.get("TAP-GSLB-KEY")
            // Called for every response, so the stored key is passed null when the response or the
            // header is absent.
            deviceResource.saveTapGslbKey(key)
            HttpResult2.create(TAG, requestUrl, response, isCheckSign = request.isCheckSign, env = env, logger = logger)
        } catch (e: Exception) {
            logger?.d(TAG, "dns server failed $e")
            // The parser still runs on this error-only result, so parsers must cope with a result
            // without a response.
            HttpResult2(errMsg = e.toString())
        }
        return result
    }

    fun <RESULT> call(request: DnsRequest2<RESULT>): RESULT? {
        val hostList = hostContainer.hostList.toMutableList()
        if (hostList.isNotEmpty()) {
            while (hostList.size > 0) {
                // Removing the picked host means each one is tried at most once, so three listed
                // hosts cost at most three requests.
                val hostInfo = MathUtils.randomByWeight(hostList)!!
                hostList.remove(hostInfo)
                // Hosts with an empty name resolve to null and are skipped without a request.
                val p = hostContainer.resolvePair(hostInfo)
                if (p != null) {
                    val httpResult = requestDnsServer(p.first, p.second, request)
                    val result = request.parser?.invoke(httpResult)
                    // A null validator never accepts, so with no validator every candidate is
                    // tried and nothing returns early.
                    if (request.validator?.invoke(result) == true) {
                        return result
                    }
                }
            }
        }

        var result: RESULT? = null
        // Despite its name this holds the domain, which also supplies the scheme and Host header
        // for the retry IPs below.
        val retryIp = hostContainer.domain
        if (retryIp.isNotEmpty()) {
            logger?.d(TAG, "get $retryIp ip info is null and retry use domain ")
            result = requestDnsServer(retryIp, null, request)
                .let { request.parser?.invoke(it) }
            if (request.validator?.invoke(result) == true) {
                return result
            }
        }
        val ips = hostContainer.retryIpList
        if (ips.isNotEmpty()) {
            for (ip in ips) {
                if (ip.isEmpty()) {
                    continue
                }
                val urlInfo = HeyCenter.getService(IUrlParse::class.java)
                    ?.parse(retryIp)
                if (urlInfo != null) {
                    val host = "${urlInfo.scheme}://$ip"
                    result = requestDnsServer(host, urlInfo.host, request)
                        .let { request.parser?.invoke(it) }
                    if (request.validator?.invoke(result) == true) {
                        return result
                    }
                }
            }
        }

        // Returns the last parsed result from the domain or retry-IP stage even if the validator
        // rejected it, or null when neither stage ran.
        return result
    }


    /**
     * If traceRequest returns null, the request is sent again directly, so it can reach the
     * handler twice.
     */
    @Throws(IOException::class)
    fun IRequest.sendRequest(): IResponse? {
        val handle =
            HeyCenter.getService(IRequestHandler::class.java) as IRequestHandler
        val traceCtx = appTrace
        if (traceCtx != null) {
            return traceCtx.traceRequest(this, "GET") {
                handle.doRequest(this)
            } ?: handle.doRequest(this)
        }
        return handle.doRequest(this)
    }

    companion object {
        /**
         * The same 2000 ms is passed for all three timeout arguments of each request.
         */
        const val TIMEOUT_MS = 2000
        const val TAG = "DnsServerHost.Client"
    }
}
