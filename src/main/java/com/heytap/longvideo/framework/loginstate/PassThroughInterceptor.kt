/*
 * Forwards each request to the next interceptor unchanged and returns its response.
 */
package com.heytap.longvideo.framework.loginstate

import okhttp3.Interceptor
import okhttp3.Response

class PassThroughInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}
