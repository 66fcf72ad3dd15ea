/*
 * An OkHttp interceptor that stamps every outgoing request with the KKUA v3 header from KKUAUtils
 * and a User-Agent built by UserAgent. A failure while building either the user agent or the
 * header is absorbed, so the request always proceeds.
 */
package com.heytap.login.webservice

import android.app.Application
import app.task3.UserAgent
import com.heytap.browser.common.log.Log
import okhttp3.Interceptor
import okhttp3.Response

class DeviceIdentifyInterceptor(val appContext: Application) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        // An exception thrown by the UserAgent lookup is captured here and becomes an empty string
        // through getOrNull below.
        val userAgent = kotlin.runCatching {
            UserAgent.getInstance().getUserAgent(
                appContext,
                "HeytapGroup"
            ) ?: ""
        }
            // A null value from getKKUAV3 is sent as an empty header value.
            val request = originRequest.newBuilder()
                .url(originRequest.url())
                .header(
                    "x-kkbrowser-ua-v3",
                    KKUAUtils.getKKUAV3(appContext) ?: ""
                ).apply {
                    // OkHttp's header() throws on characters that are illegal in headers. Catching
                    // that exception lets the request proceed with whatever User-Agent it already
                    // carried.
                    kotlin.runCatching {
                        header("User-Agent", userAgent.getOrNull() ?: "")
                    }.onFailure {
                        Log.i(
                            "DeviceIdentifyInterceptor",
                            "result: ${it.message}"
                        )
                    }
                }.build()
        return chain.proceed(request)
    }
}
