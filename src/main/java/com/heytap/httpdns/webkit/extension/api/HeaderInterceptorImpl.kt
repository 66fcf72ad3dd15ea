/*
 * Passes header handling to the interceptors registered on HeyCenter. Response headers go to every
 * response interceptor. Request headers are rebuilt by applying each request interceptor's output,
 * in turn, over a copy of the original map.
 */
package com.heytap.httpdns.webkit.extension.api

import com.heytap.common.Logger
import com.heytap.nearx.taphttp.core.HeyCenter

internal class HeaderInterceptorImpl(private val heyCenter: HeyCenter) : HeaderInterceptor2 {

    companion object {

        private const val TAG = "HeaderInterceptorNearX"
    }

    private val logger: Logger by lazy { heyCenter.logger }

    override fun handleResponseHeader(url: String, rspHeader: Map<String, String>) {
        // Each interceptor gets a lookup function instead of the map; it returns null for a header
        // that rspHeader lacks.
        heyCenter.rspHeaderInterceptors.forEach { responseHeaderInterceptor ->
            responseHeaderInterceptor.handleRspHeader(url,
                { header ->
                    rspHeader[header]
                })
        }
    }

    override fun addRequestHeaders(
        url: String,
        oldHeader: Map<String, String>
    ): Map<String, String> {
        val requestHeaderInterceptors =
            heyCenter.reqHeaderInterceptors?.takeIf { it.isNotEmpty() } ?: run {
                logger.i(TAG, "No request header interceptor")
                return oldHeader
            }
        logger.i(TAG, "old header size: ${oldHeader.size}")
        // Works on a copy, so the caller's map is never modified.
        val header = mutableMapOf<String, String>().also { it.putAll(oldHeader) }
        for (reqHeaderInterceptor in requestHeaderInterceptors) {
            val result = reqHeaderInterceptor.addRequestHeader(url)
            for (entry in result) {
                val key = entry.key
                val value = entry.value
                // An empty value removes the key and a non-empty value overwrites it. Interceptors
                // run in list order, so if A sets X=1 and B then sets X to "", X ends up absent.
                if (value.isEmpty()) {
                    header.remove(key)
                } else {
                    header[key] = value
                }
            }
        }
        logger.i(TAG, "new header size: ${header.size}")
        return header
    }
}
