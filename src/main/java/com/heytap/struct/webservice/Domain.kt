/*
 * Builds, on first call to service or url, one OkHttp client and Retrofit instance from the
 * constructor's class, env and useHttps, then reuses them for every later call.
 */
package com.heytap.struct.webservice

import okhttp3.OkHttpClient
import retrofit2.Retrofit

open class Domain(
    private val clz: Class<*>,
    private val env: Int,
    private val useHttps: Boolean
) : IDomain {

    companion object {
        const val TAG = "Domain"
        private const val DEFAULT_MILLISECONDS = 20 * 1000L
    }

    private val retrofitWithoutLogin: Retrofit by lazy {
        val okHttpBuilder = OkHttpClient.Builder()
        // Runs before build(), so subclass changes reach the client.
        initOkhttp(okHttpBuilder)
        WebServiceFactory.createRetrofit(clz, okHttpBuilder.build(), env, useHttps)
    }

    val url: String by lazy { retrofitWithoutLogin.baseUrl().toString() }

    // Hook for subclasses to configure the client before it is built
    open fun initOkhttp(builder: OkHttpClient.Builder) {}

    /**
     * The clz parameter shadows the constructor's clz; the service is made from the parameter.
     */
    override fun <T> service(clz: Class<T>): T {
        return retrofitWithoutLogin.create(clz)
    }
}
