/*
 * Logs each request URL, lets the request continue down the chain, then logs the IP address of the
 * connection route that served it.
 */
package appstate

import app.log4.YoliLog
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 记录链路访问所使用的IP地址。
 */
class RealIpInterceptor : Interceptor {
    companion object {
        private const val TAG: String = "StatePlayRealIpInterceptor"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        YoliLog.debug(TAG, "%s", request.url())
        val response = chain.proceed(request)
        // connection() can be null, as it is for OkHttp application interceptors, so the address
        // is read through safe calls and logged as null in that case.
        val connection = chain.connection();
        val address: String? = connection?.route()?.socketAddress()?.address?.hostAddress
        val hostName = connection?.route()?.socketAddress()?.address?.hostName
        YoliLog.error(TAG, "IP1 = $address")
        return response
    }
}
