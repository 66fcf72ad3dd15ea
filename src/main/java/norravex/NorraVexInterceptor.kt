/*
 * OkHttp interceptor that logs each request URL at debug level, forwards a rebuilt but unchanged
 * copy, then logs the remote IP of the connection used.
 */
package norravex

import app.log4.YoliLog
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class NorraVexInterceptor : Interceptor {

    companion object {
        private const val TAG = "NorraVexInterceptor"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        YoliLog.debug(TAG, "%s", originalRequest.url())

        val newRequest: Request = originalRequest.newBuilder().build()

        val response = chain.proceed(newRequest)
        
        // 拿到请求时，连接的ip
        val connection = chain.connection()
        // connection() is null outside network interceptors, so the safe calls log "IP1 = null"
        // there instead of throwing.
        val ip1 = connection?.route()?.socketAddress()?.address?.hostAddress
        YoliLog.error(TAG, "IP1 = $ip1")

        return response
    }
}
