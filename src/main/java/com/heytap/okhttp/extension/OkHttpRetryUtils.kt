/*
 * Decides how OkHttp retries, follows redirects and evicts pooled connections for requests that
 * carry HeyCenter extensions. The object's JVM static wrappers all delegate to one shared
 * RetryPolicy, which has no fields of its own. Per-request state lives in the RequestAttachInfo
 * tag (retry counters, last code, redirect overrides) and in RequestConfigHelper's retry count. A
 * 399 response makes retryRequest build a copy that carries TAP-RETRY-IP, and selectRetryRoutes,
 * when the tag's lastCode is 399, rewrites routes to the first IP in that header. A 389 response
 * resends the same request, and exceptions are retried up to a limit taken from HttpDns and
 * RetryLogic.
 */
package com.heytap.okhttp.extension

import com.heytap.common.Logger
import com.heytap.common.bean.BoolConfig
import com.heytap.common.bean.RequestAttachInfo
import com.heytap.common.iinterface.HttpDns
import com.heytap.common.util.MathUtils
import com.heytap.common.util.default_
import com.heytap.common.util.isIpv4
import com.heytap.common.util.isValidIP
import com.heytap.common.util.isValidIpv6
import com.heytap.common.util.textToByteV4
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.okhttp.extension.retry.RetryLogic
import com.heytap.okhttp.extension.util.RequestAttachInfoUtil
import com.heytap.okhttp.extension.util.RequestConfigHelper
import java.io.IOException
import java.io.InterruptedIOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.UnknownHostException
import okhttp3.Address
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.internal.connection.RouteException
import okhttp3.internal.connection.RouteSelector
import okhttp3.internal.connection.StreamAllocation

/**
 * Helpers for the OkHttp retry pipeline: redirect settings, connection
 * eviction and status-code based retry decisions.
 */
object OkHttpRetryUtils {

    /**
     * A single RetryPolicy instance is used by every wrapper; since it holds no fields, calls
     * share no state through it.
     */
    @JvmField
    val helper = RetryPolicy()

    @JvmStatic
    /**
     * Builds the next HTTP request to retry the given response, or null if no retry is needed.
     */
    fun resolveRetryRequest(
        center: HeyCenter?,
        allocation: StreamAllocation?,
        route: Route?,
        response: Response
    ): Request? = helper.retryRequest(center, allocation, route, response)

    @JvmStatic
    /**
     * Returns true if the exception is retryable based on custom retry policy and chain context.
     */
    fun shouldRetry(center: HeyCenter?, chain: Interceptor.Chain, e: IOException): Boolean =
        helper.shouldRetry(center, chain, e)

    @JvmStatic
    /**
     * Evicts pooled connections for the allocation's address after a route or IO failure.
     */
    fun evictConnection(e: Exception, client: OkHttpClient, allocation: StreamAllocation?) {
        helper.evictConnection(e, client, allocation)
    }

    @JvmStatic
    /**
     * Evicts pooled connections for the address when the server responds with a 5xx code.
     */
    fun evictOnServerError(response: Response?, client: OkHttpClient, address: Address?) {
        helper.evictOnServerError(response, client, address)
    }

    @JvmStatic
    /**
     * Determines whether HTTP redirects should be followed for this request.
     */
    fun followRedirects(request: Request, client: OkHttpClient): Boolean =
        helper.followRedirects(request, client)

    @JvmStatic
    /**
     * Determines whether HTTPS redirects should be followed for this request.
     */
    fun followSslRedirects(request: Request, client: OkHttpClient): Boolean =
        helper.followSslRedirects(request, client)

    @JvmStatic
    /**
     * Determines whether retryOnConnectionFailure is enabled for this request.
     */
    fun retryOnConnectionFailure(request: Request, client: OkHttpClient): Boolean =
        helper.retryOnConnectionFailure(request, client)

    class RetryPolicy {

        /**
         * Returns a copy of a direct route whose socket address points at the given IP.
         */
        @Throws(UnknownHostException::class)
        private fun replaceRouteIp(routeIt: Route, ip: String): Route {
            var route = routeIt
            val address = route.address()
            val host = address.url().host()
            val proxy = route.proxy()
            val socket = route.socketAddress()
            // Only DIRECT routes are rewritten; proxied routes come back unchanged, because their
            // socket address points at the proxy rather than the origin.
            if (proxy.type() == Proxy.Type.DIRECT) {
                var inetAddress: InetAddress? = null
                if (isIpv4(ip)) {
                    // For IPv4 the text is turned into bytes and paired with the original host
                    // name, so the address keeps the hostname while pointing at the new IP; an
                    // IPv6 literal is parsed by getByName without a DNS lookup.
                    inetAddress = InetAddress.getByAddress(host, textToByteV4(ip))
                } else if (isValidIpv6(ip)) {
                    inetAddress = InetAddress.getByName(ip)
                }
                // The original port is kept, so only the IP changes; a route to port 443 stays on
                // 443.
                val port = socket.port
                val retrySocketAddress = InetSocketAddress(inetAddress, port)
                route = Route(address, proxy, retrySocketAddress)
            }
            return route
        }

        /**
         * Picks a random valid IP from a comma-separated header value.
         */
        private fun pickRandomValidIp(ipHeaderValue: String?): String? {
            // A null or empty header gives null, so retryRequest then adds no retry IP headers.
            if (ipHeaderValue.isNullOrEmpty()) {
                return null
            }
            val parts = ipHeaderValue.split(",")
            val valid = mutableListOf<String>()
            for (part in parts) {
                // Each part is checked as split, without trimming, and is stored in that same
                // untrimmed form.
                if (isValidIP(part) && part.trim().isNotEmpty()) {
                    valid.add(part)
                }
            }
            val list: List<String> = valid.toList()
            if (list.isEmpty()) {
                return null
            }
            // The random value indexes the list of valid entries, so any valid IP in the header
            // can be chosen.
            return list[MathUtils.random(list.size)]
        }

        // Maps a response code to a follow-up request. A 399 builds a copy carrying MAX-RETRY and,
        // when the header named a valid IP, TAP-RETRY-IP plus Last-Ip set to the IP just used. A
        // 389 whitelists the host in HttpDns and resends the unchanged request, limited by the
        // retry_389 counter. Any other code returns null, meaning no retry. Both retry paths call
        // noNewStreams, so the current connection takes no new streams.
        fun retryRequest(
            heyCenter: HeyCenter?,
            streamAllocation: StreamAllocation?,
            route: Route?,
            userResponse: Response
        ): Request? {
            val logger: Logger? = heyCenter?.logger
            val request: Request = userResponse.request()
            val httpDns: HttpDns? = heyCenter?.getComponent(HttpDns::class.java)
            val code = userResponse.code()
            if (code != 389) {
                if (code != 399) {
                    return null
                }

                val retryIp = pickRandomValidIp(userResponse.header("TAP-RETRY-IP"))

                val builder: Request.Builder = request.newBuilder()
                if (!retryIp.isNullOrEmpty()) {
                    // Last-Ip is only added when the route has a resolved address; a null route or
                    // an unresolved socket address leaves it out.
                    val hostAddress = route?.socketAddress()?.address?.hostAddress
                    if (hostAddress != null) {
                        builder.header("Last-Ip", hostAddress)
                    }
                    builder.header("TAP-RETRY-IP", retryIp)
                }
                // MAX-RETRY is set on every 399 retry, even when no retry IP was found.
                builder.header("MAX-RETRY", "TRUE")
                // 清除连接缓存
                streamAllocation?.noNewStreams()
                logger?.d("RetryStub", "$code code clear the connection")
                return builder.build()
            } else {
                httpDns?.saveWhiteList(request.url().host())
                val info = request.tag(RequestAttachInfo::class.java)
                val retry389 = info?.retry_389
                // The first 389 sets retryTime to 1 and retries; a later 389 on the same request
                // finds retryTime above zero and returns null. Without a retry_389 object no
                // counter is recorded, so each 389 is resent.
                if (retry389 == null || default_(retry389.retryTime) <= 0) {
                    retry389?.retryTime = 1
                    // clear the connection
                    streamAllocation?.noNewStreams()
                    logger?.d("RetryStub", "$code code clear the connection")
                } else {
                    logger?.e("RetryStub", "389 retry just only once")
                    return null
                }
            }
            // Only the 389 path reaches here, and it returns the original request object.
            return request
        }

        fun shouldRetry(heyCenter: HeyCenter?, chain: Interceptor.Chain, exception: IOException): Boolean {
            // Only IOExceptions whose message contains the lowercase word "connect", or an
            // UnknownHostException, are considered; all others return false.
            if (exception.message?.contains("connect") == true || exception is UnknownHostException) {
                val logger: Logger? = heyCenter?.logger
                val request = chain.request()
                val requestTime = RequestConfigHelper
                val retryCount = requestTime.getRetryTime(request)
                val maxRetryTime = heyCenter?.getComponent(HttpDns::class.java)?.getMaxRetryTime(request.url().host())
                val retryCountForHost = heyCenter?.getComponent(RetryLogic::class.java)?.getRetryCountForHost(request.url().host())
                // The limit is the larger of HttpDns's max retry time and RetryLogic's count for
                // the host, or whichever one exists, or 0 when both are missing, which blocks any
                // retry. Example: count 2, HttpDns 1, RetryLogic 3 gives a limit of 3, so the
                // count becomes 3 and true is returned; the next failure finds 3 >= 3 and returns
                // false.
                val maxRetry =
                    if (maxRetryTime != null && retryCountForHost != null) {
                        kotlin.math.max(maxRetryTime, retryCountForHost)
                    } else {
                        maxRetryTime ?: retryCountForHost ?: 0
                    }

                if (retryCount >= maxRetry) {
                    return false
                }
                // The count is stored before returning true, so each granted retry uses up one
                // unit of the limit.
                requestTime.setRetryTime(request, retryCount + 1)
                logger?.d("RetryStub Custom", "enterRetry start ,number " + (retryCount + 1) + " of retry times , url is ${request.url()}")
                requestTime.markCommonRetry(request)
                return true
            }
            return false
        }

        @Throws(InterruptedIOException::class, UnknownHostException::class)
        fun selectRetryRoutes(
            request: Request,
            routeSelection: RouteSelector.Selection?,
            selectedRoute: Route?
        ): RouteSelector.Selection? {
            val info = request.tag(RequestAttachInfo::class.java)
            val lastCode = info?.lastCode
            // Acts only when the tag's lastCode is 399; otherwise null is returned and no
            // replacement selection is made.
            if (lastCode != 399) {
                return null
            }

            val retryIpHeader = request.header("TAP-RETRY-IP")
            val attachInfo = request.tag(RequestAttachInfo::class.java)
            val retry399 = attachInfo?.retry_399
            // The first pass marks retry_399 as used; a second pass on the same request throws
            // InterruptedIOException to stop further 399 retries. With no retry_399 object nothing
            // is recorded and the rewrite goes ahead.
            if (retry399 == null || retry399.retryTime <= 0) {
                retry399?.retryTime = 1
            } else {
                throw InterruptedIOException("399 cant't retry more than once")
            }
            // TAP-RETRY-IP holds comma-separated IPs; only the first one is used
            val splitIps = retryIpHeader?.split(Regex(","))
            // If the first entry is not a valid IP, later entries are not tried and null is
            // returned. When a selection exists, each of its routes is rewritten; selectedRoute is
            // used only when routeSelection is null.
            val routes = splitIps?.firstOrNull()?.takeIf { isValidIP(it) }?.let {
                val retryIp = it
                routeSelection?.all?.map {
                    replaceRouteIp(it, retryIp)
                } ?: selectedRoute?.let {
                    listOf(replaceRouteIp(it, retryIp))
                }
            }
            // An empty route list returns null rather than an empty Selection.
            if (routes != null && routes.isNotEmpty()) {
                return RouteSelector.Selection(routes)
            }

            return null
        }

        fun evictConnection(exception: Exception, okHttpClient: OkHttpClient, streamAllocation: StreamAllocation?) {
            // Any RouteException or IOException evicts connections for the allocation's address;
            // other exceptions and a null allocation leave the pool untouched.
            if (exception is RouteException || exception is IOException) {
                val address = streamAllocation?.address
                if (address != null) {
                    okHttpClient.connectionPool().evict(address)
                }
            }
        }

        fun evictOnServerError(response: Response?, okHttpClient: OkHttpClient, address: Address?) {
            // Elvis binds tighter than >=, so a null response counts as 0 and never evicts; a 503
            // with a non-null address evicts, while a 499 does not.
            if (response?.code() ?: 0 >= 500 && address != null) {
                okHttpClient.connectionPool().evict(address)
            }
        }

        fun followRedirects(request: Request, client: OkHttpClient): Boolean {
            val info: RequestAttachInfo? = request.tag(RequestAttachInfo::class.java)
            // The per-request BoolConfig overrides the client: NONE or a missing tag falls back to
            // the client, TRUE follows, and any other value does not. Values are compared by
            // identity.
            return if (info == null || info.followRedirectsKeep === BoolConfig.NONE) {
                client.followRedirects()
            } else info.followRedirectsKeep === BoolConfig.TRUE
        }

        fun followSslRedirects(request: Request, client: OkHttpClient): Boolean {
            val info: RequestAttachInfo? = request.tag(RequestAttachInfo::class.java)
            // Same rule as followRedirects, applied to followSslRedirectsKeep and the client's SSL
            // redirect setting.
            return if (info == null || info.followSslRedirectsKeep === BoolConfig.NONE) {
                client.followSslRedirects()
            } else info.followSslRedirectsKeep === BoolConfig.TRUE
        }

        fun retryOnConnectionFailure(request: Request, client: OkHttpClient): Boolean {
            val info = RequestAttachInfoUtil.getAttachInfo(request)
            val retryOnConnectionFailureKeep = info?.retryOnConnectionFailureKeep
            // NONE or no tag falls back to the client setting; otherwise only TRUE enables retry.
            return if (retryOnConnectionFailureKeep == null || retryOnConnectionFailureKeep == BoolConfig.NONE) {
                client.retryOnConnectionFailure()
            } else retryOnConnectionFailureKeep === BoolConfig.TRUE
        }
    }
}
