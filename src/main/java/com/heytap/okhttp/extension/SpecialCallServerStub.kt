/*
 * When the request enables customized headers, HeyCenter's request-header interceptors rewrite the
 * outgoing headers before the chain proceeds. After the response arrives, each response-header
 * interceptor gets a lookup into the response headers. ConfVersionMerger.mergeResponse then
 * combines the response with any TAP-APP-CONF-VER value set on the request. Failures are logged
 * and rethrown unchanged.
 */
package com.heytap.okhttp.extension

import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.okhttp.extension.util.ConfVersionMerger
import com.heytap.okhttp.extension.util.RequestConfigHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 *
 * Interceptor that applies the HeyCenter request and response header chains around the server call.
 *
 */
class SpecialCallServerStub(val center: HeyCenter?) : Interceptor {

    companion object {
        const val TAG = "SpecialCallServerStub"
    }

    private val logger by lazy { center?.logger }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        var configVersion = ""
        if (RequestConfigHelper.isCustomizeHeaderEnabled(request)) {
            center?.reqHeaderInterceptors?.let {
                request = request.newBuilder().run {
                    // Inside this block request is still the unmodified request, so URLs and
                    // existing header values come from the original. Interceptors share one
                    // builder, so a later one overrides an earlier header.
                    it.forEach { interceptor ->
                        val addHeader = interceptor.addRequestHeader(request.url().toString())
                        addHeader.forEach { (name, value) ->
                            if (value.isEmpty()) {
                                removeHeader(name)
                            } else {
                                // The config-version header is merged with the original request's
                                // existing values rather than overwritten. The last value seen is
                                // also kept for merging into the response.
                                if (name == "TAP-APP-CONF-VER") {
                                    configVersion = value
                                    header(name, ConfVersionMerger.merge(value, request.headers().values(name).toMutableList()))
                                } else {
                                    header(name, value)
                                }
                            }
                        }
                    }
                    build()
                }
            }
        }
        logger?.i(TAG, "request online : url:${request.url()},\n ")
        logger?.i(TAG, "request online:host${request.url().host()} \n headers ${request.headers()}")
        try {
            val response = chain.proceed(request)
            center?.rspHeaderInterceptors?.forEach {
                it.handleRspHeader(request.url().toString()) { name ->
                    response.header(
                        name
                    )
                }
            }
            // configVersion stays empty when customization is off or no interceptor set that
            // header.
            val mergedResponse = ConfVersionMerger.mergeResponse(response, configVersion)
            logger?.i(TAG, "response online : code:${mergedResponse.code()} ,url:${request.url()}")
            logger?.i(
                TAG,
                "response online: host:${request.url().host()},headers:${mergedResponse.headers()}"
            )
            return mergedResponse
        } catch (e: Throwable) {
            logger?.d(TAG, "call server failed", e)
            throw e
        }
    }
}
