/*
 * Adds a sign query parameter to GET requests. RequestSigner computes the value over every query
 * parameter not listed in excludedKeys. Requests with any other method are rebuilt unchanged and
 * passed on.
 */
package com.heytap.longvideo.framework.loginstate

import com.heytap.yoli.component.utils.RequestSigner
import okhttp3.Interceptor
import okhttp3.Response

internal class SignInterceptor : Interceptor {
    private val getMethod = "GET"
    private val postMethod = "POST"

    // Query parameters that are left out of the signature
    private val excludedKeys = setOf("session", "feedssession", "source", "draneMexVersionCode", "androidVersionCode", "version", "fakeDuid", "appOpenFrom")

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val urlBuilder = originalRequest.url().newBuilder()
        val requestBuilder = originalRequest.newBuilder()
        // When a name repeats in the query, queryParameterNames yields it once and queryParameter
        // returns its first value, so only that value is signed.
        val map = HashMap<String, String?>()
        if (originalRequest.method() == getMethod) {
            val httpUrl = urlBuilder.build()
            for (key in httpUrl.queryParameterNames()) {
                if (!excludedKeys.contains(key)) {
                    map[key] = httpUrl.queryParameter(key)
                }
            }
            // A parameter with no value comes back null and is dropped. For ?id=5&session=x&flag
            // only {id=5} is signed, yet the URL keeps all three parameters and gains &sign=.
            val sign = RequestSigner.sign(map.filterValues { it != null }.mapValues { it.value.orEmpty() })
            urlBuilder.addEncodedQueryParameter("sign", sign)
            requestBuilder.url(urlBuilder.build())
        }
        val request = requestBuilder.build()
        return chain.proceed(request)
    }
}
