/*
 * OkHttp interceptor that adds every entry of a process-wide header map to each outgoing request
 * before passing it down the chain.
 */
package app.network3

import okhttp3.Interceptor
import okhttp3.Response

class PreviewHeaderInterceptor : Interceptor {
    companion object {
        val previewType = "preview"
        /**
         * Mutable companion map shared by all instances; headers are appended with add, so a
         * same-named header already on the request is kept alongside.
         */
        val extraHeaders: MutableMap<String, String> = mutableMapOf()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val requestBuilder = originRequest.newBuilder()
        // With no extra headers the request goes on rebuilt but unchanged.
        if (extraHeaders.isEmpty()) {
            return chain.proceed(requestBuilder.build())
        }

        val headersBuilder = originRequest.headers().newBuilder()
        extraHeaders.forEach {
            headersBuilder.add(it.key, it.value)
        }
        requestBuilder.headers(headersBuilder.build())
        return chain.proceed(requestBuilder.build())
    }
}
