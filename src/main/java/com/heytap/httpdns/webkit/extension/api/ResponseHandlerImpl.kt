/*
 * Reports to the HttpDns component whether a request to a given IP succeeded, keyed by host, port
 * and ip.
 */
package com.heytap.httpdns.webkit.extension.api

import android.net.Uri
import com.heytap.okhttp.extension.util.UrlParser
import com.heytap.common.Logger
import com.heytap.common.iinterface.HttpDns
import com.heytap.common.iinterface.IDevice
import com.heytap.common.util.nullToDefault
import com.heytap.nearx.taphttp.core.HeyCenter

internal class ResponseHandlerImpl(private val heyCenter: HeyCenter) : ResponseHandler {

    companion object {

        private const val TAG = "ResponseHandlerNearX"
    }

    private val logger: Logger by lazy { heyCenter.logger }

    override fun handleResponse(url: String, ip: String, rspCode: Int, rspHeader: Map<String, String>) {
        logger.i(TAG, "url: $url, ip: $ip, rspCode: $rspCode")
        val device = heyCenter.getComponent(IDevice::class.java)
        val httpDns = heyCenter.getComponent(HttpDns::class.java)
        // Only 399 and 501 to 504 count as failures. Every other code, including 4xx and 500,
        // counts as success.
        val isSuccess = when (rspCode) {
            399, 501, 502, 503, 504 -> false
            else -> true
        }
        val port = UrlParser().parse(url)?.port
        // Results are recorded only when IDevice reports a network connection, so offline failures
        // leave the IP unmarked. A missing IDevice also skips recording.
        if (device?.isConnectNet() == true) {
            val parsedUrl = Uri.parse(url)
            httpDns?.markResponseResult(parsedUrl.host.nullToDefault(), port, ip, isSuccess, "rsp code $rspCode")
        }
    }
}
