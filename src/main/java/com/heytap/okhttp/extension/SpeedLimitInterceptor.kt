/*
 * Throttles transfer speed by wrapping the request body before it is sent and the response body
 * after the response returns. Both wrappers share the client's speedDispatcher detector and
 * manager. When the client has speed limiting off, the request passes through untouched.
 */
package com.heytap.okhttp.extension

import com.heytap.okhttp.extension.speed.SpeedLimitRequestBody
import com.heytap.okhttp.extension.speed.SpeedLimitResponseBody
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor that wraps request/response bodies with [SpeedLimitRequestBody] and
 * [SpeedLimitResponseBody] when speed limiting is enabled for the owning [OkHttpClient].
 */
class SpeedLimitInterceptor(private val client: OkHttpClient) : Interceptor{

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //not limit
        if(!client.enableSpeedLimit()){
            return chain.proceed(chain.request())
        }

        // limit request body
        var request: Request = chain.request()
        val requestBody = request.body()
        if(requestBody != null){
            // The request is rebuilt with its original method so only the body is swapped; a
            // request without a body is sent unchanged.
            request = request.newBuilder().method(request.method(),
                    SpeedLimitRequestBody(requestBody,
                            client.speedDispatcher.speedDetector,client.speedDispatcher.speedManager)).build()
        }

        // limit response body
        var response = chain.proceed(request)
        val responseBody = response.body()
        if(responseBody != null){
            // Wrapping happens after proceed, so the limit applies while the caller reads the
            // body, not while headers arrive; a null body is left as is.
            response = response.newBuilder().body(SpeedLimitResponseBody(responseBody,
                    client.speedDispatcher.speedDetector,client.speedDispatcher.speedManager)).build()
        }

        return response
    }
}
