/*
 * Issues HTTP GET requests with OkHttp, either blocking or queued, after appending query
 * parameters to the URL. Each call builds a fresh client, applies the HttpConfigUtils engine
 * settings with the AppContextHolder context, and then applies the TLS setup from
 * configureTrustAllSsl. No client state is kept between calls.
 */
package app.api2

import app.AppContextHolder
import app.file.TrustManagerUtils
import app.log4.YoliLog
import com.heytap.yoli.component.utils.HttpConfigUtils
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.tls.OkHostnameVerifier
import java.io.IOException
import java.security.SecureRandom
import javax.net.ssl.SSLContext

object HttpGetClient {
    private val TAG: String = HttpGetClient::class.java.simpleName

    /**
     * If the SSL context cannot be created or initialised, the error is logged and the builder
     * keeps its prior TLS settings, so the request still goes ahead.
     */
    private fun configureTrustAllSsl(clientBuilder: OkHttpClient.Builder) {
        val trustManager = TrustManagerUtils.getTrustManager()
        val ssl = try {
            val sslcontext = SSLContext.getInstance("SSL")
            sslcontext.init(null, arrayOf(trustManager), SecureRandom())
            sslcontext.socketFactory
        } catch (e: Throwable) {
            YoliLog.error(TAG, "[okhttp]buildEmptyHttpsConfig message: ${e.message}")
            return
        }
        clientBuilder.sslSocketFactory(ssl, trustManager)
        clientBuilder.hostnameVerifier { hostname, session ->
            OkHostnameVerifier.INSTANCE.verify(hostname, session)
        }
    }

    private fun buildUrl(url: String, params: Map<String, Any>?): String {
        val httpBuilder = HttpUrl.parse(url)?.newBuilder()
        params?.entries?.forEach {
            httpBuilder?.addQueryParameter(it.key, it.value.toString())
        }
        return httpBuilder?.build().toString()
    }

    @Throws(IOException::class)
    operator fun get(url: String, params: Map<String, Any>?): Response {
        val urlWithParams = buildUrl(url, params)
        YoliLog.info(TAG, "[okhttp] start get url: $urlWithParams")
        val request = Request.Builder().url(urlWithParams).build()
        val clientBuilder = OkHttpClient().newBuilder()
        HttpConfigUtils.configureHttpEngine(clientBuilder, AppContextHolder.getInstance().getContext())
        configureTrustAllSsl(clientBuilder)
        val client = clientBuilder.build()
        // Blocks the calling thread; the caller owns the returned Response and must close it, and
        // network failures surface as IOException.
        val response = client.newCall(request).execute()
        return response
    }

    fun getAsync(url: String, params: Map<String, Any>?, callback: Callback) {
        val urlWithParams = buildUrl(url, params)
        YoliLog.info(TAG, "[okhttp] start get url: $urlWithParams")
        val request = Request.Builder().url(urlWithParams).build()
        val clientBuilder = OkHttpClient().newBuilder()
        HttpConfigUtils.configureHttpEngine(clientBuilder, AppContextHolder.getInstance().getContext())
        configureTrustAllSsl(clientBuilder)
        val client = clientBuilder.build()
        // The callback runs on an OkHttp dispatcher thread, not the caller's thread.
        client.newCall(request).enqueue(callback)
    }
}
